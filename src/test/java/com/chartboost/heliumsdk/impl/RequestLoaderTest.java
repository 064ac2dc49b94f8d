package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RequestLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Waits for one load's resource. */
    private static final class Waiter implements Task {
        final CountDownLatch done = new CountDownLatch(1);
        volatile Resource<?> resource;
        volatile DataSource source;

        @Override
        public void setCallback(TaskCallback cb) {
        }

        @Override
        public Object getResult() {
            return resource;
        }

        @Override
        public void start(Resource<?> res, DataSource source, boolean b) {
            this.resource = res;
            this.source = source;
            done.countDown();
        }

        Resource<?> await() throws InterruptedException {
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return resource;
        }
    }

    private RequestLoader.LoadHandle load(RequestLoader loader, File file, Waiter waiter) {
        return load(loader, file, AccessPolicy.LOCAL_ONLY, waiter);
    }

    private RequestLoader.LoadHandle load(RequestLoader loader, File file, AccessPolicy policy, Waiter waiter) {
        SafeGlide glide = SafeGlide.get(RuntimeEnvironment.getApplication());
        return loader.load(glide, file, new ObjectKey("v1"), 20, 20, Bitmap.class, Bitmap.class, Priority.NORMAL,
                policy, Collections.<Class<?>, BitmapTransformation<?>>emptyMap(), false, false,
                new Options(), true, false, false, false, waiter, Runnable::run);
    }

    private File pngFile() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = folder.newFile("image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png.toByteArray());
        }
        return file;
    }

    private static Bitmap await(ResultFuture<Bitmap> future) throws Exception {
        for (int i = 0; i < 500 && !future.isDone(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return future.get();
    }

    @Test
    public void decodesInANewJobThenServesTheSameKeyFromMemory() throws Exception {
        File file = pngFile();
        ResourceMemoryCache memoryCache = new ResourceMemoryCache(1 << 20);
        MemoryStorage diskCache = new MemoryStorage();
        ExecutorWrapper executor = new ExecutorWrapper(Executors.newSingleThreadExecutor());
        RequestLoader loader = new RequestLoader(memoryCache, () -> diskCache, executor, executor, executor,
                executor, true);

        Waiter first = new Waiter();
        assertNotNull(load(loader, file, first));
        Bitmap bitmap = (Bitmap) first.await().get();
        executor.submit(() -> { }).get(); // the job has ended
        assertEquals(40, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        // The file's data went through the disk cache on its way to the decoder.
        assertNotNull(diskCache.get(new DataCacheKey(new ObjectKey(file), new ObjectKey("v1"))));

        Waiter second = new Waiter();
        assertNull(load(loader, file, second));
        assertSame(first.resource, second.await());
        assertEquals(DataSource.MEMORY_CACHE, second.source);

        loader.release(first.resource);
        loader.release(second.resource);
        assertEquals(bitmap.getByteCount(), memoryCache.getCurrentSize());
        Waiter third = new Waiter();
        assertNull(load(loader, file, third));
        assertSame(bitmap, third.await().get());
        assertEquals(0, memoryCache.getCurrentSize());
        loader.releaseAll();
    }

    @Test
    public void dataFoundInTheDiskCacheIsReportedAsComingFromIt() throws Exception {
        File file = pngFile();
        MemoryStorage diskCache = new MemoryStorage();
        ExecutorWrapper executor = new ExecutorWrapper(Executors.newSingleThreadExecutor());
        Waiter first = new Waiter();
        load(new RequestLoader(new ResourceMemoryCache(1 << 20), () -> diskCache, executor, executor, executor,
                executor, true), file, first);
        first.await();
        executor.submit(() -> { }).get();

        Waiter cached = new Waiter();
        load(new RequestLoader(new ResourceMemoryCache(1 << 20), () -> diskCache, executor, executor, executor,
                executor, true), file, AccessPolicy.ALWAYS, cached);
        assertEquals(40, ((Bitmap) cached.await().get()).getWidth());
        assertEquals(DataSource.DATA_CACHE, cached.source);
    }

    @Test
    public void requestsShareTheMemoryCacheUnlessTheirOptionsSkipIt() throws Exception {
        File file = pngFile();
        RequestManager requests = SafeGlide.with(RuntimeEnvironment.getApplication());
        Bitmap first = await(requests.asBitmap().loadModel(file).submit(30, 30));
        assertSame(first, await(requests.asBitmap().loadModel(file).submit(30, 30)));
        Bitmap skipped = await(requests.asBitmap().loadModel(file)
                .apply(new ImageOptions().skipMemoryCache(true)).apply(new ImageOptions().priority(Priority.HIGH)).submit(30, 30));
        assertNotSame(first, skipped);
        assertEquals(first.getWidth(), skipped.getWidth());
    }
}
