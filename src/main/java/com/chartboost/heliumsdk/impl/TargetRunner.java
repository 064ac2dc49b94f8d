/*
 * Runnable that, when run, calls c on the object it was built with.
 */
package com.chartboost.heliumsdk.impl;

import com.yandex.mobile.ads.impl.d3;

public final class TargetRunner implements Runnable {
  public final d3 target;

  public TargetRunner(d3 d3Var) {
    this.target = d3Var;
  }

  @Override
  public final void run() {
    this.target.c();
  }
}
