package com.chartboost.heliumsdk.impl;

/** A module of the type model (see {@link TreeNode}). */
public interface ModuleDescriptor extends TreeNode {
}
