package com.chartboost.heliumsdk.impl;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import fi.iki.elonen.NanoHTTPD;

/** Serves the app's web content (src/main/assets) over HTTP on the loopback address and port it is given. */
public class LocalWebServer extends NanoHTTPD {
    private static final String INDEX = "index.html";
    private final Context context;

    public LocalWebServer(int port, String ip, Context context) {
        super(ip, port);
        this.context = context;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri().substring(1);
        if (path.isEmpty() || path.endsWith("/")) {
            path += INDEX;
        }
        try {
            InputStream in = context.getAssets().open(path);
            return newChunkedResponse(Response.Status.OK, getMimeTypeForFile(path), in);
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found: /" + path);
        }
    }
}
