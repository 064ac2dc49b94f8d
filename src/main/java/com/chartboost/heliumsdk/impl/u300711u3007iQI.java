package com.chartboost.heliumsdk.impl;

public final class u300711u3007iQI {
    public static final class O01QQQ1Iu3007Iiu3007 {
        public static final class u3007Qu3007I1u3007O1800 {
        }
        public static final u300711u3007iQI.O01QQQ1Iu3007Iiu3007.u3007Qu3007I1u3007O1800 INSTANCE = new u300711u3007iQI.O01QQQ1Iu3007Iiu3007.u3007Qu3007I1u3007O1800();
    }
}
