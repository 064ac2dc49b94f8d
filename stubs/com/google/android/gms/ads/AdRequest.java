// Stand-in for the Google Mobile Ads SDK's type of this name (ad services are not rebuilt): an ad request; the stand-in carries no targeting.
package com.google.android.gms.ads;

public class AdRequest {
}
