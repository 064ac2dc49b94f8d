/*
 * Combines a context and a ContextData from two providers into a ContextDataWrapper, checking the
 * context with Preconditions2 first.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

public final class ContextDataFactory implements Provider {
    public final Provider<Context> contextProvider;
    
    public final Provider<ContextData> dataProvider;
    
    public ContextDataFactory(Provider<Context> contextProvider, Provider<ContextData> dataProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get(){
        Context context=contextProvider.get();
        ContextData data=dataProvider.get();

        Preconditions2.checkNotNull(context,"context");
        // A null ContextData yields null rather than a wrapper, and the context check runs before
        // this point.
        return (data==null)?null:new ContextDataWrapper(context,data);
    }

}
