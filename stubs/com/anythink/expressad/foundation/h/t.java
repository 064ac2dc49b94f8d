// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): screen-size helpers.
package com.anythink.expressad.foundation.h;

import android.content.Context;

public final class t {
    /** Density-independent pixels to pixels on this screen, rounded. */
    public static int b(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
