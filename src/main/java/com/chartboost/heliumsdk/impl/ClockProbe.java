/*
 * Prints fixed strings to standard output. Two static printers ignore their arguments, two methods
 * pick one of three messages by comparing clock readings, and one method always throws.
 */
package com.chartboost.heliumsdk.impl;

public class ClockProbe {

    public boolean enabled;

    public static void printGreeting(String[] args) {
        System.out.println("wxvlpnnftheac");
    }

    public static void printFarewell(String[] args) {
        System.out.println("stwdxg");
    }

    public void checkClockForward() {
        long start = System.currentTimeMillis();

        // start and each condition are separate System.currentTimeMillis() reads. The first branch
        // runs only if the clock went back after start, the second if the later read equals start,
        // and the third otherwise.
        if (System.currentTimeMillis() < start) {
            System.out.println("iqkbhkmohzejhgpnjsavraetfsukzryvvhvaaeynktcvqsiaazedeqrmxksxaqnufnwbfsdbroywhzfmjphrpzryxt");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("izasyjomaozcfcwrkdgnnfupmhiwydivroreoxfgjadqilsthgwynauuamz");
        } else {
            System.out.println("spsmhktrfstorqftyneigzhqsyxdzptszpykgyenjqykwwqsmsktrojdfcjqxlildskhwkxuidrekhkzgjntwrfdskhgsvuvgi");
        }
    }

    public void checkClockBackward() {
        long start = System.currentTimeMillis();

        // Same comparison as checkClockForward, with different messages.
        if (System.currentTimeMillis() < start) {
            System.out.println("uzfcagciidfcwvkxnabozpjzdf");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("blxqnjzpzyskrgkmiswsekiebadihvinvxaecntfylhzfrueaafzfgoqoncddcarddabysxuysjafjdkmonyufbfb");
        } else {
            System.out.println("wdoolrwvwfntbwxlnjxaarixquxbtfkpemzrcjmxicfrlayliwsmdytyekkdkbsuwfsz");
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception("pioaxgdfacpvnmkqhpabbikzjgojindweloucjdonbybfkttpnggtoeurwkubtevvtzvpdygzjwdeizpbtc");
        } catch (Exception cause) {
            // Wrapping the checked exception lets the method skip a throws clause; callers always
            // get a RuntimeException whose getCause() is the original.
            throw new RuntimeException(cause);
        }
    }
}
