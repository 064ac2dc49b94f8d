/*
 * Groups unrelated helpers: two methods that always throw, two that return the current Date, fixed
 * and delegated int getters, a banner printer, and a clock check that prints one of three fixed
 * messages. None of the shown methods reads or writes the instance fields.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Date;

public class StubHelper {
    public boolean active;
    public byte level;
    public boolean visible;
    public boolean ready;
    public int count;
    public boolean enabled;
    public byte tag;
    public char symbol;
    public char letter;
    public byte mode;

    public void failWithMessage() {
        // The checked Exception is wrapped in a RuntimeException so the method needs no throws
        // clause; callers get the original as its cause.
        try {
            throw new Exception("ydmtwfmxsgmjrcslvhskxdjwdtfotvdqthkwjsilzoyazpnqypfoolfpdjpmsjp");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public int getLimit() {
        return SdkUtilityHelpers.randomIntBelow(168);
    }

    public void failWithError() {
        try {
            throw new Exception("npzllambisioyiblikbbunndpndaiynaujhelyueocemhekqprriismxgaztudhda");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printBanner(String[] argumentList) {
        String banner = "vinrfdpapvrh";
        System.out.println(banner);
    }

    public void checkClock() {
        long a = System.currentTimeMillis();
        // Each comparison reads the clock again. The first branch runs only if the clock has
        // stepped back below a, and the second only if the third reading equals a.
        if (System.currentTimeMillis() < a) {
            System.out.println("hyokngurrwgibccplzrfscpeiitnbmkaopovixymjvpzonclocrtlkvwkyxrgafrcngvhhl");
        } else if (System.currentTimeMillis() == a) {
            System.out.println("auokqfituwdsnacwcygmifxpqkabxlkhjfymzpqxnljpofvnegz");
        } else {
            System.out.println("dgstzqqhgqrfquaztyomiugnoigongphts");
        }
    }

    public Date currentTime() {
        return new Date();
    }

    public int getVersion() {
        return 7075;
    }

    public int getRevision() {
        return 8568;
    }
}
