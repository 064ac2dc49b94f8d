/*
 * Builds a CheckBox whose button tint and background tint are kept by two helper objects, with a
 * third helper for text. The constructor chain ends in the three-argument form. That form checks
 * the context, applies theme colors, then creates each helper and loads it from the XML
 * attributes. Later setter and state-change overrides forward to the helpers, so tints are
 * reapplied after the platform changes a drawable.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.extreme.track.horsepower.R;

/**
 * A derivative of {@link CheckBox} that tints its compound button (checkbox) drawable and background
 * through its helper objects.
 */
public class TintableCheckBox extends CheckBox {

    /**
     * Holds the button tint list and mode, flags marking that each was set, and the skip flag that
     * setButtonDrawable toggles.
     */
    private final CompoundButtonHelper mCompoundButtonHelper;
    private final BackgroundTintHelper mBackgroundTintHelper;
    private final TextHelper mTextHelper;

    public TintableCheckBox(Context context) {
        this(context, null);
    }

    public TintableCheckBox(Context context, AttributeSet attrs) {
        // The two-argument form uses the R.attr.smb theme attribute as the default style.
        this(context, attrs, R.attr.smb);
    }

    public TintableCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ContextChecker.checkContext(context);
        ThemeColors.applyTheme(this, getContext());

        // The helpers are created only after super returns, so any override called from the
        // superclass constructor still sees them as null.
        mCompoundButtonHelper = new CompoundButtonHelper(this);
        mCompoundButtonHelper.loadFromAttributes(attrs, defStyleAttr);

        mBackgroundTintHelper = new BackgroundTintHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);

        mTextHelper = new TextHelper(this);
        mTextHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // These null checks guard calls that the superclass constructor can make before the final
        // helper fields are assigned.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySupportBackgroundTint();
        }
        if (mTextHelper != null) {
            mTextHelper.onDrawableStateChanged();
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        final int value = super.getCompoundPaddingLeft();
        return value;
    }

    public ColorStateList getSupportBackgroundTintList() {
        return mBackgroundTintHelper != null ? mBackgroundTintHelper.getSupportBackgroundTintList()
                : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return mBackgroundTintHelper != null ? mBackgroundTintHelper.getSupportBackgroundTintMode()
                : null;
    }

    public ColorStateList getSupportButtonTintList() {
        return mCompoundButtonHelper != null ? mCompoundButtonHelper.buttonTintList
                : null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return mCompoundButtonHelper != null ? mCompoundButtonHelper.buttonTintMode
                : null;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        // Lets the background helper reset after a drawable is set directly; setting by resource
        // id goes through setBackgroundResource below instead.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.reset();
        }
    }

    @Override
    public void setBackgroundResource(int backgroundResId) {
        super.setBackgroundResource(backgroundResId);
        if (mBackgroundTintHelper != null) {
            // The helper receives the same id after the platform has applied it.
            mBackgroundTintHelper.setBackgroundResource(backgroundResId);
        }
    }

    /**
     * Sets the checkbox button to the {@link Drawable} with the given resource id.
     *
     * @param id the resource id of the {@link Drawable}
     */
    @Override
    public void setButtonDrawable(int id) {
        // Resolves the id through ColorResources and then calls the Drawable overload below, so
        // both paths share its tint handling.
        setButtonDrawable(ColorResources.getDrawable(getContext(), id));
    }

    /**
     * Sets the checkbox button drawable and applies the button tint, skipping the application
     * when the helper's skip flag is set.
     *
     * @param drawable the state-aware drawable
     */
    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        if (mCompoundButtonHelper != null) {
            // The skip flag alternates. When it is clear, the tint is applied and the flag is set;
            // the next call clears the flag without applying the tint. For example, three calls in
            // a row apply the tint on the first and third.
            if (mCompoundButtonHelper.skipNextApply) {
                mCompoundButtonHelper.skipNextApply = false;
            } else {
                mCompoundButtonHelper.skipNextApply = true;
                mCompoundButtonHelper.applyButtonTint();
            }
        }
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.setSupportBackgroundTintList(tint);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.setSupportBackgroundTintMode(tintMode);
        }
    }

    public void setSupportButtonTintList(ColorStateList tint) {
        if (mCompoundButtonHelper != null) {
            // Setting hasButtonTint before applyButtonTint marks the list as explicitly supplied,
            // even when tint is null.
            mCompoundButtonHelper.buttonTintList = tint;
            mCompoundButtonHelper.hasButtonTint = true;
            mCompoundButtonHelper.applyButtonTint();
        }
    }

    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        if (mCompoundButtonHelper != null) {
            // Follows the same pattern as the tint list: store the mode, mark it as set, then
            // reapply the tint.
            mCompoundButtonHelper.buttonTintMode = tintMode;
            mCompoundButtonHelper.hasButtonTintMode = true;
            mCompoundButtonHelper.applyButtonTint();
        }
    }
}
