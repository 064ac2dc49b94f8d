// Stand-in for the ironSource SDK's type of this name (ad services are not rebuilt): device info that is filled once, then flagged done.
package com.ironsource.environment.c;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class b {
    public final AtomicBoolean 〇OO1Q = new AtomicBoolean(true);
    public final Map<String, Object> values = new HashMap<>();

    public void 〇OO1Q(String key, Object value) {
        values.put(key, value);
    }
}
