// Stand-in for the Helium mediation SDK's type of this name (the SDK is not rebuilt): the SDK's lifecycle callbacks.
package com.chartboost.heliumsdk.impl;

public class Iu3007Q0Qu30070 {
}
