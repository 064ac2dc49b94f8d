/*
 * Sends a single HTTP request through HttpURLConnection. It runs either synchronously through
 * execute or on the dispatcher's pool through enqueue. execute first registers the call in the
 * dispatcher's readyCalls and rejects it with null when over the limit. It then passes the request
 * through the configured interceptors, whose last link calls getResponse. getResponse builds the
 * connection, writes any body, reads the status, and wraps the connection in an
 * UrlConnectionResponse. It removes the call from readyCalls when it finishes.
 */
package com.bytedance.sdk.component.net.urlconnection;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.core.Call2;
import com.bytedance.sdk.component.net.core.Callback;
import com.bytedance.sdk.component.net.core.Dispatcher;
import com.bytedance.sdk.component.net.core.Interceptor;
import com.bytedance.sdk.component.net.core.Request;
import com.bytedance.sdk.component.net.core.RequestBody;
import com.bytedance.sdk.component.net.core.Response2;
import com.chartboost.heliumsdk.impl.u300788iiiu30070u3007;
import com.text.codec.ByteDecoder;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class HttpUrlCall implements Call2 {

    public Request request;
    public Dispatcher dispatcher;
    /**
     * Read after the limit check and again after the status arrives. When set, either read makes
     * the call yield null instead of a response.
     */
    private AtomicBoolean canceled = new AtomicBoolean(false);

    public HttpUrlCall(Request request, Dispatcher dispatcher) {
        this.request = request;
        this.dispatcher = dispatcher;
    }

    @Override
    public Response2 execute() throws IOException {
        // The call moves into readyCalls before counting, so it counts itself. With the limit at
        // 64 and 63 running, the sum is 64 and the call proceeds. One more gives 65, and execute
        // returns null.
        dispatcher.runningCalls().remove(this);
        dispatcher.readyCalls().add(this);
        boolean beyond = dispatcher.runningCalls().size() + dispatcher.readyCalls().size() > dispatcher.maxRequests() || canceled.get();

        if (beyond) {
            // A rejected call leaves readyCalls so it holds no slot.
            dispatcher.readyCalls().remove(this);
            return null;
        }

        try {
            if (request.config != null && request.config.interceptors != null && request.config.interceptors.size() > 0) {
                // Copies the list so that adding the final link leaves the config's list
                // unchanged.
                final List<Interceptor> interceptors = new ArrayList<>(request.config.interceptors);
                // Last interceptor in the chain performs the actual connection
                interceptors.add(new Interceptor() {
                    @Override
                    public Response2 intercept(Interceptor.Chain chain) throws IOException {
                        return getResponse(chain.request());
                    }
                });
                // The first interceptor gets a chain over the full list. The final link uses
                // chain.request(), so earlier interceptors may replace the request.
                return interceptors.get(0).intercept(new InterceptorChain(interceptors, request));
            } else {
                return getResponse(request);
            }
        } catch (Throwable e) {
            // Any Throwable, including one from an interceptor, reaches the caller as an
            // IOException carrying only its message.
            throw new IOException(e.getMessage());
        }
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public Call2 copy() {
        return new HttpUrlCall(request, dispatcher);
    }


    /**
     * True only for a non-empty BYTE_ARRAY_TYPE body when this call's own request uses the method
     * named by a decoded string, compared case-insensitively.
     */
    private boolean hasByteArrayBody(RequestBody body) {
        if (body == null || request == null) {
            return false;
        }

        if (!u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 165).equalsIgnoreCase(request.method())) {
            return false;
        }

        if (body.type != RequestBody.Type.BYTE_ARRAY_TYPE) {
            return false;
        }

        if (body.bytes == null || body.bytes.length <= 0) {
            return false;
        }

        return true;


    }

    /**
     * The same test for a non-empty STRING_TYPE body. TextUtils.isEmpty treats null and "" alike.
     */
    private boolean hasStringBody(RequestBody body) {
        if (body == null || request == null) {
            return false;
        }

        if (!ByteDecoder.decode(new byte[]{}, 224).equalsIgnoreCase(request.method())) {
            return false;
        }

        if (body.type != RequestBody.Type.STRING_TYPE) {
            return false;
        }

        if (TextUtils.isEmpty(body.content)) {
            return false;
        }
        return true;
    }

    public Response2 getResponse(Request request) throws IOException {
        try {
            URL url = new URL(request.url().url().toString());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            if (request.headers() != null && request.headers().size() > 0) {
                Map<String, List<String>> headers = request.headers();

                for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                    String key = entry.getKey();
                    List<String> value = entry.getValue();

                    // addRequestProperty keeps earlier values, so every value in a key's list is
                    // sent.
                    for (String s : value) {
                        connection.addRequestProperty(key, s);
                    }
                }
            }

            if (request.config != null && request.config.connectTimeoutUnit != null) {
                // The timeout is converted to milliseconds and cast to int. It is set only when
                // its unit is non-null; otherwise the connection default stays.
                connection.setConnectTimeout((int) request.config.connectTimeoutUnit.toMillis(request.config.connectTimeout));
            }

            if (request.config != null && request.config.readTimeoutUnit != null) {
                connection.setReadTimeout((int) request.config.readTimeoutUnit.toMillis(request.config.readTimeout));
            }

            if (request.body() == null) {
                // Without a body, a fixed decoded method is used and request.method() is ignored.
                connection.setRequestMethod(u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 50));
            } else {

                // The body's content type becomes a header only when the request lacks the header
                // that hasOverrideHeader checks.
                if (!hasOverrideHeader() && request.body().contentType != null) {
                    connection.addRequestProperty(u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 245), request.body().contentType.value());
                }

                connection.setRequestMethod(request.method());

                if (ByteDecoder.decode(new byte[]{}, 64).equalsIgnoreCase(request.method())) {
                    // The output stream opens before the body checks. A body that fits neither
                    // kind still opens and closes an empty stream.
                    OutputStream os = connection.getOutputStream();
                    if (hasByteArrayBody(request.body())) {
                        os.write(request.body().bytes);
                    } else if (hasStringBody(request.body())) {
                        os.write(request.body().content.getBytes());
                    }
                    os.flush();
                    os.close();
                }
            }
            connection.connect();
            // Reading the status sends the request and waits for the reply, so the cancel check
            // that follows sees a finished exchange.
            connection.getResponseCode();

            if (canceled.get()) {
                connection.disconnect();
                return null;
            }

            return new UrlConnectionResponse(connection, request);
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        } finally {
            // Runs on success, on exception and on the cancelled return, so the ready slot is
            // released in all three cases.
            dispatcher.readyCalls().remove(this);
        }
    }

    @Override
    public void enqueue(final Callback callback) {
        // The callbacks run on a pool thread. A null from execute, whether from the limit or a
        // cancel, becomes onFailure with an IOException whose message is decoded.
        dispatcher.executorService().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Response2 response = execute();
                    if (response == null) {
                        callback.onFailure(HttpUrlCall.this, new IOException(u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 64)));
                    } else {
                        callback.onResponse(HttpUrlCall.this, response);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(HttpUrlCall.this, e);
                }
            }
        });
    }

    /**
     * Uses a case-sensitive containsKey on the header map. A key that differs only in case is not
     * seen.
     */
    private boolean hasOverrideHeader() {
        if (request.headers() == null) {
            return false;
        }

        return request.headers().containsKey(ByteDecoder.decode(new byte[]{}, 99));
    }
}
