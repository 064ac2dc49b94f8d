/*
 * Adds an AnnotatedType descriptor to what Describable2 declares.
 */
package com.chartboost.heliumsdk.impl;

public interface DescriptorHolder extends Describable2 {
    AnnotatedType getDescriptor();
}
