/*
 * A contract for an object that hosts views: it tests and attaches objects, closes, and exposes
 * its Activity, parent ViewGroup and ExpressionResolver.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.view.ViewGroup;

public interface ViewHost {
    boolean accepts(Object obj);

    void attach(Object obj);

    void close();

    Activity getActivity();

    ViewGroup getParent();

    ExpressionResolver getExpressionResolver();
}
