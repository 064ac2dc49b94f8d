// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): a placement's ad; no ad is fetched, so its status has no top ad.
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;

public class ATRewardVideoAd {
    public ATRewardVideoAd(Context context, String placementId) {
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(null);
    }
}
