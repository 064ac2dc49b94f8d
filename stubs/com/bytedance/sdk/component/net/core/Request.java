// Stand-in for the ad SDK's net core type of this name (com.bytedance.sdk.component.net.core), which can't be had:
// only the members the project's urlconnection classes call.
package com.bytedance.sdk.component.net.core;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** What to send: method, address, headers, body, and the client settings it goes out with. */
public class Request {
    public final Config config;
    private final String method;
    private final HttpUrl url;
    private final Map<String, List<String>> headers = new LinkedHashMap<>();
    private final RequestBody body;

    public Request(Config config, String method, String url, RequestBody body) throws MalformedURLException {
        this.config = config;
        this.method = method;
        this.url = new HttpUrl(new URL(url));
        this.body = body;
    }


    public String method() {
        return method;
    }

    public HttpUrl url() {
        return url;
    }

    public Map<String, List<String>> headers() {
        return headers;
    }

    public RequestBody body() {
        return body;
    }

    /** Timeouts and interceptors of the client a request is made with. */
    public static class Config {
        public final List<Interceptor> interceptors = new ArrayList<>();
        public long connectTimeout;
        public TimeUnit connectTimeoutUnit;
        public long readTimeout;
        public TimeUnit readTimeoutUnit;
    }

    public static final class HttpUrl {
        private final URL url;

        public HttpUrl(URL url) {
            this.url = url;
        }

        public URL url() {
            return url;
        }
    }
}
