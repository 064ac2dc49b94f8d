/*
 * Contract for reading type and default Context2 lists out of an AnnotatedType and for applying
 * qualifiers or an annotation list to it. The Companion offers a shared DEFAULT
 * ExtendedAnnotations built from DefaultFirmIds.EMPTY_LIST, reached through COMPANION.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Collection;
import java.util.List;

public interface AdNullabilityEnhancer {
    public static final Companion COMPANION = Companion.INSTANCE;

    void applyDefaultQualifiers(AnnotatedType annotatedType, Context2 parallelTypeRef, Collection<AnnotationRef> annotationRefs);

    void applyQualifiers(AnnotatedType annotatedType, Context2 parallelTypeRef, Collection<AnnotationRef> annotationRefs);

    List<Context2> extractDefaults(AnnotatedType annotatedType);

    List<Context2> extractTypes(AnnotatedType annotatedType);

    void setAnnotations(AnnotatedType annotatedType, List<AnnotationInfo> annotations);

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final ExtendedAnnotations DEFAULT = new ExtendedAnnotations(DefaultFirmIds.EMPTY_LIST);
    }
}
