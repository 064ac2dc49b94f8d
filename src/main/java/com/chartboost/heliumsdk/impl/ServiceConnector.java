package com.chartboost.heliumsdk.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Connection to a browser's Custom Tabs service; told when it connects or disconnects. */
public abstract class ServiceConnector implements ServiceConnection {
    private Context applicationContext;

    public void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }
}
