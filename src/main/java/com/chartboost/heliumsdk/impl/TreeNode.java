/*
 * Node contract on top of SdkRequest: resolves typed values by NamedKey, checks access to another
 * node, gives a scope for each FqName, and offers the root holder, filtered name lookups and child
 * nodes.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public interface TreeNode extends SdkRequest {

    <T> T resolve(NamedKey<T> namedKey);

    boolean canAccess(TreeNode treeNode);

    ScopeView getScope(FqName fqName);

    BuiltInsHolder getRoot();

    Collection<FqName> findMatching(FqName fqName, Function1<? super Context2, Boolean> function1);

    List<TreeNode> getChildren();
}
