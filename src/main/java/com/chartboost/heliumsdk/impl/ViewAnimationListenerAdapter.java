package com.chartboost.heliumsdk.impl;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/** View animation listener whose callbacks do nothing unless overridden. */
public class ViewAnimationListenerAdapter extends ViewPropertyAnimatorListenerAdapter {
}
