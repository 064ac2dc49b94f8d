// Stand-in for the Mintegral SDK's type of this name (ad services are not rebuilt): a report request, built for a placement.
package com.mbridge.msdk.foundation.same.report;

public class n {
    public final String placementId;

    private n(String placementId) {
        this.placementId = placementId;
    }

    public static class a_2 {
        private final String placementId;

        public a_2(String placementId) {
            this.placementId = placementId;
        }

        public n a() {
            return new n(placementId);
        }
    }
}
