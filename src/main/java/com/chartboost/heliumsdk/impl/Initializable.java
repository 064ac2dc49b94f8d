package com.chartboost.heliumsdk.impl;

/** A resource with work to do before it is first drawn. */
public interface Initializable {
    void initialize();
}
