/*
 * Passes log messages at each level on to LogWrapper. String.format runs only when at least one
 * argument is given, so a message with no arguments goes through unchanged, even if it contains
 * '%'.
 */
package com.chartboost.heliumsdk.impl;

public class FormattedLogger implements Logging.LogPrinter {

    @Override
    public void wtfWithThrowable(String str, Throwable th2, String str2, Object... objArr) {
        if (objArr != null && objArr.length != 0) {
            str2 = String.format(str2, objArr);
        }
        LogWrapper.wtf(str, SdkUtilityHelpers.newStringBuilder(str2 == null ? "" : str2)
                .append(StringDecoder.decode(new byte[0], 109))
                .append(LogWrapper.getStackTraceString(th2)).toString());
    }

    @Override
    public void error(String str, String str2, Object... objArr) {
        LogWrapper.error(str, objArr != null && objArr.length != 0 ? String.format(str2, objArr) : str2);
    }

    @Override
    public void info(String str, String str2, Object... objArr) {
        LogWrapper.info(str, objArr != null && objArr.length != 0 ? String.format(str2, objArr) : str2);
    }

    @Override
    public void debug(String str, String str2, Object... objArr) {
        LogWrapper.debug(str, objArr != null && objArr.length != 0 ? String.format(str2, objArr) : str2);
    }

    @Override
    public void wtf(String str, String str2, Object... objArr) {
        LogWrapper.wtf(str, objArr != null && objArr.length != 0 ? String.format(str2, objArr) : str2);
    }

    @Override
    public void warn(String str, String str2, Object... objArr) {
        // The warn level goes to LogWrapper.warn2.
        LogWrapper.warn2(str, objArr != null && objArr.length != 0 ? String.format(str2, objArr) : str2);
    }
}
