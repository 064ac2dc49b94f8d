package com.chartboost.heliumsdk.impl;

/** Options of the transition shown when a request's resource arrives. */
public class TransitionOptions {
    /** Holds the default transition options. */
    public static final class Defaults {
        public static final TransitionOptions DEFAULT = new TransitionOptions();

        private Defaults() {
        }
    }
}
