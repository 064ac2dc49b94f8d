// Stand-in for the Pangle (ByteDance) ad SDK's brick type (ad services are not rebuilt): a brick's type, read by b().
package com.bytedance.sdk.component.adexpress.dynamic.b;

public class g {
    private final String type;

    public g(String type) {
        this.type = type;
    }

    public String b() {
        return type;
    }
}
