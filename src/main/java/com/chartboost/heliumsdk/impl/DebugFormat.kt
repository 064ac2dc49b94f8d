package com.chartboost.heliumsdk.impl

/** Formatting used in debug names. */
object DebugFormat {
    /** The object's identity hash code in hex. */
    @JvmStatic
    fun hexAddress(o: Any): String = Integer.toHexString(System.identityHashCode(o))
}
