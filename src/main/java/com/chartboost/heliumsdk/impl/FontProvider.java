package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import androidx.core.provider.FontsContractCompat;

/** Asks a downloadable-font provider app for the fonts of a request. */
public final class FontProvider {
    private FontProvider() {
    }

    public static FontFetchResult fetchFonts(Context context, FontRequestSpec request, CancellationSignal cancel)
            throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, cancel, request.request);
        FontsContractCompat.FontInfo[] infos = result.getFonts();
        FontFileEntry[] fonts = null;
        if (infos != null) {
            fonts = new FontFileEntry[infos.length];
            for (int i = 0; i < infos.length; i++) {
                fonts[i] = new FontFileEntry(infos[i]);
            }
        }
        return new FontFetchResult(result.getStatusCode(), fonts);
    }
}
