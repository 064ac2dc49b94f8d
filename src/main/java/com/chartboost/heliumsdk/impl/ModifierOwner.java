/*
 * Extends Element with queries for whether it is external, abstract or final, and for its
 * visibility.
 */
package com.chartboost.heliumsdk.impl;

public interface ModifierOwner extends Element {
   boolean isExternal();

   VisibilityKind getVisibility();

   boolean isAbstract();

   boolean isFinal();
}
