package com.chartboost.heliumsdk.impl;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

/**
 * Helpers for determining relative offsets of views.
 */
public class DescendantOffsetUtils {

    public static final ThreadLocal<Matrix> matrixPool = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectFPool = new ThreadLocal<>();

    /**
     * Pre-multiplies the matrix with the offsets and transforms of the view and of its
     * ancestors below the given parent.
     */
    public static void accumulateDescendantMatrix(final ViewParent descendant,
                                                  final View view, final Matrix toMatrix) {
        final ViewParent parent = view.getParent();
        if (parent instanceof View && parent != descendant) {
            final View vp = (View) parent;
            accumulateDescendantMatrix(descendant, vp, toMatrix);
            toMatrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }

        toMatrix.preTranslate(view.getLeft(), view.getTop());

        if (!view.getMatrix().isIdentity()) {
            toMatrix.preConcat(view.getMatrix());
        }
    }

}
