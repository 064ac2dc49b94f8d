/*
 * Configures a bitmap request for loadSized with an optional size override followed by a circle
 * crop. It is packaged as a two-argument function that loadBitmap invokes with the same builder as
 * both arguments.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import com.text.codec.ByteDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResizeCallback extends LambdaBase implements Function2 {
    public final int width;
    public final int height;

    public final void resizeBitmap(ImageRequestBuilder<Bitmap> builder, ImageRequestBuilder<Bitmap> receiver) {
        Preconditions2.checkNotNullParameter(builder, StringDecoder.decode(new byte[]{}, 111));
        Preconditions2.checkNotNullParameter(receiver, ByteDecoder.decode(new byte[]{}, 34));
        // Both dimensions must be positive for the override. For example, 120 by 0 leaves the
        // bitmap at its source size, but it is still circle-cropped.
        if (this.width > 0 && this.height > 0) {
            builder.overrideSize(this.width, this.height);
        }

        builder.circleCrop();
    }

    @Override
    public Object invoke(Object first, Object second) {
        this.resizeBitmap((ImageRequestBuilder) first, (ImageRequestBuilder) second);
        return Unit.INSTANCE;
    }

    public ResizeCallback(int width, int height) {
        super(2);
        this.width = width;
        this.height = height;
    }
}
