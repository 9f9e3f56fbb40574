/*
 * Detects shakes from accelerometer readings and reports them to one listener. The constructor
 * calls resume(), which registers for accelerometer events at the fastest rate. pause()
 * unregisters and drops the manager, so resume() must be called again before more events arrive.
 * onSensorChanged() samples at most once per 100 ms and turns each change into a speed; three
 * strong samples close together fire onShake().
 */
package com.arellomobile.android.libs.system;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class ShakeDetector implements SensorEventListener {
	
	private static final int FORCE_THRESHOLD = 700;
	private static final int TIME_THRESHOLD = 100;
	private static final int SHAKE_TIMEOUT = 500;
	private static final int SHAKE_DURATION = 1000;
	private static final int SHAKE_COUNT = 3;

	private SensorManager mSensorMgr;
	/**
	 * These start at -1 and the last time starts at 0, so the first sample is measured over a very
	 * long interval and gives a speed near zero.
	 */
	private float mLastX=-1.0f, mLastY=-1.0f, mLastZ=-1.0f;
	private long mLastTime;
	private OnShakeListener mShakeListener;
	private Context mContext;
	private int mShakeCount = 0;
	private long mLastShake;
	private long mLastForce;
	public ShakeDetector(Context context) {
		mContext = context;
		resume();
	}
	
	public interface OnShakeListener {
		public void onShake();
	}
	
	public void setOnShakeListener(OnShakeListener listener) {
		mShakeListener = listener;
	}
	
	public void resume() {
		mSensorMgr = (SensorManager)mContext.getSystemService(Context.SENSOR_SERVICE);
		if (mSensorMgr == null) {
			throw new UnsupportedOperationException("Sensors not supported");
		}
		// A false result is only logged and nothing is thrown, so on a device without an
		// accelerometer the detector simply never fires.
		boolean supported = mSensorMgr.registerListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
		if (!supported) {
			mSensorMgr.unregisterListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
			Log.i(getClass().getSimpleName(), "Accelerometer not supported");
		}
	}
	
	public void pause() {
		if (mSensorMgr != null) {
			mSensorMgr.unregisterListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
			mSensorMgr = null;
		}
	}

	public void onSensorChanged(SensorEvent event) {
		int sensor = event.sensor.getType();
		float[] values = event.values;

		if (sensor == Sensor.TYPE_ACCELEROMETER) {
			long now = System.currentTimeMillis();
			
			// A strong sample that comes more than 500 ms after the previous strong one starts a
			// new count from zero.
			if ((now - mLastForce) > SHAKE_TIMEOUT) {
				mShakeCount = 0;
			}

			if ((now - mLastTime) > TIME_THRESHOLD) {
				long diff = now - mLastTime;
				Log.d(getClass().getSimpleName(), "values[SensorManager.DATA_X] = " + values[SensorManager.DATA_X]);
				Log.d(getClass().getSimpleName(), "values[SensorManager.DATA_Y] = " + values[SensorManager.DATA_Y]);
				Log.d(getClass().getSimpleName(), "values[SensorManager.DATA_Z] = " + values[SensorManager.DATA_Z]);
				// The summed absolute axis changes per millisecond are scaled by 10000. A total
				// change of 9 over 120 ms gives 750, which is above the 700 threshold.
				float speed = (Math.abs(values[SensorManager.DATA_X] - mLastX) + Math.abs(values[SensorManager.DATA_Y] - mLastY) + Math.abs(values[SensorManager.DATA_Z] - mLastZ)) / diff * 10000.0f;
				if (speed > FORCE_THRESHOLD) {
					Log.d(getClass().getSimpleName(), "speed = " + speed);
					// If less than a second has passed since the last report, the count keeps
					// climbing, so the first strong sample after that second fires.
					if (++mShakeCount >= SHAKE_COUNT && now - mLastShake > SHAKE_DURATION) {
						mLastShake = now;
						mShakeCount = 0;
						if (mShakeListener != null) {
							mShakeListener.onShake();
						}
					}
					mLastForce = now;
				}
				mLastTime = now;
				mLastX = values[SensorManager.DATA_X];
				mLastY = values[SensorManager.DATA_Y];
				mLastZ = values[SensorManager.DATA_Z];
			}
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
