/*
 * Drives a fade for the view held by a FadeViewHost: at start the view is made visible, announced
 * to accessibility services and its parent's insets are requested again; at end the view is left
 * fully opaque and the host's animation is detached and dropped.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.ViewCompat;

public class ViewAnimationListener extends ViewAnimationListenerAdapter {
  public final FadeViewHost holder;

  public ViewAnimationListener(FadeViewHost holder) {
    this.holder = holder;
  }

  @Override
  public void onAnimationStart(View view) {
    holder.fadeView.setVisibility(View.VISIBLE);
    holder.fadeView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    // Insets are only requested when the parent is a View; any other parent, or none, is skipped.
    if (holder.fadeView.getParent() instanceof View) {
      ViewCompat.requestApplyInsets((View) holder.fadeView.getParent());
    }
  }

  @Override
  public void onAnimationEnd(View view) {
    holder.fadeView.setAlpha(1f);
    // The listener is cleared while the field still holds the animation; nulling the field first
    // would make this call throw NullPointerException.
    holder.fadeAnimation.setListener(null);
    holder.fadeAnimation = null;
  }
}
