// Stand-in for the Google Mobile Ads SDK's type of this name (ad services are not rebuilt): the older rewarded ad show callback, empty by default.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
}
