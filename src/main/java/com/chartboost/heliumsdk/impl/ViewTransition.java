package com.chartboost.heliumsdk.impl;

/** A transition of a view group's values driven by a state and a progress. */
public interface ViewTransition {

    /** Gives the transition its view states. */
    interface Source {
    }

    /** Told about the transition's updates. */
    interface Listener {
    }
}
