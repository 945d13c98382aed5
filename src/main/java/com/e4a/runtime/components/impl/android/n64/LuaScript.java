/*
 * Declares the E4A Lua component. A call is assembled stack-style: 置当前函数 names the function, one
 * typed 压入 call pushes each argument, and 调用当前函数 gives the argument and return counts. Results
 * come back by saving the top return value to a global with 保存返回值, then reading that global with
 * the 读 call of the matching type.
 */
package com.e4a.runtime.components.impl.android.n64;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

/**
 * Lua脚本: runs Lua code. 初始化 must come first; a function is called by 置当前函数, pushing its
 * arguments, then 调用当前函数.
 */
@SimpleComponent
@SimpleObject
public interface LuaScript extends Component {

	@SimpleFunction
	public void 初始化();

	@SimpleFunction
	public void 销毁();

	//加载并运行代码,成功返回真
	@SimpleFunction
	public boolean 加载代码(String codeContent);

	@SimpleFunction
	public void 置当前函数(String methodName);

	@SimpleFunction
	public void 压入整数参数(int intPar);

	@SimpleFunction
	public void 压入文本参数(String stringPar);

	@SimpleFunction
	public void 压入小数参数(double doublePar);

	@SimpleFunction
	public void 压入逻辑参数(boolean booleanPar);

	@SimpleFunction
	public void 压入字节参数(byte[] bytesPar);

	@SimpleFunction
	public void 压入对象参数(Object objectPar);

	//调用当前函数,countPar为参数个数,countRet为返回值个数
	@SimpleFunction
	public void 调用当前函数(int countPar, int countRet);

	//把栈顶的返回值保存到全局变量varName
	@SimpleFunction
	public void 保存返回值(String varName);

	@SimpleFunction
	public int 读整数变量(String varName);

	@SimpleFunction
	public String 读文本变量(String varName);

	@SimpleFunction
	public double 读小数变量(String varName);

	@SimpleFunction
	public boolean 读逻辑变量(String varName);
}
