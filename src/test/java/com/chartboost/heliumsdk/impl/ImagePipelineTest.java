package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class ImagePipelineTest {
    @Test
    public void lruCacheEvictsLeastRecentlyUsedBySize() {
        LruCache<String, byte[]> cache = new LruCache<String, byte[]>(10) {
            @Override
            public int sizeOf(byte[] item) {
                return item.length;
            }
        };
        byte[] first = new byte[4];
        cache.put("a", first);
        cache.put("b", new byte[4]);
        cache.get("a");
        cache.put("c", new byte[4]);
        assertSame(first, cache.get("a"));
        assertNull(cache.get("b"));
        assertEquals(8, cache.getSize());
    }
}
