/*
 * Small debug helpers beside a set of public fields that no method reads: fixed-text printers,
 * three methods that always throw, a string join, a clock comparison and the current Date.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Date;

public class DebugProbe {
    public double weight;
    public double scale;
    public int count;
    public int index;
    public int size;
    public char letter;
    public boolean enabled;

    public static void printBanner(String[] args) {
        System.out.println("uygoxagwhnehe");
    }

    public static void printSummary(String[] args) {
        System.out.println("rfcckrdccfazkkkq");
    }

    public void raiseFault() {
        // The checked Exception is caught at once and rethrown wrapped in a RuntimeException, so
        // every call throws without a throws clause; raiseIssue and raiseProblem use the same
        // pattern.
        try {
            throw new Exception("hplzqgmuyhwfqybktceadttlnrgjeozyaqbyeyrhuufugscxfwomkbwwxwdgxwwcitqbmbwtfcfnbsnuomwhjrtmezlvbxfqfp");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatMessage(String prefix, String message) {
        return SdkUtilityHelpers.concatTwo(prefix, message);
    }

		public void raiseIssue() {
		try {
			throw new Exception("qzshjolfkxdzhstlaxwzoiwfbqzxcwbczvs");
			} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseProblem() {
		try {
			throw new Exception("lqrwvkrwmojdrijksyvhrfcsqhofqogajawzstqagqlq");
			} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

    public void checkClockMonotonic() {
        long first = System.currentTimeMillis();

        // the clock is read again for each comparison
        if (System.currentTimeMillis() < first) {
            System.out.println("dylwhpaylawspikjqsfyikrucksgzornossquwixronpjbsf");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("emifjvnxxutajqvlrvnxrhqtxmdemdphdkgzsgjeupunymadqxrpurakstdalmyrgefpjsanbqqasdnrhjidnm");
        } else {
            System.out.println("mzpjssnbsftupffgphkceypvq");
        }
    }

    public Date currentDate() {
        return new Date();
    }

}
