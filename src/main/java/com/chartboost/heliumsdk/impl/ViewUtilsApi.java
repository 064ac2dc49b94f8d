package com.chartboost.heliumsdk.impl;

import android.graphics.Matrix;
import android.view.View;

/** View operations that transitions need. */
public abstract class ViewUtilsApi {
    public abstract void transformMatrixToLocal(View view, Matrix matrix);

    public abstract void transformMatrixToGlobal(View view, Matrix matrix);

    public abstract void setLeftTopRightBottom(View view, int left, int top, int right, int bottom);

    public abstract void setTransitionVisibility(View view, int visibility);

    public abstract void setTransitionAlpha(View view, float alpha);

    public abstract float getTransitionAlpha(View view);
}
