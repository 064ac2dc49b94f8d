package com.chartboost.heliumsdk.impl;

/** Hears how a request ended; returning true means the target was already dealt with. */
public interface Callback<R> {
    boolean onException(GlideException e, Object model, ImageTarget<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, ImageTarget<R> target, DataSource dataSource, boolean isFirstResource);
}
