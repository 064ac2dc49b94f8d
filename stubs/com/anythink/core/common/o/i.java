// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): resource lookup by name.
package com.anythink.core.common.o;

import android.content.Context;

public final class i {
    /** The id of the app's resource of this type and name, or 0 if there is none. */
    public static int a(Context context, String defType, String name) {
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }
}
