package app

import android.content.ComponentName
import android.hardware.Sensor
import android.hardware.SensorManager
import com.garrilix.common.app.AppConfig
import com.today.step.lib.TodayStepService
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor

/**
 * The app on the device that Robolectric plays (robolectric.properties): the device has a step sensor, and
 * binding the step service (the manifest's TodayStepService) hands over the running service's binder, as
 * BIND_AUTO_CREATE does on a phone. Each test's app starts with a fresh event bus: the pages that earlier
 * tests left open would otherwise hear this test's events.
 */
class DeviceApp : AppConfig() {
    override fun onCreate() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        super.onCreate()
        shadowOf(getSystemService(SENSOR_SERVICE) as SensorManager)
            .addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        val service = Robolectric.setupService(TodayStepService::class.java)
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, TodayStepService::class.java), service.onBind(null))
    }
}
