// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: a value that the component hands on.
package com.chartboost.heliumsdk.impl;

public class MainThreadHandler {
}
