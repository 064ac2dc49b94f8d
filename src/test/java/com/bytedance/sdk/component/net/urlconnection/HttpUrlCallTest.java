package com.bytedance.sdk.component.net.urlconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.net.core.Call2;
import com.bytedance.sdk.component.net.core.Callback;
import com.bytedance.sdk.component.net.core.Request;
import com.bytedance.sdk.component.net.core.RequestBody;
import com.bytedance.sdk.component.net.core.Response2;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HttpUrlCallTest {
    private HttpServer server;
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private String base;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] in = exchange.getRequestBody().readAllBytes();
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("X-Trace") + " " + new String(in, StandardCharsets.UTF_8));
            byte[] out = ("answer to " + exchange.getRequestMethod()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(201, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Request request(String method, String path, RequestBody body) throws IOException {
        Request.Config config = new Request.Config();
        config.interceptors.add(chain -> {
            chain.request().headers().put("X-Trace", List.of("t1"));
            return chain.proceed(chain.request());
        });
        return new Request(config, method, base + path, body);
    }

    @Test
    public void postExecutesThroughInterceptor() throws Exception {
        Request req = request("POST", "/cfg?a=1", new RequestBody(null, "payload"));
        Response2 response = new HttpUrlCall(req, new HttpDispatcher()).execute();
        // The body goes out only for the method named by a hidden string, which the pass-through
        // decoders leave empty, so the server gets the POST without it.
        assertEquals("[POST /cfg?a=1 t1 ]", seen.toString());
        assertEquals(201, response.responseCode());
        assertTrue(response.isSuccessful());
        assertTrue(response.body().string().startsWith("answer to POST"));
    }

    @Test
    public void getEnqueuesOnTheDispatcher() throws Exception {
        // A request without a body takes a hidden (here empty) method name, so the GET carries an
        // empty body object to keep its own method.
        Object result = enqueue(new HttpUrlCall(request("GET", "/g", new RequestBody(null, "")), new HttpDispatcher()));
        assertEquals("[GET /g t1 ]", seen.toString());
        assertTrue(((String) result).startsWith("answer to GET"));
    }

    @Test
    public void failuresReachTheCallback() throws Exception {
        HttpDispatcher full = new HttpDispatcher();
        full.setMaxRequests(0);
        HttpUrlCall refused = new HttpUrlCall(request("GET", "/", new RequestBody(null, "")), full);
        assertNull(refused.execute());
        assertTrue(enqueue(refused) instanceof IOException);
        server.stop(0);
        assertTrue(enqueue(new HttpUrlCall(request("GET", "/", new RequestBody(null, "")), new HttpDispatcher())) instanceof IOException);
        assertTrue(seen.isEmpty());
    }

    private static Object enqueue(HttpUrlCall call) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> result = new AtomicReference<>();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call2 call, IOException e) {
                result.set(e);
                done.countDown();
            }

            @Override
            public void onResponse(Call2 call, Response2 response) {
                result.set(response.body().string());
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result.get();
    }
}
