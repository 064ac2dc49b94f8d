// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): express ad settings of a context.
package com.anythink.expressad.foundation.g.d;

import android.content.Context;

public class b {
    public static b a(Context context) {
        return new b();
    }
}
