package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * One load into one target: waits for the target's size, then on the loader thread tries each
 * model loader the registry has for the model until one's data decodes, transforms the bitmap and
 * hands it to the target on the main thread.
 */
final class SingleRequest<T> implements Request2, SizeReadyCallback {
    private enum Status { PENDING, WAITING_FOR_SIZE, RUNNING, COMPLETE, FAILED, CLEARED }

    private final SafeGlide glide;
    private final Object model;
    private final Class<T> transcodeClass;
    private final Options options;
    private final int overrideWidth;
    private final int overrideHeight;
    private final int placeholderId;
    private final int errorId;
    private final BitmapTransformation<Bitmap> transformation;
    private final ImageTarget<T> target;
    private final Callback<T> listener;
    private volatile Status status = Status.PENDING;
    private volatile DataSource dataSource;
    private GlideException failure;
    private Resource<Bitmap> resource;

    SingleRequest(SafeGlide glide, Object model, Class<T> transcodeClass, Options options, int overrideWidth,
            int overrideHeight, int placeholderId, int errorId, BitmapTransformation<Bitmap> transformation,
            ImageTarget<T> target, Callback<T> listener) {
        this.glide = glide;
        this.model = model;
        this.transcodeClass = transcodeClass;
        this.options = options;
        this.overrideWidth = overrideWidth;
        this.overrideHeight = overrideHeight;
        this.placeholderId = placeholderId;
        this.errorId = errorId;
        this.transformation = transformation;
        this.target = target;
        this.listener = listener;
    }

    private Drawable drawable(int resourceId) {
        return resourceId == 0 ? null : glide.getContext().getResources().getDrawable(resourceId, null);
    }

    @Override
    public synchronized void start() {
        if (status == Status.RUNNING || status == Status.WAITING_FOR_SIZE) {
            return;
        }
        if (model == null) {
            status = Status.FAILED;
            target.onLoadFailed(drawable(errorId));
            return;
        }
        status = Status.WAITING_FOR_SIZE;
        target.onLoadStarted(drawable(placeholderId));
        if (overrideWidth > 0 && overrideHeight > 0) {
            onSizeReady(overrideWidth, overrideHeight);
        } else {
            target.getSize(this);
        }
    }

    @Override
    public synchronized void onSizeReady(final int width, final int height) {
        if (status != Status.WAITING_FOR_SIZE) {
            return;
        }
        status = Status.RUNNING;
        glide.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                load(width, height);
            }
        });
    }

    private void load(int width, int height) {
        List<Throwable> causes = new ArrayList<>();
        Resource<Bitmap> decoded = null;
        try {
            for (ModelLoader<Object, ?> loader : glide.getRegistry().getLoaders(model)) {
                decoded = fetchAndDecode(loader, width, height, causes);
                if (decoded != null) {
                    break;
                }
            }
        } catch (RuntimeException e) {
            causes.add(e);
        }
        if (decoded != null && transformation != null) {
            decoded = transformation.transform(glide.getContext(), decoded, width, height);
        }
        if (decoded == null) {
            failure = new GlideException("Failed to load resource", causes);
        }
        final Resource<Bitmap> result = decoded;
        glide.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                deliver(result);
            }
        });
    }

    private Resource<Bitmap> fetchAndDecode(ModelLoader<Object, ?> loader, int width, int height, List<Throwable> causes) {
        ModelDataLoader.LoadData<?> loadData = loader.buildLoadData(model, width, height, options);
        if (loadData == null) {
            return null;
        }
        final Object[] data = new Object[1];
        final CountDownLatch latch = new CountDownLatch(1);
        DataFetcher<?> fetcher = loadData.fetcher;
        try {
            fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<Object>() {
                @Override
                public void onDataReady(Object ready) {
                    data[0] = ready;
                    latch.countDown();
                }

                @Override
                public void onLoadFailed(Exception e) {
                    causes.add(e);
                    latch.countDown();
                }
            });
            latch.await();
            Resource<Bitmap> decoded = data[0] == null ? null : glide.decode(data[0], width, height, options);
            if (decoded != null) {
                dataSource = fetcher.getDataSource();
            }
            return decoded;
        } catch (GlideException | RuntimeException e) {
            causes.add(e);
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } finally {
            try {
                fetcher.cleanup();
            } catch (RuntimeException e) {
                // A fetcher that failed may have nothing to close.
                causes.add(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized void deliver(Resource<Bitmap> result) {
        if (status != Status.RUNNING) {
            if (result != null) {
                result.recycle();
            }
            return;
        }
        if (result == null) {
            status = Status.FAILED;
            if (listener == null || !listener.onException(failure, model, target, true)) {
                target.onLoadFailed(drawable(errorId));
            }
            return;
        }
        status = Status.COMPLETE;
        resource = result;
        T value = (T) (transcodeClass == Bitmap.class ? result.get()
                : new BitmapDrawable(glide.getContext().getResources(), result.get()));
        if (listener == null || !listener.onResourceReady(value, model, target, dataSource, true)) {
            target.onResourceReady(value, NoTransition.<T>get());
        }
    }

    @Override
    public synchronized void clear() {
        if (status == Status.CLEARED) {
            return;
        }
        status = Status.CLEARED;
        target.removeCallback(this);
        if (resource != null) {
            resource.recycle();
            resource = null;
        }
        target.onLoadCleared(drawable(placeholderId));
    }

    @Override
    public synchronized void pause() {
        if (isRunning()) {
            clear();
        }
    }

    @Override
    public boolean isRunning() {
        return status == Status.RUNNING || status == Status.WAITING_FOR_SIZE;
    }

    @Override
    public boolean isComplete() {
        return status == Status.COMPLETE;
    }

    @Override
    public boolean isCleared() {
        return status == Status.CLEARED;
    }

    @Override
    public boolean hasResource() {
        return status == Status.COMPLETE;
    }

    @Override
    public boolean isEquivalentTo(Request2 other) {
        if (!(other instanceof SingleRequest)) {
            return false;
        }
        SingleRequest<?> that = (SingleRequest<?>) other;
        return model.equals(that.model) && transcodeClass == that.transcodeClass
                && overrideWidth == that.overrideWidth && overrideHeight == that.overrideHeight;
    }
}
