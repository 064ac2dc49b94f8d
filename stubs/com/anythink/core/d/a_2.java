// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): an app's settings.
package com.anythink.core.d;

public class a_2 {
    public final String appId;

    public a_2(String appId) {
        this.appId = appId;
    }
}
