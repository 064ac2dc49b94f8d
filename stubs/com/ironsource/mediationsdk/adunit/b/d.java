// Stand-in for the ironSource SDK's type of this name (ad services are not rebuilt): ad-unit settings.
package com.ironsource.mediationsdk.adunit.b;

public final class d {
    public static final class a_2 {
        private final int checkIab;
        private final int rewarded;

        public a_2(int checkIab, int rewarded) {
            this.checkIab = checkIab;
            this.rewarded = rewarded;
        }
    }
}
