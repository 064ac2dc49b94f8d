/*
 * Forwards messages whose what is 101 to HandlerHost.onHandlerMessage for the host given at
 * construction.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Handler;
import android.os.Message;

import com.text.codec.ByteDecoder;
import com.wac.core.HandlerHost;

public final class MessageCallback implements Handler.Callback {
    public final HandlerHost target;

    public MessageCallback(HandlerHost host) {
        this.target = host;
    }

    @Override
    public final boolean handleMessage(Message message) {
        HandlerHost host = this.target;
        NullChecks.checkNotNullParameter(host, ByteDecoder.decode(new byte[]{}, 84));
        NullChecks.checkNotNullParameter(message, StringDecoder.decode(new byte[]{}, 115));
        if (message.what == 101) {
            HandlerHost.onHandlerMessage(host);
        }
        // Returning true for every message, including ones it ignores, marks each as handled, so
        // the Handler's own handleMessage is not called.
        return true;
    }
}
