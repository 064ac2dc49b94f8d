// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): the SDK core, which holds the app context and app id once set.
package com.anythink.core.common.b;

import android.content.Context;

public final class o {
    private static final o INSTANCE = new o();
    public Context context;
    public String appId;

    public static o a() {
        return INSTANCE;
    }

    public Context f() {
        return context;
    }

    public String o() {
        return appId;
    }
}
