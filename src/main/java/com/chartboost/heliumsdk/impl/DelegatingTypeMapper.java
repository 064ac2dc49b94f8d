/*
 * Wraps another TypeMapper and passes annotation filtering, the emptiness check, top-level type
 * preparation and argument lookup straight to it. Only the two captured-type approximation flags
 * differ from what the delegate would report.
 */
package com.chartboost.heliumsdk.impl;

/**
 * Forwards to the wrapped mapper, but never approximates captured types.
 */
public final class DelegatingTypeMapper extends TypeMapper {
    /**
     * Every forwarded call goes to this mapper. The field is final, so the target is fixed at
     * construction.
     */
    public final TypeMapper delegate;

    public DelegatingTypeMapper(TypeMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public AnnotationSet filterAnnotations(AnnotationSet annotations) {
        return this.delegate.filterAnnotations(annotations);
    }

    @Override
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public ResolvedType prepareTopLevelType(ResolvedType topLevelType, TypePosition position) {
        return this.delegate.prepareTopLevelType(topLevelType, position);
    }

    @Override
    public boolean approximateCapturedTypes() {
        return false;
    }

    @Override
    public TypeArgument get(ResolvedType key) {
        return this.delegate.get(key);
    }

    @Override
    public boolean approximateContravariantCapturedTypes() {
        // Contravariant captured types are also left unapproximated, whatever the delegate
        // returns.
        return false;
    }
}
