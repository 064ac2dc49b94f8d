package com.chartboost.heliumsdk.impl;

/**
 * The listener a {@link RewardedAdWrapper} reports its ad's events to.
 */
public interface RewardHandler extends RewardedAdListener {
}
