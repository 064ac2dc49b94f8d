package com.chartboost.heliumsdk.impl;

/**
 * What a generated message and its builder share.
 */
public interface GeneratedMessageOrBuilder {
}
