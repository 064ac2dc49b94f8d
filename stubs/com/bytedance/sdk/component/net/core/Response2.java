// Stand-in for the ad SDK's net core type of this name (com.bytedance.sdk.component.net.core), which can't be had:
// only the members the project's urlconnection classes call.
package com.bytedance.sdk.component.net.core;

import java.io.IOException;

public abstract class Response2 {
    public abstract String getHeaderOrDefault(String key, String defaultValue);

    public abstract int responseCode();

    public abstract void close();

    public abstract boolean isSuccessful();

    public abstract String message() throws IOException;

    public abstract ResponseBody body();

    public abstract Headers headers();

    public abstract Protocol protocol();

    public abstract long contentLength();

    public abstract long receivedBytes();
}
