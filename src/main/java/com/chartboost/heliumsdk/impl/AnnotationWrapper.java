package com.chartboost.heliumsdk.impl;

import java.lang.annotation.Annotation;

/** A Java annotation seen as an annotation of the type model. */
public class AnnotationWrapper implements AnnotationInfo {
    public final Annotation annotation;

    public AnnotationWrapper(Annotation annotation) {
        this.annotation = annotation;
    }
}
