package com.chartboost.heliumsdk.impl;

import android.util.TypedValue;

import androidx.core.provider.FontsContractCompat;

/** Callback types of font requests, and the per-thread TypedValue that resource reads reuse. */
public final class FontProvider2 {
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    private FontProvider2() {
    }

    /** Told the typeface a request gave, or why it failed. */
    public static class FontRequestCallback extends FontsContractCompat.FontRequestCallback {
        /** A failure code: one of FontsContractCompat.FontRequestCallback's FAIL_REASON_ values. */
        public void onFontRetrievalFailed(int reason) {
            onTypefaceRequestFailed(reason);
        }
    }
}
