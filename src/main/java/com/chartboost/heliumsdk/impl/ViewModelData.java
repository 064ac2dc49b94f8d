package com.chartboost.heliumsdk.impl;

/** The model a server-described view is bound to. */
public class ViewModelData {
}
