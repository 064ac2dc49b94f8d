/*
 * Supplies a fixed value: every get() call returns the shared EmptyValue.INSTANCE.
 */
package com.chartboost.heliumsdk.impl;

public final class ConstantSupplier implements Provider<Object> {
   public static final ConstantSupplier INSTANCE = new ConstantSupplier();

   @Override
   public final Object get() {
      return EmptyValue.INSTANCE;
   }
}
