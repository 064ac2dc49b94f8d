package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    @Test
    public void routerPicksTheEventTrackerForAnotherName() {
        assertTrue(ProtocolRouter.Companion.getInstance().resolve("another") instanceof EventTracker);
    }

    @Test
    public void uploadsTrackedEventsOnALifecycleEvent() throws Exception {
        AppContext.application = RuntimeEnvironment.getApplication();
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(4);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                bodies.add(out.toString("UTF-8"));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("log.endpoint", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            LogUploader.INSTANCE.initClient();
            EventTracker tracker = new EventTracker();
            tracker.trackEvent("ad:show", Collections.singletonMap("slot", "7"));
            assertTrue(EventUploader.Companion.getInstance().hasPendingEvents());

            tracker.onEvent(LifecycleEvents.Event.APP_FOREGROUND);
            String body = bodies.poll(10, TimeUnit.SECONDS);
            assertTrue(body, body.contains("ad:show") && body.contains("slot"));
            assertFalse(EventUploader.Companion.getInstance().hasPendingEvents());
        } finally {
            server.stop(0);
        }
    }
}
