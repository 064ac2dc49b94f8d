package com.chartboost.heliumsdk.impl;

import java.util.Collections;

/** The annotations of a descriptor. */
public interface Annotations {
    /** Holds the shared empty annotations. */
    final class Companion {
        public static final Annotations EMPTY = new ExtendedAnnotations(Collections.<AnnotationInfo>emptyList());

        private Companion() {
        }
    }
}
