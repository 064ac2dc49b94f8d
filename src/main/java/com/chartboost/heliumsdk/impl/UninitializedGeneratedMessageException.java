package com.chartboost.heliumsdk.impl;

/**
 * A generated message was built while required fields were missing.
 */
public class UninitializedGeneratedMessageException extends UninitializedMessageException {
}
