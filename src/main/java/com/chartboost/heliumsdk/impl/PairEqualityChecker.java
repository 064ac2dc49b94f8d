/*
 * Matches two ElementHolders: holders equal by Preconditions2.areEqual match at once; otherwise
 * both held elements must be ElementGroups, which GroupComparator.DEFAULT compares, passing
 * strictMatch and a new ElementPairEquality over first and second.
 */
package com.chartboost.heliumsdk.impl;

public final class PairEqualityChecker implements BaseOptions2.Matcher
{
    public final MatchTarget first;
    public final MatchTarget second;

    public final boolean strictMatch;

    @Override
    public final boolean matches(final ElementHolder expected, final ElementHolder actual) {
        Preconditions2.checkNotNull(expected, "");
        Preconditions2.checkNotNull(actual, "");
        if (Preconditions2.areEqual(expected, actual)) {
            return true;
        }
        final Element expectedJson = expected.getElement();
        final Element actualJson = actual.getElement();
        // Any other element kind, including a group paired with a non-group, yields false.
        if (expectedJson instanceof ElementGroup && actualJson instanceof ElementGroup) {
            return GroupComparator.DEFAULT.equalsWith((ElementGroup)expectedJson, (ElementGroup)actualJson, this.strictMatch, new ElementPairEquality(this.first, this.second));
        }
        return false;
    }

    public PairEqualityChecker(final boolean strictMatch, final MatchTarget first, final MatchTarget second) {
        this.strictMatch = strictMatch;
        this.first = first;
        this.second = second;
    }
}
