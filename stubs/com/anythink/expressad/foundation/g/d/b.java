// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): the express-ad settings.
package com.anythink.expressad.foundation.g.d;

import android.content.Context;

public final class b {
    public static b a(Context context) {
        return new b();
    }
}
