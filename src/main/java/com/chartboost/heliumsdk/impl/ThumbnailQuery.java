package com.chartboost.heliumsdk.impl;

import android.database.Cursor;
import android.net.Uri;

/** Looks up the MediaStore thumbnail rows of an image or video uri. */
public interface ThumbnailQuery {
    Cursor query(Uri uri);
}
