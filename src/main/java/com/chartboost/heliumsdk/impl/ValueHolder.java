/*
 * Mutable holder that pairs a generic value with public weight, flag, symbol and count fields. It
 * also has a local maximum scan over an int array and a method that rethrows a checked exception
 * as unchecked.
 */
package com.chartboost.heliumsdk.impl;

public class ValueHolder<T> {
   public T value;
   public double weight;
   public boolean active;
   public boolean ready;
   public char symbol;
   public int count;
   
   public void findMax(int[] values) {
       // Reads values[0] before scanning, so an empty array throws ArrayIndexOutOfBoundsException.
       // The maximum found stays local.
       int max = values[0];
       for (int i = 1; i < values.length; i++) {
         if (values[i] > max) max = values[i];
       }
     
     }
    public void throwWrapped() {
    	try {
    		throw new Exception("whrnusaoutgzdrfnqgopglunwswbzrmxmbelcwxyzwuqzvisiusiquqfqwdspaqv");
    	} catch (Exception e) {
    		// The checked Exception becomes the cause, so callers catch a RuntimeException whose
    		// getCause() holds the original message.
    		throw new RuntimeException(e);
    	}
    }  

}
