package com.chartboost.heliumsdk.impl;

import java.security.MessageDigest;

/** Identifies a piece of image data; adds its identity to a disk cache key digest. */
public interface Key {
    void updateDiskCacheKey(MessageDigest messageDigest);
}
