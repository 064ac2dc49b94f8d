package com.chartboost.heliumsdk.impl;

/** A list item: an image resource and a text. */
public final class ItemModel {
    private final int imageResId;
    private final String text;

    public ItemModel(int imageResId, String text) {
        this.imageResId = imageResId;
        this.text = text;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getText() {
        return text;
    }
}
