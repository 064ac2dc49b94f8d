// Stand-in for the ad SDK's net core type of this name (com.bytedance.sdk.component.net.core), which can't be had:
// only the members the project's urlconnection classes call.
package com.bytedance.sdk.component.net.core;

import java.io.IOException;

public interface Call2 {
    Response2 execute() throws IOException;

    void enqueue(Callback callback);
}
