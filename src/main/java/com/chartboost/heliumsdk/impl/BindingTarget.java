package com.chartboost.heliumsdk.impl;

import kotlin.reflect.KProperty0;

/** A property reference bound to its receiver: read without arguments. */
public interface BindingTarget extends KProperty0<Object> {
}
