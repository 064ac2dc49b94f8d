// Stand-in for the Helium mediation SDK's type of this name (the SDK is not rebuilt): an adapter's checks before the SDK loads, shows or bids.
package com.chartboost.heliumsdk.impl;

import android.content.Context;

public interface Ou3007OOI0iiiO {
    u30078Q0IOu3007Qi I1II801I1Q〇(Context context, String payload);

    u30078Q0IOu3007Qi O8OiIi811(Context context, String payload);

    String getName();

    u30078Q0IOu3007Qi 〇OO1Q(Context context, String payload);
}
