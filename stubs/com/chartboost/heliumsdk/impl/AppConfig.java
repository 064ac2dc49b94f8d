// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

import android.content.Context;

public class AppConfig {
    public final Context context;
    public final AppEnvironment appEnvironment;

    public AppConfig(Context context, AppEnvironment appEnvironment) {
        this.context = context;
        this.appEnvironment = appEnvironment;
    }
}
