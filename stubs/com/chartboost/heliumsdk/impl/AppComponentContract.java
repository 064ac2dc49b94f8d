// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: the app component's contract.
package com.chartboost.heliumsdk.impl;

public interface AppComponentContract {
}
