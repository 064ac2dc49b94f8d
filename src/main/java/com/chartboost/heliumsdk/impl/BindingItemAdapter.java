/*
 * Binds list items to RecyclerView rows that are backed by data-binding objects. When each
 * BindingViewHolder is built, it resolves a binding for its row view: first the binding already
 * found on the view, and otherwise one created from the view's string tag. onBind then hands the
 * item to the holder's bindItem and applies pending bindings.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.text.decoding.ByteDecoder;

public abstract class BindingItemAdapter<T> extends ViewHolderAdapter<T, RecyclerView.ViewHolder> {

    public static abstract class BindingViewHolder<T, DB extends BindingType> extends RecyclerView.ViewHolder {
        private final DB binding;

        public BindingViewHolder(View view) {
            super(view);
            ObjectChecks.checkNotNull(
                    view,
                    ByteDecoder.decode(new byte[]{}, 130)
            );
            BindingMapper mapper = BindingInflater.instance;
            // When fromView finds nothing, the view's string tag is looked up as a layout; a zero
            // id, or a tag that is not a String, makes the constructor throw.
            BindingType binding2 = BindingType.fromView(view);
            if (binding2 == null) {
                Object tag = view.getTag();
                if (tag instanceof String) {
                    int layoutId = BindingInflater.instance.getLayoutId((String) tag);
                    if (layoutId != 0) {
                        binding2 = BindingInflater.instance.createBinding(null, view, layoutId);
                    } else {
                        throw new IllegalArgumentException(
                                SdkUtilityHelpers.concatObject(
                                        "View is not a binding layout. Tag: ",
                                        tag
                                )
                        );
                    }
                } else {
                    throw new IllegalArgumentException(
                            "View is not a binding layout"
                    );
                }
            }
            ObjectChecks.checkNotNull(binding2);
            // The cast to DB is unchecked, so a binding of the wrong subtype is not caught here
            // but only where it is used as DB.
            this.binding = (DB) binding2;
        }

        public final DB getBinding() {
            return this.binding;
        }

        public abstract void bindItem(T t);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder recyclerViewHolder, T t) {
        ObjectChecks.checkNotNull(
                recyclerViewHolder,
                ByteDecoder.decode(new byte[]{}, 22)
        );
        // Every holder passed to this adapter must be a BindingViewHolder, or this cast throws
        // ClassCastException.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) recyclerViewHolder;
        bindingViewHolder.bindItem(t);
        // Called after bindItem, so it also applies whatever bindItem has just set on the binding.
        bindingViewHolder.getBinding().executePendingBindings();
    }
}
