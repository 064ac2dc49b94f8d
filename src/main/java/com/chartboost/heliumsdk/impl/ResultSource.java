package com.chartboost.heliumsdk.impl;

/**
 * Gives results by id.
 */
public interface ResultSource {
    /** A set of results, each a flag read by its id; null when there is none. */
    interface Result {
        Boolean getValue(int id);
    }
}
