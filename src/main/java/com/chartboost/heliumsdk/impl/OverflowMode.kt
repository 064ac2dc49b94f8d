/*
 * Maps the URI's "overflow" query parameter to an Overflow: "ring" gives Ring; missing, "clamp" or
 * unknown values give Clamp.
 */
package com.chartboost.heliumsdk.impl

import android.net.Uri

fun parseOverflow(uri: Uri, width: Int, height: Int): Overflow {
    return when (uri.getQueryParameter("overflow")) {
        null,
        "clamp" -> Overflow.Clamp(width, height)
        "ring" -> Overflow.Ring(width, height)
        else -> {
            val level = DebugFlags.level
            Overflow.Clamp(width, height)
        }
    }
}
