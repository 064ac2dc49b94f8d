/*
 * Resolves load requests to resources through two cache levels and pooled jobs. load builds an
 * EngineKey and, while holding the RequestLoader monitor, checks the ReferenceCache of resources
 * currently held, then the RetryPolicy store of released ones. On a miss it either joins a job
 * already tracked in KeyedStore for that key or starts a new CacheValue and EngineJob pair, drawn
 * from the bounded pools in PoolSet and ApkVerifier. Finished, removed, released and recycled
 * resources come back through the listener methods, which move entries between the two caches and
 * the tracker. ProviderRegistry builds the StorageProvider lazily and clears it on reset,
 * alongside standalone helpers for files, reflection, key stores, APK signatures and text parsing.
 */
package com.chartboost.heliumsdk.impl;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.text.codec.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class RequestLoader implements EngineJobListener, RetryPolicy.ResourceRecycler, RefCountedResource.ResourceListener {
    /**
     * Computed once when the class is loaded, so every logging check reads a constant and a later
     * change of the log level does not affect this class. load also skips reading the clock when
     * it is false.
     */
    private static final boolean loggingEnabled = LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 149), 2);

    public int[] ranges;

    public float scale;

    /**
     * Creates pooled EngineJob instances; the default one is built over registry, which it uses as
     * the EngineJob.Factory for each job.
     */
    private final ApkVerifier jobFactory;
    /**
     * First cache level, holding resources that currently have references. loadFromCaches looks
     * here before anything else, and resources released from it move on through
     * onResourceReleased.
     */
    private final ReferenceCache memoryCache;
    /**
     * Maps keys to jobs that are still running, so a second load of the same key attaches to the
     * existing job instead of starting another. onJobRemoved and onResourceFinished take entries
     * out again.
     */
    private final KeyedStore tracker;
    /**
     * Builds the EngineKey for each request in load.
     */
    private final EngineKeyFactory jobPool;
    private int[] indices;
    /**
     * Supplies pooled CacheValue jobs bound to the four executors and to this loader as listener.
     */
    private final PoolSet poolSet;

    /**
     * Lazily builds the StorageProvider from the builder given to the constructor; releaseAll
     * resets it and clearCache clears it.
     */
    private final ProviderRegistry registry;
    /**
     * Second cache level. onResourceReleased puts released cacheable resources here, and
     * loadFromProvider looks them up on a later load.
     */
    private final RetryPolicy jobTracker;

    /**
     * Recycles resources: it is called with true from onResourceRecycled and with false from
     * onResourceReleased for resources that are not cacheable.
     */
    private final ResourceCallbacks resourceCallbacks;
    private int[] counts;
    private static final String TAG = ByteDecoder.decode(new byte[]{}, 126);
    private static String cachedStatus;
    private int[] offsets;
    /**
     * Capacity passed to SourceFactory.createBounded for both the CacheValue pool in PoolSet and
     * the EngineJob pool in ApkVerifier.
     */
    private static final int poolSize = 150;

    public RequestLoader(RetryPolicy jobTracker,
                        StorageProvider.StorageBuilder factory, ExecutorWrapper diskCacheExecutor,
                        ExecutorWrapper sourceExecutor, ExecutorWrapper encodeExecutor,
                        ExecutorWrapper animationExecutor, boolean isMemoryCacheable) {
        // Delegates with every collaborator set to null, so the full constructor builds each
        // default: a new ReferenceCache, EngineKeyFactory, KeyedStore, a PoolSet over the given
        // executors, an ApkVerifier and ResourceCallbacks.
        this(
                jobTracker,
                factory,
                diskCacheExecutor,
                sourceExecutor,
                encodeExecutor,
                animationExecutor,
                null /*keyedCacheResources*/,
                null /*engineKeyFactory*/,
                null /*weakResourceReferenceCache*/,
                null /*engineJobPool*/,
                null /*engineJobFactory*/,
                null /*resourceCallbacks*/,
                isMemoryCacheable);
    }

    public RequestLoader(
            RetryPolicy jobTracker,
            StorageProvider.StorageBuilder factory, ExecutorWrapper diskCacheExecutor,
            ExecutorWrapper sourceExecutor, ExecutorWrapper encodeExecutor,
            ExecutorWrapper animationExecutor, KeyedStore keyedCacheResources, EngineKeyFactory engineKeyFactory,
            ReferenceCache weakResourceReferenceCache, PoolSet engineJobPool, ApkVerifier engineJobFactory,
            ResourceCallbacks resourceCallbacks, boolean isMemoryCacheable) {
        this.jobTracker = jobTracker;
        // Created before jobFactory, because the default ApkVerifier is built over this registry.
        registry = new ProviderRegistry(factory);

        // A supplied cache is used as given. isMemoryCacheable only reaches a cache built here.
        ReferenceCache resourceReferenceCache =
                weakResourceReferenceCache == null
                        ? new ReferenceCache(isMemoryCacheable) : weakResourceReferenceCache;
        memoryCache = resourceReferenceCache;
        // Hands this loader to the cache in both cases, so a supplied cache is wired the same way
        // as a default one.
        resourceReferenceCache.setLoader(this);

        jobPool = engineKeyFactory == null ? new EngineKeyFactory() : engineKeyFactory;

        tracker = keyedCacheResources == null ? new KeyedStore() : keyedCacheResources;

        // The default pool receives this loader twice, as the EngineJobListener and as the
        // RefCountedResource.ResourceListener, so every CacheValue it creates reports back to this
        // loader.
        poolSet =
                engineJobPool == null
                        ? new PoolSet(
                        diskCacheExecutor, sourceExecutor, encodeExecutor, animationExecutor, this, this)
                        : engineJobPool;

        // A supplied factory is used as is. The default one creates each EngineJob over registry.
        jobFactory = engineJobFactory == null ? new ApkVerifier(registry) : engineJobFactory;

        this.resourceCallbacks =
                resourceCallbacks == null ? new ResourceCallbacks() : resourceCallbacks;

        // Registered last, after every field is assigned, so anything the RetryPolicy reports
        // through its listener finds the loader fully built.
        jobTracker.setListener(this);
    }

    /**
     * Looks up a resource that is currently referenced. A hit is acquired before it is returned,
     * so the caller owns one reference and must give it back through release. A miss returns null
     * with no side effect.
     */
    private RefCountedResource<?> getFromMemoryCache(CacheKey key) {
        RefCountedResource<?> cached = memoryCache.getCached(key);
        if (cached != null) {
            cached.acquire();
        }

        return cached;
    }

    /**
     * load calls this only inside its synchronized block, so the tracker check and the later put
     * run atomically. Two loads with the same key and flags therefore cannot both miss the tracker
     * and start separate jobs.
     */
    private <R> LoadHandle startJob(
            RequestContext glideContext,
            Object model,
            CacheKey signature,
            int width,
            int height,
            Class<?> resourceClass,
            Class<R> transcodeClass,
            Priority priority,
            AccessPolicy diskCacheStrategy,
            Map<Class<?>, BitmapTransformation<?>> transformations,
            boolean isTransformationRequired,
            boolean isScaleOnlyOrNoTransform,
            Options options,
            boolean isMemoryCacheable,
            boolean useUnlimitedSourceGeneratorPool,
            boolean useAnimationPool,
            boolean onlyRetrieveFromCache,
            Task cb,
            Executor callbackExecutor,
            EngineKey key,
            long startTime) {

        // Attach to a job that is already running for the same key.
        CacheValue<?> current = tracker.get(key, onlyRetrieveFromCache);
        // Joins the job that is already running. The callback is added to it, and the returned
        // handle lets the caller detach only this callback later through notifyCallback.
        if (current != null) {
            current.addCallback(cb, callbackExecutor);
            if (loggingEnabled) {
                logJobEvent(ByteDecoder.decode(new byte[]{}, 71), startTime, key);
            }
            return new LoadHandle(cb, current);
        }

        // Takes a CacheValue from the bounded pool, initialised with the key and the caching and
        // pool flags.
        CacheValue<R> engineJob =
                poolSet.createJob(key, isMemoryCacheable, useUnlimitedSourceGeneratorPool,
                        useAnimationPool, onlyRetrieveFromCache);

        // The EngineJob receives engineJob as its result callback, so its results go to the
        // CacheValue that carries the callers' callbacks.
        EngineJob<R> decodeJob =
                jobFactory.createJob(
                        glideContext,
                        model,
                        key,
                        signature,
                        width,
                        height,
                        resourceClass,
                        transcodeClass,
                        priority,
                        diskCacheStrategy,
                        transformations,
                        isTransformationRequired,
                        isScaleOnlyOrNoTransform,
                        onlyRetrieveFromCache,
                        options,
                        engineJob);
        // Recorded in the tracker, so the next load for this key finds and joins this job until
        // onJobRemoved or onResourceFinished removes it.
        tracker.put(key, engineJob);

        engineJob.addCallback(cb, callbackExecutor);
        // Runs after addCallback, so the caller's callback is already on the CacheValue when the
        // EngineJob is handed to it.
        engineJob.setEngineJob(decodeJob);
        if (loggingEnabled) {
            logJobEvent(StringDecoder.decode(new byte[]{}, 232), startTime, key);
        }
        return new LoadHandle(cb, engineJob);
    }

    /**
     * Checks the second cache level. A stored RefCountedResource is returned as it is. Any other
     * Resource is wrapped with cacheable and recyclable set, its key, and this loader as its
     * listener. A miss returns null.
     */
    private RefCountedResource<?> loadFromProvider(CacheKey key) {
        Resource<?> cached = jobTracker.get(key);
        if (cached == null) {
            return null;
        }

        if (cached instanceof RefCountedResource) {
            return (RefCountedResource<?>) cached;
        }

        RefCountedResource<?> result =
                new RefCountedResource<>(cached, true /*isCacheable*/, true /*isRecyclable*/, key, this);
        return result;
    }

    /**
     * Returns null at once when the request does not allow memory caching, so load then goes
     * straight to startJob. Otherwise it tries the memory cache first and then the RetryPolicy
     * store. A hit from either level is returned already acquired.
     */
    private RefCountedResource<?> loadFromCaches(EngineKey key, boolean isMemoryCacheable, long startTime) {
        if (!isMemoryCacheable) {
            return null;
        }

        RefCountedResource<?> cached = getFromMemoryCache(key);
        if (cached != null) {
            if (loggingEnabled) {
                logJobEvent(ByteDecoder.decode(new byte[]{}, 107), startTime, key);
            }
            return cached;
        }

        cached = loadAndCache(key);
        if (cached != null) {
            if (loggingEnabled) {
                logJobEvent(ByteDecoder.decode(new byte[]{}, 87), startTime, key);
            }
            return cached;
        }

        return null;
    }

    /**
     * Moves a hit from the RetryPolicy store into the memory cache. It acquires the resource first
     * and then registers it, so it is already counted as held when later lookups find it in
     * memoryCache.
     */
    private RefCountedResource<?> loadAndCache(CacheKey key) {
        RefCountedResource<?> referenceCounted = loadFromProvider(key);
        if (referenceCounted != null) {
            referenceCounted.acquire();
            memoryCache.register(key, referenceCounted);
        }

        return referenceCounted;
    }

    /**
     * Writes one debug line made of the tag, the milliseconds since startTime and the key. It is
     * called only when loggingEnabled is true, which is also the only case in which load records a
     * real startTime instead of 0.
     */
    private static void logJobEvent(String tag, long startTime, CacheKey assistKey) {

        StringBuilder sb =
                SdkUtilityHelpers.newBuilder(tag)
                        .append(ByteDecoder.decode(new byte[]{}, 224))
                        .append(LogTime.getElapsedMillis(startTime))
                        .append(ByteDecoder.decode(new byte[]{}, 245))
                        .append(assistKey);

        LogWrapper.debug(ByteDecoder.decode(new byte[]{}, 76), sb.toString());
    }

    /**
     * Dispatches on the first element of str. The key or an empty first element prints the general
     * help text, --version prints the version, and the words sign, verify, help and version each
     * have their own branch. Any other word throws inside the try and is passed to printAndExit
     * with status 1. Because str is built from key, str[0] is --help and the first branch runs.
     */
    private final void runCommand() {
        String key = "--help";
        String[] str = {key, ""};
        if (key.equals(str[0]) || "".equals(str[0])) {
            System.out.println("HELP_PAGE_GENERAL");
        } else if ("--version".equals(str[0])) {
            System.out.println("VERSION");
        } else {
            String command = str[0];
            try {
                if ("sign".equals(command)) {
                    String[] copy = Arrays.copyOfRange(str, 1, str.length);
                    System.out.println(copy);
                } else if ("verify".equals(command)) {
                    String[] copy = Arrays.copyOfRange(str, 1, str.length);
                    System.out.println(copy);
                } else if ("help".equals(command)) {
                    System.out.println("HELP_PAGE_GENERAL");
                } else if ("version".equals(command)) {
                    System.out.println("VERSION");
                } else {
                    throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                }
            } catch (Exception e) {
                SdkUtilityHelpers.printAndExit(e, System.err, 1);
            }
        }
    }

    /**
     * Opens /proc/net/arp through a BufferedReader and reads from it with readLine. Any failure,
     * including a missing file, is printed instead of thrown. The finally block closes the reader
     * only if it was opened, and prints any failure to close.
     */
    public static void readArpTable() {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            do {
                line = br.readLine();
            } while (line != null && line.split(" +").length < 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resolves the named class with Class.forName. If that fails, it retries with the thread's
     * context class loader, or the system class loader when there is none, then instantiates the
     * class as an SSLSocketFactory. Any exception on that path, including a failed cast or a class
     * still not found, leads to the default SSLContext's socket factory. A
     * NoSuchAlgorithmException from getDefault is caught and nothing more happens.
     */
    public static void initSslFactory() {
        try {
            Class sslFactoryClass = null;
            try {
                sslFactoryClass = Class.forName("ssl.SocketFactory.provider");
            } catch (ClassNotFoundException ex) {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                if (loader == null) {
                    loader = ClassLoader.getSystemClassLoader();
                }
                if (loader != null) {
                    sslFactoryClass = Class.forName("ssl.SocketFactory.provider", true, loader);
                }
            }
            SSLSocketFactory factory = (SSLSocketFactory) sslFactoryClass.newInstance();
        } catch (Exception e) {
            // Fall back to the system default context.
            try {
                SSLContext context = SSLContext.getDefault();
                if (context != null) {
                    context.getSocketFactory();
                }
            } catch (NoSuchAlgorithmException e1) {
            }
        }
    }

    /**
     * Synchronized on the same monitor as load, so a job leaves the tracker either before or after
     * a lookup in startJob, never during one.
     */
    @Override
    public synchronized void onJobRemoved(CacheValue<?> engineJob, CacheKey key) {
        tracker.remove(key, engineJob);
    }

    /**
     * Shuts down the pool executors first, then clears the storage provider if one was created,
     * and finally shuts down the memory cache.
     */
    public void releaseAll() {
        poolSet.shutdownExecutors();
        registry.reset();
        memoryCache.shutdown();
    }

    @Override
    public void onResourceRecycled(Resource<?> resource) {
        // Passes true to recycle, whereas onResourceReleased passes false for resources that are
        // not cacheable.
        resourceCallbacks.recycle(resource, true);
    }

    /**
     * Called when a held resource is released. It always leaves the memory cache. A cacheable one
     * moves to the RetryPolicy store, where loadFromProvider finds it on a later load, and any
     * other one is recycled.
     */
    @Override
    public void onResourceReleased(CacheKey cacheKey, RefCountedResource<?> resource) {
        memoryCache.unregister(cacheKey);

        if (resource.isCacheable()) {
            jobTracker.put(cacheKey, resource);
        } else {
            resourceCallbacks.recycle(resource, false);
        }
    }

    /**
     * Entry point for a request. It returns a LoadHandle when the request joins or starts a job,
     * and null when memory serves it. In the null case the callback has already been started with
     * DataSource.MEMORY_CACHE before load returns, so callers must accept a null handle.
     */
    public <R> LoadHandle load(
            RequestContext glideContext,
            Object model,
            CacheKey signature,
            int width,
            int height,
            Class<?> resourceClass,
            Class<R> transcodeClass,
            Priority priority,
            AccessPolicy diskCacheStrategy,
            Map<Class<?>, BitmapTransformation<?>> transformations,
            boolean isTransformationRequired,
            boolean isScaleOnlyOrNoTransform,
            Options options,
            boolean isMemoryCacheable,
            boolean useUnlimitedSourceGeneratorPool,
            boolean useAnimationPool,
            boolean onlyRetrieveFromCache,
            Task cb,
            Executor callbackExecutor) {

        // The clock is read only when logging is on; otherwise 0 is passed along and never shown.
        long startTime = loggingEnabled ? LogTime.getLogTime() : 0;
        // The key is built from the model, signature, size, transformations, both classes and
        // options. Two requests that differ only in width, say 100 and 200, therefore get separate
        // cache entries and separate jobs.
        EngineKey key =
                jobPool.buildKey(
                        model,
                        signature,
                        width,
                        height,
                        transformations,
                        resourceClass,
                        transcodeClass,
                        options);

        RefCountedResource<?> active;
        // Cache lookup and job start happen under one lock, so concurrent loads see the caches and
        // the tracker in a consistent state.
        synchronized (this) {
            active = loadFromCaches(key, isMemoryCacheable, startTime);

            if (active == null) {
                return startJob(
                        glideContext,
                        model,
                        signature,
                        width,
                        height,
                        resourceClass,
                        transcodeClass,
                        priority,
                        diskCacheStrategy,
                        transformations,
                        isTransformationRequired,
                        isScaleOnlyOrNoTransform,
                        options,
                        isMemoryCacheable,
                        useUnlimitedSourceGeneratorPool,
                        useAnimationPool,
                        onlyRetrieveFromCache,
                        cb,
                        callbackExecutor,
                        key,
                        startTime);
            }
        }

        // Runs after the synchronized block has ended, so the callback is invoked without the
        // RequestLoader monitor held. The resource was acquired during lookup, so this reference
        // now belongs to the callback's side.
        cb.start(active, DataSource.MEMORY_CACHE, false);
        return null;
    }

    public void clearCache() {
        // Goes through getOrCreate, so the provider is built here if no earlier call created it,
        // and is then cleared.
        registry.getOrCreate().clear();
    }

    /**
     * Synchronized with load. A non-null cacheable resource is put into the memory cache for later
     * loads, while a null result or a non-cacheable one is not stored. In every case the job
     * leaves the tracker, so the next load for the key either hits the cache or starts a fresh
     * job.
     */
    @Override
    public synchronized void onResourceFinished(
            CacheValue<?> engineJob,
            CacheKey cacheKey,
            RefCountedResource<?> resource) {
        if (resource != null) {
            if (resource.isCacheable()) {
                memoryCache.register(cacheKey, resource);
            }
        }

        tracker.remove(cacheKey, engineJob);
    }

    /**
     * Gives back one reference taken by a cache hit or a job result. Only RefCountedResource
     * instances are accepted; any other type is rejected with IllegalArgumentException instead of
     * being ignored.
     */
    public void release(Resource<?> resource) {
        if (resource instanceof RefCountedResource) {
            RefCountedResource<?> result = (RefCountedResource<?>) resource;
            result.release();
        } else {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 176));
        }
    }

    /**
     * Holds the four executors and the two listeners that each pooled CacheValue is created with,
     * and hands out initialised jobs from a bounded pool.
     */
    public static class PoolSet {
        public final EngineJobListener listener;
        public final ExecutorWrapper diskExecutor;
        public final ExecutorWrapper sourceExecutor;
        public final ExecutorWrapper animationExecutor;
        public final ExecutorWrapper networkExecutor;
        public double loadFactor;
        private String label;
        public static long lastTimestamp;
        public final RefCountedResource.ResourceListener resourceListener;

        private static short maxAttempts;
        private static long startTime;
        private static short retryCount;


        /**
         * Pool of up to poolSize CacheValue instances. create() reads the executor and listener
         * fields when it is called, not when this initializer runs. It therefore relies on
         * instances being created on demand, after the constructor has assigned those fields.
         */
        public final ObjectPool<CacheValue<?>> jobPool =
                SourceFactory.createBounded(
                        poolSize,
                        new SourceFactory.Creator<CacheValue<?>>() {
                            private static double ratio;
                            public static float factor;
                            private static short flags;
                            public static int counter;
                            public long breakCheckInner;

                            // Builds a keystore of the default type through the single-argument
                            // getInstance, because provider is null. It gathers aliases through
                            // getKeyStoreAliases, and for each alias that is a key entry it prints
                            // a message with the length of that entry's certificate chain via
                            // printWithCount. myCharsets holds the default charset, or is empty
                            // when there is none.
                            private static void printKeyStore() throws
                                    KeyStoreException, NoSuchProviderException {
                                final String type = KeyStore.getDefaultType();
                                String provider = null;
                                final KeyStore ks;
                                if (provider != null) {
                                    ks = KeyStore.getInstance(type, provider);
                                } else {
                                    ks = KeyStore.getInstance(type);
                                }

                                final Charset defaultCharset = Charset.defaultCharset();
                                final Charset[] myCharsets = defaultCharset != null ? new Charset[]{defaultCharset} : new Charset[0];

                                Enumeration aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", new ArrayList<>(), ks);

                                if (aliases != null) {
                                    while (aliases.hasMoreElements()) {
                                        String name = (String) aliases.nextElement();
                                        if (ks.isKeyEntry(name)) {
                                            if (!ks.isKeyEntry(name)) {
                                                SdkUtilityHelpers.printWithCount(
                                                        SdkUtilityHelpers.joinWithAlias(" entry \"", null, "\" does not contain a ", name),
                                                        myCharsets.length, System.out);
                                            }
                                            final Certificate[] myCertificate = ks.getCertificateChain(name);
                                            SdkUtilityHelpers.printWithCount(
                                                    SdkUtilityHelpers.joinParts(" entry \"", null, "\" does not contain a "),
                                                    myCertificate.length, System.out);
                                        }
                                    }
                                }
                            }

                            // Looks up a class by name through reflection and calls its
                            // get(String, String) with the property persist.sys.dalvik.vm.lib and
                            // the default Dalvik, then prints the returned value. Each reflective
                            // failure is reported by printing its name or a message; none is
                            // thrown.
                            private final void readVmLibrary() {
                                try {
                                    Class systemProperties = Class.forName("android.os.oo");
                                    try {
                                        Method method = systemProperties.getMethod("get", String.class, String.class);
                                        if (method == null) {
                                            System.out.println("");
                                        }
                                        try {
                                            String value = (String) method.invoke(systemProperties, "persist.sys.dalvik.vm.lib", "Dalvik");
                                            if ("".equals(value)) {
                                                System.out.println("Dalvik");
                                            } else if ("".equals(value)) {
                                                System.out.println("");
                                            } else if ("".equals(value)) {
                                                System.out.println("ART debug build");
                                            }
                                            System.out.println(value);
                                        } catch (IllegalAccessException e) {
                                            System.out.println("IllegalAccessException");
                                        } catch (IllegalArgumentException e) {
                                            System.out.println("IllegalArgumentException");
                                        } catch (InvocationTargetException e) {
                                            System.out.println("InvocationTargetException");
                                        }
                                    } catch (NoSuchMethodException e) {
                                        System.out.println("SystemProperties.get(String key, String def) method is not found");
                                    }
                                } catch (ClassNotFoundException e) {
                                    System.out.println("SystemProperties class is not found");
                                }
                            }

                            private static void packBits() {
                                byte[] data = "abcd".getBytes();
                                int[] mask = {};
                                byte[] shiftData = new byte[data.length];
                                int length = data.length + 0;
                                long shiftRegister = 10L;
                                int startBit = 2;
                                int i = 0;
                                int bitIndex = 8;
                                int dataByteIndex = 0;
                                int loopCount = 0;
                                while (i < length) {
                                    int next = i + 1;
                                    long value = shiftRegister | (long) (data[i] & 0xff) << startBit;
                                    startBit += 8;
                                    int shiftBy = 0 - bitIndex;
                                    shiftData[dataByteIndex] |= 0;
                                    int shift;
                                    for (shift = shiftBy; shift < 8; shift += 8) {
                                        dataByteIndex++;
                                        long previous = shiftData[dataByteIndex];
                                        shiftData[dataByteIndex] = (byte) (value >> shift - 8 & mask[8] | previous);
                                    }
                                    dataByteIndex++;
                                    shiftData[dataByteIndex] = (byte) (shiftData[dataByteIndex] | (mask[shift] & value) << 8 - shift);
                                    shiftData[dataByteIndex] = (byte) (shiftData[dataByteIndex] | (mask[bitIndex] & value) << 1);
                                    long shifted = value >> bitIndex;
                                    int nextIndex = dataByteIndex + 1;
                                    shiftData[nextIndex] = (byte) (shiftData[nextIndex] | 0xffL & shifted);
                                    shiftRegister = shifted >> 8;
                                    shiftBy -= 8;
                                    dataByteIndex = nextIndex + 1;
                                    shiftData[dataByteIndex] = (byte) (shiftData[dataByteIndex] | mask[shiftBy] & shiftRegister);
                                    bitIndex = -(shiftBy - 8);
                                    loopCount++;
                                    int remainder = loopCount % 2;
                                    i = next;
                                    if (remainder == 0) {
                                        startBit = 0;
                                        bitIndex = 0;
                                    }
                                }
                            }

                            // Called by the pool when it needs a new instance. The job receives
                            // the executors, both listeners and this pool.
                            @Override
                            public CacheValue<?> create() {
                                return new CacheValue<Object>(
                                        diskExecutor,
                                        sourceExecutor,
                                        animationExecutor,
                                        networkExecutor,
                                        listener,
                                        resourceListener,
                                        jobPool);
                            }

                            // Opens /proc/net/arp and reads from it with readLine. Failures are
                            // printed, and the reader is closed in finally when it was opened.
                            public final void readArpTable() {
                                BufferedReader br = null;
                                try {
                                    br = new BufferedReader(new FileReader("/proc/net/arp"));
                                    String line;
                                    do {
                                        line = br.readLine();
                                    } while (line != null && line.split(" +").length < 0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        if (br != null) {
                                            br.close();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // Tries the named socket factory class through the default, context or
                            // system class loader. On any exception it takes the default
                            // SSLContext's socket factory instead.
                            public final void initSslFactory() {
                                try {
                                    Class sslFactoryClass = null;
                                    try {
                                        sslFactoryClass = Class.forName("ssl.SocketFactory.provider");
                                    } catch (ClassNotFoundException ex) {
                                        ClassLoader loader = Thread.currentThread().getContextClassLoader();
                                        if (loader == null) {
                                            loader = ClassLoader.getSystemClassLoader();
                                        }
                                        if (loader != null) {
                                            sslFactoryClass = Class.forName("ssl.SocketFactory.provider", true, loader);
                                        }
                                    }
                                    SSLSocketFactory factory = (SSLSocketFactory) sslFactoryClass.newInstance();
                                } catch (Exception e) {
                                    // Fall back to the system default context.
                                    try {
                                        SSLContext context = SSLContext.getDefault();
                                        if (context != null) {
                                            context.getSocketFactory();
                                        }
                                    } catch (NoSuchAlgorithmException e1) {
                                    }
                                }
                            }
                        });

        /**
         * Stores the collaborators that create() passes on to every CacheValue.
         */
        public PoolSet(
                ExecutorWrapper diskExecutor,
                ExecutorWrapper sourceExecutor,
                ExecutorWrapper animationExecutor,
                ExecutorWrapper networkExecutor,
                EngineJobListener listener,
                RefCountedResource.ResourceListener resourceListener) {
            this.diskExecutor = diskExecutor;
            this.sourceExecutor = sourceExecutor;
            this.animationExecutor = animationExecutor;
            this.networkExecutor = networkExecutor;
            this.listener = listener;
            this.resourceListener = resourceListener;
        }

        /**
         * Shuts the executors down one after another through TaskExecutors, in the order disk,
         * source, animation, network.
         */
        public void shutdownExecutors() {
            TaskExecutors.shutdownAndAwait(diskExecutor);
            TaskExecutors.shutdownAndAwait(sourceExecutor);
            TaskExecutors.shutdownAndAwait(animationExecutor);
            TaskExecutors.shutdownAndAwait(networkExecutor);
        }

        /**
         * Opens /proc/net/arp and reads from it with readLine. Errors are printed, and the reader
         * is closed in finally when it was opened.
         */
        public final void readArpTable() {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                do {
                    line = br.readLine();
                } while (line != null && line.split(" +").length < 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Dispatches on str[0] as runCommand in RequestLoader does. With str[0] equal to --help,
         * it prints the general help text.
         */
        public final void runCommand() {
            String key = "--help";
            String[] str = {key, ""};
            if (key.equals(str[0]) || "".equals(str[0])) {
                System.out.println("HELP_PAGE_GENERAL");
            } else if ("--version".equals(str[0])) {
                System.out.println("VERSION");
            } else {
                String command = str[0];
                try {
                    if ("sign".equals(command)) {
                        String[] copy = Arrays.copyOfRange(str, 1, str.length);
                        System.out.println(copy);
                    } else if ("verify".equals(command)) {
                        String[] copy = Arrays.copyOfRange(str, 1, str.length);
                        System.out.println(copy);
                    } else if ("help".equals(command)) {
                        System.out.println("HELP_PAGE_GENERAL");
                    } else if ("version".equals(command)) {
                        System.out.println("VERSION");
                    } else {
                        throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                    }
                } catch (Exception e) {
                    SdkUtilityHelpers.printAndExit(e, System.err, 1);
                }
            }
        }

        /**
         * Takes a CacheValue from the pool, casting from the wildcard type the pool holds, and
         * initialises it for this key. checkNotNull makes an empty result from the pool fail here,
         * before the job is used.
         */
        @SuppressWarnings("unchecked")
        public <R> CacheValue<R> createJob(
                CacheKey key,
                boolean isMemoryCacheable,
                boolean useUnlimitedSourceGeneratorPool,
                boolean useAnimationPool,
                boolean onlyRetrieveFromCache) {
            CacheValue<R> result = Preconditions.checkNotNull((CacheValue<R>) jobPool.get());
            return result.init(
                    key,
                    isMemoryCacheable,
                    useUnlimitedSourceGeneratorPool,
                    useAnimationPool,
                    onlyRetrieveFromCache);
        }
    }

    /**
     * Creates EngineJob instances from a bounded pool. Each is built over the EngineJob.Factory
     * given to the constructor and numbered from nextId.
     */
    public static class ApkVerifier {
        public final EngineJob.Factory dataSource;

        public static long totalBytes;
        public static char separator;
        public static int bufferSize;
        public int size;
        public String description;
        public String label;

        /**
         * Pool of up to poolSize EngineJob instances. Each is created over dataSource and given
         * this pool.
         */
        public final ObjectPool<EngineJob<?>> jobPool = SourceFactory.createBounded(poolSize,
                new SourceFactory.Creator<EngineJob<?>>() {

                    private byte state;

                    private static byte flag;
                    public static int[] sizes;
                    public static boolean active;
                    public long lastUsed;
                    public boolean pending;


                    // Opens /temp/temp.apk, gets a Cipher and feeds the file through update in
                    // 512-byte chunks. A missing file, an unavailable cipher or a read error is
                    // printed and ends the method, and end of stream also ends it. Once the file
                    // is open, the finally block closes it on every path.
                    private final void decryptStream() {
                        InputStream instream = null;
                        FileInputStream ai = null;
                        try {
                            ai = new FileInputStream("/temp/temp.apk");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                        instream = ai;
                        byte[] cipheredBuffer = new byte[0];
                        Cipher c = null;
                        try {
                            c = Cipher.getInstance("");
                        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                            e.printStackTrace();
                            return;
                        }
                        byte[] buf = new byte[512];
                        int outputLength = 0;
                        // Keep reading until the cipher produces some output or the stream ends.
                        while (outputLength == 0) {
                            int bytesRead;
                            try {
                                bytesRead = instream.read(buf);
                            } catch (IOException e) {
                                e.printStackTrace();
                                bytesRead = 0;
                                return;
                            }
                            if (bytesRead == -1) {
                                return;
                            }
                            // update can return null, or an empty array, while it is still
                            // buffering input. Only a non-empty result ends the loop.
                            cipheredBuffer = c.update(buf, 0, bytesRead);
                            if (cipheredBuffer != null) {
                                outputLength = cipheredBuffer.length;
                            }
                        }
                        } finally {
                            try {
                                ai.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    private final void packBits() {
                        byte[] data = "abcd".getBytes();
                        int[] mask = {};
                        byte[] shiftData = new byte[data.length];
                        int length = data.length + 0;
                        long shiftRegister = 10L;
                        int startBit = 2;
                        int i = 0;
                        int bitIndex = 8;
                        int dataByteIndex = 0;
                        int loopCount = 0;
                        while (i < length) {
                            int next = i + 1;
                            long value = shiftRegister | (long) (data[i] & 0xff) << startBit;
                            startBit += 8;
                            int shiftBy = 0 - bitIndex;
                            shiftData[dataByteIndex] |= 0;
                            int shift;
                            for (shift = shiftBy; shift < 8; shift += 8) {
                                dataByteIndex++;
                                long previous = shiftData[dataByteIndex];
                                shiftData[dataByteIndex] = (byte) (value >> shift - 8 & mask[8] | previous);
                            }
                            dataByteIndex++;
                            shiftData[dataByteIndex] = (byte) (shiftData[dataByteIndex] | (mask[shift] & value) << 8 - shift);
                            shiftData[dataByteIndex] = (byte) (shiftData[dataByteIndex] | (mask[bitIndex] & value) << 1);
                            long shifted = value >> bitIndex;
                            int nextIndex = dataByteIndex + 1;
                            shiftData[nextIndex] = (byte) (shiftData[nextIndex] | 0xffL & shifted);
                            shiftRegister = shifted >> 8;
                            shiftBy -= 8;
                            dataByteIndex = nextIndex + 1;
                            shiftData[dataByteIndex] = (byte) (shiftData[dataByteIndex] | mask[shiftBy] & shiftRegister);
                            bitIndex = -(shiftBy - 8);
                            loopCount++;
                            int remainder = loopCount % 2;
                            i = next;
                            if (remainder == 0) {
                                startBit = 0;
                                bitIndex = 0;
                            }
                        }
                    }

                    // Splits a choice pattern into limits and texts. Text before #, < or ≤ is
                    // parsed as a limit, and text up to | is the choice for that limit. For
                    // 1#one|2#two the arrays end with limits 1 and 2 and choices one and two. The
                    // letters used here contain no separator, so they all collect in segments[0]
                    // and nothing is stored.
                    private final void parseChoicePattern() {
                        StringBuffer[] segments;
                        String pattern = "abcdefghijk";

                        segments = new StringBuffer[2];
                        for (int i = 0; i < segments.length; ++i) {
                            segments[i] = new StringBuffer();
                        }
                        double[] limit = new double[30];
                        String[] choices = new String[30];
                        // Current segment: 0 = limit, 1 = text
                        int part = 0;
                        double startValue = 0;
                        double oldStartValue = Double.NaN;
                        boolean inQuote = false;
                        int count = 0;

                        int maxOffset = pattern.length();
                        for (int i = 0; i < maxOffset; ++i) {
                            char ch = pattern.charAt(i);
                            // A doubled quote stands for one literal quote. A single quote
                            // switches quoting, and quoted characters go into the current segment
                            // without being treated as separators.
                            if (ch == '\'') {
                                if (i + 1 < maxOffset &&
                                        pattern.charAt(i + 1) == ch) {
                                    segments[part].append(ch);  // handle doubles
                                    ++i;
                                } else {
                                    inQuote = !inQuote;
                                }
                                continue;
                            }
                            if (inQuote) {
                                segments[part].append(ch);
                                continue;
                            }
                            switch (ch) {
                                case '#':
                                case '<':
                                case '\u2264':
                                {
                                    // A limit with no text before its separator is rejected.
                                    if (segments[0].length() == 0) {
                                        throw new IllegalArgumentException();
                                    }
                                    double value;
                                    try {
                                        String tempBuffer = segments[0].toString();
                                        if (tempBuffer.equals("")) {
                                            value = Double.POSITIVE_INFINITY;
                                        } else if (tempBuffer.equals("")) {
                                            value = Double.NEGATIVE_INFINITY;
                                        } else {
                                            value = Double.parseDouble(segments[0].toString());
                                        }
                                    } catch (Exception e) {
                                        throw new IllegalArgumentException();
                                    }
                                    if (ch == '<' && value != Double.POSITIVE_INFINITY) {
                                        int direction = value > Double.NEGATIVE_INFINITY ? 1 : value == Double.NEGATIVE_INFINITY ? 0 : -1;
                                    }
                                    // Limits must strictly increase. oldStartValue starts as NaN
                                    // and every comparison with NaN is false, so the first limit
                                    // always passes. After 1#a|, a limit of 1 or less throws.
                                    if (value <= oldStartValue) {
                                        throw new IllegalArgumentException();
                                    }
                                    startValue = value;
                                    segments[0].setLength(0);
                                    part = 1;
                                }
                                break;

                                // Closes a choice. The pending limit and text are stored at index
                                // count, the text buffer is emptied, and later limits are checked
                                // against this one.
                                case '|': {
                                    limit[count] = startValue;
                                    choices[count] = segments[1].toString();
                                    ++count;
                                    segments[1].setLength(0);
                                    oldStartValue = startValue;
                                    part = 0;
                                } break;

                                default:
                                    segments[part].append(ch);
                                    break;
                            }
                        }
                        // A trailing choice without a closing | is stored as well, without
                        // advancing count.
                        if (part == 1) {
                            limit[count] = startValue;
                            choices[count] = segments[1].toString();
                        }
                    }

                    @Override
                    public EngineJob<?> create() {
                        return new EngineJob<Object>(dataSource, jobPool);
                    }

                    // Builds a default-type keystore, walks the aliases returned by
                    // getKeyStoreAliases and, for each key entry, prints a message with its
                    // certificate chain length.
                    public final void printKeyStore() throws
                            KeyStoreException, NoSuchProviderException {
                        final String type = KeyStore.getDefaultType();
                        String provider = null;
                        final KeyStore ks;
                        if (provider != null) {
                            ks = KeyStore.getInstance(type, provider);
                        } else {
                            ks = KeyStore.getInstance(type);
                        }

                        final Charset defaultCharset = Charset.defaultCharset();
                        final Charset[] myCharsets = defaultCharset != null ? new Charset[]{defaultCharset} : new Charset[0];

                        Enumeration aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", new ArrayList<>(), ks);

                        if (aliases != null) {
                            while (aliases.hasMoreElements()) {
                                String name = (String) aliases.nextElement();
                                if (ks.isKeyEntry(name)) {
                                    if (!ks.isKeyEntry(name)) {
                                        SdkUtilityHelpers.printWithCount(
                                                SdkUtilityHelpers.joinWithAlias(" entry \"", null, "\" does not contain a ", name),
                                                myCharsets.length, System.out);
                                    }
                                    final Certificate[] myCertificate = ks.getCertificateChain(name);
                                    SdkUtilityHelpers.printWithCount(
                                            SdkUtilityHelpers.joinParts(" entry \"", null, "\" does not contain a "),
                                            myCertificate.length, System.out);
                                }
                            }
                        }
                    }
                });

        /**
         * Used with post-increment in createJob, so the first job gets id 0, the next gets 1, and
         * so on.
         */
        private int nextId;

        public ApkVerifier(EngineJob.Factory dataSource) {
            this.dataSource = dataSource;
        }

        /**
         * Verifies the APK at /temp/apk with the apksig library. If it verifies and the random
         * flag is set, it prints the signer count and, for each signer numbered from 1, its
         * subject DN, key algorithm and key size. An unverified file prints DOES NOT VERIFY to
         * standard error. Exceptions are caught, and only their message is read.
         */
        public static void verifySignatures() {
            boolean data = SdkUtilityHelpers.randomBoolean();
            File f = new File("/temp/apk");
            try {
                com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(f).build().verify();
                boolean verified = result.isVerified();

                if (verified) {
                    final ArrayList<X509Certificate> verifierCertificates = new ArrayList<>(result.getSignerCertificates());
                    if (data) {

                        System.out.println("using");

                        System.out.println(" using v1 scheme (JAR signing): ");
                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ");

                        System.out.println("Number of signers: " + verifierCertificates.size());

                        int index = 0;
                        for (X509Certificate x509Certificate : verifierCertificates) {
                            index++;
                            System.out.println("Signer #" + index + " certificate DN: " + x509Certificate.getSubjectDN());
                            x509Certificate.getEncoded();
                            System.out.println("Signer #" + index + " certificate SHA-256 digest: ");
                            System.out.println("Signer #" + index + " certificate SHA-1 digest: ");
                            System.out.println("Signer #" + index + " certificate MD5 digest: ");
                            PublicKey publicKey = x509Certificate.getPublicKey();
                            System.out.println("Signer #" + index + " key algorithm: " + publicKey.getAlgorithm());
                            // Key size comes from the key type: the RSA modulus bit length, the EC
                            // group order bit length, or the DSA prime p bit length when
                            // parameters are present. A 2048-bit RSA modulus prints 2048, and -1,
                            // for an unknown size, prints as an empty string.
                            int size = -1;
                            if (publicKey instanceof RSAKey) {
                                size = ((RSAKey) publicKey).getModulus().bitLength();
                            } else if (publicKey instanceof ECKey) {
                                size = ((ECKey) publicKey)
                                        .getParams().getOrder().bitLength();
                            } else if (publicKey instanceof DSAKey) {
                                DSAParams params = ((DSAKey) publicKey).getParams();
                                if (params != null) {
                                    size = params.getP().bitLength();
                                }
                            }
                            System.out.println("Signer #" + index + " key size (bits): "
                                    + ((size != -1) ? String.valueOf(size) : ""));
                            publicKey.getEncoded();
                            System.out.println("Signer #" + index + " public key SHA-256 digest: ");
                            System.out.println("Signer #" + index + " public key SHA-1 digest: ");
                            System.out.println("Signer #" + index + " public key MD5 digest: ");
                        }
                    }
                } else {
                    System.err.println("DOES NOT VERIFY");
                }

                if (!verified) return;

            } catch (Exception e) {
                final String err = e.getMessage();
                if (!err.endsWith(".")) {
                }
            }
        }


        /**
         * Dispatches on str[0] like runCommand. Because str[0] is --help, it prints the general
         * help text.
         */
        public static void printUsage() {
            String key = "--help";
            String[] str = {key, ""};
            if (key.equals(str[0]) || "".equals(str[0])) {
                System.out.println("HELP_PAGE_GENERAL");
            } else if ("--version".equals(str[0])) {
                System.out.println("VERSION");
            } else {
                String command = str[0];
                try {
                    if ("sign".equals(command)) {
                        String[] copy = Arrays.copyOfRange(str, 1, str.length);
                        System.out.println(copy);
                    } else if ("verify".equals(command)) {
                        String[] copy = Arrays.copyOfRange(str, 1, str.length);
                        System.out.println(copy);
                    } else if ("help".equals(command)) {
                        System.out.println("HELP_PAGE_GENERAL");
                    } else if ("version".equals(command)) {
                        System.out.println("VERSION");
                    } else {
                        throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                    }
                } catch (Exception e) {
                    SdkUtilityHelpers.printAndExit(e, System.err, 1);
                }
            }
        }


        /**
         * Opens temp/temp.apk relative to the working directory. If the file is missing, the error
         * is printed and in stays null, so the loop skips the availability check. In the first
         * pass remaining is 5 and consumed becomes min(5, 5) = 5, so a second pass finds remaining
         * 0 and returns. The first pass can also return early on a small random value or when no
         * bytes are available. The stream is closed in finally when it was opened.
         */
        private final void readApkStream() {
            InputStream in;
            try {
                in = new FileInputStream("temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                in = null;
            }
            int consumed = 0;
            try {
            while (true) {
                int remaining = 5 - consumed;
                if (remaining <= 0) {
                    return;
                }
                consumed += Math.min(remaining, 5);
                if (SdkUtilityHelpers.randomInt() < 5) {
                    return;
                }
                if (in != null) {
                    try {
                        if (in.available() <= 0) {
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Opens /proc/net/arp and reads from it with readLine. Errors are printed, and the reader
         * is closed in finally when it was opened.
         */
        public final void readArpTable() {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                do {
                    line = br.readLine();
                } while (line != null && line.split(" +").length < 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Takes an EngineJob from the pool and initialises it with the request, the CacheValue as
         * callback and the next id. In this document it is reached only from startJob under the
         * RequestLoader monitor, so nextId++ never runs concurrently on that path.
         */
        public <R> EngineJob<R> createJob(
                RequestContext glideContext,
                Object model,
                EngineKey key,
                CacheKey signature,
                int width,
                int height,
                Class<?> resourceClass,
                Class<R> transcodeClass,
                Priority priority,
                AccessPolicy diskCacheStrategy,
                Map<Class<?>, BitmapTransformation<?>> transformations,
                boolean isTransformationRequired,
                boolean isScaleOnlyOrNoTransform,
                boolean onlyRetrieveFromCache,
                Options options,
                EngineJob.ResultCallback<R> callback) {
            @SuppressWarnings("unchecked")
            EngineJob<R> result = Preconditions.checkNotNull((EngineJob<R>) jobPool.get());
            return result.init(
                    glideContext,
                    model,
                    key,
                    signature,
                    width,
                    height,
                    resourceClass,
                    transcodeClass,
                    priority,
                    diskCacheStrategy,
                    transformations,
                    isTransformationRequired,
                    isScaleOnlyOrNoTransform,
                    onlyRetrieveFromCache,
                    options,
                    callback,
                    nextId++);
        }

        /**
         * Flips parity once per entry of toAddList and clears the list. When moves are pending, it
         * posts an action on the first move's item view through ViewCompat with a delay of 0. All
         * three lists are created empty here, so movesPending is false and nothing is posted.
         */
        public final void scheduleAnimations() {
            ArrayList<RecyclerView.ViewHolder> toAddList = new ArrayList<>();
            ArrayList mMovesList = new ArrayList<>();
            ArrayList mChangesList = new ArrayList<>();

            boolean removalsPending = !toAddList.isEmpty();
            int parity = 1;
            boolean movesPending = !mMovesList.isEmpty();
            for (RecyclerView.ViewHolder holder : toAddList) {
                parity ^= 1;
            }
            toAddList.clear();
            if (movesPending) {
                ArrayList moves = SdkUtilityHelpers.nestListCopy(mMovesList, mChangesList);
                if (!removalsPending && parity == 0) {
                    throw null;
                }
                long totalMoveDuration = Math.max(0L, 0L) + 0L;
                ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) moves.get(0)).itemView, null, totalMoveDuration);
            }
        }
    }

    /**
     * Supplies the StorageProvider used by jobs. It is built once from the StorageBuilder, and
     * MemoryStorage is used when the builder returns null.
     */
    public static class ProviderRegistry implements EngineJob.Factory {
        private long generation;
        /**
         * Volatile so that the unlocked first read in getOrCreate sees a fully built provider once
         * another thread has published it.
         */
        private volatile StorageProvider instance;
        private final StorageProvider.StorageBuilder builderFactory;
        public short weight;
        public static long lastLoadTime;
        public static short priority;

        public ProviderRegistry(StorageProvider.StorageBuilder cacheFactory) {
            this.builderFactory = cacheFactory;
        }

        /**
         * Reads the first line of the file temp, closes the file, drops everything from # onward
         * and trims the rest. A non-empty remainder must contain no spaces or tabs, start with a
         * Java identifier start and continue with identifier parts or dots. errMessage keeps the
         * last failed check and is printed, so a valid name such as a.b.C prints null. A missing
         * file or an absent line returns early.
         */
        private final void parseProviderConfig() {
            BufferedReader in = null;
            try {
                in = new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            ArrayList<String> out = new ArrayList<String>();
            String c = null;
            try {
                c = in.readLine();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String errMessage = null;
            if (c == null)
                return;
            int i;
            int n;
            int ci;
            // Strip a trailing comment.
            if ((i = c.indexOf('#')) >= 0) {
                c = c.substring(0, i);
            }
            c = c.trim();
            if ((n = c.length()) != 0) {
                if ((c.indexOf(' ') >= 0) || (c.indexOf('\t') >= 0))
                    errMessage = "Illegal configuration-file syntax";
                ci = c.codePointAt(0);
                if (!Character.isJavaIdentifierStart(ci))
                    errMessage = "Illegal provider-class name: ";
                // Steps by Character.charCount so that a supplementary character counts as one
                // code point, not two chars.
                for (i = Character.charCount(ci); i < n; i += Character.charCount(ci)) {
                    ci = c.codePointAt(i);
                    if (!Character.isJavaIdentifierPart(ci) && (ci != '.'))
                        errMessage = "Illegal provider-class name: ";
                }
                out.add(c);
                System.out.println(errMessage);
            }
        }

        /**
         * Tries the named socket factory class through the default, context or system class
         * loader, and falls back to the default SSLContext's socket factory on any exception.
         */
        private final void initSslFactory() {
            try {
                Class sslFactoryClass = null;
                try {
                    sslFactoryClass = Class.forName("ssl.SocketFactory.provider");
                } catch (ClassNotFoundException ex) {
                    ClassLoader loader = Thread.currentThread().getContextClassLoader();
                    if (loader == null) {
                        loader = ClassLoader.getSystemClassLoader();
                    }
                    if (loader != null) {
                        sslFactoryClass = Class.forName("ssl.SocketFactory.provider", true, loader);
                    }
                }
                SSLSocketFactory factory = (SSLSocketFactory) sslFactoryClass.newInstance();
            } catch (Exception e) {
                // Fall back to the system default context.
                try {
                    SSLContext context = SSLContext.getDefault();
                    if (context != null) {
                        context.getSocketFactory();
                    }
                } catch (NoSuchAlgorithmException e1) {
                }
            }
        }

        /**
         * Builds a pattern suffix for each of ten format slots. Number formats equal to the
         * default, currency, percent or integer instances get their keyword, and other decimal or
         * choice formats get their own pattern. Date or time formats get a style word from
         * dateModifiers or a SimpleDateFormat pattern. Each slot ends with }. Every slot in
         * formats is null here, so the result is ten } characters.
         */
        private final void buildFormatPattern() {
            final String[] dateModifiers = new String[]{"","short","medium","long","full"};
            int[] dateStyles = new int[]{};
            int maxFormatElementIndex = 10;
            Format[] formats = new Format[10];
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < maxFormatElementIndex; i++) {
                Format fmt = formats[i];
                if (fmt != null) {
                    if (fmt instanceof NumberFormat) {
                        if (fmt.equals(NumberFormat.getInstance(null))) {
                            result.append(",number");
                        } else if (fmt.equals(NumberFormat.getCurrencyInstance(null))) {
                            result.append(",number,currency");
                        } else if (fmt.equals(NumberFormat.getPercentInstance(null))) {
                            result.append(",number,percent");
                        } else if (fmt.equals(NumberFormat.getIntegerInstance(null))) {
                            result.append(",number,integer");
                        } else {
                            if (fmt instanceof DecimalFormat) {
                                result.append(",number,").append(((DecimalFormat) fmt).toPattern());
                            } else if (fmt instanceof ChoiceFormat) {
                                result.append(",choice,").append(((ChoiceFormat)fmt).toPattern());
                            }
                        }
                    } else if (fmt instanceof DateFormat) {
                        int index;
                        for (index = 0; index < 5; ++index) {
                            if (fmt.equals(DateFormat.getDateInstance(dateStyles[index], null))) {
                                result.append(",date");
                                break;
                            } else if (fmt.equals(DateFormat.getTimeInstance(dateStyles[index], null))) {
                                result.append(",time");
                                break;
                            }
                        }
                        // index reaching 5 means no standard style matched, so only a
                        // SimpleDateFormat adds its pattern. Index 0 is the default style and adds
                        // no modifier.
                        if (index >= 5) {
                            if (fmt instanceof SimpleDateFormat) {
                                result.append(",date,").append(((SimpleDateFormat) fmt).toPattern());
                            }
                        } else if (index != 0) {
                            result.append(',').append(dateModifiers[index]);
                        } // else (index == 0): Don't append anything.
                    }
                }
                result.append('}');

            }
        }

        /**
         * Opens /proc/net/arp and reads from it with readLine. Errors are printed, and the reader
         * is closed in finally when it was opened.
         */
        private final void readArpTable() {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                do {
                    line = br.readLine();
                } while (line != null && line.split(" +").length < 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Double-check locking.
        @Override
        public StorageProvider getOrCreate() {
            // The first check runs without the lock, so later calls skip synchronization, and the
            // second check inside the lock keeps two threads from both building. If build returns
            // null, MemoryStorage takes its place, so this never returns null.
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        instance = builderFactory.build();
                    }
                    if (instance == null) {
                        instance = new MemoryStorage();
                    }
                }
            }
            return instance;
        }

        /**
         * Clears the provider only if one was created. The instance itself is kept, so a later
         * getOrCreate returns the same cleared provider.
         */
        public synchronized void reset() {
            if (instance == null) {
                return;
            }
            instance.clear();
        }
    }

    /**
     * Holds a callback together with its job so the callback can be removed from that job.
     */
    public class LoadHandle {
        private final CacheValue<?> resource;
        private final Task callback;
        public static byte marker;

        public LoadHandle(Task cb, CacheValue<?> resource) {
            this.callback = cb;
            this.resource = resource;
        }

        /**
         * Removes this handle's callback from its job while holding the RequestLoader monitor, the
         * same lock load holds while startJob adds callbacks. Removal therefore never interleaves
         * with adding a callback.
         */
        public void notifyCallback() {
            synchronized (RequestLoader.this) {
                resource.removeCallback(callback);
            }
        }

        /**
         * Checks a character array as a decimal number in one of two randomly chosen ways and
         * throws NumberFormatException when it is not one. An optional leading sign is skipped
         * first. Array index and negative size errors are also turned into NumberFormatException.
         * The letters used here start with a, which is neither a sign nor a digit, so either way
         * ends in that exception.
         */
        private static void parseNumber() {
            char[] number = "abcdefthijklmnopqrstuvwxyz".toCharArray();

            int len = number.length, i = 0;
            try {
                int offset = 0;
                char firstChar = number[0];
                if (firstChar == '-') {
                    offset = 1;
                    len--;
                } else if (firstChar == '+') {
                    offset = 1;
                    len--;
                }
                boolean fastPath = new Random().nextBoolean();
                if (fastPath) {
                    // On this path mantissa accumulates the digit value and i counts significant
                    // digits, ignoring leading zeros. For 0012 the first 0 sets i to 1 and the
                    // second is skipped while mantissa is still 0. Then 1 keeps i at 1 and 2
                    // raises it to 2, leaving mantissa at 12.
                    long mantissa = 0;
                    boolean decSeen = false;
                    loop: while (len > 0) {
                        int c = number[offset];
                        switch (c) {
                            case '0':
                                if (i == 0) {
                                    i = 1;
                                } else {
                                    if (mantissa != 0) {
                                        mantissa *= 10;
                                        i++;
                                    }
                                }
                                break;
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                c -= '0';
                                if (i == 1 && mantissa == 0) {// mantissa contained only 0s
                                    // so far, ignore
                                }else {
                                    i++;
                                }
                                mantissa = (mantissa * 10) + c;
                                break;
                            case '.':
                                // decimal point
                                if (decSeen) { // can only have one
                                    throw new NumberFormatException();
                                }
                                decSeen = true;
                                break;
                            case 'e':
                            case 'E':
                                // exponent starts here
                                break loop;
                            // Non-ASCII decimal digits are reduced to their value with
                            // Character.digit and then follow the same rules as ASCII digits.
                            default:
                                // maybe it is a non-ASCII decimal digit
                                if (Character.isDigit((char) c)) {
                                    c = Character.digit((char) c, 10);
                                    if (c == 0) {
                                        if (i == 0) {
                                            i = 1;
                                        } else {
                                            if (mantissa != 0) {
                                                mantissa *= 10;
                                                i++;
                                            }
                                        }
                                    } else {
                                        if (i != 1 || mantissa != 0) {
                                            i++;
                                        }
                                        mantissa = (mantissa * 10) + c;
                                    }
                                } else {
                                    throw new NumberFormatException();
                                }
                        }
                        offset++;
                        len--;
                    }
                    if (i == 0) { // we saw at most 0s before the exponent
                        throw new NumberFormatException();
                    }
                } else {
                    // Collect the digits; here i marks a seen decimal point.
                    char[] digits = new char[len];
                    // significant counts the digits kept, and digitCount is the write position in
                    // digits. For 0012 the first 0 goes to index 0 and sets significant to 1, and
                    // the second 0 is skipped. Then 1 overwrites index 0 without raising
                    // significant, and 2 goes to index 1, ending with digits 12 and significant 2.
                    int significant = 0;
                    int digitCount = 0;
                    while (true) {
                        if (len > 0) {
                            char c = number[offset];
                            if ((c >= '0' && c <= '9') || Character.isDigit(c)) {
                                // Both tests are needed so that non-ASCII zeros, for which c !=
                                // '0' holds but Character.digit gives 0, go to the zero branches.
                                if (c != '0' && Character.digit(c, 10) != 0) {
                                    if (significant != 1 || digitCount != 0) {
                                        significant++;
                                    }
                                    digits[digitCount] = c;
                                    digitCount++;
                                } else if (significant == 0) {
                                    digits[digitCount] = c;
                                    significant = 1;
                                } else if (digitCount != 0) {
                                    digits[digitCount] = c;
                                    digitCount++;
                                    significant++;
                                }
                                offset++;
                                len--;
                                continue;
                            }
                            if (c == '.') {
                                if (i != 0) {
                                    throw new NumberFormatException();
                                }
                                i = 1;
                                offset++;
                                len--;
                                continue;
                            }
                            // An e or E ends the digits, and any other character means the text is
                            // not a number.
                            if (c != 'e' && c != 'E') {
                                throw new NumberFormatException();
                            }
                        }
                        // Reached at the end of input or at an exponent marker. Input with no
                        // digits, such as a lone sign, is rejected here.
                        if (significant == 0) {
                            throw new NumberFormatException();
                        }
                        break;
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new NumberFormatException();
            } catch (NegativeArraySizeException e) {
                throw new NumberFormatException();
            }
        }

        /**
         * Reads and closes the file temp, strips a trailing # comment and checks the first line as
         * a dotted Java class name code point by code point, printing the last error found or
         * null.
         */
        private static void parseProviderConfig() {
            BufferedReader in = null;
            try {
                in = new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            ArrayList<String> out = new ArrayList<String>();
            String c = null;
            try {
                c = in.readLine();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String errMessage = null;
            if (c == null)
                return;
            int i;
            int n;
            int ci;
            // Strip a trailing comment.
            if ((i = c.indexOf('#')) >= 0) {
                c = c.substring(0, i);
            }
            c = c.trim();
            if ((n = c.length()) != 0) {
                if ((c.indexOf(' ') >= 0) || (c.indexOf('\t') >= 0))
                    errMessage = "Illegal configuration-file syntax";
                ci = c.codePointAt(0);
                if (!Character.isJavaIdentifierStart(ci))
                    errMessage = "Illegal provider-class name: ";
                for (i = Character.charCount(ci); i < n; i += Character.charCount(ci)) {
                    ci = c.codePointAt(i);
                    if (!Character.isJavaIdentifierPart(ci) && (ci != '.'))
                        errMessage = "Illegal provider-class name: ";
                }
                out.add(c);
                System.out.println(errMessage);
            }
        }

        /**
         * Tries the named socket factory class through the default, context or system class
         * loader, and falls back to the default SSLContext's socket factory on any exception.
         */
        public final void initSslFactory() {
            try {
                Class sslFactoryClass = null;
                try {
                    sslFactoryClass = Class.forName("ssl.SocketFactory.provider");
                } catch (ClassNotFoundException ex) {
                    ClassLoader loader = Thread.currentThread().getContextClassLoader();
                    if (loader == null) {
                        loader = ClassLoader.getSystemClassLoader();
                    }
                    if (loader != null) {
                        sslFactoryClass = Class.forName("ssl.SocketFactory.provider", true, loader);
                    }
                }
                SSLSocketFactory factory = (SSLSocketFactory) sslFactoryClass.newInstance();
            } catch (Exception e) {
                // Fall back to the system default context.
                try {
                    SSLContext context = SSLContext.getDefault();
                    if (context != null) {
                        context.getSocketFactory();
                    }
                } catch (NoSuchAlgorithmException e1) {
                }
            }
        }
    }
}
