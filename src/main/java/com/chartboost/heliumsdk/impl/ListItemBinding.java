package com.chartboost.heliumsdk.impl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Data binding for a list item showing an image and a text. */
public class ListItemBinding extends ItemBindingBase {

    /** The root layout of the item. */
    private final ConstraintLayout rootLayout;

    /** Sparse array of view ids; none are defined. */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /** Pending-change flags; all bits are set until the first binding runs. */
    private long dirtyFlags = -1L;

    /** Included layouts; none are defined. */
    private static final BindingType.BindingComponentType sIncludes;

    /**
     * Constructor
     *
     * @param bindingComponent BindingComponent object.
     * @param root The root view.
     */
    public ListItemBinding(
            BindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                BindingType.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Marks all bindings as dirty and schedules a rebind.
     */
    @Override
    public void requestRebind() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        scheduleRebind();
    }

    /**
     * Called to handle the binding of variables.
     *
     * @param variableId The integer id of the variable.
     * @param variable The data object of interest for binding.
     * @return boolean
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * @return true if rebinding is pending. Otherwise, false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }

    // No observed fields, so no change is handled here.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes of the bound item to the image and text views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        int localContentDescription = 0;
        String localText = null;
        ItemModel localItem = this.item;

        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (localItem != null) {
                localContentDescription = localItem.getImageResId();
                // Pull out the item text.
                localText = localItem.getText();
            }
        }

        // Process the updated view contents based on the dirty flags.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // Update the ImageView contents to use the resource id.
            this.imageView.setImageResource(localContentDescription);
            // Update the TextView contents to show the item text.
            TextViewBindings.setText(this.textView, localText);
        }
    }

    /** Updates the bound item and schedules a rebind. */
    @Override
    public void setItem(ItemModel Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.scheduleRebind();
    }

    /**
     * Sets up the image, text and root views from the mapped bindings.
     */
    private ListItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Define and initialize list item objects.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        // Set the view root.
        setRootTag(root);
        // Request a rebind of data into the view contents.
        requestRebind();
    }
}
