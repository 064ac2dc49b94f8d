/*
 * Turns a TransformData's anchor point, position, scale, rotation, opacity and skew into keyframe
 * animations and builds an android.graphics.Matrix from their current values. The constructor
 * creates an animation only for each property the data supplies. setValueCallback can later add a
 * callback-driven animation or swap the callback on an existing one. getTransformMatrix and
 * getMatrixAt both reset and refill the one shared matrix field, so each call overwrites the
 * Matrix returned by the previous call.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

/**
 * Holds the keyframe animations of a layer transform and builds its matrix from them.
 */
public class AnimatableTransform {

  /**
   * Returned by both matrix methods, so a caller that keeps a result across calls has to copy it.
   */
  public final Matrix matrix = new Matrix();
  public BaseKeyframeAnimation2<?, PointF> position;
  public BaseKeyframeAnimation2<ScaleXY, ScaleXY> scale;
  public BaseKeyframeAnimation2<Float, Float> rotation;
  /**
   * Opacity is an Integer animation, with 100 as its callback default, while start and end opacity
   * are Float with default 100f.
   */
  public BaseKeyframeAnimation2<Integer, Integer> opacity;
  public BaseKeyframeAnimation2<?, Float> startOpacity;
  public BaseKeyframeAnimation2<?, Float> endOpacity;
  public BaseKeyframeAnimation2<PointF, PointF> anchorPoint;
  public FloatKeyframeAnimation skewAngle;
  public FloatKeyframeAnimation skew;

  /**
   * Scratch storage for the skew step of getTransformMatrix, allocated only when the TransformData
   * had a skew at construction and null otherwise.
   */
  public final Matrix skewMatrix1;
  public final Matrix skewMatrix2;
  public final Matrix skewMatrix3;
  public final float[] matrixValues;

  public AnimatableTransform(TransformData transform) {
    anchorPoint =
        transform.anchorPoint == null ? null : transform.anchorPoint.createAnimation();
    position = transform.position == null ? null : transform.position.createAnimation();
    scale = transform.scale == null ? null : transform.scale.createInterpolator();
    rotation =
        transform.rotation == null ? null : transform.rotation.createValueCallbackAnimation();
    // Cast because getTransformMatrix reads skew through getFloatValue.
    skew = transform.skew == null ? null : (FloatKeyframeAnimation) transform.skew.createValueCallbackAnimation();

    if (skew != null) {
      skewMatrix1 = new Matrix();
      skewMatrix2 = new Matrix();
      skewMatrix3 = new Matrix();
      matrixValues = new float[9];
    } else {
      skewMatrix1 = null;
      skewMatrix2 = null;
      skewMatrix3 = null;
      matrixValues = null;
    }

    skewAngle =
        transform.skewAngle == null
            ? null
            : (FloatKeyframeAnimation) transform.skewAngle.createValueCallbackAnimation();
    // Without opacity data the field is left at its default null.
    if (transform.opacity != null) {
      opacity = transform.opacity.createAnimator();
    }
    if(transform.startOpacity != null) {
      startOpacity = transform.startOpacity.createValueCallbackAnimation();
    } else {
      startOpacity = null;
    }
    if(transform.endOpacity != null) {
      endOpacity = transform.endOpacity.createValueCallbackAnimation();
    } else {
      endOpacity = null;
    }
  }

  /**
   * Properties are matched by identity with ==. A missing animation becomes a
   * ValueCallbackAnimation holding the callback and a default value (origin PointF, new ScaleXY, 0
   * rotation, 100 opacity). An existing animation only gets its callback replaced. X and Y are
   * handled only when position is a SplitDimensionAnimation; otherwise they reach the last branch
   * and return false, like any property that no branch matches.
   */
  public <T> boolean setValueCallback(T property, LottieValueCallback<T> callback) {
    if (property == LottieProperty.ANCHOR_POINT) {
      if (anchorPoint == null) {
        anchorPoint = new ValueCallbackAnimation<>((LottieValueCallback<PointF>) callback, new PointF());
      } else {
        anchorPoint.valueCallback = (LottieValueCallback<PointF>) callback;
      }
    } else if (property == LottieProperty.POSITION) {
      if (position == null) {
        position = new ValueCallbackAnimation<>((LottieValueCallback<PointF>) callback, new PointF());
      } else {
        position.valueCallback = (LottieValueCallback<PointF>) callback;
      }
    } else if (property == LottieProperty.X && position instanceof SplitDimensionAnimation) {
      ((SplitDimensionAnimation) position)
          .xValueCallback = (LottieValueCallback<Float>) callback;
    } else if (property == LottieProperty.Y && position instanceof SplitDimensionAnimation) {
      ((SplitDimensionAnimation) position)
          .yValueCallback = (LottieValueCallback<Float>) callback;
    } else if (property == LottieProperty.SCALE) {
      if (scale == null) {
        scale = new ValueCallbackAnimation<>((LottieValueCallback<ScaleXY>) callback, new ScaleXY());
      } else {
        scale.valueCallback = (LottieValueCallback<ScaleXY>) callback;
      }
    } else if (property == LottieProperty.ROTATION) {
      if (rotation == null) {
        rotation = new ValueCallbackAnimation<>((LottieValueCallback<Float>) callback, 0f);
      } else {
        rotation.valueCallback = (LottieValueCallback<Float>) callback;
      }
    } else if (property == LottieProperty.OPACITY) {
      if (opacity == null) {
        opacity = new ValueCallbackAnimation<>((LottieValueCallback<Integer>) callback, 100);
      } else {
        opacity.valueCallback = (LottieValueCallback<Integer>) callback;
      }
    } else if (property == LottieProperty.TRANSFORM_START_OPACITY) {
      if(startOpacity == null) {
        startOpacity = new ValueCallbackAnimation<>((LottieValueCallback<Float>) callback, 100f);
      } else {
        startOpacity.valueCallback = (LottieValueCallback<Float>) callback;
      }
    } else if (property == LottieProperty.TRANSFORM_END_OPACITY) {
      if(endOpacity == null) {
        endOpacity = new ValueCallbackAnimation<>((LottieValueCallback<Float>) callback, 100f);
      } else {
        endOpacity.valueCallback = (LottieValueCallback<Float>) callback;
      }
    } else if (property == LottieProperty.SKEW) {
      // skew and skewAngle are typed FloatKeyframeAnimation, so a one-keyframe animation at 0 is
      // made, and the callback is set on it whether it is new or existing.
      if (skew == null) {
        skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
      }
      skew.valueCallback = (LottieValueCallback<Float>) callback;
    } else if (property == LottieProperty.SKEW_ANGLE) {
      if (skewAngle == null) {
        skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
      }
      skewAngle.valueCallback = (LottieValueCallback<Float>) callback;
    } else {
      return false;
    }
    return true;
  }

  /**
   * Every field is passed as it stands, null ones included.
   */
  public void addAnimationsTo(BaseLayer layer) {
    layer.addAnimation(opacity);
    layer.addAnimation(startOpacity);
    layer.addAnimation(endOpacity);
    layer.addAnimation(anchorPoint);
    layer.addAnimation(position);
    layer.addAnimation(scale);
    layer.addAnimation(rotation);
    layer.addAnimation(skew);
    layer.addAnimation(skewAngle);
  }

  /**
   * Uses matrixValues, so it works only when a skew existed at construction.
   */
  public final void clearMatrixValues() {
    for (int i = 0; i < 9; i++) {
      matrixValues[i] = 0f;
    }
  }

  /**
   * Builds a transform scaled by frame: translation times frame, each scale factor raised to the
   * power frame, rotation times frame about the anchor. For example, frame 0.5 with position (10,
   * 20), scale 4 and rotation 90 translates by (5, 10), scales by 2 and rotates by 45 degrees.
   * Frame 0 gives identity. Skew and the anchor offset are left out.
   */
  public Matrix getMatrixAt(float frame) {
    PointF position = this.position == null ? null : this.position.getValue();
    ScaleXY scale = this.scale == null ? null : this.scale.getValue();

    matrix.reset();

    if (position != null) {
      matrix.preTranslate(position.x * frame, position.y * frame);
    }

    if (scale != null) {
      matrix.preScale((float) Math.pow(scale.scaleX, frame), (float) Math.pow(scale.scaleY, frame));
    }

    if (rotation != null) {
      float rotationValue = rotation.getValue();
      PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
      matrix.preRotate(rotationValue * frame, anchorPoint == null ? 0 : anchorPoint.x,
          anchorPoint == null ? 0 : anchorPoint.y);
    }

    return matrix;
  }

  /**
   * Steps are pre-concatenated as position, rotation, skew, scale, minus anchor. A point is
   * therefore shifted by the negative anchor first and moved to the position last. Steps whose
   * value changes nothing are skipped. For anchor (50, 50) and position (100, 100) alone, the
   * anchor point lands at (100, 100).
   */
  public Matrix getTransformMatrix() {
    matrix.reset();

    if (this.position != null) {
      PointF position = this.position.getValue();
      if (position != null && (position.x != 0 || position.y != 0)) {
        matrix.preTranslate(position.x, position.y);
      }
    }

    if (rotation != null) {
      float rotation;
      // A rotation created by setValueCallback is read through getValue. Any other rotation is
      // cast to FloatKeyframeAnimation and read through getFloatValue.
      if (this.rotation instanceof ValueCallbackAnimation) {
        rotation = this.rotation.getValue();
      } else {
        rotation = ((FloatKeyframeAnimation) this.rotation).getFloatValue();
      }
      if (rotation != 0f) {
        matrix.preRotate(rotation);
      }
    }

    // The skew is a rotation by 90 minus skewAngle, a shear by tan(skew), and the inverse
    // rotation. A missing skewAngle gives cos 0 and sin 1, the same result as skewAngle 0. For
    // skewAngle 0 and skew 45, the product maps (x, y) to (x - y, y).
    if (skew != null) {
      float cosAngle =
          skewAngle == null ? 0 : (float) Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90));
      float sinAngle =
          skewAngle == null ? 1 : (float) Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90));
      float tan = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

      // Each fill starts from zeros because setValues reads all nine entries, and MPERSP_2 = 1
      // keeps the matrix affine.
      clearMatrixValues();
      matrixValues[Matrix.MSCALE_X] = cosAngle;
      matrixValues[Matrix.MSKEW_Y] = -sinAngle;
      matrixValues[Matrix.MSKEW_X] = sinAngle;
      matrixValues[Matrix.MSCALE_Y] = cosAngle;
      matrixValues[Matrix.MPERSP_2] = 1;
      skewMatrix1.setValues(matrixValues);

      clearMatrixValues();
      matrixValues[Matrix.MSCALE_X] = 1;
      matrixValues[Matrix.MSCALE_Y] = 1;
      matrixValues[Matrix.MSKEW_Y] = tan;
      matrixValues[Matrix.MPERSP_2] = 1;
      skewMatrix2.setValues(matrixValues);

      clearMatrixValues();
      matrixValues[Matrix.MSCALE_X] = cosAngle;
      matrixValues[Matrix.MSKEW_X] = -sinAngle;
      matrixValues[Matrix.MSKEW_Y] = sinAngle;
      matrixValues[Matrix.MSCALE_Y] = cosAngle;
      matrixValues[Matrix.MPERSP_2] = 1;
      skewMatrix3.setValues(matrixValues);

      // After these two calls skewMatrix3 holds skewMatrix3 × skewMatrix2 × skewMatrix1, so a
      // point passes through skewMatrix1 first.
      skewMatrix2.preConcat(skewMatrix1);
      skewMatrix3.preConcat(skewMatrix2);
      matrix.preConcat(skewMatrix3);
    }

    if (this.scale != null) {
      ScaleXY scale = this.scale.getValue();
      if (scale.scaleX != 1f || scale.scaleY != 1f) {
        matrix.preScale(scale.scaleX, scale.scaleY);
      }
    }

    if (this.anchorPoint != null) {
      PointF anchorPoint = this.anchorPoint.getValue();
      // Last in pre-concatenation order, so this translation is the first one applied to a point.
      if (anchorPoint.x != 0 || anchorPoint.y != 0) {
        matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
      }
    }

    return matrix;
  }

  /**
   * Only animations that are non-null at call time get the listener; any animation created later
   * by setValueCallback does not.
   */
  public void addListeners(BaseKeyframeAnimation2.AnimationListener listener) {
    if (opacity != null) {
      opacity.listeners.add(listener);
    }
    if(startOpacity != null) {
      startOpacity.listeners.add(listener);
    }
    if(endOpacity != null) {
      endOpacity.listeners.add(listener);
    }
    if (anchorPoint != null) {
      anchorPoint.listeners.add(listener);
    }
    if (position != null) {
      position.listeners.add(listener);
    }
    if (scale != null) {
      scale.listeners.add(listener);
    }
    if (rotation != null) {
      rotation.listeners.add(listener);
    }
    if (skew != null) {
      skew.listeners.add(listener);
    }
    if (skewAngle != null) {
      skewAngle.listeners.add(listener);
    }
  }
}
