/*
 * Abstract view binding for a list item: the constructor hands the owner object, root view and int
 * to BindingType and keeps direct references to the child views so callers can reach them without
 * lookups.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding2 extends BindingType {
    public static short shortValue;
    public static int[] intValues;
    public boolean selected;
    public String label;

    public final ImageView iconImage;
    public int position;

    public final CheckBox checkBox;

    public final Button positiveButton;

    public final Button secondaryButton;

    public final RecyclerView recyclerView;

    /**
     * Holds the last ConstraintLayout constructor argument, not the first one.
     */
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    /**
     * The first ConstraintLayout, the second TextView and the LinearLayout are accepted but not
     * stored in any field, so they can be reached only through the root view.
     */
    public ListItemBinding2(Object obj, View view, int i, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, TextView textView2, CheckBox checkBox, LinearLayout linearLayout, Button button, Button button2, RecyclerView recyclerView, ConstraintLayout constraintLayout2) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.titleText = textView;
        this.checkBox = checkBox;
        this.positiveButton = button;
        this.secondaryButton = button2;
        this.recyclerView = recyclerView;
        this.rootLayout = constraintLayout2;
    }
}
