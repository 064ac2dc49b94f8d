/*
 * Implements a no-argument callback that, when invoked, reports a missing-value error for one card
 * and expression path.
 */
package com.chartboost.heliumsdk.impl

internal class MissingValueReporter(
    private val errorContext: ErrorContext,
    private val cardData: CardData,
    private val path: ExpressionData
) : () -> Unit {
    override fun invoke() {
        // Looks up the card's collector by data tag and div data on every call.
        errorContext.errorCollectors.getCollector(
            cardData.dataTag,
            cardData.divData
        ).report(
            ErrorEvent(
                ErrorType.MISSING_VALUE,
                "Value for key 'id' at path '$path' is missing"
            )
        )
    }
}
