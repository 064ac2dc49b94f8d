/*
 * Adapts ItemsList.parse to a two-argument function so it can serve as ItemsList.CREATOR.
 */
package com.chartboost.heliumsdk.impl

import org.json.JSONObject

object ItemsParser : Function2<Environment2, JSONObject, ItemsList> {
    override fun invoke(env: Environment2, jsonObject: JSONObject): ItemsList = ItemsList.parse(env = env, json = jsonObject)
}
