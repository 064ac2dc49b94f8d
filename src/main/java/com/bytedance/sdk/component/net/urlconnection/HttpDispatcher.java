/*
 * Holds the executor and the two shared call lists that HttpUrlCall consults. Calls add and remove
 * themselves from readyCalls and compare the size of both lists with maxRequests before they run.
 * The limit is held in an AtomicInteger, and the lists are copy-on-write, so pool threads can
 * share them.
 */
package com.bytedance.sdk.component.net.urlconnection;

import com.bytedance.sdk.component.net.core.Call2;
import com.text.codec.ByteDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpDispatcher extends com.bytedance.sdk.component.net.core.Dispatcher {
    /**
     * Assigned once in the constructor. The null check there always passes, because nothing sets
     * the field earlier.
     */
    private ExecutorService executorService;
    /**
     * Returned by reference, so callers change this same list directly.
     */
    private List<Call2> runningCalls = new CopyOnWriteArrayList<>();
    private List<Call2> readyCalls = new CopyOnWriteArrayList<>();
    /**
     * Defaults to 64. HttpUrlCall compares it with the running plus ready count, which includes
     * the call itself.
     */
    private AtomicInteger maxRequests = new AtomicInteger(64);

    public HttpDispatcher() {
        if (executorService == null) {
            // The pool has zero core threads, no practical maximum and a 20-second keep-alive. A
            // SynchronousQueue holds no tasks, so each submit either reuses an idle thread or
            // starts a new one.
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 20L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    // Each thread is named from a decoded string, is not a daemon, and runs at
                    // priority 10, the highest Java allows.
                    Thread threadFactory = new Thread(r, ByteDecoder.decode(new byte[]{}, 140));
                    threadFactory.setDaemon(false);
                    threadFactory.setPriority(10);
                    return threadFactory;
                }
            });
        }

    }

    @Override
    public void setMaxRequests(int maxRequests) {
        this.maxRequests.set(maxRequests);
    }

    @Override
    public ExecutorService executorService() {
        return executorService;
    }

    @Override
    public List<Call2> runningCalls() {
        return runningCalls;
    }

    @Override
    public List<Call2> readyCalls() {
        return readyCalls;
    }

    @Override
    public int maxRequests() {
        return maxRequests.get();
    }

}
