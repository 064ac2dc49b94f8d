// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): the SDK entry; the stand-in keeps the networks filtered per placement.
package com.anythink.core.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ATSDK {
    private static final Map<String, List<String>> filteredNetworkFirmIds = new HashMap<>();

    public static void setFilterNetworkFirmIdList(String placementId, List<String> networkFirmIds) {
        filteredNetworkFirmIds.put(placementId, new ArrayList<>(networkFirmIds));
    }
}
