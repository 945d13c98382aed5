/*
 * Wraps the Yjf ad SDK. 初始化广告 initializes YjfSDK with the app credentials and hooks activity
 * destroy, where the app close is recorded. Score-wall and interstitial calls pass this component
 * as the SDK's UpdateScordNotifier, and results come back through updateScoreSuccess or
 * updateScoreFailed. Those callbacks pack each result into a Message and post it to handler, so
 * events fire on the handler's looper thread and not inside the callback. In the Message, what
 * tells success from failure, and arg1 carries the operation type that picks the event.
 */
package com.e4a.runtime.components.impl.android.n61;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import org.adver.score.plaque.PlaqueSDK;
import org.adver.score.recommendwall.RecommendWallSDK;
import org.adver.score.scorewall.ScoreWallSDK;
import org.adver.score.sdk.YjfSDK;
import org.adver.score.sdk.widget.UpdateScordNotifier;

public class YjfAdImpl extends ComponentImpl implements YjfAd ,UpdateScordNotifier,mainActivity.OnDestroyListener{
	/**
	 * Captured once when the component is built, and reused by every SDK call below.
	 */
	private Context context = mainActivity.getContext();
	private final int message_success = 1001;
	private final int message_failed = 1002;
	
	@Override
	public void 初始化广告(String 应用ID, String 应用KEY, String 开发者ID, String 推广渠道) {
		YjfSDK.getInstance(context,YjfAdImpl.this).initInstance(应用ID, 应用KEY, 开发者ID, 推广渠道);//初始化SDK获取实例并配置应用信息
		mainActivity.getContext().addOnDestroyListener(this);//添加OnDestroy监听
	}
	
	@Override
	public void 展示推荐墙() {
		RecommendWallSDK.getInstance(context).showRecommendWall();//启动推荐墙
	}
	
	@Override
	public void 加载插屏广告() {
        PlaqueSDK.getInstance(context,YjfAdImpl.this).preloadingPlaque(3);//预加载插屏
	}

	@Override
	public void 展示插屏广告() {
		PlaqueSDK.getInstance(context,YjfAdImpl.this).getPlaque(3);//获取并展示插屏
	}

	@Override
	public void 展示积分墙() {
		ScoreWallSDK.getInstance(context).showScoreWall();
	}
	
	@Override
	public void 查询积分() {
		// The answer arrives asynchronously; the handler turns type 1 results into 查询积分完毕.
		ScoreWallSDK.getInstance(context).getScore(context, YjfAdImpl.this);
	}

	@Override
	public void 消费积分(int 积分数量) {
		// The handler turns type 2 results into 消费积分完毕.
		ScoreWallSDK.getInstance(context).consumeScore(context,  YjfAdImpl.this, 积分数量);
	}

	
	@Override
	public void onDestroy() {
		YjfSDK.getInstance(context,YjfAdImpl.this).recordAppClose();
	}
	
	@Override
	public void updateScoreFailed(int type, int code, String errorMessage) {
		// The error code travels in arg2, which the handler reads only for interstitial (type 5)
		// failures.
		Message msg = new Message();
		msg.what = message_failed;
		msg.arg1 = type;
		msg.arg2 = code;
		msg.obj = "[updateScoreFailed]:"+code+"/"+errorMessage;
		handler.sendMessage(msg);
	}

	@Override
	public void updateScoreSuccess(int type, int current, int change, String unit) {
		// Current total, change and unit travel in a Bundle; for type 5 the handler reads
		// "current" as a state code.
		Message msg = new Message();
		Bundle sendData = new Bundle();
		msg.what = message_success;
		msg.arg1 = type;
		sendData.putInt("current", current);
		sendData.putInt("change",change);
		sendData.putString("unit",unit);
		msg.setData(sendData);
		handler.sendMessage(msg);
	}
	/**
	 * Created in a field initializer, so it is bound to the looper of the thread that constructs
	 * the component.
	 */
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case message_success:
				// Type 1 is a query, 2 a consumption, 3 a reward and 5 an interstitial state;
				// other types fire nothing.
				switch (msg.arg1) {
				case 1:
					int scoregood_current = msg.getData().getInt("current");
					String scoregood_unit = msg.getData().getString("unit");
					查询积分完毕(true,scoregood_current,scoregood_unit);
					break;
				case 2:
					int scoregood_consume_current = msg.getData().getInt("current");
					int scoregood_consume_on = msg.getData().getInt("change");
					String scoregood_consume_unit = msg.getData().getString("unit");
					// Change goes in as the consumed amount and current as the remainder: current
					// 80 and change 20 fire 消费积分完毕(true, 20, 80, unit).
					消费积分完毕(true,scoregood_consume_on,scoregood_consume_current,scoregood_consume_unit);
					break;
				case 3:
					int scoregood_plus_current = msg.getData().getInt("current");
					int scoregood_plus_on = msg.getData().getInt("change");
					String scoregood_plus_unit = msg.getData().getString("unit");
					获得积分奖励(scoregood_plus_on,scoregood_plus_current,scoregood_plus_unit);
					break;
				case 5:
					int state = msg.getData().getInt("current");
					// State 1000 means loaded, 1001 shown and 1002 closed; any other state fires
					// no event.
					if (state == 1000)
					{
						插屏加载完毕(true);
					}
					if (state == 1001)
					{
						插屏展示完毕(true);
					}
					if (state == 1002)
					{
						插屏被关闭();
					}
					break;
				default:
					break;
				}
				break;

			case message_failed:
				// Failures report zero counts and an empty unit, and a failed reward (type 3)
				// fires no event.
				switch (msg.arg1) {
				case 1:
					查询积分完毕(false,0,"");
					break;
				case 2:
					消费积分完毕(false,0,0,"");
					break;
				case 5:
					int code = msg.arg2;
					// Code 1006 is a failed load and 1004 a failed show; other interstitial
					// failure codes are dropped.
					if (code == 1006)
					{
						插屏加载完毕(false);
					}
					
					if (code == 1004)
					{
						插屏展示完毕(false);
					}
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	@Override
	public void 查询积分完毕(boolean 查询结果,int 积分数量, String 积分单位) {
		EventDispatcher.dispatchEvent(this, "查询积分完毕", 查询结果,积分数量,积分单位);
	}

	@Override
	public void 消费积分完毕(boolean 消费结果,int 消费积分数量, int 剩余积分数量, String 积分单位) {
		EventDispatcher.dispatchEvent(this, "消费积分完毕",消费结果,消费积分数量,剩余积分数量,积分单位);
	}

	@Override
	public void 获得积分奖励(int 获得积分数量,int 总积分数量, String 积分单位) {
		EventDispatcher.dispatchEvent(this, "获得积分奖励",获得积分数量,总积分数量,积分单位);
	}


	@Override
	public void 插屏加载完毕(boolean 加载结果) {
		EventDispatcher.dispatchEvent(this, "插屏加载完毕",加载结果);
	}

	@Override
	public void 插屏展示完毕(boolean 展示结果) {
		EventDispatcher.dispatchEvent(this, "插屏展示完毕",展示结果);
	}

	@Override
	public void 插屏被关闭() {
		EventDispatcher.dispatchEvent(this, "插屏被关闭");
	}
	
	public YjfAdImpl(ComponentContainer container) {
		super(container);
	}
}
