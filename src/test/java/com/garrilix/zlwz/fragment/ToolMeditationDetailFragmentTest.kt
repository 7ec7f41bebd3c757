/*
 * Drives the meditation detail page under Robolectric. A fake track is registered with the shadow
 * media player, and the page starts with one JSON item in its arguments. The test then reads the
 * GlobalMusicPlayer object's private player field by reflection to check looping, elapsed time,
 * muting, the state codes through stop and restart, replay after the page is recreated, and the
 * state after a playback error. The steps share one method because each one starts from the player
 * state the step before it left.
 */
package com.garrilix.zlwz.fragment

import android.media.MediaPlayer
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import app.Screen
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.zlwz.R
import com.garrilix.zlwz.player.GlobalMusicPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolMeditationDetailFragmentTest {
    @Test
    fun playsTheTrackInALoopPausesOnStopAndResumes() {
        val url = "https://media.example.com/meditation/breath.mp3"
        // The shadow player rejects a data source it has no media info for, so the URL is given a
        // 60 000 ms track with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(ToolMeditationDetailFragment(), activity,
            bundleOf("meditation_inf0" to """{"level":"专注呼吸","mb3":"$url","mb3_img1":"$url.jpg"}"""))
        // Under Robolectric the start call only records its intent; building an activity from that
        // intent is what creates the detail page.
        val detail = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup()
        Screen.settle()
        val field = GlobalMusicPlayer::class.java.getDeclaredField("player").apply { isAccessible = true }
        val player = field.get(GlobalMusicPlayer) as MediaPlayer
        assertEquals(5, GlobalMusicPlayer.getState())
        assertTrue(player.isLooping)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("00:03", detail.get().findViewById<TextView>(R.id.tv_time).text.toString())

        detail.get().findViewById<CheckBox>(R.id.cb_switch).performClick()
        assertEquals(0f, shadowOf(player).leftVolume)

        detail.pause().stop()
        assertEquals(6, GlobalMusicPlayer.getState())
        detail.start().resume()
        assertEquals(5, GlobalMusicPlayer.getState())

        // The page made anew (the screen turned) plays the same track from its arguments.
        detail.recreate()
        Screen.settle()
        // The field is read again rather than reusing player, so the check sees whatever instance
        // the object holds after the rebuild.
        val again = field.get(GlobalMusicPlayer) as MediaPlayer
        assertEquals(5, GlobalMusicPlayer.getState())
        assertEquals(DataSource.toDataSource(url), shadowOf(again).dataSource)
        // After a playback error the player is idle, and resuming does not start it.
        shadowOf(again).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        GlobalMusicPlayer.resume()
        assertEquals(1, GlobalMusicPlayer.getState())
    }
}
