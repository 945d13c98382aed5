package com.e4a.runtime.components.impl.android.xml;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

/**
 * The implementation raises 解析过程 with 1 at document start, 2 at a start tag, 3 at an end tag, and
 * 4 when parsing ends or fails.
 */
@SimpleObject
@SimpleComponent//简单组件
public interface XMLParser extends Component {

	/**
	 * 开始解析
	 * @param 要解析的XML数据
	 * @param 编码格式
	 */
	@SimpleFunction
	void 开始解析(byte[] bin,String 编码);

	/**
	 * 当到达位置
	 * @param 到达位置
	 */
	@SimpleEvent
	void 解析过程(int 到达位置);

	/**
	 * 取节点名称
	 * @return 返回节点名称
	 */
	@SimpleFunction
	String 取节点名称();

	/**
	 * 取属性个数
	 * @return 返回个数
	 */
	@SimpleFunction
	int 取属性个数();

	/**
	 * 取属性名称
	 * @param 属性索引
	 */
	@SimpleFunction
	String 取属性名称(int 属性索引);

	/**
	 * 取属性内容
	 * @param 属性索引
	 */
	@SimpleFunction
	String 取属性内容(int 属性索引);

	/**
	 * 取节点内容
	 */
	@SimpleFunction
	String 取节点内容();

}
