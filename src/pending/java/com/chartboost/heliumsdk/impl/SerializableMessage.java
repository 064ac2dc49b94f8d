package com.chartboost.heliumsdk.impl;

import java.io.IOException;

public interface SerializableMessage extends MessageBase {
    int getSerializedSize();

    void writeTo(BufferedProtoWriter output) throws IOException;

    Builder newBuilderForType();

    Builder toBuilder();

    interface Builder extends Cloneable, MessageBase {

        Builder mergeFrom(ProtoReader input, ReadOptions options) throws IOException;

        SerializableMessage build();
    }
}
