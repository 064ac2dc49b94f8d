// Stand-in for the Aliyun Log Service Android producer SDK (not served): hears the result of each send.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    /** resultCode is 0 when the server took the log, else the HTTP status or -1 when it was not reached. */
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
