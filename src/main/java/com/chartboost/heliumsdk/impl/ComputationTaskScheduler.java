package com.chartboost.heliumsdk.impl;

/** The scheduler for computation work. */
public final class ComputationTaskScheduler extends TaskScheduler {
}
