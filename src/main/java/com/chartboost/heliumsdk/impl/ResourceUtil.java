/*
 * Wraps Android resource lookups by id so that any failure, such as a missing id or a null
 * context, is printed and turned into a default result instead of being thrown: null for
 * drawables, text and strings, -1 for colors and 0 for dimensions.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

public final class ResourceUtil {
    public static final ResourceUtil INSTANCE = new ResourceUtil();

    private ResourceUtil() {
    }

    private final Resources getResources(Context context) {
        return context.getResources();
    }

    public final Drawable getDrawable(Context context, int id) {
        Drawable drawable = null;
        try {
            Resources resources = getResources(context);
            ThreadLocal<TypedValue> threadLocal = FontProvider2.typedValueCache;
            // Passing null as the theme resolves the drawable without theme attributes.
            drawable = resources.getDrawable(id, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    public final int getColor(Context context, int id) {
        int color;
        try {
            Resources resources = getResources(context);
            ThreadLocal<TypedValue> threadLocal = FontProvider2.typedValueCache;
            // The overload that takes a theme exists from API 23; older releases use the
            // single-argument form.
            color = Build.VERSION.SDK_INT >= 23 ? resources.getColor(id, null) : resources.getColor(id);
        } catch (Exception e) {
            e.printStackTrace();
            // -1 equals the ARGB value 0xFFFFFFFF, opaque white, which callers receive when the
            // lookup fails.
            color = -1;
        }
        return color;
    }

    public final CharSequence getText2(Context context, int id) {
        CharSequence charSequence = null;
        try {
            charSequence = getResources(context).getText(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return charSequence;
    }

    public final String getString3(Context context, int id) {
        String str = null;
        try {
            str = getResources(context).getString(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public final float getDimension2(Context context, int id) {
        float dimension;
        try {
            // getDimension returns the value scaled by the current display metrics, as a float.
            dimension = getResources(context).getDimension(id);
        } catch (Exception e) {
            e.printStackTrace();
            dimension = 0.0f;
        }
        return dimension;
    }
}
