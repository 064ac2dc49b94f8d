package com.chartboost.heliumsdk.impl;

/** Coordinates related requests (a load and its fallback): which may show its resource and who hears of the outcome. */
public interface Request {

    /** State of a coordinated request. */
    enum State {
        RUNNING,
        PAUSED,
        CLEARED,
        COMPLETE,
        FAILED
    }

    /** Whether the request may set its resource on the target. */
    boolean allows(Request2 request);

    /** Whether the request may tell the target its status. */
    boolean allowsNext(Request2 request);

    /** Whether the request may clear the target. */
    boolean allowsSwitch(Request2 request);

    boolean hasResource();

    void onCompleted(Request2 request);

    void onFailed(Request2 request);

    Request getRoot();

    /** An HTTP request's method and URL. */
    final class Spec {
        public final String method;
        public final String url;

        Spec(String method, String url) {
            this.method = method;
            this.url = url;
        }
    }

    /** Builds an HTTP request (GET unless told). */
    final class Builder {
        private String method = "GET";
        private String url;

        public Builder method(String method, Object body) {
            this.method = method;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Spec build() {
            return new Spec(method, url);
        }
    }
}
