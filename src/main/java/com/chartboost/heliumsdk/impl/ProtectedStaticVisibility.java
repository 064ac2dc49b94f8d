/*
 * Singleton visibility named "protected_static". Its public-facing counterpart is the protected
 * visibility, and its display name marks the static case with a comment-style suffix.
 */
package com.chartboost.heliumsdk.impl;

public final class ProtectedStaticVisibility extends VisibilityBase {
  public static final ProtectedStaticVisibility INSTANCE;

  public ProtectedStaticVisibility() {
    super("protected_static", true);
  }

  @Override
  public VisibilityBase getPublicVisibility() {
    return VisibilityConstants.ProtectedVisibility.INSTANCE;
  }

  @Override
  public String getDisplayName() {
    return "protected/*protected static*/";
  }

  static {
    ProtectedStaticVisibility protectedStaticVisibility = new ProtectedStaticVisibility();
    INSTANCE = protectedStaticVisibility;
  }
}
