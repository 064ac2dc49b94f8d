// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): the app-settings manager.
package com.anythink.core.d;

import android.content.Context;

public final class b {
    public static b a(Context context) {
        return new b();
    }

    /** The settings of the app id; without an ad server they are the empty defaults. */
    public a_2 b(String appId) {
        return new a_2();
    }
}
