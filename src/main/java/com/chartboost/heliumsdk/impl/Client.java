package com.chartboost.heliumsdk.impl;

import java.util.concurrent.ExecutorService;

/**
 * A client bound to its settings and the executor its work runs on.
 */
public class Client {
    public final ClientConfig config;
    public final ExecutorService executor;

    public Client(ClientConfig config, ExecutorService executor) {
        this.config = config;
        this.executor = executor;
    }
}
