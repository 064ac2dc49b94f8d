// Stand-in for the ad SDK's net core type of this name (com.bytedance.sdk.component.net.core), which can't be had:
// only the members the project's urlconnection classes call.
package com.bytedance.sdk.component.net.core;

import java.io.IOException;

public interface Callback {
    void onFailure(Call2 call, IOException e);

    void onResponse(Call2 call, Response2 response) throws IOException;
}
