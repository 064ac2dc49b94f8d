package com.chartboost.heliumsdk.impl;

/** The binding component type the layout mappers take; any of them is a {@link BindingComponent}. */
public interface DataBindingComponent extends BindingComponent {
}
