/*
 * Maps a string parameter to a Protocol by comparing it with decoded constants, and offers one
 * lazily created shared router.
 */
package com.chartboost.heliumsdk.impl

import com.t.o.ByteDecoder

class ProtocolRouter {
    fun resolve(param: String): Protocol {
        // Only a match on the first decoded value gives HttpsProtocol; any other input gives a new
        // EventTracker.
        return when (param) {
            StringDecoder.decode(byteArrayOf(), 130) -> HttpsProtocol()
            ByteDecoder.decode(byteArrayOf(), 106) -> EventTracker()
            else -> EventTracker()
        }
    }

    companion object {
        @JvmField
        val encodedFirst = StringDecoder.decode(byteArrayOf(), 49)
        @JvmField
        val encodedSecond = StringDecoder.decode(byteArrayOf(), 189)
        /**
         * Built on first access under a lock, so every caller shares one router.
         */
        val instance: ProtocolRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProtocolRouter() }
    }
}
