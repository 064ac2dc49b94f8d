// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): a placement's
// status and its top ad, read as the getter or as the field.
package com.anythink.core.api;

public class ATAdStatusInfo {
    public final ATAdInfo aTTopAdInfo;

    public ATAdStatusInfo(ATAdInfo topAdInfo) {
        this.aTTopAdInfo = topAdInfo;
    }

    public ATAdInfo getATTopAdInfo() {
        return aTTopAdInfo;
    }
}
