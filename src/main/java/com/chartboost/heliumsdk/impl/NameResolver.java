package com.chartboost.heliumsdk.impl;

/** Qualified names of declarations. */
public final class NameResolver {
    private NameResolver() {
    }

    /** The declaration's qualified name: its package's name, then each containing declaration's name. */
    public static FqName signatureOf(SdkRequest descriptor) {
        if (descriptor instanceof PackageFragmentDescriptor) {
            return ((PackageFragmentDescriptor) descriptor).fqName;
        }
        SdkRequest container = descriptor.getContainingDeclaration();
        FqName parent = container == null ? new FqName("") : signatureOf(container);
        return parent.child(descriptor.getName());
    }
}
