package com.chartboost.heliumsdk.impl

/**
 * Appends a hidden string, then a value, to a log line, as [LogTextBuilder] does.
 */
object DecodedAppender {
    fun append(bytes: ByteArray, index: Int, builder: StringBuilder, value: Any?): StringBuilder =
        LogTextBuilder.appendDecoded(bytes, index, builder, value)
}
