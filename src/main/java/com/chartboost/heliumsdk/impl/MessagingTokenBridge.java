package com.chartboost.heliumsdk.impl;

import android.webkit.JavascriptInterface;

/**
 * JavaScript interface that hands out the messaging token once; every later call gets an
 * empty string.
 */
 public final class MessagingTokenBridge {

  public MessagingConfig messagingConfig;
  public boolean tokenIssued = false;

  public MessagingTokenBridge(MessagingConfig config) {
    this.messagingConfig = config;
  }

  @SuppressWarnings("unused")
  @JavascriptInterface
  public final String getTokenForMessaging() {
        if (this.tokenIssued) {
            return "";
        }
        this.tokenIssued = true;
        return this.messagingConfig.token;
  }
}
