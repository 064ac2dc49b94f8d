/*
 * Holds a parsed list of items; parse reads the items key from JSON, and CREATOR exposes that
 * parse as a function object.
 */
package com.chartboost.heliumsdk.impl

import org.json.JSONObject

open class ItemsList(
    @JvmField val items: List<Item>
) : JsonModel {
    companion object {
        val CREATOR = ItemsParser
        fun parse(env: Environment2, json: JSONObject): ItemsList {
            val logger = JsonHelpers.loggerOf(env, "env", json, "json")
            val items = JsonParsing.readList(json, "items", Item.CREATOR, ItemsValidator, logger, env)
            return ItemsList(items = items)
        }
    }
}
