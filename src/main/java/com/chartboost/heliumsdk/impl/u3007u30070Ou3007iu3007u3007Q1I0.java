package com.chartboost.heliumsdk.impl;

import java.io.IOException;

/**
 * Base of generated messages.
 */
public abstract class u3007u30070Ou3007iu3007u3007Q1I0 implements u3007u3007iIQ8u3007Q1u30070I {

    /** Base of generated builders. */
    public abstract static class O8OiIi811 implements u3007u3007iIQ8u3007Q1u30070I.O8OiIi811 {
        /** Merges the fields read from input. */
        public abstract O8OiIi811 〇OO1Q_2(iQ88Oi0 input, IIOu3007II extensionRegistry) throws IOException;
    }
}
