/*
 * Looks up cached files on disk for a list of source keys and starts a fetch on the first model
 * loader that can handle one, then passes the fetch's success or failure to a listener. runNext
 * walks the keys in order and builds a disk-cache key from each key plus the context's signature.
 * When a file exists, it tries that file's loaders one by one until one yields load data whose
 * data class the context supports. The started fetcher calls back into onDataReady or
 * onLoadFailed, which forward the current source key and fetcher, and cancel stops the fetcher
 * last chosen. The command-line and ARP-table helpers share no state with this path.
 */
package com.chartboost.heliumsdk.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class ChainedDataFetcher implements DataGenerator, DataFetcher.DataCallback<Object> {
    public static short                         flags;
    public static int                           counter;
    public        int                           state;
    private final LoadContext<?>                context;
    private final DataGenerator.DataCallbackListener callback;
    /**
     * Position of the next loader to try in modelLoaders; reset to 0 whenever a new cache file is
     * found.
     */
    private       int                            index;
    /**
     * Key of the source whose cache file is being loaded; on success it goes to the listener as
     * both the data key and the original key.
     */
    private       CacheKey                       sourceKey;
    /**
     * Loaders for the current cache file; null until the first file is found, which runNext treats
     * like an exhausted list.
     */
    private       List<ModelLoader<File, ?>>    modelLoaders;
    private final List<CacheKey>                 sourceCacheKeys;
    /**
     * Starts at -1 so that the first increment in runNext selects the first key.
     */
    private       int                            sourceIdIndex = -1;
    private       File                           cacheFile;
    /**
     * Load data from the loader last built; cancel reads it once into a local so the null check
     * and the call see the same value.
     */
    private volatile ModelLoader.LoadData<?> loadData;

    /**
     * Uses the context's own key list as the source keys to try.
     */
    public ChainedDataFetcher(LoadContext<?> loadContext, DataGenerator.DataCallbackListener dataListener) {
        this(loadContext.getKeys(), loadContext, dataListener);
    }

    private final void runCommandLine() {
        String[] args = {"--help", ""};
        String command = "--help";
        // With the fixed arguments, args[0] is "--help", so this first branch is the one taken.
        if (command.equals(args[0]) || "".equals(args[0])) {
            System.out.println("HELP_PAGE_GENERAL");
        } else if ("--version".equals(args[0])) {
            System.out.println("VERSION");
        } else {
            String firstArg = args[0];
            String sliced;
            try {
                if ("sign".equals(firstArg)) {
                    sliced = Arrays.copyOfRange(args, 1, args.length).toString();
                    System.out.println((String) sliced);
                } else if ("verify".equals(firstArg)) {
                    sliced = Arrays.copyOfRange(args, 1, args.length).toString();
                    System.out.println((String) sliced);
                } else if ("help".equals(firstArg)) {
                    System.out.println("HELP_PAGE_GENERAL");
                } else if ("version".equals(firstArg)) {
                    System.out.println("VERSION");
                } else {
                    // Unrecognized commands end here; the catch below hands the exception to
                    // printAndExit with standard error and exit status 1.
                    throw new Exception("Unsupported command: " + firstArg + ". See --help for supported commands");
                }
            } catch (Exception exc) {
                SdkUtilityHelpers.printAndExit(exc, System.err, 1);
            }
        }
    }

    private boolean hasNextLoader() {
        // Dereferences modelLoaders, so callers must check it for null first, as runNext does.
        return index < modelLoaders.size();
    }

    @Override
    public void onLoadFailed(Exception exc) {
        // Reports the failure against the current source key and the fetcher that was started,
        // marking the source as the data cache.
        this.callback.onError(this.sourceKey, exc, this.loadData.fetcher, DataSource.DATA_CACHE);
    }

    @Override
    public void onDataReady(Object obj) {
        this.callback.forwardResult(this.sourceKey, obj, this.loadData.fetcher, DataSource.DATA_CACHE, this.sourceKey);
    }

    @Override
    public void cancel() {
        ModelLoader.LoadData<?> loadData2 = this.loadData;
        if (loadData2 != null) {
            loadData2.fetcher.cancel();
        }
    }

    // Reads the first line of the ARP table.
    public final void readArpTable() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/net/arp"));
            while (true) {
                String readLine = reader.readLine();
                if (readLine == null) {
                    break;
                } else if (readLine.split(" +").length >= 0) {
                    break;
                }
            }
        } catch (Exception e) {
            // Read errors are printed, and the finally block still closes the reader if it was
            // opened.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean runNext() {
        // Each pass either moves to the next source key or tries loaders for the current cache
        // file; only the loader branch can return true.
        while (true) {
            boolean z = false;
            // When there are no loaders yet or all have been tried, advance to the next source
            // key, and return false once the keys run out.
            if (this.modelLoaders == null || !hasNextLoader()) {
                this.sourceIdIndex++;
                if (this.sourceIdIndex >= this.sourceCacheKeys.size()) {
                    return false;
                }
                CacheKey sourceId = this.sourceCacheKeys.get(this.sourceIdIndex);
                DataCacheKey originalKey = new DataCacheKey(sourceId, this.context.getSignature());
                this.cacheFile = this.context.getDiskCache().get(originalKey);
                // A missing file leaves the loader list as it was, so the next pass moves on to
                // the following key.
                if (this.cacheFile != null) {
                    this.sourceKey = sourceId;
                    this.modelLoaders = this.context.getModelLoaders(this.cacheFile);
                    this.index = 0;
                }
            } else {
                this.loadData = null;
                while (!z && hasNextLoader()) {
                    List<ModelLoader<File, ?>> list = this.modelLoaders;
                    int i = this.index;
                    // The index advances before building, so a loader that returns null or an
                    // unsupported data class is not tried again on later calls.
                    this.index = i + 1;
                    this.loadData = list.get(i)
                            .buildLoadData(this.cacheFile, this.context.getWidth(), this.context.getHeight(),
                                    this.context.getOptions());
                    // A loader is accepted only if it built load data and the context supports its
                    // fetcher's data class. For example, with three loaders where only the second
                    // qualifies, the first is skipped, the second's fetcher starts, and index
                    // stays at 2.
                    if (this.loadData != null && this.context.isSupported(this.loadData.fetcher.getDataClass())) {
                        this.loadData.fetcher.loadData(this.context.getPriority(), this);
                        z = true;
                    }
                }
                // If every remaining loader was rejected, this returns false without trying the
                // next key; a later call finds the list exhausted and advances.
                return z;
            }
        }
    }

    /**
     * Only stores the key list, context and listener; nothing is fetched until runNext is called.
     */
    public ChainedDataFetcher(List<CacheKey> list, LoadContext<?> loadContext, DataGenerator.DataCallbackListener dataListener) {
        this.sourceCacheKeys = list;
        this.context = loadContext;
        this.callback = dataListener;
    }
}
