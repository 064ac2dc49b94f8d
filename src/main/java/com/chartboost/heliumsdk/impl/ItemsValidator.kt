package com.chartboost.heliumsdk.impl

/**
 * The rule on the items of an [ItemsList]: at least one.
 */
object ItemsValidator : Validator<List<*>> {
    override fun isValid(value: List<*>): Boolean = NonEmptyCollectionValidator.INSTANCE.isValid(value)
}
