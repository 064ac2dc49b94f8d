package com.chartboost.heliumsdk.impl;

/** A media-session remote user's identity, compared by value. */
public interface RemoteUserInfoImpl {
}
