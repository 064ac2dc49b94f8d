package com.chartboost.heliumsdk.impl;

/** Told when a class inherits two callable members that clash. */
public interface ConflictStrategy {
    void onInheritanceConflict(CallableEntry first, CallableEntry second);
}
