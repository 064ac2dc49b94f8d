package com.chartboost.heliumsdk.impl

/**
 * A field of a template: the value the template gives, or the key of the card data to read it
 * from ("$name" in the template), or neither, when the data is read under the field's own key.
 */
class TemplateField<T>(@JvmField val value: T?, @JvmField val reference: String?)
