package com.chartboost.heliumsdk.impl;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

/** Tells MediaStore uris and their video thumbnails apart. */
public final class UriUtils {
    private UriUtils() {
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    private static boolean isVideoUri(Uri uri) {
        return uri.getPathSegments().contains("video");
    }

    /** A MediaStore video uri, whose frame can be read as a thumbnail. */
    public static boolean isSupported(Uri uri) {
        return isMediaStoreUri(uri) && isVideoUri(uri);
    }

    /** A size small enough for a MediaStore thumbnail (mini kind, 512x384). */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }
}
