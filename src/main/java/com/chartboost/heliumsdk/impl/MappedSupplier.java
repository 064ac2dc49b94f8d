/*
 * On each invoke, runs the source supplier's function and returns its result passed through the
 * mapper's map; nothing is cached between calls.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function0;

public final class MappedSupplier extends LambdaBase implements Function0 {
   public final RequestOptions mapper;
   public final SourceSupplier source;

   @Override public Object invoke() {
      return this.mapper.map(this.source.function.invoke());
   }

   public MappedSupplier(RequestOptions options, SourceSupplier supplier) {
      super(0);
      this.mapper = options;
      this.source = supplier;
   }
}
