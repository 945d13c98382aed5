package org.keplerproject.luajava;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LoadState;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaString;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.compiler.LuaC;
import org.luaj.vm2.lib.Bit32Lib;
import org.luaj.vm2.lib.CoroutineLib;
import org.luaj.vm2.lib.PackageLib;
import org.luaj.vm2.lib.StringLib;
import org.luaj.vm2.lib.TableLib;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.JseBaseLib;
import org.luaj.vm2.lib.jse.JseIoLib;
import org.luaj.vm2.lib.jse.JseMathLib;
import org.luaj.vm2.lib.jse.JseOsLib;
import org.luaj.vm2.lib.jse.LuajavaLib;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for LuaJava's LuaState (not served), with the members the Lua component calls. It
 * keeps the Lua C API's stack: values are pushed on top, negative indexes count from the top (-1
 * is the top), positive ones from the bottom (1), and LUA_GLOBALSINDEX names the globals table.
 * The Lua itself runs on LuaJ.
 */
public class LuaState {
    public static final int LUA_GLOBALSINDEX = -10002;
    public static final int LUA_MULTRET = -1;

    private final Globals globals = new Globals();
    private final List<LuaValue> stack = new ArrayList<>();
    private boolean closed;

    LuaState() {
        LoadState.install(globals);
        LuaC.install(globals);
    }

    /** Opens the standard libraries. */
    public void openLibs() {
        globals.load(new JseBaseLib());
        globals.load(new PackageLib());
        globals.load(new Bit32Lib());
        globals.load(new TableLib());
        globals.load(new StringLib());
        globals.load(new CoroutineLib());
        globals.load(new JseMathLib());
        globals.load(new JseIoLib());
        globals.load(new JseOsLib());
        globals.load(new LuajavaLib());
    }

    public void close() {
        stack.clear();
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Pops n values off the top. */
    public void pop(int n) {
        for (int i = 0; i < n; i++) {
            pop();
        }
    }

    /** Loads and runs the chunk: 0 when it ran, 1 with the error message pushed when it did not. */
    public int LdoString(String code) {
        try {
            globals.load(code).call();
            return 0;
        } catch (LuaError e) {
            push(LuaValue.valueOf(String.valueOf(e.getMessage())));
            return 1;
        }
    }

    /** Pushes the field of the table at that index. */
    public void getField(int index, String name) {
        push(value(index).get(name));
    }

    /** Pops the top value into the field of the table at that index. */
    public void setField(int index, String name) {
        LuaValue table = value(index);
        table.set(name, pop());
    }

    public void getGlobal(String name) {
        getField(LUA_GLOBALSINDEX, name);
    }

    public void pushNumber(double number) {
        push(LuaValue.valueOf(number));
    }

    public void pushString(String text) {
        push(LuaValue.valueOf(text));
    }

    public void pushString(byte[] bytes) {
        push(LuaString.valueOf(bytes));
    }

    public void pushBoolean(boolean value) {
        push(LuaValue.valueOf(value));
    }

    public void pushJavaObject(Object object) {
        push(CoerceJavaToLua.coerce(object));
    }

    /** Pops the function and its nargs arguments, calls it and pushes nresults results (all with LUA_MULTRET). */
    public void call(int nargs, int nresults) {
        LuaValue[] args = new LuaValue[nargs];
        for (int i = nargs - 1; i >= 0; i--) {
            args[i] = pop();
        }
        Varargs results = pop().invoke(LuaValue.varargsOf(args));
        int count = nresults == LUA_MULTRET ? results.narg() : nresults;
        for (int i = 1; i <= count; i++) {
            push(results.arg(i));
        }
    }

    public int toInteger(int index) {
        return value(index).toint();
    }

    /** The text of a string or number, else null. */
    public String toString(int index) {
        LuaValue value = value(index);
        return value.isstring() ? value.tojstring() : null;
    }

    public double toNumber(int index) {
        return value(index).todouble();
    }

    public boolean toBoolean(int index) {
        return value(index).toboolean();
    }

    private LuaValue value(int index) {
        if (index == LUA_GLOBALSINDEX) {
            return globals;
        }
        int at = index < 0 ? stack.size() + index : index - 1;
        return at >= 0 && at < stack.size() ? stack.get(at) : LuaValue.NIL;
    }

    private void push(LuaValue value) {
        stack.add(value);
    }

    private LuaValue pop() {
        return stack.isEmpty() ? LuaValue.NIL : stack.remove(stack.size() - 1);
    }
}
