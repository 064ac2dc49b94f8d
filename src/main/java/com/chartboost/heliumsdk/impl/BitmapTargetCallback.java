/*
 * Adapts a bitmap request target to a callback. A delivered bitmap reaches the callback wrapped as
 * a success status, and a failed load reaches it as an error status. Clearing the target does
 * nothing. The bitmap paths in GlideImageLoader create one of these for each request.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.text.codec.ByteDecoder;

public final class BitmapTargetCallback extends SimpleTarget<Bitmap> {
    public final Callback3<CertificateStatus<Bitmap>> callback;

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // The superclass handler runs first. Then the callback receives an error status built with
        // defaults, and the error drawable itself is not passed on.
        super.onLoadFailed(errorDrawable);
        Callback3<CertificateStatus<Bitmap>> target = this.callback;
        CertificateStatus.Companion companion = CertificateStatus.COMPANION;
        String message = ByteDecoder.decode(new byte[]{}, 77);
        CertificateStatus failure = CertificateStatus.Companion.errorWithDefaults(companion, 0, message, 1, null);
        target.accept(failure);
    }

    /**
     * This is a no-op: the callback hears nothing when the request is cleared.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Preconditions2.checkNotNullParameter(bitmap, ByteDecoder.decode(new byte[]{}, 62));
        this.callback.accept(CertificateStatus.COMPANION.success(bitmap));
    }

    public BitmapTargetCallback(Callback3<CertificateStatus<Bitmap>> callback) {
        this.callback = callback;
    }
}
