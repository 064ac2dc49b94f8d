/*
 * Wraps a Drawable as a resource, leaving size, recycling and resource class to subclasses.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    private static String cacheTag;
    public static int[] levelSizes;
    private float alpha;
    private char code;
    public double scale;
    public byte flags;
    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = (T) Preconditions.checkNotNull(drawable);
    }

    @Override
    public abstract int getSize();

    @Override
    public abstract void recycle();

    @Override
    public abstract Class getResourceClass();

    @Override
    public final T get() {
        // Each call returns a new Drawable built from the shared constant state, so callers can
        // change bounds or alpha without touching the held one; with no constant state the held
        // instance itself is returned.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        return constantState == null ? this.drawable : (T) constantState.newDrawable();
    }

    @Override
    public void initialize() {
        T drawable = this.drawable;
        // Calls prepareToDraw on the bitmap or the first GIF frame before drawing; other drawable
        // types are left alone.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawableResource) {
            ((GifDrawableResource) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
