// Stand-in for the ad SDK's net core type of this name (com.bytedance.sdk.component.net.core), which can't be had:
// only the members the project's urlconnection classes call.
package com.bytedance.sdk.component.net.core;

import java.util.List;
import java.util.concurrent.ExecutorService;

public abstract class Dispatcher {
    public abstract void setMaxRequests(int maxRequests);

    public abstract ExecutorService executorService();

    public abstract List<Call2> runningCalls();

    public abstract List<Call2> readyCalls();

    public abstract int maxRequests();
}
