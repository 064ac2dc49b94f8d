package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.extreme.track.horsepower.R;

/**
 * Layout mapper of the app's other modules: binds layout xbg (in-app browser: toolbar and WebView) and
 * q3y (an info row).
 */
public class LibraryBinderMapper extends DataBinderMapper {
    private static final String XBG_TAG = "layout/xbg_0";
    private static final String Q3Y_TAG = "layout/q3y_0";

    @Override
    public BindingType getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        if (layoutId != R.layout.xbg && layoutId != R.layout.q3y) {
            return null;
        }
        String tag = layoutId == R.layout.xbg ? XBG_TAG : Q3Y_TAG;
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
        }
        return layoutId == R.layout.xbg ? new WebToolbarBindingImpl(dataBindingComponent, view)
                : new BaseMetaPayloads3(dataBindingComponent, view);
    }

    @Override
    public BindingType getDataBinderForViews(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return XBG_TAG.equals(tag) ? R.layout.xbg : Q3Y_TAG.equals(tag) ? R.layout.q3y : 0;
    }

    @Override
    public String getLayoutName(int layoutId) {
        return null;
    }
}
