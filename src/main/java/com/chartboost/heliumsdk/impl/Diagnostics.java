/*
 * A standalone utility with diagnostic-style methods. None of the methods touch the instance
 * fields. Three of them read the clock twice and print one fixed message chosen by how the two
 * readings compare. Others load a class by name, throw a wrapped exception, return the current
 * date, or run empty ten-step loops.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Date;

public class Diagnostics {
    /**
     * The fields keep Java defaults (0 and false) after the no-argument constructor, since no
     * method here assigns them.
     */
    public byte lowByte;
    public boolean enabled;
    public int total;
    public byte flags;
    public int count;

    public Diagnostics() {}

    public static void main(String[] args) {
        System.out.println("duvczpcygsujoslacvp");
    }

    /**
     * Class.forName loads and initializes the named class. Any failure, such as
     * ClassNotFoundException, is rethrown as an unchecked RuntimeException with the original as
     * its cause.
     */
    public void loadClass(String className) {
        try {
            Class.forName(className);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The later reading picks the message: earlier than the first means the clock stepped back,
     * equal means the same millisecond, and later means time advanced.
     */
    public void checkTimeDrift() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("exkfhzrnccpapfthyrwnxqfcnwymhihuwabigqqvzczxisnalbkaiucybulerrmsbvbbzokrbmdwsvjzorehlplpniozic");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("pdolmbxbfzxyarwjifoajmthyydlmuxsdthdtbxsjrjrdgtwccxwgavsuwtfrjfhuuptuvaukuidjcyqeuwijtxkpsspyoy");
        } else {
            System.out.println("bpvbjnawmhzwxjukjsq");
        }
    }

    /**
     * Same three-way clock comparison as checkTimeDrift, with its own messages.
     */
    public void logTimeCheck() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("dnomnftsdococqrbaygg");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("okcikoygzswazlfcruszjjanikxqkgvzoqfxeqampjumqvevoeojnjlxwfemowzvssofimrk");
        } else {
            System.out.println("fpvtopklfgsghfuxhjsauujkromrvgpjyhazucigfoioomunhmyoyqtvgtecukk");
        }
    }

    /**
     * Always throws a RuntimeException whose cause is the checked Exception created just above.
     */
    public void throwWrapped() {
        try {
            throw new Exception("lzpfdurlmkinzgnoxwikgkctwijbhylyiylvvizgfmwxrqo");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date holding the current time on each call.
     */
    public Date getDate() {
        return new Date();
    }

    /**
     * Same three-way clock comparison again, with different messages.
     */
    public void checkTimeSkew() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("kblwsuwzecnitrugnxadazbfylqokggdwunlieqqqjtmlyivqtoxtczujdx");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("pvemluovxlxeeoxdhswrmftucyvbpshciovkzsxtjhmulexovzvqruppbyqebmeqkxfzeuuozrdimx");
        } else {
            System.out.println("umbmbjagiriacxzsbdhrarioucwopnkmafzxpjpudgqpzhqt");
        }
    }

    /**
     * spin, idle and pause each count to ten with empty bodies and have no other effect.
     */
    public void spin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pause() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
