/*
 * Holds the one shared instance of this SingletonBase subclass, created once when the class is
 * initialized.
 */
package com.chartboost.heliumsdk.impl;

public final class SingletonHolder extends SingletonBase {
  public static final SingletonHolder INSTANCE;

  static {
    SingletonHolder singletonHolder = new SingletonHolder();
    INSTANCE = singletonHolder;
  }
}
