/*
 * Retrofit call adapter that turns a Call into a chain of stream wrappers chosen by constructor
 * flags. adapt picks an async or sync base stream and may add an interception or success-filter
 * layer. It then adds an executor layer when an executor is set and finally applies at most one
 * outer shape.
 */
package com.chartboost.heliumsdk.impl;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class RetrofitCallAdapter<R> implements CallAdapter<R, Object> {
    public final Type responseType;
    public final StreamExecutor executor;
    public final boolean isAsync;
    public final boolean isBodyOnly;
    public final boolean isFlagged;
    public final boolean isIntercepted;
    public final boolean isRaw;
    public final boolean isSkipSuccess;
    public final boolean isWrapped;

    public RetrofitCallAdapter(Type type, StreamExecutor executor, boolean async, boolean intercepted, boolean skipSuccess, boolean bodyOnly, boolean flagged, boolean wrapped, boolean raw) {
        this.responseType = type;
        this.executor = executor;
        this.isAsync = async;
        this.isIntercepted = intercepted;
        this.isSkipSuccess = skipSuccess;
        this.isBodyOnly = bodyOnly;
        this.isFlagged = flagged;
        this.isWrapped = wrapped;
        this.isRaw = raw;
    }

    @Override // retrofit2.CallAdapter
    public Object adapt(Call<R> call) {
        CallStream stream;
        if (this.isAsync) {
            stream = new AsyncCallStream<>(call);
        } else {
            stream = new SyncCallStream<>(call);
        }
        // Interception takes precedence: when both isIntercepted and isSkipSuccess are true,
        // FilteredStream is never applied.
        if (this.isIntercepted) {
            stream = new InterceptedStream<>(stream);
        } else if (this.isSkipSuccess) {
            stream = new FilteredStream<>(stream);
        }
        StreamExecutor streamExecutor = this.executor;
        // A null executor means the stream is used without an executor layer.
        if (streamExecutor != null) {
            stream = new ExecutorStream<>(stream, streamExecutor);
        }
        // The order of these checks decides the outer type, and only the first true flag applies.
        // For example, isBodyOnly=true with isRaw=true yields a BodyStream, and RawStream is
        // skipped.
        if (this.isBodyOnly) {
            return new BodyStream<>(new StreamAdapter<>(stream));
        }
        if (this.isFlagged) {
            return new FlaggedStream<>(stream, null);
        }
        if (this.isWrapped) {
            return new WrappedStream<>(stream);
        }
        // When no shape flag is set, the layered stream itself is returned.
        return this.isRaw ? new RawStream(stream) : stream;
    }

    @Override // retrofit2.CallAdapter
    public Type responseType() {
        return this.responseType;
    }
}
