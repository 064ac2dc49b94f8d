package com.chartboost.heliumsdk.impl;

/** Kotlin's own visibilities. */
public final class VisibilityConstants {
    private VisibilityConstants() {
    }

    /** Kotlin's protected. */
    public static final class ProtectedVisibility extends VisibilityBase {
        public static final ProtectedVisibility INSTANCE = new ProtectedVisibility();

        private ProtectedVisibility() {
            super("protected", true);
        }
    }
}
