/*
 * Looks up AnnotatedType values by request or by FqName, and tests whether an FqName matches
 * within a Context2.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Collection;

public interface NodeProvider {
    AnnotatedType resolve(Request3 req);

    Collection<AnnotatedType> collect(FqName fqName);

    boolean matches(FqName fqName, Context2 context2);
}
