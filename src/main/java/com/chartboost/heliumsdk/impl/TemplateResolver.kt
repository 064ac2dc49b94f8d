package com.chartboost.heliumsdk.impl

import org.json.JSONObject

/**
 * A template that gives its value for the data a card holds.
 */
interface TemplateResolver<T> {
    fun resolve(env: Environment, data: JSONObject): T
}
