// Stand-in for the Mintegral (MBridge) SDK's type of this name (ad services are not rebuilt): a report request for a placement.
package com.mbridge.msdk.foundation.same.report;

public final class n {
    private final String placementId;

    private n(String placementId) {
        this.placementId = placementId;
    }

    public static final class a_2 {
        private final String placementId;

        public a_2(String placementId) {
            this.placementId = placementId;
        }

        public n a() {
            return new n(placementId);
        }
    }
}
