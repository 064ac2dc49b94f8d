package com.chartboost.heliumsdk.impl;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches an image URL over HTTP, following up to five redirects, as a stream limited to its Content-Length. */
public class StreamFetcher implements DataFetcher<InputStream> {
    private static final int MAX_REDIRECTS = 5;
    private final UrlModel url;
    private final int timeout;
    private HttpURLConnection connection;
    private InputStream stream;
    private volatile boolean cancelled;

    public StreamFetcher(UrlModel url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        try {
            callback.onDataReady(open(url.toURL(), 0));
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    private InputStream open(URL target, int redirects) throws IOException {
        if (redirects >= MAX_REDIRECTS) {
            throw new IOException("Too many (> " + MAX_REDIRECTS + ") redirects!");
        }
        connection = (HttpURLConnection) target.openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setInstanceFollowRedirects(false);
        connection.connect();
        if (cancelled) {
            return null;
        }
        int status = connection.getResponseCode();
        if (status / 100 == 2) {
            stream = LimitedInputStream.wrapLimited(connection.getInputStream(),
                    connection.getHeaderField("Content-Length"));
            return stream;
        } else if (status / 100 == 3) {
            String location = connection.getHeaderField("Location");
            if (location == null || location.isEmpty()) {
                throw new IOException("Received empty or null redirect url");
            }
            URL redirect = new URL(target, location);
            cleanup();
            return open(redirect, redirects + 1);
        }
        throw new IOException("Http request failed with status code: " + status);
    }

    @Override
    public void cleanup() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // The connection is dropped below either way.
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
        connection = null;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
