// Stand-in for the step counter library com.today.step.lib (TodayStepCounter): the step service. It counts
// the device's step sensor (TYPE_STEP_COUNTER) from the time it starts and answers the count through its binder.
package com.today.step.lib;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

public class TodayStepService extends Service implements SensorEventListener {
    private float firstCount = -1;
    private int steps;

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return steps;
        }

        @Override
        public String getTodaySportStepArray() {
            return "[{\"sportDate\":" + System.currentTimeMillis() + ",\"stepNum\":" + steps + "}]";
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        SensorManager manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Without a step sensor no listener is registered, so in this stub the count stays 0 for
        // the whole life of the service.
        if (sensor != null) manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The first reading becomes the baseline, so the count starts at 0 when the service
        // starts.
        if (firstCount < 0) firstCount = event.values[0];
        steps = (int) (event.values[0] - firstCount);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        SensorManager manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (manager != null) manager.unregisterListener(this);
        super.onDestroy();
    }
}
