/*
 * Reports a font retrieval failure: run casts the held callback to
 * FontRequestWorker.CallbackWrapper and, if its inner callback is set, passes it the stored error
 * code; the handler argument isn't kept.
 */
package com.chartboost.heliumsdk.impl;

public class FontRequestCallbackRunnable implements Runnable {
    public final FontRequestCallbackHolder callback;
    public final int errorCode;

    public FontRequestCallbackRunnable(FontRequestHandler ioHandler, FontRequestCallbackHolder callback, int errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override // java.lang.Runnable
    public void run() {
        FontRequestCallbackHolder fontRequestCallbackHolder = this.callback;
        int i = this.errorCode;
        FontProvider2.FontRequestCallback fontRequestCallback = ((FontRequestWorker.CallbackWrapper) fontRequestCallbackHolder).callback;
        if (fontRequestCallback != null) {
            fontRequestCallback.onFontRetrievalFailed(i);
        }
    }
}
