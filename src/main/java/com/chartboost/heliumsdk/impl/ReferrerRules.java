package com.chartboost.heliumsdk.impl;

import java.util.HashSet;
import java.util.Set;

/**
 * Launch referrers that mark the session as risky. Once one has been seen the session flag is on,
 * the referrer checks stop, and referrerStore publishes the flag.
 */
public final class ReferrerRules {
    public static final ReferrerRules INSTANCE = new ReferrerRules();
    /** Packages whose launches of the app turn the flag on; empty until configured. */
    public static final Set<String> blockedReferrers = new HashSet<>();
    public static final EventList<Boolean> referrerStore = new EventList<>(false);

    private ReferrerRules() {
    }

    public boolean isEnabled() {
        return SessionStore.isActive("");
    }
}
