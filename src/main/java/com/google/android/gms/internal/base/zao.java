/*
 * Registers a broadcast receiver, using the flags overload of Context.registerReceiver when
 * zan.zaa() reports support and the two-argument form otherwise.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.chartboost.heliumsdk.impl.ReceiverRegistrationBase;

public final class zao extends ReceiverRegistrationBase
{
    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter)
    {
        if (zan.zaa()) {
            final boolean supported = zan.zaa();
            // The flags stay 2 unless the repeated zan.zaa() check now returns false, in which
            // case 0 is passed.
            int flags = 2;
            if (!supported) {
                flags = 0;
            }
            return context.registerReceiver(broadcastReceiver, intentFilter, flags);
        }
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
