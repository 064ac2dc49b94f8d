package com.chartboost.heliumsdk.impl;

import android.view.View;

import androidx.core.view.ViewCompat;

public class InsetsListenerAdapter implements InsetsApplyListener {
  public final InsetsHandler insetsHandler;

  public InsetsListenerAdapter(InsetsHandler insetsHandler) {
    this.insetsHandler = insetsHandler;
  }

  @Override
  public InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets) {
    int top = insets.getTop();
    int newTop = this.insetsHandler.computeInset(insets, null);
    if(top != newTop) {
      insets = insets.replaceInsets(insets.getLeft(), newTop, insets.getRight(), insets.getBottom());
    }
    return ViewCompat.onApplyWindowInsets(view, insets);
  }
}
