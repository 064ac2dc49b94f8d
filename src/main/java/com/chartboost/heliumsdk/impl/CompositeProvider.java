/*
 * Builds a new Bundle on each get from the current values of six providers, called in declaration
 * order, with the Boolean provider's result unboxed into the last argument.
 */
package com.chartboost.heliumsdk.impl;

public final class CompositeProvider implements Provider {
    public final Provider<Settings> firstProvider;
    public final Provider<Logger3> secondProvder;
    public final Provider<Item> thirdProvider;
    public final Provider<LongToStringConverter> fourthProvider;
    public final Provider<Options> fifthProvider;
    public final Provider<Boolean> enabledProvider;

    public CompositeProvider(
            Provider<Settings> firstProvider,
            Provider<Logger3> secondProvider,
            Provider<Item> thirdProvider,
            Provider<LongToStringConverter> fourthProvider,
            Provider<Options> fifthProvider,
            Provider<Boolean> enabledProvider) {
        this.firstProvider = firstProvider;
        this.secondProvder = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.enabledProvider = enabledProvider;
        }

    @Override
    public Object get() {
        // Each call queries every provider again, so nothing is cached here; a null from
        // enabledProvider makes the unboxing throw NullPointerException.
        return new Bundle(
        this.firstProvider.get(),
        this.secondProvder.get(),
        this.thirdProvider.get(),
        this.fourthProvider.get(),
        this.fifthProvider.get(),
        this.enabledProvider.get().booleanValue());
    }
}
