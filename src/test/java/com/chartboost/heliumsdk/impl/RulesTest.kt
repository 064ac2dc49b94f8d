package com.chartboost.heliumsdk.impl

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Each distinct rule that the templates read values with, at its bounds.
 */
class RulesTest {
    private fun Predicate.accepted(vararg values: Any) = values.map { test(it) }

    @Test
    fun listRuleAcceptsALongerThanEmptyList() {
        assertEquals(listOf(false, true), listOf(emptyList<Any>(), listOf(1)).map { NonEmptyListValidator.INSTANCE.isValid(it) })
    }

    @Test
    fun stringRuleAcceptsANonEmptyString() {
        assertEquals(listOf(false, true, true), NonEmptyStringPredicate.INSTANCE.accepted("", " ", "a"))
    }

    @Test
    fun longRulesKeepTheirBounds() {
        assertEquals(listOf(false, true, true), NonNegativeLongPredicate.INSTANCE.accepted(-1L, 0L, 1L))
        assertEquals(listOf(false, true), PositiveLongPredicate2.INSTANCE.accepted(0L, 1L))
        assertEquals(listOf(false, true, true, false), LongInRange1To100.INSTANCE.accepted(0L, 1L, 100L, 101L))
    }

    @Test
    fun doubleRulesKeepTheirBounds() {
        assertEquals(listOf(false, true, true, false), DoubleUnitRangePredicate.INSTANCE.accepted(-0.1, 0.0, 1.0, 1.1))
        assertEquals(listOf(false, true), PositiveDoublePredicate.INSTANCE.accepted(0.0, 0.1))
        assertEquals(listOf(false, true), NonNegativeDoublePredicate.INSTANCE.accepted(-0.1, 0.0))
    }
}
