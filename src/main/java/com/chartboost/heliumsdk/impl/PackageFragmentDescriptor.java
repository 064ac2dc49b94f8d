package com.chartboost.heliumsdk.impl;

import java.util.LinkedHashMap;
import java.util.Map;

/** The declarations of one package that one source gives, by name. */
public class PackageFragmentDescriptor implements SdkRequest {
    public final FqName fqName;
    public final Map<Context2, SdkRequest> members = new LinkedHashMap<>();

    public PackageFragmentDescriptor(FqName fqName) {
        this.fqName = fqName;
    }

    public Map<Context2, SdkRequest> getMembers() {
        return members;
    }

    @Override
    public Context2 getName() {
        return fqName.shortName();
    }

    @Override
    public String toString() {
        return "package " + fqName;
    }
}
