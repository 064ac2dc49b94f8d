package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.graphics.TypefaceCompat;

/** Font request steps. */
public final class FontRequestWorker {
    private FontRequestWorker() {
    }

    /** Wraps the callback of a font request. */
    public static class CallbackWrapper implements FontRequestCallbackHolder {
        public final FontProvider2.FontRequestCallback callback;

        public CallbackWrapper(FontProvider2.FontRequestCallback callback) {
            this.callback = callback;
        }

        /** Builds a typeface of the given style from a provider's font files. */
        public static Typeface createFromFontInfo(Context context, CancellationSignal cancel, FontFileEntry[] fonts,
                                                  int style) {
            return TypefaceCompat.createFromFontInfo(context, cancel, fonts, style);
        }
    }
}
