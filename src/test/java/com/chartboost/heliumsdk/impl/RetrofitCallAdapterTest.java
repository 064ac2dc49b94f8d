package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class RetrofitCallAdapterTest {
    interface Api {
        @GET("{status}")
        Call<ResponseBody> get(@Path("status") int status);
    }

    private HttpServer server;
    private Api api;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] out = "hello".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(Integer.parseInt(exchange.getRequestURI().getPath().substring(1)), out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .build().create(Api.class);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static Object adapt(Call<ResponseBody> call, boolean async, boolean intercepted, boolean skipSuccess,
                                boolean bodyOnly, boolean flagged, boolean raw) {
        StreamExecutor executor = async ? null : new StreamExecutor(Runnable::run);
        return new RetrofitCallAdapter<ResponseBody>(ResponseBody.class, executor, async, intercepted, skipSuccess,
                bodyOnly, flagged, false, raw).adapt(call);
    }

    @Test
    public void callsBecomeStreamsOfTheirBodies() throws Exception {
        Single<ResponseBody> single = (Single<ResponseBody>) adapt(api.get(200), false, false, true, false, true, false);
        assertEquals("hello", single.blockingGet().string());
        Flowable<ResponseBody> flowable = (Flowable<ResponseBody>) adapt(api.get(200), true, false, true, true, false, false);
        assertEquals("hello", flowable.blockingFirst().string());
    }

    @Test
    public void failedStatusesFailOrBecomeResults() {
        Observable<ResponseBody> bodies = (Observable<ResponseBody>) adapt(api.get(500), true, false, true, false, false, false);
        HttpException e = (HttpException) bodies.materialize().blockingFirst().getError();
        assertEquals(500, e.code());

        Result<ResponseBody> result = ((Observable<Result<ResponseBody>>) adapt(api.get(404), false, true, false, false, false, false)).blockingFirst();
        assertFalse(result.isError());
        assertEquals(404, result.response().code());

        server.stop(0);
        assertTrue(((Observable<Result<ResponseBody>>) adapt(api.get(200), true, true, false, false, false, false)).blockingFirst().isError());
        assertTrue(((Completable) adapt(api.get(200), true, false, false, false, false, true)).blockingGet() != null);
    }
}
