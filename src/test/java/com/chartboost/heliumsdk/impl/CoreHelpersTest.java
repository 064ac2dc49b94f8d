package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {

    @Test
    public void typedBundleGivesStoredValuesElseTheDefaults() {
        TypedBundle bundle = new TypedBundle();
        bundle.put("count", 3);
        assertEquals(Integer.valueOf(3), bundle.getInteger("count", 7));
        assertEquals(Integer.valueOf(7), bundle.getInteger("missing", 7));
        assertNull(TypedBundle.getStringDefault$default(bundle, "missing", "given", 2, null));
        assertEquals("given", TypedBundle.getStringDefault$default(bundle, "missing", "given", 0, null));
        assertEquals(Integer.valueOf(3), bundle.clone().getInteger("count", 0));
        try {
            bundle.put("nothing", null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void intObjectMapKeepsKeysSortedAndGrows() {
        IntObjectMap<String> map = new IntObjectMap<>();
        for (int key = 40; key > 0; key -= 2) {
            map.put(key, "v" + key);
        }
        map.put(41, "v41");
        map.put(10, "ten");
        assertEquals(21, map.size());
        assertEquals(2, map.keyAt(0));
        assertEquals(41, map.keyAt(20));
        assertEquals("ten", map.get(10));
        assertEquals("v41", map.valueAt(20));
        assertNull(map.get(3));
        assertEquals("none", map.get(3, "none"));
    }

    @Test
    public void topologicalSorterListsDependenciesFirstAndRejectsCycles() {
        TopologicalSorter<String> sorter = new TopologicalSorter<>();
        sorter.graph.put("app", new ArrayList<>(Arrays.asList("net", "log")));
        sorter.graph.put("net", new ArrayList<>(Arrays.asList("log")));
        ArrayList<String> sorted = new ArrayList<>();
        sorter.visit("app", sorted, new HashSet<>());
        assertEquals(Arrays.asList("log", "net", "app"), sorted);

        sorter.graph.put("log", new ArrayList<>(Arrays.asList("app")));
        try {
            sorter.visit("app", new ArrayList<>(), new HashSet<>());
            fail();
        } catch (RuntimeException e) {
            assertEquals("This graph contains cyclic dependencies", e.getMessage());
        }
    }

    @Test
    public void pendingItemsMoveIntoABatchThatKeepsThem() {
        ArrayList<String> pending = new ArrayList<>(Arrays.asList("a", "b"));
        ArrayList<Object> batches = new ArrayList<>();
        ArrayList batch = SdkUtilityHelpers.nestListCopy(pending, batches);
        assertEquals(Arrays.asList("a", "b"), batch);
        assertTrue(pending.isEmpty());
        assertEquals(1, batches.size());
    }
}
