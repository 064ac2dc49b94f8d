// Stand-in for the Aliyun Log Service Android producer SDK (not served): sends each added log as one HTTP
// POST (a JSON object of its contents) to the endpoint its config names, on a background thread, and
// reports the answer through the callback.
package com.aliyun.sls.android.producer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final ExecutorService sender;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config.endpoint == null || config.endpoint.isEmpty()) {
            throw new LogProducerException("no endpoint");
        }
        this.config = config;
        this.callback = callback;
        this.sender = Executors.newFixedThreadPool(config.sendThreadCount);
    }

    public LogProducerResult addLog(Log log) {
        if (log == null) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        byte[] body = new JSONObject((Map<?, ?>) log.getContent()).toString().getBytes(StandardCharsets.UTF_8);
        sender.execute(() -> send(body));
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    private void send(byte[] body) {
        int code;
        String requestId = "";
        String error = "";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(config.trackUrl()).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int status = connection.getResponseCode();
                String id = connection.getHeaderField("x-log-requestid");
                requestId = id != null ? id : "";
                InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                if (in != null) {
                    in.close();
                }
                code = status / 100 == 2 ? 0 : status;
                if (code != 0) {
                    error = connection.getResponseMessage();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            code = -1;
            error = String.valueOf(e.getMessage());
        }
        if (callback != null) {
            callback.onCall(code, requestId, error, body.length, body.length);
        }
    }
}
