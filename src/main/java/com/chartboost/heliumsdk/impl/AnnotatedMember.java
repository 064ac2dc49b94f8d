/*
 * Element model that also exposes its annotations, either looked up by qualified name or as a
 * whole collection, and whether it is documented.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Collection;

public interface AnnotatedMember extends ElementModel {
	AnnotationInfo getAnnotation(final QualifiedName name);

	Collection<AnnotationInfo> getAnnotations();

	boolean isDocumented();
}
