package com.chartboost.heliumsdk.impl;

import android.graphics.PointF;

import java.util.List;

/** Helpers of the animation contents: key path resolution and point and number arithmetic. */
public final class KeyPathUtils {
    private KeyPathUtils() {
    }

    /** Adds the content's path to the accumulator when the key path's name at this depth matches it. */
    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
            KeyPath currentPartialKeyPath, KeyPathElementContent content) {
        String name = ((Content2) content).getName();
        if (keyPath.matches(name, depth)) {
            KeyPath resolved = currentPartialKeyPath.addKey(name);
            resolved.resolvedElement = content;
            accumulator.add(resolved);
        }
    }

    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    public static PointF addPoints(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }
}
