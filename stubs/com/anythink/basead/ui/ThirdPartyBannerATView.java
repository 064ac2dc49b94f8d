// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): the view a mediated banner ad shows in.
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class ThirdPartyBannerATView extends FrameLayout {
    public ThirdPartyBannerATView(Context context) {
        super(context);
    }
}
