package com.e4a.runtime.collections;

import com.e4a.runtime.variants.Variant;

import java.util.LinkedHashMap;

/** Host stand-in: the host's hash table (哈希表), values by name in the order added. */
public final class u54c8u5e0cu8868 extends LinkedHashMap<String, Variant> {
    public void 加入项目(String name, Variant value) {
        put(name, value);
    }
}
