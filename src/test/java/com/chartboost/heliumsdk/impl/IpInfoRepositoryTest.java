package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IpInfoRepositoryTest {
    @Test
    public void fetchesFromTheLoopbackServerThenServesTheCachedCopy() throws Exception {
        AppContext.application = RuntimeEnvironment.getApplication();
        AtomicInteger hits = new AtomicInteger();
        byte[] json = ("{\"ip\":\"203.0.113.7\",\"city\":\"Springfield\",\"region\":\"IL\",\"country\":\"US\","
                + "\"loc\":\"39.8,-89.6\",\"org\":\"AS64500 Example\",\"timezone\":\"America/Chicago\"}")
                .getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/json", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, json.length);
            exchange.getResponseBody().write(json);
            exchange.close();
        });
        server.start();
        System.setProperty("ipinfo.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/json");
        try {
            IpInfo info = IpInfoRepository.getIpInfo();
            assertEquals("203.0.113.7", info.getIp());
            assertEquals("US", info.getCountry());
            assertEquals("America/Chicago", info.getTimezone());

            assertEquals("Springfield", IpInfoRepository.getIpInfo().getCity());
            assertEquals(1, hits.get());
        } finally {
            server.stop(0);
        }

        // Once the refresh window has passed, a failed lookup falls back to the cached copy.
        IpInfoRepository.setLastFetchTime(0L);
        assertEquals("203.0.113.7", IpInfoRepository.getIpInfo().getIp());
        assertEquals(1, hits.get());
    }
}
