package com.chartboost.heliumsdk.impl;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** Opens a file of the apk's assets as a ParcelFileDescriptor. */
public class AssetPathFetcher implements DataFetcher<ParcelFileDescriptor> {
    private final AssetManager assetManager;
    private final String assetPath;
    private ParcelFileDescriptor data;

    public AssetPathFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super ParcelFileDescriptor> callback) {
        try {
            data = assetManager.openFd(assetPath).getParcelFileDescriptor();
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
                // Nothing left to do with a descriptor that will not close.
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
