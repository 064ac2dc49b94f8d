/*
 * Two-argument function for pairwise comparison: it casts both arguments to SdkRequest and returns
 * true only when the first equals firstCheck and the second equals secondCheck, per
 * Preconditions2.areEqual.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function2;

public final class ElementPairEquality extends LambdaBase implements Function2
{
    public final MatchTarget firstCheck;
    public final MatchTarget secondCheck;

    @Override
    public Object invoke(final Object o, final Object o2) {
        final SdkRequest data1 = (SdkRequest)o;
        final SdkRequest data2 = (SdkRequest)o2;
        return Preconditions2.areEqual(data1, this.firstCheck) && Preconditions2.areEqual(data2, this.secondCheck);
    }

    public ElementPairEquality(final MatchTarget firstCheck, final MatchTarget secondCheck) {
        super(2);
        this.firstCheck = firstCheck;
        this.secondCheck = secondCheck;
    }
}
