package com.e4a.runtime.components.impl.android.n62;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

/**
 * 光线传感器: the device's light sensor.
 */
@SimpleComponent
@SimpleObject
public interface LightSensor extends Component {

	//光线改变时触发,传出光线值(勒克斯)
	@SimpleEvent
	public void 光线改变(float 光线值);

	//是否有光线传感器
	@SimpleFunction
	public boolean 是否有效();
}
