/*
 * A type node that exposes its child type nodes, label, description, metadata and whether it is
 * resolved.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public interface ChildrenNode extends TypeNode {
    List<TypeNode> getChildren();

    String getDescription();

    String getLabel();

    NodeMetadata getMetadata();

    boolean isResolved();
}
