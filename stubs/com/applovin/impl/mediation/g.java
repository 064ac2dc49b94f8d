// Stand-in for the AppLovin SDK's type of this name (ad services are not rebuilt): a mediation group, described by its text.
package com.applovin.impl.mediation;

public class g {
    public static String b(g group) {
        return String.valueOf(group);
    }
}
