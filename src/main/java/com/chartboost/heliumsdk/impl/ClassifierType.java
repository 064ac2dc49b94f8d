/*
 * Immutable record of a classifier together with its type arguments and an optional enclosing
 * type.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class ClassifierType {

    public final ClassifierDescriptor classifierDescriptor;

    public final List<TypeArgument> arguments;

    /**
     * May be null, since the constructor checks only the first two arguments.
     */
    public final ClassifierType outerType;

    public ClassifierType(
            ClassifierDescriptor classifier,
            List<? extends TypeArgument> arguments,
            ClassifierType classifierType
    ) {
        ObjectChecks.checkNotNull(classifier, "classifierDescriptor");
        ObjectChecks.checkNotNull(arguments, "arguments");
        this.classifierDescriptor = classifier;
        // The list is kept as passed, not copied.
        this.arguments = (List<TypeArgument>) arguments;
        this.outerType = classifierType;
    }

}
