/*
 * Loads and initializes a class by name through Class.forName. Both methods behave the same way
 * and rethrow any failure, such as ClassNotFoundException, wrapped in a RuntimeException.
 */
package com.chartboost.heliumsdk.impl;

public class ClassLoaderHelper {
    public double ratio;
    public char tag;
    public boolean verbose;
    public byte level;
    public boolean enabled;

    public void loadClass(String className) {
        try {
            Class.forName(className);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void ensureLoaded(String className) {
        try {
            Class.forName(className);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
