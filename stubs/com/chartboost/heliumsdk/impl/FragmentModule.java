// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: the values the component's factories take from this module; set them before building the component.
package com.chartboost.heliumsdk.impl;

public class FragmentModule {
}
