package com.chartboost.heliumsdk.impl;

import java.util.Objects;

/**
 * Provides the component's dependency and fails if it is null.
 */

public final class NonNullProvider implements Provider {

  public NonNullProvider(Component component) {
    this.component = component;
  }

  public final Component component;

  @Override
  public Object get() {
    Dependency dependency = component.dependency;
    Objects.requireNonNull(
        dependency,
        "Cannot return null from a non-@Nullable @Provides method");
    return dependency;
  }
}
