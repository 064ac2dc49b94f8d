/*
 * Builds a fixed lookup of JVM annotation class identifiers once, when the class loads.
 * annotationClassIds holds the top-level ClassId of six annotation names: target, retention,
 * documented, must-be-documented, deprecated and functional-interface. repeatableAnnotationId
 * holds the ClassId for the repeatable annotation, kept apart from that set.
 */
package com.chartboost.heliumsdk.impl;

import java.util.LinkedHashSet;
import java.util.Set;

public final class JvmAnnotationClassIds {
    public static final JvmAnnotationClassIds Companion = null;
    public static final Set<ClassId> annotationClassIds;
    public static final ClassId repeatableAnnotationId;

    static {
        Iterable<FqName> listOf = NullSafeMutableLinkedList.listOf(new FqName[]{JvmAnnotationNames.TARGET_ANNOTATION, JvmAnnotationNames.RETENTION_ANNOTATION, JvmAnnotationNames.DOCUMENTED_ANNOTATION, JvmAnnotationNames.MUST_BE_DOCUMENTED_ANNOTATION, JvmAnnotationNames.DEPRECATED_ANNOTATION, JvmAnnotationNames.FUNCTIONAL_INTERFACE_ANNOTATION});
        LinkedHashSet<ClassId> linkedHashSet = new LinkedHashSet<>();
        // The LinkedHashSet keeps the listed order and drops duplicates, so iterating
        // annotationClassIds follows the order above.
        for (FqName classId : listOf) {
            linkedHashSet.add(ClassId.topLevel(classId));
        }
        annotationClassIds = linkedHashSet;
        ClassId topLevel = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION);
        Preconditions2.checkNotNullExpressionValue(topLevel, "topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)");
        repeatableAnnotationId = topLevel;
    }
}
