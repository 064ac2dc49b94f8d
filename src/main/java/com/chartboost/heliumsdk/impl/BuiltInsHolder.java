package com.chartboost.heliumsdk.impl;

/** Kotlin's built-in declarations: the module that holds them, set once, and the test for them. */
public class BuiltInsHolder {
    public ModuleDescriptor builtInsModule;

    /** Whether the declaration stands in the kotlin package or one under it. */
    public static boolean isBuiltIn(SdkRequest descriptor) {
        for (SdkRequest d = descriptor; d != null; d = d.getContainingDeclaration()) {
            if (d instanceof PackageFragmentDescriptor) {
                String pkg = ((PackageFragmentDescriptor) d).fqName.asString();
                return pkg.equals("kotlin") || pkg.startsWith("kotlin.");
            }
        }
        return false;
    }
}
