/*
 * Wraps Java reflection annotations. One method turns a whole array into a list of wrappers. The
 * other scans the array for the first annotation whose type resolves to a given fully qualified
 * name.
 */
package com.chartboost.heliumsdk.impl;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public final class AnnotationsKt {
  public static final List<AnnotationWrapper> getAnnotations(Annotation[] annotations) {
    Intrinsics.checkNotNullParameter(annotations, "<this>");
    // Presizing to the array length avoids regrowth, and an empty array yields an empty list.
    ArrayList<AnnotationWrapper> list = new ArrayList<>(annotations.length);
    for (Annotation annotation : annotations) {
      list.add(new AnnotationWrapper(annotation));
    }
    return list;
  }
  
  public static final AnnotationWrapper findAnnotation(Annotation[] annotations, FqName fqName) {
    Intrinsics.checkNotNullParameter(annotations, "<this>");
    Intrinsics.checkNotNullParameter(fqName, "fqName");
    int i = 0;
    int j = annotations.length;
    while (i < j) {
      Annotation annotation = annotations[i];
      // The first match in array order wins, and null is returned when no element matches.
      if (Intrinsics.areEqual(ClassIds.toClassId(JavaClassRefs.wrap(JavaClassRefs.annotationType(annotation))).asSingleFqName(), fqName))
        return new AnnotationWrapper(annotation); 
      i++;
    } 
    return null;
  }
}
