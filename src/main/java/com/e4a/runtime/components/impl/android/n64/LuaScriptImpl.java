/*
 * Drives an embedded Lua interpreter through the LuaJava stack. 初始化 creates the state, and 加载代码
 * runs a chunk of source. A call is built by 置当前函数 pushing the named global function, the 压入
 * methods pushing arguments, and 调用当前函数 calling it. 保存返回值 stores the top result in a global, and
 * the 读 methods fetch a global by name.
 */
package com.e4a.runtime.components.impl.android.n64;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public class LuaScriptImpl extends ComponentImpl implements LuaScript {
	private LuaState mLuaState;
	public LuaScriptImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	public void 初始化() {
		// Must run before any other method. Each call closes the previous state and creates a new
		// one with the standard libraries open.
		if (mLuaState != null && !mLuaState.isClosed()) {
			mLuaState.close();
		}
		mLuaState = LuaStateFactory.newLuaState();
        mLuaState.openLibs();
	}

	@Override
	public void 销毁() {
		mLuaState.close();
	}

	@Override
	public boolean 加载代码(String codeContent) {
		// LdoString returns 0 when the chunk both compiles and runs; any error code gives false.
		int error = mLuaState.LdoString(codeContent);
		return error == 0 ? true : false;
	}

	@Override
	public void 置当前函数(String methodName) {
		// Pushes the global onto the stack; it must come before the arguments, because the call
		// expects the function below them.
		mLuaState.getField(LuaState.LUA_GLOBALSINDEX, methodName);
	}

	@Override
	public void 压入整数参数(int intPar) {
		mLuaState.pushNumber(intPar);
	}

	@Override
	public void 压入文本参数(String stringPar) {
		mLuaState.pushString(stringPar);
	}

	@Override
	public void 压入小数参数(double doublePar) {
		mLuaState.pushNumber(doublePar);
	}

	@Override
	public void 压入逻辑参数(boolean booleanPar) {
		mLuaState.pushBoolean(booleanPar);
	}

	@Override
	public void 压入字节参数(byte[] bytesPar) {
		mLuaState.pushString(bytesPar);
	}

	@Override
	public void 压入对象参数(Object objectPar) {
		mLuaState.pushJavaObject(objectPar);
	}

	@Override
	public void 调用当前函数(int countPar, int countRet) {
		// Pops the function and countPar arguments and leaves countRet results: with 置当前函数("add"),
		// pushes of 1 and 2, and then 调用当前函数(2, 1), one result is left on top.
		mLuaState.call(countPar, countRet);
	}

	@Override
	public void 保存返回值(String varName) {
		// Pops the top value into the globals table, so with several results the last one is
		// stored; 保存返回值("r") after the call above makes r a global.
		mLuaState.setField(LuaState.LUA_GLOBALSINDEX, varName);
	}

	@Override
	public int 读整数变量(String varName) {
		mLuaState.getGlobal(varName);
		// The value read is popped again, so the stack is as it was.
		int value = mLuaState.toInteger(-1);
		mLuaState.pop(1);
		return value;
	}

	@Override
	public String 读文本变量(String varName) {
		mLuaState.getGlobal(varName);
		String value = mLuaState.toString(-1);
		mLuaState.pop(1);
		return value;
	}

	@Override
	public double 读小数变量(String varName) {
		mLuaState.getGlobal(varName);
		double value = mLuaState.toNumber(-1);
		mLuaState.pop(1);
		return value;
	}

	@Override
	public boolean 读逻辑变量(String varName) {
		mLuaState.getGlobal(varName);
		boolean value = mLuaState.toBoolean(-1);
		mLuaState.pop(1);
		return value;
	}
	
}
