/*
 * Puts received clip content into a TextView's editable text. The first item with text replaces
 * the current selection, and each later item is inserted after a newline at the selection end.
 * Payloads with source 2 come back untouched; every other payload is applied and the method
 * returns null.
 */
package com.chartboost.heliumsdk.impl;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

public final class TextViewContentReceiver implements ContentReceiver {

    @Override
    public ContentPayload onReceiveContent(View view, ContentPayload payload) {
        if (LogWrapper.isLoggable("ReceiveContent", 3)) {
            LogWrapper.info("ReceiveContent", "onReceive: ".concat(String.valueOf(payload)));
        }
        // Content from source 2 is returned as-is, without touching the text.
        if (payload.content.getSource() == 2) {
            return payload;
        }
        ClipData clipData = payload.content.getClip();
        int flags = payload.content.getFlags();
        TextView textView = (TextView) view;
        Editable textview = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean replaced = false;
        int matched = 0;
        while (matched < clipData.getItemCount()) {
            ClipData.Item clipItem = clipData.getItemAt(matched);
            // Bit 1 of the flags selects plain-text coercion; otherwise the styled form is kept.
            CharSequence text = (flags & 1) != 0 ? clipItem.coerceToText(context) : clipItem.coerceToStyledText(context);
            // flag 1 asks for plain text, so spans are dropped
            if ((flags & 1) != 0 && text instanceof Spanned) {
                text = text.toString();
            }
            if (text != null) {
                if (!replaced) {
                    int selectionStart = Selection.getSelectionStart(textview);
                    int selectionEnd = Selection.getSelectionEnd(textview);
                    // min and max put a reversed selection in order and clamp -1 to 0, the value
                    // reported when there is no selection. Start 7 and end 3 replace the range
                    // 3..7.
                    int selectionStart2 = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int selectionEnd2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // The cursor goes to the end of the range being replaced; later items are
                    // inserted at the selection end.
                    Selection.setSelection(textview, selectionEnd2);
                    textview.replace(selectionStart2, selectionEnd2, text);
                    replaced = true;
                } else {
                    // Items whose text is null are skipped entirely, so they add no stray newline.
                    textview.insert(Selection.getSelectionEnd(textview), "\n");
                    textview.insert(Selection.getSelectionEnd(textview), text);
                }
            }
            matched++;
        }
        return null;
    }
}
