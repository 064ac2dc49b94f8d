/*
 * throwError always fails: it catches the checked Exception at once and rethrows it wrapped
 * unchecked. getSerial returns a constant.
 */
package com.chartboost.heliumsdk.impl;

public class ErrorThrower {

    public byte code;
    public double weight;
    public boolean flag;

    public void throwError() {
        try {
            throw new Exception("fteivmjfyvklvoituaxtbiubbhhvadipjrcznhteyxjtljnfgvlim");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int getSerial() {
        return 8828;
    }
}
