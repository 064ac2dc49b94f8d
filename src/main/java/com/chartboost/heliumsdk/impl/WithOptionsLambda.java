/*
 * Provides a shared one-argument Kotlin function, INSTANCE, that updates an OptionsBuilder. It
 * merges the optInFqName and requiresOptInFqName names into the builder's existing annotations and
 * writes the merged result back.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class WithOptionsLambda extends Lambda implements Function1 {
    public static final WithOptionsLambda INSTANCE = new WithOptionsLambda();

    @Override
    public Object invoke(Object p1) {
        // Throws ClassCastException if the argument is not an OptionsBuilder.
        OptionsBuilder options = (OptionsBuilder) p1;
        options.setAnnotations(AnnotationUtils.combine(options.getAnnotations(),
                CollectionsJVM.listOf(new FqName[]{((BuiltinNames.KnownNames) null).optInFqName,
                ((BuiltinNames.KnownNames) null).requiresOptInFqName})));
        // Returns Unit because the only effect is the change to the builder.
        return Unit.INSTANCE;
    }

    public WithOptionsLambda() {
        // Arity 1 matches Function1.
        super(1);
    }
}
