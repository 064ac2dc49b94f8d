package com.chartboost.heliumsdk.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Asks each of the app's mappers, and the mappers they hand on, for a layout's binding. */
public class BindingMapper extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public BindingMapper(DataBinderMapper mapper) {
        addMapper(mapper);
    }

    private void addMapper(DataBinderMapper mapper) {
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.createBinderMappers()) {
            addMapper(dependency);
        }
    }

    public BindingType createBinding(Object component, View view, int layoutId) {
        return getDataBinder((DataBindingComponent) component, view, layoutId);
    }

    @Override
    public BindingType getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            BindingType binding = mapper.getDataBinder(dataBindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public BindingType getDataBinderForViews(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            BindingType binding = mapper.getDataBinderForViews(dataBindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String getLayoutName(int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.getLayoutName(layoutId);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
