/*
 * Message contract: a message reports its encoded size and writes itself to a BufferedProtoWriter.
 * Its builders merge data read from a CodedInputStream with an ExtensionRegistry, then build a new
 * message.
 */
package com.chartboost.heliumsdk.impl;

import java.io.IOException;

public interface SerializableMessage extends MessageBase {
    int getSerializedSize();

    void writeTo(BufferedProtoWriter output) throws IOException;

    Builder newBuilderForType();

    Builder toBuilder();

    interface Builder extends Cloneable, MessageBase {

        Builder mergeFrom(CodedInputStream input, ExtensionRegistry options) throws IOException;

        SerializableMessage build();
    }
}
