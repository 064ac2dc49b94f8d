package com.chartboost.heliumsdk.impl;

/**
 * Options of the ad SDK.
 */
public final class SdkOptions {
    private SdkOptions() {
    }

    /**
     * Three option values, kept as given.
     */
    public static final class OptionsHolder {
        public final String first;
        public final String second;
        public final String third;

        private OptionsHolder(String first, String second, String third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        public static OptionsHolder of(String first, String second, String third) {
            return new OptionsHolder(first, second, third);
        }
    }
}
