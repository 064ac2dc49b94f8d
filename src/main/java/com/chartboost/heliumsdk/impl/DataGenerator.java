package com.chartboost.heliumsdk.impl;

/** One stage of a decode job that fetches data: from the disk cache or from the model's source. */
public interface DataGenerator {

    /** Starts the next load; false when this stage has nothing left to try. */
    boolean runNext();

    void cancel();

    /** Hears of data fetched by a stage, of a failed fetch, or that the stage wants to run again. */
    interface DataCallbackListener {
        void forwardResult(CacheKey sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource,
                CacheKey attemptedKey);

        void onError(CacheKey sourceKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);

        void releaseResources();
    }
}
