package com.chartboost.heliumsdk.impl;

import java.io.IOException;

/**
 * A protobuf message: writes itself to a {@link BufferedProtoWriter} in exactly
 * {@link #getSerializedSize()} bytes.
 */
public interface MessageLite extends MessageBase {
    int getSerializedSize();

    void writeTo(BufferedProtoWriter output) throws IOException;
}
