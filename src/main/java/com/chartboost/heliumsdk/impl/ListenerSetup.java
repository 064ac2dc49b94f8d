/*
 * Builds a mediator value that listens to four sources: two flows from the ApkSignerTool3 helper
 * instance, the install-referrer events and the consent value. When any of them emits, it
 * publishes a new random integer, so observers learn that something changed but not what changed.
 * SdkSettings passes INSTANCE to LazyFactory.create and exposes the result through
 * getCountLiveData.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function0;

public final class ListenerSetup extends LambdaBase<MediatorValue<Integer>> implements Function0<MediatorValue<Integer>> {
    public static final ListenerSetup INSTANCE = new ListenerSetup();

    public ListenerSetup() {
        super(0);
    }

    // Any source change publishes a fresh random value so that observers are notified.
    private static final void onSourceChanged(MediatorValue mediatorLiveData, Object value) {
        Preconditions2.checkParameter(mediatorLiveData, StringDecoder.decode(new byte[]{}, 229));
        // The incoming source value is ignored. Only the fact that a source emitted matters.
        mediatorLiveData.setValue(RandomSource.DEFAULT.nextInt(10000));
    }

    @Override // kotlin.jvm.functions.Function0
    public final MediatorValue<Integer> invoke() {
        final MediatorValue<Integer> mediatorLiveData = new MediatorValue<>();
        // A single observer is shared by all four sources, so every source triggers the same
        // random republish.
        ValueObserver observer = value -> onSourceChanged(mediatorLiveData, value);
        ApkSignerTool3.ToolHelper helper = ApkSignerTool3.HELPER;
        mediatorLiveData.addSource(helper.getInstance().tertiaryFlowRead, observer);
        mediatorLiveData.addSource(helper.getInstance().primaryFlowRead, observer);
        mediatorLiveData.addSource(InstallReferrerManager.INSTANCE.getReferrerEvents(), observer);
        mediatorLiveData.addSource(ConsentManager.INSTANCE.getConsent(), observer);
        return mediatorLiveData;
    }
}
