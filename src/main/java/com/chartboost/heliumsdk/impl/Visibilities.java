package com.chartboost.heliumsdk.impl;

/** The visibilities of descriptors. */
public final class Visibilities {
    public static final Visibility PUBLIC = new Visibility("public");

    private Visibilities() {
    }
}
