/*
 * Receives parse events, leveled error messages and a completion signal.
 */
package com.chartboost.heliumsdk.impl;

public interface ResultListener {
    void onEvent(ParseEvent event);

    void onError(int level, String messageToRead);

    void onComplete();
}
