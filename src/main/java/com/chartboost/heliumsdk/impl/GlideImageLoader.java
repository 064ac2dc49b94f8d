/*
 * Implements the image loader with two paths. The view methods build a drawable request through
 * loadIntoView, and a local function sets the size, placeholders and crop on it. Default options
 * are then applied and the load starts into the view. The bitmap methods go through loadBitmap and
 * configure the request with one of the Resize function classes. They deliver the outcome to a
 * callback through BitmapTargetCallback. Each public method null-checks its arguments first and
 * returns true once the request is issued.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.extreme.track.horsepower.R;
import com.text.codec.ByteDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GlideImageLoader implements ImageLoader {

    /**
     * Order matters here: the configuring function runs before applyDefaultOptions and into, so
     * the caller's settings are in place before the request starts. The same builder is passed as
     * both arguments of the function.
     */
    private final void loadIntoView(
            ImageView view,
            Object model,
            Function2<? super ImageRequestBuilder<Drawable>, ? super ImageRequestBuilder<Drawable>, Unit> function
    ) {
        ImageRequestBuilder<Drawable> builder = SafeGlide.with(
                view.getContext()
                ).load(model);
        Preconditions2.checkNotNullValue(builder, "");
        function.invoke(builder, builder);
        builder.applyDefaultOptions();
        builder.into(view);
    }

    /**
     * A static bridge that lets the local function classes reach the private applyRequestOptions.
     * It adds no logic of its own.
     */
    public static final void applyOptions(GlideImageLoader baseTemplateImageLoader, ImageRequestBuilder
            builder, int width, int height, int errorPlaceholder, int errorResId) {
        baseTemplateImageLoader.applyRequestOptions(builder, width, height, errorPlaceholder, errorResId);
    }

	/**
	 * The size override applies only when both dimensions are positive, so 200 by 0 sets no
	 * override and the source size is kept. A zero placeholder id or error id falls back to
	 * R.mipmap.t9j.
	 */
	private final void applyRequestOptions(ImageRequestBuilder<?> builder, int width, int height, int placeholderResId, int errorResId) {
        if (width > 0 && height > 0) {
            builder.overrideSize(width, height);
        }
        if (placeholderResId != 0) {
            builder.placeholder(placeholderResId);
        } else {
            builder.placeholder(R.mipmap.t9j);
        }
        if (errorResId != 0) {
            builder.error(errorResId);
        } else {
            builder.error(R.mipmap.t9j);
        }
    }

    /**
     * Bitmap counterpart of loadIntoView. The request is switched to bitmap output, configured by
     * the function and sent to a BitmapTargetCallback that wraps callback. No default options are
     * applied on this path.
     */
    private final void loadBitmap(
            Context context,
            Object model,
            Callback3<CertificateStatus<Bitmap>> callback,
            Function2<? super ImageRequestBuilder<Bitmap>, ? super ImageRequestBuilder<Bitmap>, Unit> function
    ) {
        ImageRequestBuilder<Bitmap> builder = SafeGlide.with(
                context
                ).asBitmap().loadModel(model);
        Preconditions2.checkNotNullValue(builder, "");
        function.invoke(builder, builder);
        builder.intoTarget(new BitmapTargetCallback(callback));
    }

    @Override
    public boolean loadInto(
            ImageView imageView,
            Object data,
            int playLabel,
            int stopLabel,
            int errorPlaceholder,
            int failLabel,
            int templateId) {
        Preconditions2.checkNotNullParameter(imageView, ByteDecoder.decode(new byte[]{}, 131));
        Preconditions2.checkNotNullParameter(data, StringDecoder.decode(new byte[]{}, 235));
        // This local function captures the method's arguments. failLabel and templateId become
        // width and height, stopLabel becomes the placeholder, and errorPlaceholder becomes the
        // error id.
        final class ResizeAndShowCallback extends LambdaBase implements Function2 {
            public final void configureRequest(ImageRequestBuilder<Drawable> builder, ImageRequestBuilder<Drawable> receiver) {
                Preconditions2.checkNotNullParameter(builder, StringDecoder.decode(new byte[]{}, 104));
                Preconditions2.checkNotNullParameter(receiver, ByteDecoder.decode(new byte[]{}, 42));
                GlideImageLoader.applyOptions(GlideImageLoader.this, builder, failLabel, templateId,
                        stopLabel, errorPlaceholder);
                // The image is cropped to fill its bounds, and then a CornerTransformation built
                // from playLabel is added.
                builder.centerCrop();
                builder.transform(new CornerTransformation(playLabel));
            }

            @Override
            public Object invoke(Object first, Object second) {
                configureRequest((ImageRequestBuilder) first, (ImageRequestBuilder) second);
                return Unit.INSTANCE;
            }

            /**
             * The arity of 2 matches the two builder arguments that invoke receives.
             */
            public ResizeAndShowCallback() {
                super(2);
            }
        }
        loadIntoView(imageView, data, new ResizeAndShowCallback());
        // Returns true whatever the load's outcome, because the load has only been started.
        return true;
    }

    @Override
    public boolean loadIntoSized(
            ImageView imageView,
            Object data,
            int errorPlaceholder,
            int failLabel,
            int templateId,
            int height) {
        Preconditions2.checkNotNullParameter(imageView, ByteDecoder.decode(new byte[]{}, 230));
        Preconditions2.checkNotNullParameter(data, ByteDecoder.decode(new byte[]{}, 126));
        final class ResizeAndLoadCallback extends LambdaBase implements Function2 {
            public final void configureRequest(ImageRequestBuilder<Drawable> builder, ImageRequestBuilder<Drawable> receiver) {
                Preconditions2.checkNotNullParameter(builder, StringDecoder.decode(new byte[]{}, 222));
                Preconditions2.checkNotNullParameter(receiver, ByteDecoder.decode(new byte[]{}, 31));
                // Here templateId and height give the size, errorPlaceholder the placeholder and
                // failLabel the error id. The image is then cropped to a circle.
                GlideImageLoader.applyOptions(GlideImageLoader.this, builder, templateId, height,
                        errorPlaceholder, failLabel);
                builder.circleCrop();
            }

            @Override
            public Object invoke(Object first, Object second) {
                configureRequest((ImageRequestBuilder) first, (ImageRequestBuilder) second);
                return Unit.INSTANCE;
            }

            public ResizeAndLoadCallback() {
                super(2);
            }
        }
        loadIntoView(imageView, data, new ResizeAndLoadCallback());
        return true;
    }

    @Override
    public boolean loadWithCallback(
            Context context,
            Object data,
            int playLabel,
            int errorPlaceholder,
            int failLabel,
            Callback3<CertificateStatus<Bitmap>> callback) {
        Preconditions2.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, 13));
        Preconditions2.checkNotNullParameter(data, ByteDecoder.decode(new byte[]{}, 30));
        Preconditions2.checkNotNullParameter(callback, ByteDecoder.decode(new byte[]{}, 199));
        // ResizeTransformCallback receives errorPlaceholder and failLabel as width and height, and
        // playLabel for the corners. No placeholder or error ids are set on bitmap requests.
        loadBitmap(context, data, callback, new ResizeTransformCallback(errorPlaceholder, failLabel, playLabel));
        return true;
    }

    @Override
    public boolean loadSized(
            Context context,
            Object data,
            int playLabel,
            int errorPlaceholder,
            Callback3<CertificateStatus<Bitmap>> callback) {
        Preconditions2.checkNotNullParameter(context, ByteDecoder.decode(new byte[]{}, 27));
        Preconditions2.checkNotNullParameter(data, StringDecoder.decode(new byte[]{}, 16));
        Preconditions2.checkNotNullParameter(callback, StringDecoder.decode(new byte[]{}, 55));
        // playLabel and errorPlaceholder serve as width and height, and ResizeCallback crops the
        // bitmap to a circle.
        loadBitmap(context, data, callback, new ResizeCallback(playLabel, errorPlaceholder));
        return true;
    }

    @Override
    public boolean loadIntoDefault(
            ImageView view,
            Object data,
            int errorPlaceholder,
            int failLabel,
            int templateId,
            int height) {
        Preconditions2.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, 197));
        Preconditions2.checkNotNullParameter(data, ByteDecoder.decode(new byte[]{}, 159));
        final class ResizeAndFitCallback extends LambdaBase implements Function2 {
            public final void configureRequest(ImageRequestBuilder<Drawable> builder, ImageRequestBuilder<Drawable> receiver) {
                Preconditions2.checkNotNullParameter(builder, StringDecoder.decode(new byte[]{}, 203));
                Preconditions2.checkNotNullParameter(receiver, ByteDecoder.decode(new byte[]{}, 209));
                // Uses the same argument mapping as loadIntoSized, but scales the image to fit
                // inside the view instead of cropping it.
                GlideImageLoader.applyOptions(GlideImageLoader.this, builder, templateId, height,
                        errorPlaceholder, failLabel);
                builder.fitCenter();
            }

            @Override
            public Object invoke(Object first, Object second) {
                configureRequest((ImageRequestBuilder) first, (ImageRequestBuilder) second);
                return Unit.INSTANCE;
            }

            public ResizeAndFitCallback() {
                super(2);
            }
        }
        loadIntoView(view, data, new ResizeAndFitCallback());
        return true;
    }

    @Override
    public boolean loadWithSize(
            Context context,
            Object data,
            int playLabel,
            int errorPlaceholder,
            Callback3<CertificateStatus<Bitmap>> callback) {
        Preconditions2.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, 248));
        Preconditions2.checkNotNullParameter(data, StringDecoder.decode(new byte[]{}, 184));
        Preconditions2.checkNotNullParameter(callback, ByteDecoder.decode(new byte[]{}, 149));
        // Uses the same sizing as loadSized, but ResizeOnlyCallback fits the bitmap instead of
        // cropping it to a circle.
        loadBitmap(context, data, callback, new ResizeOnlyCallback(playLabel, errorPlaceholder));
        return true;
    }

}
