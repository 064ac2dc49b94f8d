package com.google.android.gms.internal.base;

import com.chartboost.heliumsdk.impl.Q8I1QIOOu30070iu3007;

public final class zam extends Q8I1QIOOu30070iu3007
{
    public zam() {
        super(10);
    }
}
