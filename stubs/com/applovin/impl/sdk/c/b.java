// Stand-in for the AppLovin SDK's type of this name (ad services are not rebuilt): an ad setting with its value.
package com.applovin.impl.sdk.c;

public class b {
    public final String name;
    public final Object value;

    private b(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public static b a(String name, Object value) {
        return new b(name, value);
    }
}
