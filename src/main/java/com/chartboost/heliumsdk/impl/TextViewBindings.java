package com.chartboost.heliumsdk.impl;

import android.text.TextUtils;
import android.widget.TextView;

/** Sets bound text on a TextView, leaving it untouched when the text is the same. */
public final class TextViewBindings {
    private TextViewBindings() {
    }

    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
