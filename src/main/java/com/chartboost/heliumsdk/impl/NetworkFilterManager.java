/*
 * Decides which ad network firm ids to filter for a placement from per-firm display limits.
 * updateConfig or setConfigs replace the static config list; isThresholdReached looks up a firm's
 * config, falling back to the default, and compares the firm's display counter over the config's
 * period with its limit. updateFilterList runs that check for every known firm id and hands the
 * matches to ATSDK as strings.
 */
package com.chartboost.heliumsdk.impl;

import com.anythink.core.api.ATSDK;
import com.t.o.ByteDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NetworkFilterManager {
    
    public static final NetworkFilterManager INSTANCE = new NetworkFilterManager();
    
    private static final String TAG = StringDecoder.decode(new byte[]{}, 1);
    
    private static final AdItem2 defaultConfig = new AdItem2(ByteDecoder.decode(new byte[]{}, 187), 0, 0, 0L);
    
    /**
     * Shared static state: every caller of the singleton reads and replaces this same list, which
     * starts as the empty default.
     */
    private static List<AdItem2> configs = DefaultFirmIds.EMPTY;
    
    private NetworkFilterManager() {
    
    }
    
    public final AdItem2 getDefaultConfig() {
        return defaultConfig;
    }
    
    /**
     * Linear scan returning the first config whose firm id matches, so with duplicate ids the
     * earlier entry wins; with no match, or an empty list, the default config is returned.
     */
    public final AdItem2 findConfig(int firmId) {
        Iterator<AdItem2> iterator = configs.iterator();
        AdItem2 candidate;
        while (true) {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
            boolean matches = true;
            if (candidate.getFirmId() != firmId) {
                matches = false;
            }
            if (matches) {
                break;
            }
        }
        return candidate != null ? candidate : defaultConfig;
    }
    
    public final boolean isThresholdReached(int firmId) {
        int count;
        AdItem2 config = findConfig(firmId);
        
        // 判断是否启动过滤策略，count <= 0 不启动
        if (config.getCount() <= 0) {
            if (DebugSettings.INSTANCE.isDebugEnabled()) {
                LogWrapper.info(TAG, ByteDecoder.decode(new byte[]{}, 30) + firmId + "]");
            }
            return false;
        }
        
        // 判断广告源展示是否达到限制个数，超过了则过滤掉
        count = CounterStore.INSTANCE.getCounter(String.valueOf(firmId)).count(config.getPeriod());
        // A firm is filtered once its count within the period reaches the limit; for a limit of 3,
        // three displays already return true.
        return count >= config.getCount();
    }
    
    public final void updateConfig(FilterConfig configList) {
        configs = ConfigParser.parse(configList.getItems());
        if (DebugSettings.INSTANCE.isDebugEnabled()) {
            LogWrapper.info(TAG, ByteDecoder.decode(new byte[]{}, 208) + configList.getItems() + "]");
        }
    }
    
    public final void updateFilterList(String placementId) {
        Iterable allFirmIds = NetworkFirmIds.INSTANCE.getFirmIds();
        ArrayList ofFirmIds = new ArrayList<>();
        for (Object element : allFirmIds) {
            int firmId = ((Number) element).intValue();
            if (INSTANCE.isThresholdReached(firmId)) {
                ofFirmIds.add(element);
            }
        }
        boolean isEmpty = ofFirmIds.isEmpty();
        // An empty result is still sent, as the empty default list, rather than skipping the call.
        if (isEmpty) {
            ATSDK.setFilterNetworkFirmIdList(placementId, DefaultFirmIds.EMPTY);
        } else {
            ArrayList<String> firmIds = new ArrayList<>(Lists.sizeOrDefault(ofFirmIds, 10));
            Iterator idIterator = ofFirmIds.iterator();
            while (idIterator.hasNext()) {
                // Ids go to ATSDK as decimal strings in the order the firm ids were returned.
                firmIds.add(String.valueOf(((Number) idIterator.next()).intValue()));
            }
            ATSDK.setFilterNetworkFirmIdList(placementId, firmIds);
        }
        if (DebugSettings.INSTANCE.isDebugEnabled()) {
            LogWrapper.info(TAG, ByteDecoder.decode(new byte[]{}, 151) + ofFirmIds
                    + ByteDecoder.decode(new byte[]{}, 166) + placementId + "]");
        }
    }
    
    public final void setConfigs(List<AdItem2> list) {
        configs = list;
    }
    
    public final List<AdItem2> getConfigs() {
        return configs;
    }
}
