/*
 * Holds two public fields with fixed defaults, two methods that load a class by name and rethrow
 * any failure as a RuntimeException, two empty loops and two methods returning fixed integers.
 */
package com.chartboost.heliumsdk.impl;

public class u3007i1iIO1iiii {
    public boolean O8OiIi811 = false;
    public int 〇OO1Q = 0;

    public void I1II801I1Q〇(String className) {
        try {
             // Class.forName also runs the class's static initializer.
             Class.forName(className);
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void 〇1Q1O(String name) {
        try {
            Class.forName(name);
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }


    public void O8OiIi811() {
        for (int i=0; i<10; i++);
    }

    public int OiIi0OO〇() {
        return 3573;
    }

    public void Q18i0() {
        for (int i=0; i<10; i++);
    }

    public int 〇OO1Q() {
        return 10947;
    }
}
