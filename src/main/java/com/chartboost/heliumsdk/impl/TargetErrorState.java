/*
 * Wraps an SdkRequest, first passed to Preconditions2.checkNotNull, as an AbstractTarget whose
 * getState returns ResultState.ERROR unconditionally.
 */
package com.chartboost.heliumsdk.impl;

public final class TargetErrorState extends AbstractTarget {
    public final SdkRequest target;

    public TargetErrorState(SdkRequest target) {
        super();
        Preconditions2.checkNotNull(target, "target");
        this.target = target;
    }

    @Override
    public ResultState getState() {
        return ResultState.ERROR;
    }



}
