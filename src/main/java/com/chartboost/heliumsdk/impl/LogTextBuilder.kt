package com.chartboost.heliumsdk.impl

/**
 * Appends a hidden string, then a value, to a log line.
 */
object LogTextBuilder {
    fun appendDecoded(bytes: ByteArray, index: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(ByteDecoder.decode(bytes, index)).append(value)
}
