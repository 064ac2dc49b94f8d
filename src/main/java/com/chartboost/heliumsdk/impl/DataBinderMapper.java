package com.chartboost.heliumsdk.impl;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout id (or a layout's root tag) to the binding class generated for that layout. */
public abstract class DataBinderMapper {

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> createBinderMappers() {
        return Collections.emptyList();
    }

    public abstract BindingType getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId);

    public abstract BindingType getDataBinderForViews(DataBindingComponent dataBindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String getLayoutName(int layoutId);
}
