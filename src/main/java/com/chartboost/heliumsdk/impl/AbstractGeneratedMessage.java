package com.chartboost.heliumsdk.impl;

import java.io.IOException;

/**
 * Base of generated messages.
 */
public abstract class AbstractGeneratedMessage implements GeneratedMessage {

    /** Base of generated builders. */
    public abstract static class Builder implements GeneratedMessage.Builder {
        /** Merges the fields read from input. */
        public abstract Builder 〇OO1Q_2(GeneratedMessageReader input, ExtensionRegistryLite extensionRegistry) throws IOException;
    }
}
