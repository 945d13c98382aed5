package com.e4a.runtime.collections;

import com.e4a.runtime.variants.Variant;

import java.util.ArrayList;
import java.util.List;

/** Host stand-in: the host's collection (集合), a list of values. */
public final class u96c6u5408 {
    private final List<Variant> items = new ArrayList<>();

    public void 添加项目(Variant item) {
        items.add(item);
    }

    public int 取项目总数() {
        return items.size();
    }

    public Variant 取项目(int index) {
        return items.get(index);
    }
}
