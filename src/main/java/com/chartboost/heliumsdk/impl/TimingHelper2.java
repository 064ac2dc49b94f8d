/*
 * Compares repeated System.currentTimeMillis readings, and scans an int array for its largest
 * element.
 */
package com.chartboost.heliumsdk.impl;

public class TimingHelper2 {

  public char first;
  public char second;

  /**
   * 定时器精度不保证 注意单调问题
   */
  public void printTimeOrder() {
    long current = System.currentTimeMillis();
    // Each test reads the clock again, so the three comparisons can see three different times.
    if (System.currentTimeMillis() < current) {
      System.out.println("");
    } else if(System.currentTimeMillis() == current) {
      System.out.println("");
    }else{
      System.out.println("");
    }
  }

  public void findMax(int array[]){
    // An empty array throws ArrayIndexOutOfBoundsException here.
    int max=array[0];
    for(int i=1;i<array.length;i++){
      if(array[i] > max){
        max=array[i];
      }
    }
  }

  public void printTimeOrderAgain() {
    // The same three-way comparison written as a nested if/else, again reading the clock afresh
    // for each test.
    long current = System.currentTimeMillis();
    if (System.currentTimeMillis() < current) {
      System.out.println("");
    } else {
      if (System.currentTimeMillis() == current) {
        System.out.println("");
      }
      else {
        System.out.println("");
      }
    }
  }

}
