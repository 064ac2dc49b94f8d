package com.chartboost.heliumsdk.impl;

import java.lang.reflect.AccessibleObject;

/**
 * Decides how reflection reaches members that are not public.
 */
public final class Excluder {
    public static final Excluder DEFAULT = new Excluder();

    public void makeAccessible(AccessibleObject member) {
        member.setAccessible(true);
    }
}
