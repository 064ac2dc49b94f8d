package com.chartboost.heliumsdk.impl;

import java.lang.annotation.Annotation;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Moves between Kotlin class references and Java classes. */
public final class JavaClassRefs {
    private JavaClassRefs() {
    }

    public static <T extends Annotation> KClass<? extends T> annotationType(T annotation) {
        return JvmClassMappingKt.getAnnotationClass(annotation);
    }

    public static <T> Class<T> wrap(KClass<T> type) {
        return JvmClassMappingKt.getJavaClass(type);
    }
}
