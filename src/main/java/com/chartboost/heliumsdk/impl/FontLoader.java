/*
 * Loads typefaces from a font provider and keeps created ones in a 16-entry cache keyed by string.
 * Shared static state includes a single-thread executor, a lock and a map from key to pending
 * result consumers. loadTypefaceSync checks the cache first, then fetches, maps status codes to a
 * TypefaceResult and caches each success.
 */
package com.chartboost.heliumsdk.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FontLoader {
    public static final TypefaceLruCache<String, Typeface> typefaceCache = new TypefaceLruCache<>(16);
    public static final ExecutorService executor;
    public static final Object lock;
    public static final ArrayMap2<String, ArrayList<ResultConsumer<TypefaceResult>>> pendingRequests;

    /**
     * A resultCode of 0 pairs with a non-null typeface; any other code comes with a null typeface.
     */
    public static final class TypefaceResult {
        public final Typeface typeface;
        public final int resultCode;

        @SuppressLint("WrongConstant")
        public TypefaceResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }

        public TypefaceResult(int code) {
            this.typeface = null;
            this.resultCode = code;
        }
    }

    static {
        FontThreadFactory threadFactory = new FontThreadFactory("fonts-androidx", 10);
        // No core threads and at most one worker, with an unbounded queue, so tasks run one at a
        // time in order and an idle worker exits after 10 seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        pendingRequests = new ArrayMap2<>();
    }

    public static TypefaceResult loadTypefaceSync(String str, Context context, FontRequestSpec fontRequestSpec, int style) {
        Typeface typeface = typefaceCache.get(str);
        if (typeface != null) {
            return new TypefaceResult(typeface);
        }
        try {
            FontFetchResult fontFetchResult = FontProvider.fetchFonts(context, fontRequestSpec, null);
            int statusCode = fontFetchResult.statusCode;
            // Status starts at 1 and stays there when the fetch succeeds but lists no fonts, so an
            // empty result returns code 1.
            int status = 1;
            if (statusCode == 0) {
                FontFileEntry[] fontFileEntryArr = fontFetchResult.fonts;
                if (fontFileEntryArr != null && fontFileEntryArr.length != 0) {
                    int length = fontFileEntryArr.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            status = 0;
                            break;
                        }
                        int resultCode = fontFileEntryArr[index].resultCode;
                        if (resultCode != 0) {
                            // The first font entry with a nonzero code decides the status.
                            // Negative codes collapse to -3, and positive ones pass through, so
                            // codes [0, 2] give status 2.
                            if (resultCode < 0) {
                                status = -3;
                            } else {
                                status = resultCode;
                            }
                            break;
                        }
                        index++;
                    }
                }
            } else if (statusCode != 1) {
                status = -3;
            } else {
                status = -2;
            }
            if (status != 0) {
                return new TypefaceResult(status);
            }
            Typeface createdTypeface = FontRequestWorker.CallbackWrapper.createFromFontInfo(context, null, fontFetchResult.fonts, style);
            if (createdTypeface != null) {
                typefaceCache.put(str, createdTypeface);
                return new TypefaceResult(createdTypeface);
            }
            // A fetch that succeeds but from which no typeface can be created is reported as -3
            // and is not cached.
            return new TypefaceResult(-3);
        } catch (PackageManager.NameNotFoundException e) {
            return new TypefaceResult(-1);
        }
    }
}
