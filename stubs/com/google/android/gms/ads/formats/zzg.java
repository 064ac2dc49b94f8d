// Stand-in for the Google Mobile Ads SDK's type of this name (ad services are not rebuilt): the native ad view.
package com.google.android.gms.ads.formats;

public interface zzg {
}
