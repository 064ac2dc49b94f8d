package com.bytedance.sdk.component.net.urlconnection;

import com.bytedance.sdk.component.net.core.Interceptor;
import com.bytedance.sdk.component.net.core.Request;
import com.bytedance.sdk.component.net.core.Response2;

import java.io.IOException;
import java.util.List;

/**
 * Hands a request along the interceptors: each proceed() runs the next one, and the last one
 * (added by HttpUrlCall) makes the connection.
 */
public class InterceptorChain implements Interceptor.Chain {
    private final List<Interceptor> interceptors;
    private final Request request;
    private final int index;

    public InterceptorChain(List<Interceptor> interceptors, Request request) {
        this(interceptors, request, 0);
    }

    private InterceptorChain(List<Interceptor> interceptors, Request request, int index) {
        this.interceptors = interceptors;
        this.request = request;
        this.index = index;
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public Response2 proceed(Request request) throws IOException {
        InterceptorChain next = new InterceptorChain(interceptors, request, index + 1);
        return interceptors.get(index + 1).intercept(next);
    }
}
