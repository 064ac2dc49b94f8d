package com.chartboost.heliumsdk.impl;

/** Qualified names of the JVM's and Kotlin's meta-annotations. */
public final class JvmAnnotationNames {
    public static final FqName TARGET_ANNOTATION = new FqName("java.lang.annotation.Target");
    public static final FqName RETENTION_ANNOTATION = new FqName("java.lang.annotation.Retention");
    public static final FqName DOCUMENTED_ANNOTATION = new FqName("java.lang.annotation.Documented");
    public static final FqName REPEATABLE_ANNOTATION = new FqName("java.lang.annotation.Repeatable");
    public static final FqName MUST_BE_DOCUMENTED_ANNOTATION = new FqName("kotlin.annotation.MustBeDocumented");
    public static final FqName DEPRECATED_ANNOTATION = new FqName("java.lang.Deprecated");
    public static final FqName FUNCTIONAL_INTERFACE_ANNOTATION = new FqName("java.lang.FunctionalInterface");

    private JvmAnnotationNames() {
    }
}
