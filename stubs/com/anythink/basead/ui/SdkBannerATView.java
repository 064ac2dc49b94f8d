// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): the view a banner ad shows in.
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class SdkBannerATView extends FrameLayout {
    public SdkBannerATView(Context context) {
        super(context);
    }
}
