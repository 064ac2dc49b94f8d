/*
 * Declares what a card-view backend provides, each method taking the CardHandle of the card it
 * acts on, so one implementation can serve many cards. initialize is the only method that receives
 * a Context and all starting values (color, radius, elevation, maximum elevation) at once, while
 * the others read those values back, change them one by one or recompute padding.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewImpl {
    void initialize(CardHandle cardViewDelegate, Context context, ColorStateList colorStateList,
            float radius, float elevation, float maxElevation);

    ColorStateList getBackgroundColor(CardHandle cardViewDelegate);

    float getElevation(CardHandle cardViewDelegate);

    float getMaxElevation(CardHandle cardViewDelegate);

    float getMinHeight(CardHandle cardViewDelegate);

    float getMinWidth(CardHandle cardViewDelegate);

    float getRadius(CardHandle cardViewDelegate);

    void recalculatePadding(CardHandle cardViewDelegate);

    void releaseResources(CardHandle cardViewDelegate);

    void setBackgroundColor(CardHandle cardViewDelegate, ColorStateList colorStateList);


    void setMaxElevation(CardHandle cardViewDelegate, float maxElevation);

    void setRadius(CardHandle cardViewDelegate, float radius);

    void setShadowSize(CardHandle cardViewDelegate, float size);

    void updatePadding(CardHandle cardViewDelegate);
}
