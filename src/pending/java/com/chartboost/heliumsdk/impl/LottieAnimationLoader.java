/*
 * Callable that loads an animation from a raw resource for a LottieAnimationView and returns the
 * load result unchanged. The view's i〇〇i8iO0QQ flag chooses between a load with a cache key and a
 * load without one.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public class LottieAnimationLoader implements Callable<Object> {
    public final LottieAnimationView animationView;
    public final int resourceId;

    public LottieAnimationLoader(LottieAnimationView animationView, int resourceId) {
        this.animationView = animationView;
        this.resourceId = resourceId;
    }

    @Override
    public Object call() throws Exception {
        Context context;
        AnimationResult<AnimationComposition> result;
        // When the flag is set, the key is built from the context and resource id; otherwise null
        // is passed as the key.
        if (animationView.i〇〇i8iO0QQ) {
            context = animationView.getContext();
            result = AnimationLoader.loadRawResource(context, resourceId, AnimationLoader.rawResourceCacheKey(context, resourceId));
        } else {
            result = AnimationLoader.loadRawResource(animationView.getContext(), resourceId, null);
        }
        return result;
    }
}
