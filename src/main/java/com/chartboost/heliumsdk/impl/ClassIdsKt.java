/*
 * Helpers that build Request3 class identifiers, plus a map inversion utility. Each builder pairs
 * a fixed package from ClassIdPackages with a name derived from its argument and keeps no state.
 */
package com.chartboost.heliumsdk.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ClassIdsKt {
    public static final FqName JAVA_LANG_PACKAGE = new FqName("java.lang");

    static {
        // Builds the java.lang.annotation name only to pass it through the not-null check, and the
        // result is discarded.
        ObjectChecks.checkNotNullExpressionValue(JAVA_LANG_PACKAGE.child(Context2.identifier("annotation")),
                "JAVA_LANG_PACKAGE.child(\u2026identifier(\"annotation\"))");
    }

    /**
     * Swaps keys and values into a LinkedHashMap that keeps the source's iteration order. When two
     * entries share a value, the later key overwrites the earlier one.
     */
    public static final Map invertMap(Map map) {
        Iterable<Map.Entry> iterable = map.entrySet();
        // The capacity comes from the entry count, or from 10 when the count can't be read, and is
        // then raised to at least 16.
        int size = Maps.mapCapacity(Lists.sizeOrDefault(iterable, 10));
        if (size < 16) {
            size = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(size);
        for (Map.Entry entry : iterable) {
            linkedHashMap.put(entry.getValue(), entry.getKey());
        }
        return linkedHashMap;
    }

    public static final Request3 unsignedArrayClassId(Request3 classId) {
        // Prefixes 'U' to the given short class name, so IntArray becomes UIntArray.
        return new Request3(ClassIdPackages.CLASS_ID_PACKAGE, Context2.identifier(StringBuilderFactory.withChar('U').append(classId.getShortClassName().asString()).toString()));
    }

    public static final Request3 topLevelClassId(String str) {
        return new Request3(ClassIdPackages.TOP_LEVEL_PACKAGE, Context2.identifier(str));
    }

    public static final Request3 nestedClassId(Context2 name) {
        ClassIdPackages packages = ClassIdPackages.INSTANCE;
        Request3 owner = ClassIdPackages.NESTED_OWNER_CLASS_ID;
        // Appends the owner's short name to the given name and places the result in the owner's
        // package.
        return new Request3(owner.getPackageFqName(), Context2.identifier(name.asString() + owner.getShortClassName().asString()));
    }

    public static final Request3 inPackageClassId(String str) {
        return new Request3(ClassIdPackages.IN_PACKAGE, Context2.identifier(str));
    }

    public static final Request3 bottomLevelClassId(String str) {
        return new Request3(ClassIdPackages.BOTTOM_LEVEL_PACKAGE, Context2.identifier(str));
    }

    public static final Request3 classId(String str) {
        return new Request3(ClassIdPackages.CLASS_ID_PACKAGE, Context2.identifier(str));
    }
}
