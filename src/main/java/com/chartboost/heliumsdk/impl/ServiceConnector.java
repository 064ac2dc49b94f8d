package com.chartboost.heliumsdk.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsService;

/** Connection to a browser's Custom Tabs service; told when it connects or disconnects. */
public abstract class ServiceConnector implements ServiceConnection {
    private Context applicationContext;

    public void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** Gets the bound service as a client that opens sessions on it. */
    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ICustomTabsService browser = ICustomTabsService.Stub.asInterface(service);
        onCustomTabsServiceConnected(name,
                new CustomTabsClient(browser::newSession, name, getApplicationContext()));
    }
}
