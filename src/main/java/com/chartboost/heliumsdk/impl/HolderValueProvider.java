/*
 * Returns the holder's value field as it stands at each get call, so later changes to the holder
 * show through.
 */
package com.chartboost.heliumsdk.impl;

/** Provider implementation that wraps {@link ValueHolder}. */
public final class HolderValueProvider implements Provider {
  public final ValueHolder holder;

  public HolderValueProvider(ValueHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    return holder.value;
  }
}
