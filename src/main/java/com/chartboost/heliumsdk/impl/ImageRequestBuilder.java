package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.security.MessageDigest;

/** Collects a request's model, size, placeholders and transformation, and starts it into a target. */
public class ImageRequestBuilder<T> {
    private final SafeGlide glide;
    private final Class<T> transcodeClass;
    private final Options options = new Options();
    private Object model;
    private int overrideWidth = ImageTarget.SIZE_ORIGINAL;
    private int overrideHeight = ImageTarget.SIZE_ORIGINAL;
    private int placeholderId;
    private int errorId;
    private BitmapTransformation<Bitmap> transformation;
    private BaseOptions<?> cacheRules = new ImageOptions();

    ImageRequestBuilder(SafeGlide glide, Class<T> transcodeClass) {
        this.glide = glide;
        this.transcodeClass = transcodeClass;
    }

    public ImageRequestBuilder<T> loadModel(Object model) {
        this.model = model;
        return this;
    }

    public ImageRequestBuilder<T> overrideSize(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    public ImageRequestBuilder<T> placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    public ImageRequestBuilder<T> error(int resourceId) {
        this.errorId = resourceId;
        return this;
    }

    /** Adds a transformation, applied after the ones already set. */
    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<T> transform(BitmapTransformation<Bitmap> transformation) {
        this.transformation = this.transformation == null ? transformation
                : new MultiTransformation<>(this.transformation, transformation);
        return this;
    }

    public ImageRequestBuilder<T> centerCrop() {
        options.set(DownsampleStrategy.OPTION, DownsampleStrategy.CENTER_OUTSIDE);
        return transform(new Crop(Crop.CENTER_CROP));
    }

    public ImageRequestBuilder<T> fitCenter() {
        options.set(DownsampleStrategy.OPTION, DownsampleStrategy.FIT_CENTER);
        return transform(new Crop(Crop.FIT_CENTER));
    }

    public ImageRequestBuilder<T> circleCrop() {
        options.set(DownsampleStrategy.OPTION, DownsampleStrategy.CENTER_OUTSIDE);
        return transform(new Crop(Crop.CIRCLE_CROP));
    }

    /** Takes the size, placeholder, error, transformation, decode options and cache rules the given options set, over the ones set before. */
    public ImageRequestBuilder<T> apply(BaseOptions<?> requestOptions) {
        options.putAll(requestOptions.options);
        BaseOptions<?> rules = new ImageOptions();
        rules.signature = requestOptions.signature != null ? requestOptions.signature : cacheRules.signature;
        rules.cacheStrategy = requestOptions.cacheStrategy != null ? requestOptions.cacheStrategy : cacheRules.cacheStrategy;
        rules.priority = requestOptions.priority != Priority.NORMAL ? requestOptions.priority : cacheRules.priority;
        rules.skipMemoryCache = requestOptions.skipMemoryCache || cacheRules.skipMemoryCache;
        rules.useAnimationPool = requestOptions.useAnimationPool || cacheRules.useAnimationPool;
        cacheRules = rules;
        if (requestOptions.overrideWidth != ImageTarget.SIZE_ORIGINAL || requestOptions.overrideHeight != ImageTarget.SIZE_ORIGINAL) {
            overrideSize(requestOptions.overrideWidth, requestOptions.overrideHeight);
        }
        placeholderId = requestOptions.placeholderId != 0 ? requestOptions.placeholderId : placeholderId;
        errorId = requestOptions.errorId != 0 ? requestOptions.errorId : errorId;
        if (requestOptions.transformationSet) {
            transformation = requestOptions.transformation;
        }
        return this;
    }

    /** Fits the image in the view when nothing else shapes it. */
    public ImageRequestBuilder<T> applyDefaultOptions() {
        return transformation == null ? fitCenter() : this;
    }

    /** Loads into the image view, at the view's size unless a size is given. */
    public ImageTarget<T> into(final ImageView view) {
        Object previous = view.getTag();
        if (previous instanceof Request2) {
            ((Request2) previous).clear();
        }
        ImageTarget<T> target = intoTarget(new BaseTarget<T>() {
            @Override
            public void getSize(SizeReadyCallback callback) {
                callback.onSizeReady(view.getWidth() > 0 ? view.getWidth() : SIZE_ORIGINAL,
                        view.getHeight() > 0 ? view.getHeight() : SIZE_ORIGINAL);
            }

            @Override
            public void removeCallback(SizeReadyCallback callback) {
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                view.setImageDrawable(errorDrawable);
            }

            @Override
            public void onResourceReady(T resource, Transition<? super T> transition) {
                if (resource instanceof Drawable) {
                    view.setImageDrawable((Drawable) resource);
                } else {
                    view.setImageBitmap((Bitmap) resource);
                }
            }
        });
        view.setTag(target.getRequest());
        return target;
    }

    /** Starts the request into the target, after clearing the target's earlier request. */
    public <Y extends ImageTarget<T>> Y intoTarget(Y target) {
        return intoTarget(target, null);
    }

    /** Starts the request at width x height; the future gives the resource. */
    public ResultFuture<T> submit(int width, int height) {
        ResultFuture<T> future = new ResultFuture<>(width, height);
        return intoTarget(future, future);
    }

    private <Y extends ImageTarget<T>> Y intoTarget(Y target, Callback<T> listener) {
        Request2 previous = target.getRequest();
        if (previous != null) {
            previous.clear();
        }
        Request2 request = new SingleRequest<>(glide, model, transcodeClass, options, overrideWidth, overrideHeight,
                placeholderId, errorId, transformation, cacheRules, target, listener);
        target.setRequest(request);
        request.begin();
        return target;
    }

    /** Center crop, fit center, circle crop and center inside. */
    static final class Crop extends BitmapTransformation2 {
        static final int CENTER_CROP = 0;
        static final int FIT_CENTER = 1;
        static final int CIRCLE_CROP = 2;
        static final int CENTER_INSIDE = 3;
        private final int kind;

        Crop(int kind) {
            this.kind = kind;
        }

        @Override
        public Bitmap transform(BitmapPool2 pool, Bitmap toTransform, int outWidth, int outHeight) {
            switch (kind) {
                case CENTER_CROP:
                    return BitmapTransforms.centerCrop(pool, toTransform, outWidth, outHeight);
                case FIT_CENTER:
                    return BitmapTransforms.fitCenter(pool, toTransform, outWidth, outHeight);
                case CENTER_INSIDE:
                    return toTransform.getWidth() <= outWidth && toTransform.getHeight() <= outHeight ? toTransform
                            : BitmapTransforms.fitCenter(pool, toTransform, outWidth, outHeight);
                default:
                    return BitmapTransforms.circleCrop(pool, toTransform, outWidth, outHeight);
            }
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update((byte) kind);
        }
    }
}
