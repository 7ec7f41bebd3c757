package app

import android.app.Activity
import androidx.fragment.app.Fragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): the server replacement, then HomeActivity on the tab given by
 * -Dtab (or the activity named by -Dactivity; -Dfragment puts that fragment over it in
 * BaseReplaceFragmentActivity), the taps of -Dtaps (view id names, comma-separated) in order, then the
 * screen printed and saved to -Dpng (default target/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("server: " + Screen.server().url())
        HomeActivity.tabIndex = Integer.getInteger("tab", 0)
        val activity = System.getProperty("activity", "")
        val host = if (activity.isBlank()) Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        else Robolectric.buildActivity(Class.forName(activity).asSubclass(Activity::class.java)).setup().get()
        System.getProperty("fragment", "").takeIf { it.isNotBlank() }?.let { // -Dfragment: hosted as the app hosts it
            BaseReplaceFragmentActivity.start(Class.forName(it).newInstance() as Fragment, host)
            Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup()
        }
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
