// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: the component's builder, handed on but not read.
package com.chartboost.heliumsdk.impl;

public final class DaggerAppComponent$ComponentBuilder {
}
