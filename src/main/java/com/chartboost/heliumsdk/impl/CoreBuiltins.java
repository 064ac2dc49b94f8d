package com.chartboost.heliumsdk.impl;

/** Declarations the type model always has: a container for error declarations, and the Unit type. */
public final class CoreBuiltins {
    public static final SdkRequest NO_SOURCE = new PackageFragmentDescriptor(new FqName("<error>"));
    public static final KotlinType UNIT_TYPE = new KotlinType() {
        @Override
        public KotlinType unwrap() {
            return this;
        }

        @Override
        public String toString() {
            return "Unit";
        }
    };

    private CoreBuiltins() {
    }
}
