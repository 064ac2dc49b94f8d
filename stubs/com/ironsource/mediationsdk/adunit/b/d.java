// Stand-in for the ironSource SDK's type of this name (ad services are not rebuilt): ad unit configs.
package com.ironsource.mediationsdk.adunit.b;

public class d {
    public static class a_2 {
        public final int checkIAB;
        public final int rewarded;

        public a_2(int checkIAB, int rewarded) {
            this.checkIAB = checkIAB;
            this.rewarded = rewarded;
        }
    }
}
