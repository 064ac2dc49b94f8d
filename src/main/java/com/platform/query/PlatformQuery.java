package com.platform.query;

import java.lang.reflect.Method;

/** Reads a system property of the device ("" when it is unset or cannot be read). */
public final class PlatformQuery {
    private PlatformQuery() {
    }

    public static String resolve(String name, int sdkInt) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object value = get.invoke(null, name);
            return value != null ? value.toString() : "";
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }
}
