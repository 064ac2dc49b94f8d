package com.chartboost.heliumsdk.impl;

/**
 * A component holding the dependency it provides; null until it is given one.
 */
public class Component {
    public Dependency dependency;
}
