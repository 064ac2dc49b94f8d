package com.chartboost.heliumsdk.impl;

import androidx.core.view.ContentInfoCompat;

/** Content inserted into a view (paste, drop, ...). */
public class ContentPayload {
    public final ContentInfoCompat content;

    public ContentPayload(ContentInfoCompat content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return String.valueOf(content);
    }
}
