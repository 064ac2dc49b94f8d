package com.chartboost.heliumsdk.impl;

import java.io.IOException;

/**
 * A generated message: written by {@link iQOOQ0u3007} in exactly getSerializedSize() bytes.
 */
public interface u3007u3007iIQ8u3007Q1u30070I extends Ii18Q0 {
    /** Writes the message's fields. */
    void O8OiIi811(iQOOQ0u3007 output) throws IOException;

    int getSerializedSize();

    boolean isInitialized();

    /** Builds messages of one type. */
    interface O8OiIi811 extends Ii18Q0, Cloneable {
        u3007u3007iIQ8u3007Q1u30070I build();

        /** Merges the fields read from input. */
        O8OiIi811 〇1Q1O(iQ88Oi0 input, IIOu3007II extensionRegistry) throws IOException;
    }
}
