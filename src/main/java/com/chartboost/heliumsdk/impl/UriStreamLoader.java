package com.chartboost.heliumsdk.impl;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Finds the thumbnail file MediaStore keeps for a uri and opens it through the uri stream loader,
 * buffered with arrays from the pool.
 */
public class UriStreamLoader {
    private final ModelLoader<Uri, InputStream> streamFetcher;
    private final ThumbnailQuery query;
    private final ArrayPool arrayPool;

    /** The thumbnail is a plain file opened through the stream fetcher, so the resolver is not kept. */
    public UriStreamLoader(ModelLoader<Uri, InputStream> streamFetcher, ThumbnailQuery query, ArrayPool arrayPool,
                           ContentResolver contentResolver) {
        this.streamFetcher = streamFetcher;
        this.query = query;
        this.arrayPool = arrayPool;
    }

    /** The thumbnail file, or null when MediaStore has no non-empty thumbnail for the uri. */
    private File findThumbnail(Uri uri) {
        Cursor cursor = query.query(uri);
        String path = null;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        return file.exists() && file.length() > 0 ? file : null;
    }

    /** Opens the uri's thumbnail; null when it has none. */
    public InputStream openStream(Uri uri) throws FileNotFoundException {
        File thumbnail = findThumbnail(uri);
        if (thumbnail == null) {
            return null;
        }
        ModelLoader.LoadData<InputStream> loadData = streamFetcher.buildLoadData(Uri.fromFile(thumbnail),
                ImageTarget.SIZE_ORIGINAL, ImageTarget.SIZE_ORIGINAL, new Options());
        final InputStream[] opened = new InputStream[1];
        final Exception[] failure = new Exception[1];
        loadData.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
                opened[0] = data;
            }

            @Override
            public void onLoadFailed(Exception e) {
                failure[0] = e;
            }
        });
        if (opened[0] == null) {
            throw new FileNotFoundException("No thumbnail stream for " + uri + ": " + failure[0]);
        }
        return new RecyclableStream(opened[0], arrayPool);
    }

    /** The byte size of the uri's thumbnail file, or -1 when it has none. */
    public int getSize(Uri uri) {
        File thumbnail = findThumbnail(uri);
        return thumbnail == null ? -1 : (int) thumbnail.length();
    }
}
