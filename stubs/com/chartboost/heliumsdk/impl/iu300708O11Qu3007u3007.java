// Stand-in for the Helium mediation SDK's type of this name (the SDK is not rebuilt): the SDK's event tracker.
package com.chartboost.heliumsdk.impl;

public class iu300708O11Qu3007u3007 {
}
