/*
 * Bridges the Baidu offers SDK's points wall to this component. 初始化 must run first: it passes the
 * app id and secret to the static OffersManager setters and registers a listener that forwards
 * each points change to 积分改变, which raises the "积分改变" event with the new total. The other methods
 * show the wall, or add, subtract or read points, through OffersManager with the main activity
 * context.
 */
package com.e4a.runtime.components.impl.android.n58;

import com.baidu.mobads.appoffers.OffersManager;
import com.baidu.mobads.appoffers.PointsChangeListener;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

public class BaiduPointsWallImpl extends ComponentImpl implements BaiduPointsWall {
	

	public BaiduPointsWallImpl (ComponentContainer container) {
		super(container);	
	}
	
	
	@Override
	public void 初始化(String appSid, String appSec) {
		//设置App ID
		OffersManager.setAppSid(appSid);
		//设置App Secret密钥
		OffersManager.setAppSec(appSec);
		OffersManager.setPointsChangeListener(new PointsChangeListener() {
			
			@Override
			public void onPointsChanged(int totalPoints) {
				积分改变(totalPoints);
			}
		});

	}


	@Override
	public void 积分改变(int 总积分) {
		EventDispatcher.dispatchEvent(this, "积分改变", 总积分);
	}


	@Override
	public void 展示积分墙() {
		OffersManager.showOffers(mainActivity.getContext());			
	}


	@Override
	public void 增加积分(int 积分数量) {
		OffersManager.addPoints(mainActivity.getContext(), 积分数量);
	}


	@Override
	public void 减少积分(int 积分数量) {
		OffersManager.subPoints(mainActivity.getContext(), 积分数量);
	}

	
	@Override
	public int 查询积分() {
		return OffersManager.getPoints(mainActivity.getContext());
	}


}
