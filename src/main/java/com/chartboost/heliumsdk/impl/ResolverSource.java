package com.chartboost.heliumsdk.impl;

/** A source of resolvers for a compiler component. */
public interface ResolverSource {
}
