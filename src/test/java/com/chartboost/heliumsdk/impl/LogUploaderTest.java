package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUploaderTest {
    private static boolean resultLogged(String result) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.equals(result)) {
                return true;
            }
        }
        return false;
    }

    private static boolean awaitResultLogged(String result) throws InterruptedException {
        for (int i = 0; i < 100 && !resultLogged(result); i++) {
            Thread.sleep(50);
        }
        return resultLogged(result);
    }

    @Test
    public void postsEachLogToTheEndpointAndReportsTheAnswer() throws Exception {
        AppContext.application = RuntimeEnvironment.getApplication();
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(4);
        int[] status = {200};
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                bodies.add(exchange.getRequestMethod() + " " + out.toString(StandardCharsets.UTF_8.name()));
            }
            exchange.sendResponseHeaders(status[0], -1);
            exchange.close();
        });
        server.start();
        System.setProperty("log.endpoint", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            LogUploader.INSTANCE.initClient();
            ShadowLog.clear();
            LogUploader.INSTANCE.sendLog(new LogEvent("e-1", "app_open", Collections.singletonMap("screen", "main")));
            String body = bodies.poll(10, TimeUnit.SECONDS);
            assertTrue(body, body.startsWith("POST ") && body.contains("app_open") && body.contains("e-1"));
            // The callback's result code is logged: 0 when the server took the log, else its status.
            assertTrue(awaitResultLogged("0"));

            status[0] = 503;
            LogUploader.INSTANCE.sendLog(new LogEvent("e-2", "app_close", Collections.emptyMap()));
            assertTrue(bodies.poll(10, TimeUnit.SECONDS).contains("e-2"));
            assertTrue(awaitResultLogged("503Service Unavailable"));
            assertEquals(0, bodies.size());
        } finally {
            server.stop(0);
        }
    }
}
