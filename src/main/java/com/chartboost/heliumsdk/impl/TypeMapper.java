package com.chartboost.heliumsdk.impl;

/** A type substitution: maps types to the arguments that replace them. */
public abstract class TypeMapper {
    /** The replacement for the type, or null to keep it. */
    public abstract TypeArgument get(ResolvedType key);

    public boolean isEmpty() {
        return false;
    }

    public boolean approximateCapturedTypes() {
        return false;
    }

    public boolean approximateContravariantCapturedTypes() {
        return false;
    }

    public ResolvedType prepareTopLevelType(ResolvedType topLevelType, TypePosition position) {
        return topLevelType;
    }

    public AnnotationSet filterAnnotations(AnnotationSet annotations) {
        return annotations;
    }
}
