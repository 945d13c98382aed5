package org.keplerproject.luajava;

/**
 * Replacement for LuaJava's factory (not served): makes a LuaState that hands on to LuaJ.
 */
public final class LuaStateFactory {
    /** A new state with no library open yet. */
    public static LuaState newLuaState() {
        return new LuaState();
    }

    private LuaStateFactory() {
    }
}
