/*
 * Declares a source of transition and request options. Its Defaults holder builds DEFAULT_SCHEME
 * from the default transition options, a null second argument and the value 2.
 */
package com.chartboost.heliumsdk.impl;

public interface OptionsProvider extends BaseOptions2 {
  TransitionOptions getTransitionOptions();
  RequestOptions getRequestOptions();
  Defaults DEFAULT_OPTIONS = Defaults.INSTANCE;
  final class Defaults {
    public static final DefaultOptions DEFAULT_SCHEME = new DefaultOptions(TransitionOptions.Defaults.DEFAULT, null, 2);
    public static final Defaults INSTANCE = new Defaults();
  }
}
