package com.chartboost.heliumsdk.impl;

import java.io.IOException;

/**
 * A generated message: written by {@link GeneratedMessageWriter} in exactly getSerializedSize() bytes.
 */
public interface GeneratedMessage extends GeneratedMessageOrBuilder {
    /** Writes the message's fields. */
    void O8OiIi811(GeneratedMessageWriter output) throws IOException;

    int getSerializedSize();

    boolean isInitialized();

    /** Builds messages of one type. */
    interface O8OiIi811 extends GeneratedMessageOrBuilder, Cloneable {
        GeneratedMessage build();

        /** Merges the fields read from input. */
        O8OiIi811 〇1Q1O(GeneratedMessageReader input, ExtensionRegistryLite extensionRegistry) throws IOException;
    }
}
