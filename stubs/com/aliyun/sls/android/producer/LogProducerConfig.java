// Stand-in for the Aliyun Log Service Android producer SDK (not served): where logs go and how they are sent.
// The buffering and persistence settings are kept but not acted on; each log is sent on its own.
package com.aliyun.sls.android.producer;

import android.content.Context;

public class LogProducerConfig {
    final String project;
    final String logstore;
    final String endpoint;
    final String accessKeyId;
    final String accessKeySecret;
    int packetLogBytes;
    int packetLogCount;
    int packetTimeout;
    int maxBufferLimit;
    int sendThreadCount = 1;
    int usingHttp;
    int persistent;
    String persistentFilePath;
    int persistentMaxFileCount;
    int persistentMaxFileSize;
    int persistentMaxLogCount;

    public LogProducerConfig(Context context, String project, String logstore, String endpoint,
                             String accessKeyId, String accessKeySecret) {
        this.project = project;
        this.logstore = logstore;
        this.endpoint = endpoint;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    /** The URL logs are posted to: the endpoint (http:// added when it has no scheme and usingHttp is 1). */
    String trackUrl() {
        String base = endpoint.contains("://") ? endpoint : (usingHttp == 1 ? "http://" : "https://") + endpoint;
        return base + "/logstores/" + logstore + "/track";
    }

    public void setPacketLogBytes(int value) {
        packetLogBytes = value;
    }

    public void setPacketLogCount(int value) {
        packetLogCount = value;
    }

    public void setPacketTimeout(int value) {
        packetTimeout = value;
    }

    public void setMaxBufferLimit(int value) {
        maxBufferLimit = value;
    }

    public void setSendThreadCount(int value) {
        sendThreadCount = Math.max(1, value);
    }

    public void setUsingHttp(int value) {
        usingHttp = value;
    }

    public void setPersistent(int value) {
        persistent = value;
    }

    public void setPersistentFilePath(String value) {
        persistentFilePath = value;
    }

    public void setPersistentMaxFileCount(int value) {
        persistentMaxFileCount = value;
    }

    public void setPersistentMaxFileSize(int value) {
        persistentMaxFileSize = value;
    }

    public void setPersistentMaxLogCount(int value) {
        persistentMaxLogCount = value;
    }
}
