package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin one-argument function, shared through INSTANCE. The value 1 passed to LambdaBase is its
 * arity.
 */
public final class FirstInstanceSelector extends LambdaBase implements Function1 {
    public static final FirstInstanceSelector INSTANCE = new FirstInstanceSelector();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object t) {
        TreeNode module = (TreeNode) t;
        // A null module fails here, before any node info is read.
        ObjectChecks.checkParameterNotNull(module, "module");
        Iterable items = module.getScope(NodeInfoKeys.DEFAULT).getItems();
        // keep only the module elements among the items
        ArrayList arrayList = new ArrayList();
        // Items that are not ModuleElement are dropped and the rest keep their order, so the
        // result is the first ModuleElement encountered.
        for (Object item : items) {
            if (item instanceof ModuleElement) {
                arrayList.add(item);
            }
        }
        return (ModuleElement) ConfigParser.first(arrayList);
    }

    public FirstInstanceSelector() {
        super(1);
    }
}
