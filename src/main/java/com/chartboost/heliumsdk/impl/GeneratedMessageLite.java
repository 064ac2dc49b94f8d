package com.chartboost.heliumsdk.impl;

/**
 * Base of generated messages that keep the fields they did not recognise.
 */
public abstract class GeneratedMessageLite extends AbstractGeneratedMessage {

    public GeneratedMessageLite() {
    }

    public GeneratedMessageLite(u3007OO1Q builder) {
    }

    /** A new, empty builder for this message type. */
    public abstract GeneratedMessage.O8OiIi811 newBuilderForType();

    /** A builder holding this message's fields. */
    public abstract GeneratedMessage.O8OiIi811 toBuilder();

    /** Base of their builders; I〇81〇〇8 holds the unknown fields merged so far. */
    public abstract static class u3007OO1Q extends AbstractGeneratedMessage.O8OiIi811 {
        public MessageByteString I〇81〇〇8 = MessageByteString.EMPTY;

        /** A copy of this builder. */
        public abstract u3007OO1Q I1II801I1Q〇_2();

        /** Merges the other message's set fields into this builder. */
        public abstract u3007OO1Q OiIi0OO〇(GeneratedMessageLite other);
    }
}
