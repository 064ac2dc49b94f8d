package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ImagePipelineTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    /** A 40x20 PNG. */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Loads the model through GlideImageLoader fitted into 20x20 and returns the outcome. */
    private CertificateStatus<Bitmap> load(Object model) throws InterruptedException {
        AtomicReference<CertificateStatus<Bitmap>> result = new AtomicReference<>();
        new GlideImageLoader().loadWithSize(context, model, 20, 20, result::set);
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("no outcome for " + model, result.get());
        return result.get();
    }

    private void assertLoadsFitted(Object model) throws InterruptedException {
        CertificateStatus<Bitmap> status = load(model);
        assertTrue("failed: " + model, status.isSuccess());
        assertEquals(20, status.getData().getWidth());
        assertEquals(10, status.getData().getHeight());
    }

    @Test
    public void loadsFromEachSourceIntoTheCallbackTarget() throws Exception {
        byte[] png = png();
        File file = folder.newFile("image.png");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(png);
        }
        assertLoadsFitted(file);
        assertLoadsFitted(Uri.fromFile(file));
        Uri content = Uri.parse("content://com.extreme.track.horsepower.images/image.png");
        shadowOf(context.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(png));
        assertLoadsFitted(content);
        assertLoadsFitted(png);
        assertLoadsFitted("data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP));

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/image.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.createContext("/missing.png", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertLoadsFitted(new UrlModel(base + "/image.png"));
            assertFalse(load(new UrlModel(base + "/missing.png")).isSuccess());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void cropsIntoCallbacksAndFitsIntoImageViews() throws Exception {
        byte[] png = png();
        AtomicReference<CertificateStatus<Bitmap>> circle = new AtomicReference<>();
        AtomicReference<CertificateStatus<Bitmap>> rounded = new AtomicReference<>();
        GlideImageLoader loader = new GlideImageLoader();
        loader.loadSized(context, png, 16, 16, circle::set);
        loader.loadWithCallback(context, png, 4, 16, 12, rounded::set);
        ImageView view = new ImageView(context);
        loader.loadIntoDefault(view, png, 0, 0, 20, 20);
        Drawable placeholder = view.getDrawable();
        assertNotNull(placeholder);
        for (int i = 0; i < 500 && (circle.get() == null || rounded.get() == null
                || view.getDrawable() == placeholder); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(16, circle.get().getData().getWidth());
        assertEquals(16, circle.get().getData().getHeight());
        assertEquals(16, rounded.get().getData().getWidth());
        assertEquals(12, rounded.get().getData().getHeight());
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(20, shown.getWidth());
        assertEquals(10, shown.getHeight());
    }

    @Test
    public void aSecondLoadIntoTheSameViewClearsTheFirst() {
        ImageView view = new ImageView(context);
        Request2 first = SafeGlide.with(context).load(png()).into(view).getRequest();
        SafeGlide.with(context).load(png()).into(view);
        assertTrue(first.isCleared());
    }

    @Test
    public void futureGivesTheDecodedBitmapOrTheFailure() throws Exception {
        ResultFuture<Bitmap> future = SafeGlide.with(context).asBitmap().loadModel(png()).submit(10, 10);
        ResultFuture<Bitmap> broken = SafeGlide.with(context).asBitmap().loadModel(new File(folder.getRoot(), "missing.png")).submit(10, 10);
        ExecutorService waiter = Executors.newSingleThreadExecutor();
        Future<Bitmap> waited = waiter.submit(() -> future.get(5, TimeUnit.SECONDS));
        while (!future.isDone() || !broken.isDone()) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Bitmap bitmap = waited.get();
        assertEquals(20, bitmap.getWidth());
        assertEquals(10, bitmap.getHeight());
        assertThrows(ExecutionException.class, () -> waiter.submit(() -> broken.get()).get());
        waiter.shutdown();
    }

    @Test
    public void bitmapPoolReusesPutBitmapsAndEvictsBySize() {
        LruBitmapPool pool = new LruBitmapPool(10 * 10 * 4 * 2);
        Bitmap small = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        pool.put(small);
        assertSame(small, pool.get(10, 10, Bitmap.Config.ARGB_8888));
        pool.put(small);
        Bitmap large = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        pool.put(large);
        assertTrue(large.isRecycled());
        assertFalse(small.isRecycled());
        assertSame(small, pool.getDirty(10, 10, Bitmap.Config.ARGB_8888));
        assertNotSame(small, pool.get(10, 10, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void lruCacheEvictsLeastRecentlyUsedBySize() {
        LruCache<String, byte[]> cache = new LruCache<String, byte[]>(10) {
            @Override
            public int sizeOf(byte[] item) {
                return item.length;
            }
        };
        byte[] first = new byte[4];
        cache.put("a", first);
        cache.put("b", new byte[4]);
        cache.get("a");
        cache.put("c", new byte[4]);
        assertSame(first, cache.get("a"));
        assertNull(cache.get("b"));
        assertEquals(8, cache.getSize());
    }

    @Test
    public void lruCacheEvictsPastAKeyHeldWithoutAValue() {
        LruCache<String, String> cache = new LruCache<>(2);
        cache.put("empty", null);
        cache.put("a", "1");
        cache.put("b", "2");
        cache.put("c", "3");
        assertFalse(cache.containsKey("empty"));
        assertNull(cache.get("a"));
        assertEquals("3", cache.get("c"));
    }
}
