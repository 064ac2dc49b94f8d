package com.chartboost.heliumsdk.impl;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

/** Makes HTTP calls through a proxy with connect and read timeouts. */
public final class HttpClient {
    final Proxy proxy;
    final int connectTimeoutMillis;
    final int readTimeoutMillis;

    public HttpClient(Builder builder) {
        this.proxy = builder.proxy != null ? builder.proxy : Proxy.NO_PROXY;
        this.connectTimeoutMillis = builder.connectTimeoutMillis;
        this.readTimeoutMillis = builder.readTimeoutMillis;
    }

    public Call newCall(Request.Spec request) {
        return new Call(this, request);
    }

    public static final class Builder {
        public Proxy proxy;
        /** State kept for the current proxy's connections; dropped when the proxy changes. */
        public Object routeCache;
        int connectTimeoutMillis = 10_000;
        int readTimeoutMillis = 10_000;

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            connectTimeoutMillis = (int) unit.toMillis(timeout);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            readTimeoutMillis = (int) unit.toMillis(timeout);
            return this;
        }
    }
}
