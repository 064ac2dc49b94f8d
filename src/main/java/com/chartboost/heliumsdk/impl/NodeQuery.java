/*
 * Lookup contract: lists the NodeFragment entries for an FqName and collects the FqNames that pass
 * a Context2 filter.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public interface NodeQuery {
    List<NodeFragment> listChildren(FqName fqName);

    Collection<FqName> findMatching(FqName fqName, Function1<? super Context2, Boolean> function1);
}
