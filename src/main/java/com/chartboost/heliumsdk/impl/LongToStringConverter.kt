/*
 * Converts any numeric value passed to this Long converter into its decimal text.
 */
package com.chartboost.heliumsdk.impl

class LongToStringConverter(
    errorCollectors: ErrorCollectors,
    expressionsRuntimeProvider: ExpressionsRuntimeProvider
) : ValueStringConverter<Long>(errorCollectors, expressionsRuntimeProvider) {

    override fun toLongString(value: Any): String {
        // A non-Number input throws ClassCastException, and fractions truncate, so 3.9 becomes
        // "3".
        return (value as Number).toLong().toString()
    }
}
