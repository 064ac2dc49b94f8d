// Stand-in for the AppLovin SDK's type of this name (ad services are not rebuilt): a named setting with its default value.
package com.applovin.impl.sdk.c;

public final class b {
    private final String name;
    private final Object defaultValue;

    private b(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static b a(String name, Long defaultValue) {
        return new b(name, defaultValue);
    }
}
