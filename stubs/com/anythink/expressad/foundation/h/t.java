// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): dp to px.
package com.anythink.expressad.foundation.h;

import android.content.Context;
import android.content.res.Resources;

public final class t {
    public static int b(Context context, float dp) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
