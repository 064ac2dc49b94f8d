package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * The show caps of the ad networks, as the remote config gives them.
 */
public final class FilterConfig {
    private final List<AdItem2> items;

    public FilterConfig(List<AdItem2> items) {
        this.items = items;
    }

    public List<AdItem2> getItems() {
        return items;
    }
}
