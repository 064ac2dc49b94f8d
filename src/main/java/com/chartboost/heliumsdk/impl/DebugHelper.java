package com.chartboost.heliumsdk.impl;

import java.util.Date;

public class DebugHelper {

    public char firstChar;
    public double ratio;
    public boolean enabled;
    public byte mode;
    public char secondChar;
    public byte flagByte;

    /**
     * Always throws a RuntimeException wrapping a freshly thrown and caught Exception.
     */
    public void throwError() {
        Exception e;
        try {
            throw new Exception("");
        } catch (Exception exception) {
            e = exception;
        }
        throw new RuntimeException(e);
    }

    /**
     * @return the current date as reported by the device
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * Loads a class
     *
     * @param classname the name of the class to be loaded
     */
    public void loadClass(String classname) {
        Exception e;
        try {
            Class.forName(classname);
            return;
        } catch (Exception exception) {
            e = exception;
        }
        throw new RuntimeException(e);
    }

    /**
     * @return current time as reported by the device
     */
    public Date currentTime() {
        return new Date();
    }

    public int getErrorCode() {
        return SdkUtilityHelpers.randomIntBelow(289);
    }

    /**
     * Loads a class, wrapping any failure in a RuntimeException
     *
     * @param classname the name of the class to be loaded
     */
    public void ensureClassLoaded(String classname) {
        Exception e;
        try {
            Class.forName(classname);
            return;
        } catch (Exception e2) {
            e = e2;
        }
        throw new RuntimeException(e);
    }
}
