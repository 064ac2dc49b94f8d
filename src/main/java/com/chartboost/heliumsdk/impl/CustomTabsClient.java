package com.chartboost.heliumsdk.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

/**
 * Holds the connection to a Custom Tabs service and creates sessions on it.
 */
public class CustomTabsClient {

    public final SessionService service;
    public final ComponentName componentName;
    public final Context context;

    public CustomTabsClient(SessionService service, ComponentName componentName,
                     Context applicationContext) {
        this.service = service;
        this.componentName = componentName;
        this.context = applicationContext;
    }

    /**
     * Binds to the Custom Tabs service, restricted to the given package when one is given.
     *
     * @param context The {@link Context} to bind the service to.
     * @param packageName Name of the package to bind to, or empty for any.
     * @param connection The connection to use.
     * @return the result of {@link Context#bindService}.
     */
    public static boolean bindCustomTabsService(
            Context context, String packageName,
            ServiceConnector connection) {
        // The connection gets the application context before binding, so it is already set when
        // the bind delivers callbacks.
        connection.setApplicationContext(context.getApplicationContext());
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // A null or empty package leaves the intent unrestricted, so any app handling this action
        // may be bound.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // BIND_AUTO_CREATE creates the service for as long as it is bound. BIND_WAIVE_PRIORITY
        // keeps the binding from raising the service process's priority.
        return context.bindService(intent, connection,
                Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    /**
     * Returns null if the service refuses the session or the remote call fails, so callers must
     * check for null. The same token is handed to the returned session.
     */
    public CustomTabsSession newSession(final SessionCallback callback) {
        SessionStub sessionToken = new SessionStub(this, callback);
        try {
            if (!service.requestNewSession(sessionToken)) return null;
        } catch (RemoteException e) {
            return null;
        }
        return new CustomTabsSession(service, sessionToken, componentName, null);
    }
}
