/*
 * A member that has a name, a type node and an optional flag.
 */
package com.chartboost.heliumsdk.impl;

public interface NamedTypedNode extends AnnotatedMember {
    Context2 getName();

    TypeNode getType();

    boolean isOptional();
}
