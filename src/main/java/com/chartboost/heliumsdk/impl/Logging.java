package com.chartboost.heliumsdk.impl;

/**
 * Formatted logging through a printer, {@link FormattedLogger}, which writes through
 * {@link LogWrapper}.
 */
public final class Logging {
    private static final LogPrinter printer = new FormattedLogger();

    private Logging() {
    }

    /** Writes the lines of each level; the arguments, if any, are formatted into the message. */
    public interface LogPrinter {
        void wtfWithThrowable(String tag, Throwable throwable, String message, Object... args);

        void error(String tag, String message, Object... args);

        void info(String tag, String message, Object... args);

        void debug(String tag, String message, Object... args);

        void wtf(String tag, String message, Object... args);

        void warn(String tag, String message, Object... args);
    }

    public static void wtf(String tag, String message, Object... args) {
        printer.wtf(tag, message, args);
    }
}
