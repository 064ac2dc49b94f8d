package com.chartboost.heliumsdk.impl;

/**
 * Base of generated messages that keep the fields they did not recognise.
 */
public abstract class GeneratedMessageLite extends AbstractGeneratedMessage {

    public GeneratedMessageLite() {
    }

    public GeneratedMessageLite(Builder builder) {
    }

    /** A new, empty builder for this message type. */
    public abstract GeneratedMessage.Builder newBuilderForType();

    /** A builder holding this message's fields. */
    public abstract GeneratedMessage.Builder toBuilder();

    /** Base of their builders; I〇81〇〇8 holds the unknown fields merged so far. */
    public abstract static class Builder extends AbstractGeneratedMessage.Builder {
        public MessageByteString unknownFields = MessageByteString.EMPTY;

        /** A copy of this builder. */
        public abstract Builder copy();

        /** Merges the other message's set fields into this builder. */
        public abstract Builder mergeFromMessage(GeneratedMessageLite other);
    }
}
