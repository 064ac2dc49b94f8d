// Stand-in for the ad SDK's net core type of this name (com.bytedance.sdk.component.net.core), which can't be had:
// only the members the project's urlconnection classes call.
package com.bytedance.sdk.component.net.core;

public final class MediaType {
    private final String value;

    public MediaType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
