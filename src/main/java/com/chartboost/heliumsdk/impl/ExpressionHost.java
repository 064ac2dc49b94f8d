/*
 * Callback surface for expression handling: reports errors and warnings, toggles data visibility,
 * and exposes its resolver and view.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

public interface ExpressionHost {

   void reportError(String warning);

   void setDataVisible(ExpressionData expressionData, boolean visible);

   void logWarning(String message);

   ExpressionResolver getExpressionResolver();

   View getView();
}
