package com.chartboost.heliumsdk.impl;

/**
 * A generated message was built while required fields were missing.
 */
public class u30078I00IIOOiO extends UninitializedMessageException {
}
