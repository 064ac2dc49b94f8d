package com.chartboost.heliumsdk.impl

import org.json.JSONObject

/**
 * One entry of a layout's list: the JSON object it was read from.
 */
class ListEntry(@JvmField val json: JSONObject) {
    companion object {
        @JvmField
        val CREATOR: (Environment2, JSONObject) -> ListEntry = { _, json -> ListEntry(json) }
    }
}
