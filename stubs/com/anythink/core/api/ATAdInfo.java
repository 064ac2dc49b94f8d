// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): what is known of a shown ad.
package com.anythink.core.api;

public class ATAdInfo {
    public String topOnPlacementId;
    public double ecpm;
    public int ecpmLevel;
    public String ecpmPrecision;
    public String adsourceId;
    public String showId;
    public String topOnAdFormat;
    public String adNetworkType;
    public String country;
    public String segmentId;
    public int networkFirmId;
    public boolean headerBiddingAdsource;

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public int getEcpmLevel() {
        return ecpmLevel;
    }

    public String getEcpmPrecision() {
        return ecpmPrecision;
    }

    public String getAdsourceId() {
        return adsourceId;
    }

    public String getShowId() {
        return showId;
    }

    public String getTopOnAdFormat() {
        return topOnAdFormat;
    }

    public String getAdNetworkType() {
        return adNetworkType;
    }

    public String getCountry() {
        return country;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public boolean isHeaderBiddingAdsource() {
        return headerBiddingAdsource;
    }
}
