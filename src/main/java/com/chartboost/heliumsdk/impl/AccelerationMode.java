package com.chartboost.heliumsdk.impl;

public enum AccelerationMode {
    //自动方式
    AUTOMATIC,//自动

    //硬件加速方式
    HARDWARE,//硬件

    //软件加速方式
    SOFTWARE;//软件

}
