// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): the settings manager of a context.
package com.anythink.core.d;

import android.content.Context;

public class b {
    public static b a(Context context) {
        return new b();
    }

    public a_2 b(String appId) {
        return new a_2(appId);
    }
}
