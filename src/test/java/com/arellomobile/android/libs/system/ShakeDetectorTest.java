/*
 * Registers a fake accelerometer with Robolectric's sensor manager and pushes readings to its
 * listeners, moving the fake clock between them. The test expects ShakeDetector to report one
 * shake for a quick run of strong changes, none when the changes are spread out or while it is
 * paused, and one more after resume.
 */
package com.arellomobile.android.libs.system;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** ShakeDetector's clock is Robolectric's, moved on by SystemClock.sleep. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.arellomobile.android.libs.system")
public class ShakeDetectorTest {
	/**
	 * The shadow both registers the sensor and delivers events to the listeners registered with
	 * the manager.
	 */
	private ShadowSensorManager sensors;
	private Sensor accelerometer;
	private int shakes;

	@Before
	public void setUp() {
		SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		sensors = shadowOf(manager);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Added so the manager can hand out an accelerometer.
		sensors.addSensor(accelerometer);
		// Moves the clock 2 s on before any reading, so readings do not start at time zero.
		SystemClock.sleep(2000);
	}

	/** Readings of 0 and 20 on each axis in turn, the given milliseconds apart. */
	private void move(int readings, long apart) {
		for (int i = 0; i < readings; i++) {
			SystemClock.sleep(apart);
			// Even readings are 0 and odd ones 20, so 4 readings give 3 changes of 20 on every
			// axis.
			float value = i % 2 == 0 ? 0 : 20;
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
					.setValues(new float[] { value, value, value }).build());
		}
	}

	@Test
	public void threeStrongChangesCloseTogetherShakeOnce() {
		ShakeDetector detector = new ShakeDetector(RuntimeEnvironment.getApplication());
		detector.setOnShakeListener(() -> shakes++);

		// Readings at 150, 300, 450 and 600 ms: three changes within 450 ms, one shake.
		move(4, 150);
		assertEquals(1, shakes);
		// The same three changes spread over 1800 ms must not add a shake.
		move(4, 600);
		assertEquals("changes too far apart", 1, shakes);
		SystemClock.sleep(1000);

		detector.pause();
		// Readings that arrive while paused are expected to be ignored.
		move(4, 150);
		assertEquals("paused", 1, shakes);
		detector.resume();
		// The same quick run after resume gives the second shake.
		move(4, 150);
		assertEquals(2, shakes);
	}
}
