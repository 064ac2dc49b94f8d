package com.chartboost.heliumsdk.impl;

import android.os.Handler;
import android.os.Looper;

/**
 * Recycles resources the engine no longer needs. A recycle asked for while another runs (a
 * resource wrapping others) or for the next frame is posted to the main thread.
 */
public class ResourceCallbacks {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean recycling;

    public synchronized void recycle(final Resource<?> resource, boolean forceNextFrame) {
        if (recycling || forceNextFrame) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    resource.recycle();
                }
            });
        } else {
            recycling = true;
            resource.recycle();
            recycling = false;
        }
    }
}
