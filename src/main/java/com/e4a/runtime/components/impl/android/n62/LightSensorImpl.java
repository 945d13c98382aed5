/*
 * Reports ambient light readings as "光线改变" events. The constructor gets the SensorManager from the
 * global context, registers this component for the default light sensor, and hooks activity
 * destroy so that onDestroy unregisters it. onSensorChanged forwards the first value of each light
 * event, and 是否有效 tells whether the device lists any light sensor.
 */
package com.e4a.runtime.components.impl.android.n62;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.util.List;

public class LightSensorImpl extends ComponentImpl implements LightSensor,SensorEventListener,mainActivity.OnDestroyListener {
	private final SensorManager sensors;

	public LightSensorImpl(ComponentContainer container) {
		super(container);
		sensors = (SensorManager)(u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getSystemService(Context.SENSOR_SERVICE));
		// Listening starts as soon as the component is built, at the game delay rate, and ends
		// when the host activity is destroyed.
		sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_GAME);
		mainActivity.getContext().addOnDestroyListener(this);
	}

	@Override
	public void onDestroy() {
		sensors.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent ev) {
		if (ev.sensor.getType() == Sensor.TYPE_LIGHT) {
			// For a light sensor, values[0] is the illuminance in lux.
			光线改变(ev.values[0]);
		}
	}

	/**
	 * Accuracy changes are ignored; only readings are forwarded.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void 光线改变(float 光线值){
		EventDispatcher.dispatchEvent(this, "光线改变", 光线值);
	}

	@Override
	public boolean 是否有效() {
		List<Sensor> sensorList = sensors.getSensorList(Sensor.TYPE_LIGHT);
        // A null or empty list both give false.
        return (sensorList != null && !sensorList.isEmpty());
	}
}
