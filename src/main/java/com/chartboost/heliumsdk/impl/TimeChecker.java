/*
 * Small utilities. They cover a method that always throws, the current Date, three clock checks
 * that compare successive currentTimeMillis readings, a fixed code and string concatenation.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Date;

public class TimeChecker {
    public int retryCount;
    /**
     * Wraps a checked Exception in a RuntimeException, so every call throws without callers
     * declaring it.
     */
    public void failWithException() {
        // 直接抛出 RuntimeException 异常
        try {
            throw new Exception("");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date now() {
        return new Date();
    }

    /**
     * Each comparison reads the clock again, so the two tests can see different values. Every
     * branch prints the same empty line, so the output does not show which case happened.
     */
    public void checkClockRollback() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("");
            // 获取到的时间戳回滚，时钟回调
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("");
            // 获取到的时间戳阻塞，时钟暂停
        } else {
            System.out.println("");
            // 获取到的时间戳正常递增
        }
    }

    public void checkClockSkew() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("");
        } else {
            System.out.println("");
        }
    }

    public void checkClockJitter() {
        final long last = System.currentTimeMillis();
        if (System.currentTimeMillis() < last) {
            System.out.println("");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("");
        } else {
            System.out.println("");
        }
    }

    public int getCode() {
        return 14875;
    }

    public String formatMessage(String s1, String s2) {
        return StringConcat.concat(s1, s2);
    }
}
