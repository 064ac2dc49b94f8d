// Stand-in for the Aliyun Log Service Android producer SDK (not served): whether a log was taken for sending.
package com.aliyun.sls.android.producer;

public enum LogProducerResult {
    LOG_PRODUCER_OK,
    LOG_PRODUCER_INVALID
}
