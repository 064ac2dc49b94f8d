package com.chartboost.heliumsdk.impl;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.aliyun.sls.android.producer.LogProducerResult;
import com.text.decoder.ByteDecoder;

import java.io.File;
import java.util.NoSuchElementException;

/**
 * A singleton which serializes the given [LogEvent]s and sends them
 * to the Aliyun Log Service through its LogProducer SDK.
 */
public final class LogUploader {

    public static final LogUploader INSTANCE = new LogUploader();

    private LogUploader() {
    }

    /**
     * The underlying log uploading client.
     */
    private static LogProducerClient producerClient;

    /**
     * Logs the result reported by the producer for each send.
     *
     * @see [LogProducerCallback]
     */
    private static final LogProducerCallback logCallback = (resultCode, requestId, errorMessage, logBytes, compressedBytes) ->
            onLogResult(resultCode, requestId, errorMessage, logBytes, compressedBytes);

    /**
     * Endpoints picked at random when the session tracker is not enabled.
     */
    private static final String[] fallbackEndpoints = {};

    private static final String label = ByteDecoder.decode(new byte[]{}, 54);

    private static void onLogResult(int resultCode, String requestId, String errorMessage, int logBytes, int compressedBytes) {
        AppLogger logger = AppRuntime.INSTANCE.getLogger();
        String tag = ByteDecoder.decode(new byte[]{}, 198);
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendDecodedInt(new byte[]{}, 78, builder, resultCode);
        AppLogger.logWithDefaults(logger, tag,
                StringBuilderHelper.joinDecoded(new byte[]{}, 174, builder, errorMessage), null, 4, null);
    }

    /**
     * Applies the buffering, sending and persistence settings to the given config.
     */
    private void applyConfig(LogProducerConfig config) {
        // Log config
        config.setPacketLogBytes(4 * 1024 * 1024); // 4MB
        config.setPacketLogCount(4096); // 4k logs
        config.setPacketTimeout(3 * 1000); // 3 seconds
        config.setMaxBufferLimit(64 * 1024 * 1024); // 64MB
        config.setSendThreadCount(6);
        config.setUsingHttp(1); // force http

        // Persistent configs
        config.setPersistent(1); // 1: Enabled, 0: Disabled
        StringBuilder builder = new StringBuilder();
        File externalCacheDir = AppRuntime.INSTANCE.getAppContext().getExternalCacheDir();
        config.setPersistentFilePath(builder.append(externalCacheDir != null ? externalCacheDir.getAbsolutePath() : null)
                .append(ByteDecoder.decode(new byte[]{}, 197)).toString());
        config.setPersistentMaxFileCount(10); // 10 files
        config.setPersistentMaxFileSize(10 * 1024 * 1024); // 10MB
        config.setPersistentMaxLogCount(64 * 1024); // 64k logs
    }

    /**
     * Picks the endpoint and creates a new producer client for it.
     * @throws LogProducerException Something went wrong during initialization.
     */
    public void initClient() throws LogProducerException {
        String endpoint;
        if (SessionTracker.Companion.getInstance().getEnabled()) {
            endpoint = System.getProperty("log.endpoint", StringDecoder.decode(new byte[]{}, 11));
        } else {
            String[] endpoints = fallbackEndpoints;
            RandomSource random = RandomSource.DEFAULT;
            Preconditions2.checkNotNullParameter(endpoints, "<this>");
            Preconditions2.checkNotNullParameter(random, "random");
            if (endpoints.length == 0) {
                throw new NoSuchElementException("Array is empty.");
            }
            endpoint = endpoints[random.nextInt(endpoints.length)];
        }

        AppRuntime runtime = AppRuntime.INSTANCE;
        AppLogger logger = runtime.getLogger();
        String tag = StringDecoder.decode(new byte[]{}, 147);
        StringBuilder builder = new StringBuilder();
        AppLogger.logWithDefaults(logger, tag,
                StringBuilderHelper.joinDecodedClosed(new byte[]{}, 167, builder, endpoint), null, 4, null);

        // Creates a new config for the given project and logstore.
        LogProducerConfig config = new LogProducerConfig(
                runtime.getAppContext(),
                StringDecoder.decode(new byte[]{}, 107),
                StringDecoder.decode(new byte[]{}, 148),
                endpoint,
                StringDecoder.decode(new byte[]{}, 122),
                StringDecoder.decode(new byte[]{}, 115)
        );
        applyConfig(config);
        producerClient = new LogProducerClient(config, logCallback);
    }

    /**
     * Serializes the provided [LogEvent] object and
     * adds it to the producer's queue.
     *
     * @throws NullPointerException If provided event is null.
     */
    public void sendLog(LogEvent event) {
        Preconditions2.checkNotNullParameter(event, StringDecoder.decode(new byte[]{}, 112));

        String json = LogSerializer.INSTANCE.serialize(event);
        Log log = new Log();
        log.putContent(StringDecoder.decode(new byte[]{}, 156), json);
        LogProducerClient client = producerClient;
        if (client == null) {
            Preconditions2.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 12));
            throw null;
        }
        LogProducerResult res = client.addLog(log);
        AppLogger.logWithDefaults(AppRuntime.INSTANCE.getLogger(),
                StringDecoder.decode(new byte[]{}, 23),
                StringDecoder.decode(new byte[]{}, 172) + event.getId()
                        + ByteDecoder.decode(new byte[]{}, 127) + res + "]", null, 4,
                null);
    }
}
