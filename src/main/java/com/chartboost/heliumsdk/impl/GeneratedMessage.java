package com.chartboost.heliumsdk.impl;

import java.io.IOException;

/**
 * A generated message: written by {@link GeneratedMessageWriter} in exactly getSerializedSize() bytes.
 */
public interface GeneratedMessage extends GeneratedMessageOrBuilder {
    /** Writes the message's fields. */
    void writeTo(GeneratedMessageWriter output) throws IOException;

    int getSerializedSize();

    boolean isInitialized();

    /** Builds messages of one type. */
    interface Builder extends GeneratedMessageOrBuilder, Cloneable {
        GeneratedMessage build();

        /** Merges the fields read from input. */
        Builder mergeFromReader(GeneratedMessageReader input, ExtensionRegistryLite extensionRegistry) throws IOException;
    }
}
