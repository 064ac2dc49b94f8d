// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): the SDK's global state. The SDK is
// never initialised here, so it holds no context and no app id.
package com.anythink.core.common.b;

import android.content.Context;

public final class o {
    private static final o INSTANCE = new o();

    public static o a() {
        return INSTANCE;
    }

    public Context f() {
        return null;
    }

    public String o() {
        return null;
    }
}
