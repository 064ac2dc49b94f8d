/*
 * Configures a bitmap request for loadWithCallback. It applies an optional size override, a center
 * crop, and then a CornerTransformation built from transitionId. The first builder argument is
 * configured, and the second is only null-checked.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResizeTransformCallback extends LambdaBase implements Function2 {
    public final int width;
    public final int height;
    /**
     * This is the only value passed to CornerTransformation here.
     */
    public final int transitionId;

    public final void resizeAndTransformBitmap(ImageRequestBuilder<Bitmap> builder, ImageRequestBuilder<Bitmap> receiver) {
        Preconditions2.checkNotNullParameter(builder, StringDecoder.decode(new byte[]{}, 152));
        Preconditions2.checkNotNullParameter(receiver, StringDecoder.decode(new byte[]{}, 58));
        // The override is skipped unless both dimensions are positive. A 0 in either dimension
        // keeps the source size, but the bitmap is still cropped and transformed.
        if (this.width > 0 && this.height > 0) {
            builder.overrideSize(this.width, this.height);
        }

        builder.centerCrop();
        builder.transform(new CornerTransformation(this.transitionId));
    }

    @Override
    public Object invoke(Object first, Object second) {
        this.resizeAndTransformBitmap((ImageRequestBuilder) first, (ImageRequestBuilder) second);
        return Unit.INSTANCE;
    }

    public ResizeTransformCallback(int width, int height, int transitionId) {
        super(2);
        this.width = width;
        this.height = height;
        this.transitionId = transitionId;
    }
}
