package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StarShapeContentTest {

    private static FloatKeyframeAnimation2 fixed(float value) {
        return new FloatKeyframeAnimation2(Collections.singletonList(new Keyframe<>(value)));
    }

    private static StarShapeContent content(StarShape.Type2 type, float points) {
        StarShape shape = new StarShape("star", type,
                new AnimatableSplitPointValue<>(fixed(50f), fixed(50f)), fixed(points),
                fixed(20f), fixed(0f), fixed(40f), fixed(0f), fixed(0f), false);
        return (StarShapeContent) shape.create(new LottieDrawable(), new BaseLayer());
    }

    /** Corners of a path of straight lines: its distinct segment end points. */
    private static int corners(Path path) {
        float[] approx = path.approximate(0.5f);
        java.util.Set<String> points = new java.util.HashSet<>();
        for (int i = 0; i < approx.length; i += 3) {
            points.add(Math.round(approx[i + 1] * 100) + "," + Math.round(approx[i + 2] * 100));
        }
        return points.size();
    }

    @Test
    public void starHasTwoCornersPerPointAroundItsPosition() {
        Path path = content(StarShape.Type2.STAR, 5f).getPath();
        assertEquals(10, corners(path));
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(10f, bounds.top, 0.01f);
        assertEquals(50f, bounds.centerX(), 0.01f);
    }

    @Test
    public void polygonHasOneCornerPerPointAndCallbackChangesPoints() {
        StarShapeContent polygon = content(StarShape.Type2.POLYGON, 6f);
        assertEquals(6, corners(polygon.getPath()));
        polygon.addValueCallback(LottieProperty.POLYSTAR_POINTS, new LottieValueCallback<>(4f));
        polygon.onValueChanged();
        assertEquals(4, corners(polygon.getPath()));
    }
}
