package com.chartboost.heliumsdk.impl;

import java.util.Set;

/** Gives the request managers of a fragment's descendants. */
public interface RequestManagerTreeNode {
    Set<RequestManager> getAttributes();
}
