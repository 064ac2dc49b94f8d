package com.chartboost.heliumsdk.impl;

/** Component handed to the data-binding classes when they are created; the app declares no adapters in it. */
public interface BindingComponent {
}
