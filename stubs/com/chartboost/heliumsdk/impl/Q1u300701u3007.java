// Stand-in for the Helium mediation SDK's type of this name (the SDK is not rebuilt): the SDK's timing config.
package com.chartboost.heliumsdk.impl;

import java.util.List;

public class Q1u300701u3007 {
    public final boolean firstEnabled;
    public final long firstDelayMillis;
    public final boolean secondEnabled;
    public final long secondDelayMillis;
    public final boolean enabled;
    public final boolean pluginEnabled;
    public final long debounceMillis;
    public final List<u3007OOI0Q01> blockedPatterns;

    public Q1u300701u3007(boolean firstEnabled, long firstDelayMillis, boolean secondEnabled, long secondDelayMillis, boolean enabled,
            boolean pluginEnabled, long debounceMillis, List<u3007OOI0Q01> blockedPatterns) {
        this.firstEnabled = firstEnabled;
        this.firstDelayMillis = firstDelayMillis;
        this.secondEnabled = secondEnabled;
        this.secondDelayMillis = secondDelayMillis;
        this.enabled = enabled;
        this.pluginEnabled = pluginEnabled;
        this.debounceMillis = debounceMillis;
        this.blockedPatterns = blockedPatterns;
    }
}
