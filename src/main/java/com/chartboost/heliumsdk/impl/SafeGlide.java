package com.chartboost.heliumsdk.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The image loader of the app: holds the model loader registry, the decoders, the bitmap and
 * array pools and the engine that loads and caches, and hands out request managers.
 */
public final class SafeGlide implements RequestContext {
    private static volatile SafeGlide instance;

    private final Context context;
    private final ModelLoaderRegistry registry;
    private final BitmapPool2 bitmapPool;
    private final ArrayPool arrayPool;
    private final ObjectPool<List<Throwable>> throwableListPool = SourceFactory.createDefaultPattern();
    private final DecodePath<InputStream, Bitmap, Bitmap> streamPath;
    private final DecodePath<ByteBuffer, Bitmap, Bitmap> bufferPath;
    private final CommandLineTool encoders = new CommandLineTool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RequestLoader engine;

    private SafeGlide(Context context) {
        this.context = context;
        // An eighth of the heap for pooled bitmaps and 4 MB of arrays, as MemorySizeCalculator
        // cannot look up the activity manager under its hidden service name.
        bitmapPool = new LruBitmapPool(Runtime.getRuntime().maxMemory() / 8);
        arrayPool = new LruArrayPool(4 * 1024 * 1024);
        BitmapPool3 downsampler = new BitmapPool3(bitmapPool);
        streamPath = path(InputStream.class, new StreamBitmapDecoder(downsampler, arrayPool));
        bufferPath = path(ByteBuffer.class, new ByteBufferBitmapDecoder(downsampler));
        encoders.addService(ByteBuffer.class, new ByteBufferFileWriter());

        ContentResolver resolver = context.getContentResolver();
        registry = new ModelLoaderRegistry(throwableListPool);
        registry.append(File.class, ByteBuffer.class, new FileModelLoader.FileLoaderFactory());
        registry.append(File.class, InputStream.class, new FileLoader.InputStreamFactory());
        registry.append(Integer.class, InputStream.class, new ResourceUriLoader.InputStreamFactory(context.getResources()));
        registry.append(String.class, InputStream.class, new DataUriLoader.DataUriLoaderFactory<String>());
        registry.append(Uri.class, InputStream.class, new DataUriLoader.DataUriLoaderFactory<Uri>());
        registry.append(Uri.class, InputStream.class, new AssetUriLoader.InputStreamLoaderFactory(context.getAssets()));
        registry.append(Uri.class, InputStream.class, new UriModelLoader.InputStreamLoader(resolver));
        registry.append(UrlModel.class, InputStream.class, new UrlStreamLoader.Factory());
        registry.append(byte[].class, ByteBuffer.class, new ByteArrayLoader.BufferFactory());
        registry.append(byte[].class, InputStream.class, new ByteArrayLoader.StreamFactory());
        registry.append(PoolHolder.class, PoolHolder.class, new ApkSigner.SignerLoaderFactory<PoolHolder>());

        ExecutorWrapper diskExecutor = new ExecutorWrapper(Executors.newSingleThreadExecutor());
        ExecutorWrapper sourceExecutor = new ExecutorWrapper(Executors.newCachedThreadPool());
        // An eighth of the heap for decoded bitmaps kept in memory.
        engine = new RequestLoader(new ResourceMemoryCache(Runtime.getRuntime().maxMemory() / 8), MemoryStorage::new,
                diskExecutor, sourceExecutor, sourceExecutor, sourceExecutor, true);
    }

    private <T> DecodePath<T, Bitmap, Bitmap> path(Class<T> dataClass, ResourceDecoder<T, Bitmap> decoder) {
        ResourceTranscoder<Bitmap, Bitmap> unchanged = new ResourceTranscoder<Bitmap, Bitmap>() {
            @Override
            public Resource<Bitmap> transcode(Resource<Bitmap> toTranscode, Options options) {
                return toTranscode;
            }
        };
        LoadPath<T, Bitmap, Bitmap> loadPath = new LoadPath<>(dataClass, Bitmap.class, Bitmap.class,
                Collections.singletonList(decoder), unchanged, throwableListPool);
        return new DecodePath<>(dataClass, Bitmap.class, Bitmap.class, Collections.singletonList(loadPath), throwableListPool);
    }

    public static SafeGlide get(Context context) {
        if (instance == null) {
            synchronized (SafeGlide.class) {
                if (instance == null) {
                    instance = new SafeGlide(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context));
    }

    @Override
    public Context getContext() {
        return context;
    }

    public BitmapPool2 getBitmapPool() {
        return bitmapPool;
    }

    public ArrayPool getArrayPool() {
        return arrayPool;
    }

    @Override
    public ModelLoaderRegistry getRegistry() {
        return registry;
    }

    RequestLoader getEngine() {
        return engine;
    }

    /** Runs the engine's answers on the main thread. */
    Executor getMainExecutor() {
        return mainHandler::post;
    }

    @Override
    public boolean hasLoadPath(Class<?> dataClass) {
        return streamPath.getDataClass().isAssignableFrom(dataClass) || bufferPath.getDataClass().isAssignableFrom(dataClass)
                || PoolHolder.class.isAssignableFrom(dataClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <X> ByteBufferWriter<X> getSourceEncoder(X data) {
        return (ByteBufferWriter<X>) encoders.getService(data.getClass());
    }

    /** Decodes fetched data into a bitmap of about width x height; null for data no decoder takes. */
    @Override
    public Resource<Bitmap> decode(Object data, int width, int height, Options options) throws GlideException {
        LoadPath.ResourceTransformer<Bitmap> unchanged = new LoadPath.ResourceTransformer<Bitmap>() {
            @Override
            public Resource<Bitmap> transform(Resource<Bitmap> resource) {
                return resource;
            }
        };
        if (data instanceof InputStream) {
            Loader<InputStream> rewinder = new RewindableInputStreamSource((InputStream) data, arrayPool);
            try {
                return streamPath.load(rewinder, options, width, height, unchanged);
            } finally {
                rewinder.release();
            }
        } else if (data instanceof ByteBuffer) {
            return bufferPath.load(new ByteBufferParser((ByteBuffer) data), options, width, height, unchanged);
        } else if (data instanceof PoolHolder) {
            // A GIF frame: the decoder's current frame, as it is.
            Bitmap frame = ((PoolHolder) data).getNextFrame();
            return frame == null ? null : BitmapResource.of(frame, bitmapPool);
        }
        return null;
    }
}
