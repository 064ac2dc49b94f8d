package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Sets or binds a layout and creates its binding through the app's layout mappers. */
public final class BindingInflater {
    /** The default binding component; the app sets none. */
    public static final DataBindingComponent INSTANCE = null;

    /** The app's layout mappers. */
    public static final BindingMapper instance = new BindingMapper(new ViewBinderMapper());

    private BindingInflater() {
    }

    /** Sets the layout as the activity's content and returns its binding. */
    public static BindingType setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(INSTANCE, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** Inflates the layout in the component's context and returns its binding. */
    public static BindingType inflate(BaseComponent component, int layoutId) {
        View root = LayoutInflater.from(component.getContext()).inflate(layoutId, null, false);
        return bind(INSTANCE, root, layoutId);
    }

    /**
     * Returns the binding of a bound layout's root view. The root's tag names the layout, so a layout
     * known under two ids is bound under the id its mapper registered.
     */
    public static BindingType bind(Object bindingComponent, View root, int layoutId) {
        BindingType binding = BindingType.fromView(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        int taggedId = tag instanceof String ? instance.getLayoutId((String) tag) : 0;
        return instance.createBinding(bindingComponent, root, taggedId != 0 ? taggedId : layoutId);
    }
}
