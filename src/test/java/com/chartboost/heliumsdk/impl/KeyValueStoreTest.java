package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.mmkv.MMKV;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {
    @Test
    public void storedValuesAreReadBackByANewInstance() throws Exception {
        MMKV.rootDir = Files.createTempDirectory("mmkv").toFile();
        KeyValueStore.putString("name", "horse");
        KeyValueStore.putLong("count", 42L);
        KeyValueStore.putBytes("raw", new byte[]{1, 2, 3});

        MmkvStorage fresh = new MmkvStorage("mmkv.default");
        assertEquals("horse", fresh.getString("name", ""));
        assertEquals(42L, fresh.getLong("count", 0L));
        assertEquals(3, fresh.getBytes("raw").length);

        KeyValueStore.remove2("name");
        assertEquals("none", new MmkvStorage("mmkv.default").getString("name", "none"));
        assertNull(fresh.section("other").getBytes("raw"));
    }
}
