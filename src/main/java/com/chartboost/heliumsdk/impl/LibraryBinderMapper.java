package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.extreme.track.horsepower.R;

/** Layout mapper of the in-app browser module: binds layout xbg (toolbar and WebView). */
public class LibraryBinderMapper extends DataBinderMapper {
    private static final String XBG_TAG = "layout/xbg_0";

    @Override
    public BindingType getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        if (layoutId != R.layout.xbg) {
            return null;
        }
        if (!XBG_TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for xbg is invalid. Received: " + view.getTag());
        }
        return new WebToolbarBindingImpl(dataBindingComponent, view);
    }

    @Override
    public BindingType getDataBinderForViews(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return XBG_TAG.equals(tag) ? R.layout.xbg : 0;
    }

    @Override
    public String getLayoutName(int layoutId) {
        return null;
    }
}
