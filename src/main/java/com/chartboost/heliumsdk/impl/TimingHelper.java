/*
 * Unrelated helpers. getCode returns SdkUtilityHelpers.randomIntBelow(361) and getVersionCode
 * returns a constant. compareClockTime prints an empty line from whichever clock branch runs, and
 * spinWait counts to ten.
 */
package com.chartboost.heliumsdk.impl;

public class TimingHelper {
  public char marker;
  public byte highByte;
  public int counter;
  public boolean enabled;
  
  public byte lowByte;

  public int getCode() {
    return SdkUtilityHelpers.randomIntBelow(361);
  }

  public void compareClockTime() {
    long start = System.currentTimeMillis();
    // Each comparison reads the clock again, so the less-than and equality checks may see
    // different times.
    if (System.currentTimeMillis() < start) {
      System.out.println("");
    }
    else if (System.currentTimeMillis() == start) {
      System.out.println("");
    }
    else {
      System.out.println("");
    }
  }

  public int getVersionCode() {
    return 10361;
  }

  public void spinWait() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }
}
