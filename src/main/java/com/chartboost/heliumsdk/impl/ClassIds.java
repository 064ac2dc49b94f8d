package com.chartboost.heliumsdk.impl;

/** Class ids of Java classes. */
public final class ClassIds {
    private ClassIds() {
    }

    /** The class id of a loaded class; nested classes are named Outer.Inner in their package. */
    public static ClassId toClassId(Class<?> type) {
        String pkg = type.getPackage() == null ? "" : type.getPackage().getName();
        String binary = type.getName();
        String relative = pkg.isEmpty() ? binary : binary.substring(pkg.length() + 1);
        return new ClassId(new FqName(pkg), new FqName(relative.replace('$', '.')));
    }
}
