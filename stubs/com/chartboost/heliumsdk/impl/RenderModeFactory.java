// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: picks the render mode from the hardware acceleration flag.
package com.chartboost.heliumsdk.impl;

public final class RenderModeFactory implements Provider<RenderMode> {
    private final Provider<Boolean> flag;

    public RenderModeFactory(Provider<Boolean> flag) {
        this.flag = flag;
    }

    @Override
    public RenderMode get() {
        return Boolean.TRUE.equals(flag.get()) ? RenderMode.RENDER_OVERRIDE : RenderMode.RENDER_OPEN;
    }
}
