/*
 * Supplies the SharedPreferences file used by PreferenceStore2: invoking the shared INSTANCE opens
 * a named file on the application from AppContext in mode 0, which keeps it private to the app.
 */
package com.chartboost.heliumsdk.impl;

import android.content.SharedPreferences;

import com.t.o.ByteDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrefsProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {

    public static final PrefsProvider INSTANCE = new PrefsProvider();

    public PrefsProvider() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        return AppContext.INSTANCE.getApplication().getSharedPreferences(ByteDecoder.decode(new byte[]{}, 228), 0);
    }
}
