// Stand-in for the ad SDK's net core type of this name (com.bytedance.sdk.component.net.core), which can't be had:
// only the members the project's urlconnection classes call.
package com.bytedance.sdk.component.net.core;

import java.io.InputStream;

public abstract class ResponseBody {
    public abstract long contentLength();

    public abstract String string();

    public abstract InputStream byteStream();

    public abstract void close();

    public abstract byte[] bytes();
}
