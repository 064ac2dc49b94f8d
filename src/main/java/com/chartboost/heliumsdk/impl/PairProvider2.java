/*
 * Combines two providers: get asks first, then second, in that order, and wraps both results in a
 * new CombinedDependency each call, so nothing is cached here and repeated calls repeat both
 * lookups.
 */
package com.chartboost.heliumsdk.impl;

public final class PairProvider2 implements Provider {
    public final Provider<PrimaryDependency> first;
    public final Provider<SecondaryDependency> second;

    public PairProvider2(Provider<PrimaryDependency> first, Provider<SecondaryDependency> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        PrimaryDependency resultFromPrimary = first.get();
        SecondaryDependency resultFromSecondary = second.get();
        return new CombinedDependency(resultFromPrimary,resultFromSecondary);
    }
}
