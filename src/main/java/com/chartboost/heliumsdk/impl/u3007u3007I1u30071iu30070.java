package com.chartboost.heliumsdk.impl;

/**
 * Base of generated messages that keep the fields they did not recognise.
 */
public abstract class u3007u3007I1u30071iu30070 extends u3007u30070Ou3007iu3007u3007Q1I0 {

    public u3007u3007I1u30071iu30070() {
    }

    public u3007u3007I1u30071iu30070(u3007OO1Q builder) {
    }

    /** A new, empty builder for this message type. */
    public abstract u3007u3007iIQ8u3007Q1u30070I.O8OiIi811 newBuilderForType();

    /** A builder holding this message's fields. */
    public abstract u3007u3007iIQ8u3007Q1u30070I.O8OiIi811 toBuilder();

    /** Base of their builders; I〇81〇〇8 holds the unknown fields merged so far. */
    public abstract static class u3007OO1Q extends u3007u30070Ou3007iu3007u3007Q1I0.O8OiIi811 {
        public Iu300788iO8iu3007Ou3007Q I〇81〇〇8 = Iu300788iO8iu3007Ou3007Q.I〇81〇〇8;

        /** A copy of this builder. */
        public abstract u3007OO1Q I1II801I1Q〇_2();

        /** Merges the other message's set fields into this builder. */
        public abstract u3007OO1Q OiIi0OO〇(u3007u3007I1u30071iu30070 other);
    }
}
