// Stand-in for the ad SDK's net core type of this name (com.bytedance.sdk.component.net.core), which can't be had:
// only the members the project's urlconnection classes call.
package com.bytedance.sdk.component.net.core;

/** Header names and values, alternating. */
public final class Headers {
    private final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

}
