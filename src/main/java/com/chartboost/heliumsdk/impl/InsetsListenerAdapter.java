/*
 * Window-insets listener that lets an InsetsHandler recompute the top system-window inset. Only
 * that side is replaced, and the result is then passed to the view's default inset handling.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetsListenerAdapter implements OnApplyWindowInsetsListener {
  public final InsetsHandler insetsHandler;

  public InsetsListenerAdapter(InsetsHandler insetsHandler) {
    this.insetsHandler = insetsHandler;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    int top = insets.getSystemWindowInsetTop();
    int newTop = this.insetsHandler.computeInset(insets, null);
    // New insets are built only when the top value changed; otherwise the original object is
    // passed on unchanged.
    if(top != newTop) {
      insets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }
    return ViewCompat.onApplyWindowInsets(view, insets);
  }
}
