package app

import android.app.Activity
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (see README): the server replacement, then HomeActivity on the tab given by
 * -Dtab (or the activity named by -Dactivity, or the fragment named by -Dfragment in the screen that the
 * home opens pages in), the phone's steps of -Dsteps, the taps of -Dtaps (view id names, comma-separated) in
 * order, each opening the page it starts (an entry id=text types the text into that field or picks it on that wheel), then the screen printed and saved to -Dpng (default target/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("server: " + Screen.server().url())
        HomeActivity.tabIndex = Integer.getInteger("tab", 0)
        val activity = System.getProperty("activity", "")
        val fragment = System.getProperty("fragment", "")
        // The person at the device says yes to the permissions that the app asks for.
        val app = RuntimeEnvironment.getApplication()
        val asked = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*asked.orEmpty())
        if (fragment.isNotBlank()) {
            // The fragment in the screen that the home opens pages in.
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            BaseReplaceFragmentActivity.start(Class.forName(fragment).getDeclaredConstructor().newInstance() as Fragment, home)
            Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        } else if (activity.isBlank()) Robolectric.buildActivity(HomeActivity::class.java).setup()
        else Robolectric.buildActivity(Class.forName(activity).asSubclass(Activity::class.java)).setup()
        Screen.settle()
        Integer.getInteger("steps")?.let { walk(it) }
        System.getProperty("taps", "").split(',').filter { it.isNotBlank() }.forEach {
            println("tap $it")
            shadowOf(app).clearNextStartedActivities()
            // id=text types the text into that field, or picks that item on that picker wheel.
            val (id, text) = it.trim().split('=', limit = 2).let { part -> part[0] to part.getOrNull(1) }
            if (text != null) Screen.type(id, text) else Screen.tap(id)
            // The page that the tap starts opens over the last one.
            shadowOf(app).nextStartedActivity?.takeIf { it.component != null }?.let { intent ->
                println("open " + intent.component!!.className)
                Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
                Screen.settle()
            }
        }
        println(Screen.describe())
        val png = File(System.getProperty("png", "target/screen.png"))
        Screen.savePng(png)
        println("saved " + png.absolutePath)
    }

    /** -Dsteps: the phone's step sensor counts that many steps, then the step page polls its service. */
    private fun walk(steps: Int) {
        val sensors = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        for (total in listOf(0f, steps.toFloat())) shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder
            .newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(floatArrayOf(total)).build())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Screen.settle()
    }
}
