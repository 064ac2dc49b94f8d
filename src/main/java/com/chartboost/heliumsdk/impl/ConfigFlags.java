/*
 * Holds public display and mode settings as plain fields, plus an idle method whose ten-step loop
 * has an empty body.
 */
package com.chartboost.heliumsdk.impl;

public class ConfigFlags {
    public boolean active;
    public int width;
    public int height;
    public boolean visible;
    public byte mode;
    public byte level;
    public double scale;

    public void idle() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
