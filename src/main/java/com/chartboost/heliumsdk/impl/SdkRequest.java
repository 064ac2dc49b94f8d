package com.chartboost.heliumsdk.impl;

/** A declaration of the type model: it has a name and may be contained in another declaration. */
public interface SdkRequest {
    Context2 getName();

    /** The declaration this one stands in; null for a package or a module. */
    default SdkRequest getContainingDeclaration() {
        return null;
    }
}
