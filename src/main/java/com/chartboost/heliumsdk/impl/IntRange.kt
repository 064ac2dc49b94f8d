/*
 * Integer range with step 1 built on IntProgression. Equality compares endpoints, and all empty
 * ranges count as equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.chartboost.heliumsdk.impl

public class IntRange(start : Int, endInclusive : Int) : IntProgression(start, endInclusive, 1) {
    fun contains(i: Int): Boolean {
        return first <= i && i <= last
    }

    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // Every empty range hashes to -1, so 1..0 and 5..2 share a hash; 2..5 hashes to 31*2+5 =
        // 67.
        return if (isEmpty()) -1 else (31 * first + last)
    }

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    companion object {
        val EMPTY = IntRange(1, 0)
    }
}
