package com.chartboost.heliumsdk.impl

import android.graphics.Color
import org.json.JSONObject

/**
 * The template of a shape drawable: its "color", given by the template (or its parent) or read
 * from the card data; it resolves to the color.
 */
class ShapeDrawableTemplate(env: Environment, parent: ShapeDrawableTemplate?, topLevel: Boolean, json: JSONObject) {
    @JvmField
    val color: TemplateField<String> =
        TemplateFieldReader.readField(json, "color", topLevel, parent?.color, ColorValidator, env.logger, env)

    fun resolve(env: Environment, data: JSONObject): Int = Color.parseColor(
        FieldResolver.resolveValue(color, env, "color", data) { key, json, _ -> JsonValueReader.read(json, key, IdentityConverter.INSTANCE, ColorValidator) }
    )

    /** A color string that [Color.parseColor] reads, such as "#ff0000". */
    private object ColorValidator : Predicate {
        override fun test(value: Any?): Boolean = runCatching { Color.parseColor(value as String) }.isSuccess
    }
}
