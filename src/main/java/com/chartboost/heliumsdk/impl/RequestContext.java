package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.graphics.Bitmap;

/** What a load job needs of the image loader: its loaders, encoders and decoders. */
public interface RequestContext {
    Context getContext();

    ModelLoaderRegistry getRegistry();

    /** Whether data of this class can be decoded. */
    boolean hasLoadPath(Class<?> dataClass);

    /** The encoder that writes data like this to a disk cache file; null when there is none. */
    <X> ByteBufferWriter<X> getSourceEncoder(X data);

    /** Decodes fetched data into a bitmap of about width x height; null for data no decoder takes. */
    Resource<Bitmap> decode(Object data, int width, int height, Options options) throws GlideException;
}
