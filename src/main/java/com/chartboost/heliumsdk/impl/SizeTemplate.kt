package com.chartboost.heliumsdk.impl

import org.json.JSONObject

/**
 * A size registered as a template under a type of its own.
 */
interface SizeTemplate {
    fun resolve(env: Environment2, json: JSONObject): Size2
}
