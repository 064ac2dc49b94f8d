package com.chartboost.heliumsdk.impl;

/**
 * The settings, logger, item, converter, options and enabled flag, provided as one object.
 */
public final class Bundle {
    public final Settings settings;
    public final Logger3 logger;
    public final Item item;
    public final LongToStringConverter converter;
    public final Options options;
    public final boolean enabled;

    public Bundle(Settings settings, Logger3 logger, Item item, LongToStringConverter converter,
            Options options, boolean enabled) {
        this.settings = settings;
        this.logger = logger;
        this.item = item;
        this.converter = converter;
        this.options = options;
        this.enabled = enabled;
    }
}
