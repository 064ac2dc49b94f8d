/*
 * Exposes an HttpURLConnection whose status is already read as the core Response2 type. Headers,
 * status and message are read from the connection on each call. body() builds a new
 * UrlConnectionResponseBody over the connection's input stream. Protocol, content length and
 * received bytes are fixed values, not read from the connection.
 */
package com.bytedance.sdk.component.net.urlconnection;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.core.Headers;
import com.bytedance.sdk.component.net.core.Protocol;
import com.bytedance.sdk.component.net.core.Request;
import com.bytedance.sdk.component.net.core.Response2;
import com.bytedance.sdk.component.net.core.ResponseBody;
import com.text.codec.ByteDecoder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UrlConnectionResponse extends Response2 {
    public Request request;
    public HttpURLConnection connection;

    public UrlConnectionResponse(HttpURLConnection connection, Request request) {
        this.connection = connection;
        this.request = request;
    }

    public String getHeader(String key) {
        return connection.getHeaderField(key);
    }

    @Override
    public String getHeaderOrDefault(String key, String defaultValue) {
        // Missing and empty headers both yield the default. The header is looked up twice.
        if (!TextUtils.isEmpty(getHeader(key))) {
            return getHeader(key);
        } else {
            return defaultValue;
        }
    }

    @Override
    public int responseCode() {
        try {
            // -1 stands for a status that could not be read.
            return connection.getResponseCode();
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void close() {
        try {
            // Builds a fresh body and closes it, which closes the stream and disconnects. Failures
            // are ignored.
            body().close();
        } catch (Exception e) {
        }
    }


    @Override
    public boolean isSuccessful() {
        // A -1 status counts as failure, since only 200 to 299 passes.
        return responseCode() >= 200 && responseCode() < 300;
    }

    @Override
    public String message() throws IOException {
        return connection.getResponseMessage();
    }

    @Override
    public ResponseBody body() {
        try {
            // HttpURLConnection throws from getInputStream for error statuses. In that case the
            // constructor fails and this returns null.
            return new UrlConnectionResponseBody(connection);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Headers headers() {
        Map<String, List<String>> headers = connection.getHeaderFields();
        List<String> result = new ArrayList<>();
        // Flattens the headers into alternating name and value entries, one pair per value, for
        // the Headers constructor.
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {

            for (String v : entry.getValue()) {

                // One header is left out of partial-content (206) responses
                if (ByteDecoder.decode(new byte[]{}, 80).equalsIgnoreCase(entry.getKey()) && responseCode() == 206) {
                    continue;
                }
                result.add(entry.getKey());
                result.add(v);

            }
        }

        return new Headers(result.toArray(new String[result.size()]));
    }

    @Override
    public Protocol protocol() {
        return Protocol.HTTP_1_1;
    }

    @Override
    public long contentLength() {
        return 0;
    }

    @Override
    public long receivedBytes() {
        return 0;
    }

    @Override
    public String toString() {
        return "";
    }
}
