package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyframeAnimationTest {

    @Test
    public void integerAnimationGivesEndsAndValuesBetweenKeyframes() {
        IntegerKeyframeAnimation value = new IntegerKeyframeAnimation(Arrays.asList(
                new Keyframe<>(0, 10, 0f, 0.5f), new Keyframe<>(10, 30, 0.5f, 1f)));
        BaseKeyframeAnimation2<Integer, Integer> animation = value.createAnimation();
        assertEquals(0, (int) animation.getValue());
        animation.setProgress(0.25f);
        assertEquals(5, (int) animation.getValue());
        animation.setProgress(0.75f);
        assertEquals(20, (int) animation.getValue());
        animation.setProgress(1f);
        assertEquals(30, (int) animation.getValue());
    }

    @Test
    public void floatAnimationTakesValueCallbackAndTellsListeners() {
        FloatKeyframeAnimation2 value = new FloatKeyframeAnimation2(
                Collections.singletonList(new Keyframe<>(2f, 4f, 0f, 1f)));
        BaseKeyframeAnimation2<Float, Float> animation = value.createAnimation();
        int[] changes = {0};
        animation.listeners.add(() -> changes[0]++);
        animation.setProgress(0.5f);
        assertEquals(3f, animation.getValue(), 1e-4f);
        animation.setProgress(0.5f);
        assertEquals(1, changes[0]);
        animation.valueCallback = new LottieValueCallback<>(7f);
        assertEquals(7f, animation.getValue(), 1e-4f);
    }

    @Test
    public void scaleAnimationInterpolatesBothAxes() {
        ScaleXY small = new ScaleXY();
        ScaleXY large = new ScaleXY();
        large.scaleX = 3f;
        large.scaleY = 5f;
        PointKeyframeEvaluator animation = new PointKeyframeEvaluator(
                Collections.singletonList(new Keyframe<>(small, large, 0f, 1f)));
        animation.setProgress(0.5f);
        ScaleXY value = (ScaleXY) animation.getValue();
        assertEquals(2f, value.scaleX, 1e-4f);
        assertEquals(3f, value.scaleY, 1e-4f);
    }

    @Test
    public void evaluatorsBlendColoursInLinearLightAndRects() {
        int black = 0xFF000000;
        int white = 0xFFFFFFFF;
        assertEquals(black, (int) (Integer) ArgbEvaluator.INSTANCE.evaluate(0f, black, white));
        assertEquals(white, (int) (Integer) ArgbEvaluator.INSTANCE.evaluate(1f, black, white));
        assertEquals(0xFFBABABA, (int) (Integer) ArgbEvaluator.INSTANCE.evaluate(0.5f, black, white));
        assertEquals(0x80000000, (int) (Integer) ArgbEvaluator.INSTANCE.evaluate(0.5f, 0x00000000, black));
        assertEquals(new Rect(5, 10, 15, 20), new RectEvaluator().evaluate(0.5f, new Rect(0, 0, 10, 10), new Rect(10, 20, 20, 30)));
    }

    @Test
    public void easingCurveKeepsEndsAndFollowsTable() {
        EasingCurve curve = new EasingCurve();
        assertEquals(0f, curve.getInterpolation(0f), 0f);
        assertEquals(1f, curve.getInterpolation(1f), 0f);
        float[] table = EasingCurve.curveTable;
        assertEquals(table[100], curve.getInterpolation(0.5f), 1e-5f);
        assertEquals((table[100] + table[101]) / 2f, curve.getInterpolation(0.5025f), 1e-5f);
    }
}
