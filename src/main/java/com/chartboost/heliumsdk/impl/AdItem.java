package com.chartboost.heliumsdk.impl;

/**
 * An item of the ad {@link SyncSettings}.
 */
public final class AdItem {
}
