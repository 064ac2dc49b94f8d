package com.chartboost.heliumsdk.impl;

/** Holds the user's latest consent answer; observers hear each change. */
public final class ConsentManager {
    public static final ConsentManager INSTANCE = new ConsentManager();
    private final EventList<ConsentInfo> consent = new EventList<>();

    private ConsentManager() {
    }

    public EventList<ConsentInfo> getConsent() {
        return consent;
    }
}
