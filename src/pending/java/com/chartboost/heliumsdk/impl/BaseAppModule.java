/*
 * Holds a required Application and forwards lifecycle calls and the notification id to the shared
 * ModuleManager instance, always passing that application. On attach and resume, subclasses first
 * receive whether AppStateProvider reports the application enabled, and only then is the manager
 * called.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Application;
import android.content.Context;

public abstract class BaseAppModule {
    private final Application application;

    public abstract void onAttached(boolean visible);

    public abstract void onResumed(boolean visible);

    public BaseAppModule(Application application) {
        ObjectChecks.checkNotNull(application, StringDecoder.decode(new byte[]{}, 96));
        this.application = application;
    }

    public void setNotificationId(int id) {
        ModuleManager.Companion.getInstance().setNotificationId(application, id);
    }

    public void onAttach(Context context) {
        AppStateProvider stateProvider = AppStateProvider.INSTANCE;
        stateProvider.isEnabled(application);
        onAttached(stateProvider.isEnabled(application));
        // With a null context, subclasses still get onAttached, but the manager is not attached.
        if (context != null) {
            ModuleManager.Companion.getInstance().onAttach(application, context, SdkSettings.INSTANCE.getConfig().getOptions());
        }
    }

    public void onResume() {
        // The subclass hook runs before the manager's resume.
        onResumed(AppStateProvider.INSTANCE.isEnabled(application));
        ModuleManager.Companion.getInstance().onResume(application);
    }

    public void onStop() {
        ModuleManager.Companion.getInstance().onStop(application);
    }

    public void onStart() {
        ModuleManager.Companion.getInstance().onStart(application);
    }

    public final Application getApplication() {
        return application;
    }
}
