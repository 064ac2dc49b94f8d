package com.chartboost.heliumsdk.impl;

/** The scheduler for blocking input and output. */
public final class IoTaskScheduler extends TaskScheduler {
}
