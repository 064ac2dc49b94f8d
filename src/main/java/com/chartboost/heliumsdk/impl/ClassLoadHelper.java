/*
 * Loads a class by name, throws a wrapped exception on demand, and returns size values: getMaxSize
 * and getMinSize pass 965 and 19 to SdkUtilityHelpers.randomIntBelow, while getDefaultSize returns
 * the constant 7035.
 */
package com.chartboost.heliumsdk.impl;

public class ClassLoadHelper {
    public boolean enabled;
    public byte level;
    public double scale;
    public int count;
    public double ratio;

    /**
     * Class.forName both loads and initializes the named class, so its static initializers run
     * here; a missing class surfaces as an unchecked RuntimeException instead of a checked one.
     */
    public void loadClass(String className) {
        try {
            Class.forName(className);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return;
    }

    public int getMaxSize() {
        return SdkUtilityHelpers.randomIntBelow(965);
    }

    /**
     * The inner Exception is caught straight away, so every call ends by throwing a
     * RuntimeException that wraps it.
     */
    public void throwError() {
        try {
            throw new Exception("qgyrnezmfpexvxvxnkyrheyuqpgljfivisbxxdwffxzexgrwczhevzmgxznsaezvlgxihoonibgdpeiermvtx");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public int getMinSize() {
        return SdkUtilityHelpers.randomIntBelow(19);
    }

    public int getDefaultSize() {
        return 7035;
    }
}
