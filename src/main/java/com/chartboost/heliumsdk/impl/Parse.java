package com.chartboost.heliumsdk.impl;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/** Parses dates as HTTP headers write them. */
public final class Parse {
    public static final Parse INSTANCE = new Parse();

    private Parse() {
    }

    /** Epoch milliseconds of an RFC 1123 date such as "Tue, 15 Dec 2026 06:00:00 GMT". */
    public long parseRFC1123Date(String date) {
        return ZonedDateTime.parse(date, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
    }
}
