/*
 * Configures a bitmap request for loadWithSize. It sets the size when both dimensions are positive
 * and scales the bitmap to fit without cropping. loadBitmap invokes it with the same builder as
 * both arguments, and only the first is configured.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import com.text.codec.ByteDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResizeOnlyCallback extends LambdaBase implements Function2 {
    public final int width;
    public final int height;

    public final void resizeOnlyBitmap(ImageRequestBuilder<Bitmap> builder, ImageRequestBuilder<Bitmap> receiver) {
        Preconditions2.checkNotNullParameter(builder, ByteDecoder.decode(new byte[]{}, 143));
        Preconditions2.checkNotNullParameter(receiver, StringDecoder.decode(new byte[]{}, 103));
        if (this.width > 0 && this.height > 0) {
            builder.overrideSize(this.width, this.height);
        }

        // Fit center runs whether or not the override was applied. With 300 by 150, the bitmap is
        // scaled to fit within that box.
        builder.fitCenter();
    }

    @Override
    public Object invoke(Object first, Object second) {
        this.resizeOnlyBitmap((ImageRequestBuilder) first, (ImageRequestBuilder) second);
        return Unit.INSTANCE;
    }

    public ResizeOnlyCallback(int width, int height) {
        super(2);
        this.width = width;
        this.height = height;
    }
}
