package com.chartboost.heliumsdk.impl;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/** Opens a file of the apk's assets as an InputStream. */
public class AssetInputStreamFetcher implements DataFetcher<InputStream> {
    private final AssetManager assetManager;
    private final String assetPath;
    private InputStream data;

    public AssetInputStreamFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        try {
            data = assetManager.open(assetPath);
            callback.onDataReady(data);
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                data.close();
            } catch (IOException e) {
                // Nothing left to do with a stream that will not close.
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
