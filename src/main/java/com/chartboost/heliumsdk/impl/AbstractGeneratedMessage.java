package com.chartboost.heliumsdk.impl;

import java.io.IOException;

/**
 * Base of generated messages.
 */
public abstract class AbstractGeneratedMessage implements GeneratedMessage {

    /** Base of generated builders. */
    public abstract static class O8OiIi811 implements GeneratedMessage.O8OiIi811 {
        /** Merges the fields read from input. */
        public abstract O8OiIi811 〇OO1Q_2(GeneratedMessageReader input, ExtensionRegistryLite extensionRegistry) throws IOException;
    }
}
