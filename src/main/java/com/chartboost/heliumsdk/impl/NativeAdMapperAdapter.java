/*
 * Builds a UnifiedNativeAdMapper from an existing UnifiedNativeAd by copying its headline, images,
 * body, icon, call to action, advertiser, star rating, store, price and video controller, and
 * turns on both overrides so this mapper handles impressions and clicks itself. trackViews then
 * checks the given root view against zzg and the zze.zza lookup.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

public final class NativeAdMapperAdapter extends UnifiedNativeAdMapper {

    public NativeAdMapperAdapter(UnifiedNativeAd unifiedNativeAd) {
        setHeadline(unifiedNativeAd.getHeadline());
        setImages(unifiedNativeAd.getImages());
        setBody(unifiedNativeAd.getBody());
        setIcon(unifiedNativeAd.getIcon());
        setCallToAction(unifiedNativeAd.getCallToAction());
        setAdvertiser(unifiedNativeAd.getAdvertiser());
        setStarRating(unifiedNativeAd.getStarRating());
        setStore(unifiedNativeAd.getStore());
        setPrice(unifiedNativeAd.getPrice());
        zzd(unifiedNativeAd.zza());
        // Both flags are true, so impression recording and click handling go through the mapper
        // instead of the Google Mobile Ads SDK.
        setOverrideImpressionRecording(true);
        setOverrideClickHandling(true);
        zze(unifiedNativeAd.getVideoController());
    }

    @Override
    public final void trackViews(View view, Map<String, View> clickableViews, Map<String, View> nonClickables) {
        if (view instanceof zzg) {
            zzg adView = (zzg) view;
            throw null;
        }
        // A view that is not a zzg and has no entry in zze.zza makes this method return without
        // any effect.
        zze viewHolder = (zze) zze.zza.get(view);
        if (viewHolder != null) {
            throw null;
        }
    }

}
