package com.chartboost.heliumsdk.impl;

/** The scheduler for work that gets a thread of its own. */
public final class NewThreadTaskScheduler extends TaskScheduler {
}
