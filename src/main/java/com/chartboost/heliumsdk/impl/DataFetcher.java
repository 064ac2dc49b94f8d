package com.chartboost.heliumsdk.impl;

/** Fetches the data of one load (a stream, a file, bytes) and hands it to a callback. */
public interface DataFetcher<T> {

    /** Receives the fetched data or the reason it could not be fetched. */
    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }

    void loadData(Priority priority, DataCallback<? super T> callback);

    void cleanup();

    void cancel();

    Class<T> getDataClass();

    DataSource getDataSource();
}
