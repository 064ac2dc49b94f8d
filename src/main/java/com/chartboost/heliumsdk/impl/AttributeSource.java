package com.chartboost.heliumsdk.impl;

/**
 * A source of attributes: the same contract as {@link AttributeSetProvider}.
 */
public interface AttributeSource extends AttributeSetProvider {
}
