// Stand-in for the Pangle (ByteDance) ad SDK's type of this name (ad services are not rebuilt): a dynamic-layout component and its value.
package com.bytedance.sdk.component.adexpress.dynamic.b;

public class h {
    private final Value value = new Value();

    public Value j() {
        return value;
    }

    public static final class Value {
        private String text;

        public String b() {
            return text;
        }
    }
}
