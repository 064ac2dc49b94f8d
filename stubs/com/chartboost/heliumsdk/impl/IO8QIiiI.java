// Stand-in for the Helium mediation SDK's type of this name (the SDK is not rebuilt): the registry of adapter checks.
package com.chartboost.heliumsdk.impl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IO8QIiiI {
    public static final IO8QIiiI O8OiIi811_5 = new IO8QIiiI();
    public final List<Ou3007OOI0iiiO> checks = new CopyOnWriteArrayList<>();

    public void O8OiIi811(Ou3007OOI0iiiO check) {
        checks.add(check);
    }
}
