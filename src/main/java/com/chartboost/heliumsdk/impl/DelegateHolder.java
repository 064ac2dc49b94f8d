/*
 * Wraps one Delegate in a final field that is set once by the constructor.
 */
package com.chartboost.heliumsdk.impl;

public class DelegateHolder {
  public final Delegate delegate;

  public DelegateHolder(Delegate delegate) {
    this.delegate = delegate;
  }
}
