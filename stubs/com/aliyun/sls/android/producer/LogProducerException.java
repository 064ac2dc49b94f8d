// Stand-in for the Aliyun Log Service Android producer SDK (not served): a producer that cannot be set up.
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {
    public LogProducerException(String message) {
        super(message);
    }
}
