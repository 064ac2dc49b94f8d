package com.chartboost.heliumsdk.impl;

/** The binding component type of the list-item bindings. */
public interface ListItemBindingComponent extends DataBindingComponent {
}
