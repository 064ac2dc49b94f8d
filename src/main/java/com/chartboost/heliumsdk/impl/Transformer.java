/*
 * Maps an FqName to a value of type T; the companion builds a default MappedTransformer over
 * DefaultMapper once, during class initialization.
 */
package com.chartboost.heliumsdk.impl;

public interface Transformer<T> {
  public static final Companion COMPANION = Companion.INSTANCE;

  T apply(FqName fqName);

  public static final class Companion {
    public static final Companion INSTANCE = new Companion();
    public static final Transformer<?> DEFAULT_TRANSFORMER;

    static {
      PairMapBuilder.build();
      DefaultMapper defaultMapper = DefaultMapper.INSTANCE;
      DEFAULT_TRANSFORMER = new MappedTransformer(defaultMapper);
    }
  }
}
