package com.chartboost.heliumsdk.impl;

/** Outcome of an operation: its data on success, or an error code and message. */
public final class CertificateStatus<T> {
    public static final Companion COMPANION = new Companion();
    private static final int DEFAULT_ERROR_CODE = -1;

    private final boolean success;
    private final T data;
    private final int errorCode;
    private final String errorMessage;

    private CertificateStatus(boolean success, T data, int errorCode, String errorMessage) {
        this.success = success;
        this.data = data;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Builds outcomes. */
    public static final class Companion {
        private Companion() {
        }

        public <T> CertificateStatus<T> success(T data) {
            return new CertificateStatus<>(true, data, 0, null);
        }

        public <T> CertificateStatus<T> error(int errorCode, String errorMessage) {
            return new CertificateStatus<>(false, null, errorCode, errorMessage);
        }

        /** error with the arguments whose bit is set in mask (bit 0: the code) left at their defaults. */
        public static <T> CertificateStatus<T> errorWithDefaults(Companion companion, int errorCode, String errorMessage,
                int mask, Object unused) {
            return companion.error((mask & 1) != 0 ? DEFAULT_ERROR_CODE : errorCode, errorMessage);
        }
    }
}
