/*
 * Holds public configuration fields and one shared static ConfigValue<Long>, next to small helpers
 * that print fixed text, wrap a checked exception, return the current date, fixed codes or a
 * delegated random value, and scan an array for its largest element.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Date;

public class ConfigValues {
    public boolean enabled;
    public char separator;
    public int retryCount;
    public char prefix;
    public double ratio;
    public boolean verbose;
    public double scale;
    public byte level;
    public int limit;
    /**
     * One instance shared by every ConfigValues object and by static code.
     */
    public static final ConfigValue<Long> longSetting = new ConfigValue<>();

    public static void printLabel(String[] args) {
            System.out.println("ielysecyb");
        }

        public static void printBlank(String[] args) {
            System.out.println("");
        }

        public String mergeStrings(String a, String b) {
            return SdkUtilityHelpers.concatTwo(a, b);
        }

        /**
         * The checked exception is kept as the cause, so callers need no throws clause.
         */
        public void throwWrapped() {
            try {
                throw new Exception("");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public void raiseError() {
            try {
                throw new Exception("");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public int getCodeValue() {
            return SdkUtilityHelpers.randomIntBelow(226);
        }

        public Date getTimestamp() {
            return new Date();
        }

        /**
         * Reads values[0] first, so an empty array throws ArrayIndexOutOfBoundsException; for {3,
         * 9, 4}, max ends as 9.
         */
        public void findMax(int[] values) {
            int max = values[0];
            for (int i = 1; i < values.length; i++) {
                if (values[i] > max) {
                    max = values[i];
                }
            }
        }

        public int getVersionCode() {
            return 11779;
        }

        public int getBuildNumber() {
            return 10581;
        }

}
