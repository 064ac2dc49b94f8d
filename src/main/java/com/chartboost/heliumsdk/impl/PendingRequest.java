package com.chartboost.heliumsdk.impl;

/** A request waiting in a {@link RequestProcessor}'s queue; the queue runs it. */
public interface PendingRequest extends Runnable {
}
