package com.chartboost.heliumsdk.impl;

/** The packages of Kotlin's standard class ids, and the class whose name array class ids end in. */
public final class ClassIdPackages {
    public static final ClassIdPackages INSTANCE = new ClassIdPackages();
    public static final FqName CLASS_ID_PACKAGE = new FqName("kotlin");
    public static final FqName TOP_LEVEL_PACKAGE = new FqName("kotlin.collections");
    public static final FqName IN_PACKAGE = new FqName("kotlin.ranges");
    public static final FqName BOTTOM_LEVEL_PACKAGE = new FqName("kotlin.reflect");
    public static final Request3 NESTED_OWNER_CLASS_ID = new Request3(CLASS_ID_PACKAGE, Context2.identifier("Array"));

    private ClassIdPackages() {
    }
}
