/*
 * Declares the calls and events the E4A runtime exposes for 易积分 ads: setup, walls, interstitials
 * and a score balance. Every function returns void, so results such as the balance, a spend
 * outcome or an interstitial's load result reach the app only as event arguments.
 */
package com.e4a.runtime.components.impl.android.n61;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

/**
 * 易积分广告: walls, interstitials and a score balance. The score calls answer through their
 * 完毕 events.
 */
@SimpleComponent
@SimpleObject
public interface YjfAd extends Component {

	@SimpleFunction
	public void 初始化广告(String 应用ID, String 应用KEY, String 开发者ID, String 推广渠道);

	@SimpleFunction
	public void 展示推荐墙();

	@SimpleFunction
	public void 加载插屏广告();

	@SimpleFunction
	public void 展示插屏广告();

	@SimpleFunction
	public void 展示积分墙();

	@SimpleFunction
	public void 查询积分();

	@SimpleFunction
	public void 消费积分(int 积分数量);

	@SimpleEvent
	public void 查询积分完毕(boolean 查询结果, int 积分数量, String 积分单位);

	@SimpleEvent
	public void 消费积分完毕(boolean 消费结果, int 消费积分数量, int 剩余积分数量, String 积分单位);

	@SimpleEvent
	public void 获得积分奖励(int 获得积分数量, int 总积分数量, String 积分单位);

	@SimpleEvent
	public void 插屏加载完毕(boolean 加载结果);

	@SimpleEvent
	public void 插屏展示完毕(boolean 展示结果);

	@SimpleEvent
	public void 插屏被关闭();
}
