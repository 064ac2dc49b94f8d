package com.chartboost.heliumsdk.impl;

/** What a resource-ready task reports to. */
public interface TaskCallback {
}
