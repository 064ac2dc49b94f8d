/*
 * Holds a set of public primitive fields beside small standalone helpers. main prints a fixed
 * line, and the loop methods count to ten with empty bodies. Two methods join strings through
 * SdkUtilityHelpers.concatTwo. Two methods print one of three fixed lines, chosen by comparing
 * fresh clock reads with an earlier sample.
 */
package com.chartboost.heliumsdk.impl;

public class TimingNoise {
    public double firstDouble;
    public double secondDouble;
    public byte firstByte;
    public boolean enabled;
    public double thirdDouble;
    public byte secondByte;
    public char symbol;
    public int firstInt;
    public int secondInt;

    public TimingNoise() {
    }

    public static void main(String[] args) {
        // Prints one fixed line and returns; it touches no field and calls no other method.
        System.out.println("rnjvompesxqrsemvp");
    }

    // busy wait loop
    public void busyWait() {
        // With an empty body, the loop only runs i from 0 to 9 and leaves no state behind.
        for (int i = 0; i < 10; i++) {
        }
    }

    public String mixStrings(String left, String right) {
        // The result depends entirely on SdkUtilityHelpers.concatTwo, which blendStrings also
        // calls with the same argument order.
        return SdkUtilityHelpers.concatTwo(left, right);
    }

    public String blendStrings(String a, String b) {
        return SdkUtilityHelpers.concatTwo(a, b);
    }

    // prints a marker depending on how the clock compares with an earlier sample
    public void reportTimeOrder() {
        // The first branch runs only if the wall clock moves backward between reads. The second
        // branch makes a separate clock read, so a tick in between sends control to the else
        // branch. For example, t = 1000 and the first check reads 1000, which is not less. If the
        // second read gives 1001, the third message prints.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("mawulbfjcjkenncadqvlffftvtimnbvsmidrbvdooxtxanx");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("wygpnhzjctebercwqkbyjnpqzuvecyqegbujnfujtbyhtkiumcbhfcboyffqnjtyfqruakqglvmxctnxb");
        } else {
            System.out.println("kjkhaxtfsegerfjaxyxiawkalyznvqgrhyajjhdaqdcncccorzgckrgwtncdweqiyhdppbwhcgfysgcisys");
        }
    }

    // prints a marker depending on how the clock compares with an earlier sample
    public void reportTimeOrderAlt() {
        // Follows the same three-way choice as reportTimeOrder with its own messages. Each
        // comparison is again a new clock read.
        long stamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < stamp) {
            System.out.println("xvwtpqerwtmgcjktummllwjmktwmheojaxqnnpwkpepauukfdbvoyuxat");
        } else if (System.currentTimeMillis() == stamp) {
            System.out.println("lsksprytgkmwobmylkqn");
        } else {
            System.out.println("ehzmkjmpfzhbvlucthoqlvivkyjjxioqengatkwceidgvmk");
        }
    }

    // busy wait loop
    public void busyWaitShort() {
        // Same ten empty iterations as busyWait.
        for (int i = 0; i < 10; i++) {
        }
    }

    // busy wait loop
    public void busyWaitLong() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
