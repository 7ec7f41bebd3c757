package app

import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): the server replacement, then HomeActivity on the tab given by
 * -Dtab (or the activity named by -Dactivity), the taps of -Dtaps (view id names, comma-separated) in order, then the screen printed and
 * saved to -Dpng (default target/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("server: " + Screen.server().url())
        HomeActivity.tabIndex = Integer.getInteger("tab", 0)
        val activity = System.getProperty("activity", "")
        Robolectric.buildActivity(if (activity.isEmpty()) HomeActivity::class.java
            else Class.forName(activity).asSubclass(android.app.Activity::class.java)).setup()
        Screen.settle()
        System.getProperty("taps", "").split(',').filter { it.isNotBlank() }.forEach {
            println("tap $it")
            Screen.tap(it.trim())
        }
        println(Screen.describe())
        val png = File(System.getProperty("png", "target/screen.png"))
        Screen.savePng(png)
        println("saved " + png.absolutePath)
    }
}
