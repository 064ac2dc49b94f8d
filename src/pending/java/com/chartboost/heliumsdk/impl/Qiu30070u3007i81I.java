package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.os.Build;

public class Qiu30070u3007i81I extends Iu3007i1u3007u30078 {
    public Qiu30070u3007i81I(Context context, u3007iOOI0OiQQ taskRunner) {
        super(Ou3007Q80IOiO.O8OiIi811(context, taskRunner).I1II801I1Q〇);
    }

    @Override
    public boolean I1II801I1Q〇(Object value) {
        u3007Q1u30078Qi0Q networkState = (u3007Q1u30078Qi0Q) value;
        return !networkState.O8OiIi811 || networkState.I1II801I1Q〇;
    }

    @Override
    public boolean 〇OO1Q(iOI0u3007O01Iu30070 workItem) {
        u3007Qu3007u3007I1Oi8I networkType = workItem.Q〇8〇1110i〇1.O8OiIi811;
        return networkType == u3007Qu3007u3007I1Oi8I.UNMETERED
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == u3007Qu3007u3007I1Oi8I.TEMPORARILY_UNMETERED);
    }
}
