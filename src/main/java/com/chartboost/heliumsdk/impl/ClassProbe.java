/*
 * Keeps two public fields and offers helpers that return the current time and load a class by
 * name, rethrowing any lookup failure as a RuntimeException.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Date;

public class ClassProbe {

    public boolean enabled;
    public int retryCount;

    public static void main(String[] args) {
        System.out.println("");
    }

    public Date currentDate() {
        return new Date();
    }

    public void loadClass(String name) {
        try {
            Class.forName(name);
        } catch (Exception e2) {
            throw new RuntimeException(e2);
        }
    }

}
