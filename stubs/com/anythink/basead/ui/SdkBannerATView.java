// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): a banner view.
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class SdkBannerATView extends FrameLayout {
    public SdkBannerATView(Context context) {
        super(context);
    }
}
