/*
 * Combines two providers: each get() call asks the first provider and then the second for a value
 * and wraps both in a newly constructed DependencyPair.
 */
package com.chartboost.heliumsdk.impl;

/**
 * Provider that builds a {@link DependencyPair} from the values of two other providers.
 */
public final class PairProvider implements Provider {
    public final Provider<PrimaryDependency> firstProvider;
    public final Provider<SecondaryDependency> secondProvider;

    public PairProvider(Provider<PrimaryDependency> firstProvider, Provider<SecondaryDependency> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        PrimaryDependency first = this.firstProvider.get();
        SecondaryDependency second = this.secondProvider.get();
        return new DependencyPair(first, second);
    }
}
