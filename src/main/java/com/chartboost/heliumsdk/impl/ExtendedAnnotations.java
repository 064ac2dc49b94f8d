package com.chartboost.heliumsdk.impl;

import java.util.List;

/** Annotations held as a list. */
public class ExtendedAnnotations implements Annotations {
    public final List<AnnotationInfo> annotations;

    public ExtendedAnnotations(List<AnnotationInfo> annotations) {
        this.annotations = annotations;
    }
}
