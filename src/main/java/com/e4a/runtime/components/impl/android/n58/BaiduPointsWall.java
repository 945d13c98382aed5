package com.e4a.runtime.components.impl.android.n58;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

/**
 * 百度积分墙: the points wall. 初始化 must run first; every change of the balance raises 积分改变.
 */
@SimpleComponent
@SimpleObject
public interface BaiduPointsWall extends Component {

	//初始化,传入应用ID和密钥
	@SimpleFunction
	public void 初始化(String appSid, String appSec);

	//积分改变时触发,传出总积分
	@SimpleEvent
	public void 积分改变(int 总积分);

	@SimpleFunction
	public void 展示积分墙();

	@SimpleFunction
	public void 增加积分(int 积分数量);

	@SimpleFunction
	public void 减少积分(int 积分数量);

	@SimpleFunction
	public int 查询积分();
}
