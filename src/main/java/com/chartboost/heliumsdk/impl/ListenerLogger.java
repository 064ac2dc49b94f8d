/*
 * Runs forever on whatever thread executes it, logging each sensor listener key of the shared map
 * with a prefix and pausing five seconds between passes.
 */
package com.chartboost.heliumsdk.impl;

import android.hardware.SensorEventListener;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ListenerLogger implements Runnable {
  public final SdkCore manager;
  public final Map values;

  public ListenerLogger(SdkCore sdkCore, Map map) {
    this.values = map;
    this.manager = sdkCore;
  }

  // Logs every registered listener, repeating every five seconds.
  @Override
  public void run() {
    while (true) {
      SdkCore sdkCore = this.manager;
      Map map = this.values;
      sdkCore.getClass();
      // A null map only skips the logging; the loop still sleeps and repeats.
      if (map != null) {
        for (SensorEventListener listener : (Set<SensorEventListener>) map.keySet()) {
          DebugLog.log(StringPool.logPrefix() + listener);
        }
      }
      try {
        TimeUnit.SECONDS.sleep(5);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
