package com.chartboost.heliumsdk.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** One HTTP request, run on the caller's thread by {@link #execute()}. */
public final class Call {
    private final HttpClient client;
    private final Request.Spec request;

    Call(HttpClient client, Request.Spec request) {
        this.client = client;
        this.request = request;
    }

    public Response execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection(client.proxy);
        try {
            connection.setConnectTimeout(client.connectTimeoutMillis);
            connection.setReadTimeout(client.readTimeoutMillis);
            connection.setRequestMethod(request.method);
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return new Response(code, connection, new ResponseBody(out.toByteArray()));
        } finally {
            connection.disconnect();
        }
    }

    /** The status, headers and body an HTTP call received. */
    public static final class Response {
        public final int code;
        public final ResponseBody body;
        private final java.util.Map<String, java.util.List<String>> headers;

        Response(int code, HttpURLConnection connection, ResponseBody body) {
            this.code = code;
            this.body = body;
            this.headers = connection.getHeaderFields();
        }

        public String header(String name, String defaultValue) {
            for (java.util.Map.Entry<String, java.util.List<String>> entry : headers.entrySet()) {
                if (name.equalsIgnoreCase(entry.getKey()) && !entry.getValue().isEmpty()) {
                    return entry.getValue().get(0);
                }
            }
            return defaultValue;
        }

        /** Bit 1 of mask gives null as the default. */
        public static String header(Response response, String name, String defaultValue, int mask) {
            return response.header(name, (mask & 2) != 0 ? null : defaultValue);
        }
    }
}
