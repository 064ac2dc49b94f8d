package com.chartboost.heliumsdk.impl;

import java.util.Collection;
import java.util.List;

/** A function or property of the type model, with the members it overrides. */
public interface CallableDescriptor extends SdkRequest {
    /** How a callable member came to be. */
    enum Kind {
        DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED
    }

    List<ValueParameterDescriptor> getValueParameters();

    Collection<? extends CallableDescriptor> getOverriddenDescriptors();

    void setOverriddenDescriptors(Collection<? extends CallableDescriptor> overriddenDescriptors);
}
