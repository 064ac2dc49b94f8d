package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's start joins its background parts: the start-up task through WorkManager, and the log client. */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    private static final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private static HttpServer server;

    // Before the Application starts: the config and log hosts point at this loopback server.
    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                requests.add(exchange.getRequestURI() + " " + body.toString(StandardCharsets.UTF_8.name()));
            }
            byte[] answer = "{\"code\":200}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(RemoteConfigSource.BASE_URL_SETTING, host + "/");
        System.setProperty("log.endpoint", host);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty(RemoteConfigSource.BASE_URL_SETTING);
        System.clearProperty("log.endpoint");
    }

    private static String awaitRequest(String part) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            String request = requests.poll(100, TimeUnit.MILLISECONDS);
            if (request != null && request.contains(part)) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void startUpTaskFetchesTheAdvanceConfigAndEventsUploadWhenTheAppGoesToTheBackground() throws Exception {
        assertNotNull(awaitRequest("/advanceCfg/"));

        ActivityController<WebMainActivity> controller = Robolectric.buildActivity(WebMainActivity.class).setup();
        EventTracker.track("ad:show", Collections.singletonMap("slot", "7"));
        controller.pause().stop();
        assertNotNull(awaitRequest("ad:show"));
        controller.destroy();
    }
}
