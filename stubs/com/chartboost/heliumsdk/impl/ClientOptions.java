// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: a network client's options and settings.
package com.chartboost.heliumsdk.impl;

public class ClientOptions {
    public final Boolean flag;
    public final Settings settings;

    public ClientOptions(Boolean flag, Settings settings) {
        this.flag = flag;
        this.settings = settings;
    }

    public static class Settings {
    }
}
