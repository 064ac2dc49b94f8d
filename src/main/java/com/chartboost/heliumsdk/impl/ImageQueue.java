package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Hands out pre-fill requests in turn, each as many times as its count says. */
public final class ImageQueue {
    private final Map<ImageRequest, Integer> countByRequest;
    private final List<ImageRequest> keys;
    private int bitmapsRemaining;
    private int keyIndex;

    public ImageQueue(Map<ImageRequest, Integer> countByRequest) {
        this.countByRequest = countByRequest;
        this.keys = new ArrayList<>(countByRequest.keySet());
        for (Integer count : countByRequest.values()) {
            bitmapsRemaining += count;
        }
    }

    public ImageRequest remove() {
        ImageRequest result = keys.get(keyIndex);
        Integer countForResult = countByRequest.get(result);
        if (countForResult == 1) {
            countByRequest.remove(result);
            keys.remove(keyIndex);
        } else {
            countByRequest.put(result, countForResult - 1);
        }
        bitmapsRemaining--;
        keyIndex = keys.isEmpty() ? 0 : (keyIndex + 1) % keys.size();
        return result;
    }

    public boolean isEmpty() {
        return bitmapsRemaining == 0;
    }
}
