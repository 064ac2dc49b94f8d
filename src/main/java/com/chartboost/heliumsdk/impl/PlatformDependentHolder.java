/*
 * Holds one QualifiedName for kotlin.internal.PlatformDependent, created once when the class
 * initializes.
 */
package com.chartboost.heliumsdk.impl;

public final class PlatformDependentHolder {
   public static final QualifiedName PLATFORM_DEPENDENT;

   static {
      PLATFORM_DEPENDENT = new QualifiedName("kotlin.internal.PlatformDependent");
   }
}
