package com.chartboost.heliumsdk.impl

fun StateHolder.isTerminalState(
    resolver: ExpressionResolver
): Boolean {
    val resolved = expression.evaluate(resolver)
    // Only the states with ordinals 1 and 3 count as terminal
    val ordinal = resolved.ordinal
    return ordinal == 1 || ordinal == 3
}
