// Stand-in for the Pangle (ByteDance) ad SDK's type of this name (ad services are not rebuilt): a dynamic layout node and its brick.
package com.bytedance.sdk.component.adexpress.dynamic.b;

public class h {
    private final g brick;

    public h(g brick) {
        this.brick = brick;
    }

    public g j() {
        return brick;
    }
}
