package com.chartboost.heliumsdk.impl;

/** Transition and request options of a request; flags tell which of them were left to defaults. */
public final class DefaultOptions implements OptionsProvider {
    private final TransitionOptions transitionOptions;
    private final RequestOptions requestOptions;
    private final int flags;

    public DefaultOptions(TransitionOptions transitionOptions, RequestOptions requestOptions, int flags) {
        this.transitionOptions = transitionOptions;
        this.requestOptions = requestOptions;
        this.flags = flags;
    }

    @Override
    public TransitionOptions getTransitionOptions() {
        return transitionOptions;
    }

    @Override
    public RequestOptions getRequestOptions() {
        return requestOptions;
    }
}
