package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertArrayEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class VideoThumbnailFetchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static String thumbnailPath;

    /** MediaStore's thumbnail table: every lookup finds the one thumbnail file. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            cursor.addRow(new Object[] {thumbnailPath});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void videoUriFetchesItsMediaStoreThumbnailBytes() throws Exception {
        File thumbnail = folder.newFile("thumb.bin");
        byte[] bytes = {1, 2, 3, 4, 5, 6, 7, 8};
        try (FileOutputStream out = new FileOutputStream(thumbnail)) {
            out.write(bytes);
        }
        thumbnailPath = thumbnail.getPath();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        UriDataFetcher fetcher = UriDataFetcher.createForVideo(RuntimeEnvironment.getApplication(),
                Uri.parse("content://media/external/video/media/7"));
        AtomicReference<InputStream> fetched = new AtomicReference<>();
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override public void onDataReady(InputStream data) { fetched.set(data); }
            @Override public void onLoadFailed(Exception e) { throw new AssertionError(e); }
        });
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        for (int b; (b = fetched.get().read()) != -1; ) {
            read.write(b);
        }
        fetcher.cleanup();
        assertArrayEquals(bytes, read.toByteArray());
    }
}
