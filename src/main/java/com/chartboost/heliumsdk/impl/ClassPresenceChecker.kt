/*
 * Reports whether a class can be loaded at runtime; the class name is not written out but is built
 * by passing an embedded byte array and a number to StringDecoder.decode, and the result is handed
 * to Class.forName.
 */
package com.chartboost.heliumsdk.impl

/**
 * Checks whether a class is available at runtime.
 */
class ClassPresenceChecker private constructor() {
    companion object {
        @JvmStatic
        fun isPresent(): Boolean {
            // runCatching catches any throwable from decoding or loading, so a missing class
            // yields false instead of an exception.
            return runCatching {
                Class.forName(
                    StringDecoder.decode(
                        byteArrayOf(
                            56, 53, 122, 122, 48, 75, 51, 43, 105, 85,
                            119, 76, 83, 82, 114, 116, 120, 79, 76, 53, 71, 118, 77, 73, 50, 90, 73, 88, 98, 118, 53, 101,
                            69, 118, 47, 79, 49, 66, 51, 89, 102, 122, 53, 75, 10
                        ),
                        210
                    )
                )
            }.isSuccess
        }
    }
}
