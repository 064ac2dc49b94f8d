/*
 * Three identical loops scan an int array for its largest element without returning it.
 * getStatusCode returns SdkUtilityHelpers.randomIntBelow(612), and idle counts to ten. The byte
 * fields are not read here.
 */
package com.chartboost.heliumsdk.impl;

public class PeakFinder {
  public byte tagOne;
  public byte tagTwo;
  public byte tagThree;

  public void findMax(int[] values) {
    // values[0] is read first, so an empty array throws ArrayIndexOutOfBoundsException and a null
    // array throws NullPointerException.
    int max = values[0];
    for(int i = 1; i < values.length; ++i) {
      if(values[i] > max) {
        max = values[i];
      }
    }
  }

  public void findPeak(int[] values) {
    int max = values[0];
    for(int i = 1; i < values.length; ++i) {
      if(values[i] > max) {
        max = values[i];
      }
    }
  }

  public void findHighest(int[] values) {
    int max = values[0];
    for(int i = 1; i < values.length; ++i) {
      if(values[i] > max) {
        max = values[i];
      }
    }
  }

  public int getStatusCode() {
    return SdkUtilityHelpers.randomIntBelow(612);
  }

  public void idle() {
    int i = 0;
    while(i < 10) {
      ++i;
    }
  }
}
