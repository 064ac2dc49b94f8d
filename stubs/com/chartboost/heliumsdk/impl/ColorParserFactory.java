// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a ColorParser.
package com.chartboost.heliumsdk.impl;

public final class ColorParserFactory implements Provider<ColorParser> {
    @Override
    public ColorParser get() {
        return new ColorParser();
    }

    public static final class InstanceHolder {
        public static final ColorParserFactory INSTANCE = new ColorParserFactory();
    }
}
