package com.chartboost.heliumsdk.impl;

/** The base of the app's task schedulers. */
public abstract class TaskScheduler {
}
