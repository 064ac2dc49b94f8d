/*
 * Builds a name/value template from a JSON object and later turns it into a NameValue. The
 * constructor reads the "name" and "value" fields, handing each reader the matching field of a
 * parent template when one is given. The resolve method then reads both fields against a data
 * object, using the companion's readers.
 */
package com.chartboost.heliumsdk.impl

import org.json.JSONObject

/**
 * A template for a name/value pair.
 */
class NameValueTemplate(env: Environment2, parent: NameValueTemplate?, topLevel: Boolean, json: JSONObject):
    JsonTemplate,
    ResolvableTemplate<NameValue> {

    /**
     * The name field.
     */
    @JvmField
    val nameField: TemplateField<String>

    /**
     * The value field.
     */
    @JvmField
    val valueField: TemplateField<String>

    init {
        // One logger from env is used for both field reads below.
        val logger = env.logger
        // Only the name field is read with a template validator, NameTemplateValidator; the value
        // field below is read without one.
        nameField = TemplateFieldReader.readField(json, "name", topLevel,
            parent?.nameField,
            NameTemplateValidator.INSTANCE,
            logger,
            env
        )
        valueField = TemplateFieldReader.readField(json, "value", topLevel,
            parent?.valueField,
            logger,
            env
        )
    }

    /**
     * The name is resolved first, with NAME_READER, which checks it with NameValidator; the value
     * is resolved second, with VALUE_READER, which checks it with DefaultValidator.
     */
    override fun resolve(env: Environment2, data: JSONObject): NameValue {
        return NameValue(
            FieldResolver.resolveValue(nameField, env, "name", data,
                NAME_READER
            ),
            FieldResolver.resolveValue(valueField, env, "value", data,
                VALUE_READER
            )
        )
    }

    companion object {
        /**
         * Reads the name under a key found in JSON, checked by [NameValidator].
         */
        @JvmField
        val NAME_READER: (String, JSONObject, Environment2) -> String = { key, json, env ->
            env.logger
            JsonValueReader.read(json, key, IdentityConverter.INSTANCE, NameValidator.INSTANCE)
        }

        /**
         * Reads the value under a key found in JSON.
         */
        @JvmField
        val VALUE_READER: (String, JSONObject, Environment2) -> String = { key, json, env ->
            JsonValueReader.read(json, key, IdentityConverter.INSTANCE, DefaultValidator.INSTANCE)
        }

        init {
            val optionalReader: (String, JSONObject, Environment2) -> String? = { key, json, env ->
                JsonValueReader.readOptional(json, key, IdentityConverter.INSTANCE,
                    DefaultValidator.INSTANCE,
                    env.logger
                )
            }
            // Builds a template with no parent and topLevel set to false from the given
            // environment and JSON.
            val creator: (Environment2, JSONObject) -> NameValueTemplate = { env, json ->
                NameValueTemplate(env, null, false, json)
            }
        }
    }
}
