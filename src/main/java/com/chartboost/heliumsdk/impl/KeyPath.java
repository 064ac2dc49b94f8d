package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A path of content names ("*" matches any one name) and the content it resolved to, if any. */
public class KeyPath {
    public final List<String> keys;
    public KeyPathElementContent resolvedElement;

    public KeyPath(String... keys) {
        this.keys = new ArrayList<>(Arrays.asList(keys));
    }

    public boolean matches(String key, int depth) {
        return depth < keys.size() && (keys.get(depth).equals(key) || keys.get(depth).equals("*"));
    }

    public KeyPath addKey(String key) {
        KeyPath copy = new KeyPath();
        copy.keys.addAll(keys);
        copy.keys.add(key);
        return copy;
    }
}
