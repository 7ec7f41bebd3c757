/*
 * Offers a popup that unlocks meditation music by a reward video. The popup callback gets the
 * pressed button: only button 1 loads the video, and every other button posts the close event with
 * 0.
 */
package com.garrilix.walk.dialog

import android.app.Activity
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.event.MusicMuseCloseEvent
import com.garrilix.jxjb.ui.dialog.SimplePopup
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import unnamed.HomeStepEvents
import unnamed.RewardAdCallback
import unnamed.RewardAdRequest
import unnamed.SettingsStore

/**
 * Unlocks the meditation music by a reward video: once watched, KEY_MUSIC_MUSE_UNLOCK is stored and
 * MusicMuseCloseEvent(1) opens the list; closing posts MusicMuseCloseEvent(0).
 */
object MusicMuseUnLockDialog {
    @JvmStatic
    fun show(activity: Activity) {
        val popup = SimplePopup(activity, "解锁冥想音乐", "看一段视频，解锁全部冥想音乐", "看视频解锁", "关闭") { button ->
            if (button == 1) {
                // The callback runs on the ad's reward request, so the unlock flag is stored only
                // when that callback fires, not when the button is pressed.
                val request = RewardAdRequest(activity, 1018).setCallback(object : HomeStepEvents {
                    override fun onGoldReceived(goldBean: GoldBean?, msg: String?) {}
                    override fun onRewardRequest(msg: String?) {
                        // The flag is written before the event is posted, so code handling
                        // MusicMuseCloseEvent(1) already sees the unlock.
                        SettingsStore.putBoolean("KEY_MUSIC_MUSE_UNLOCK", true)
                        EventBus.getDefault().post(MusicMuseCloseEvent(1))
                    }
                })
                BestInterFullRewardAdPresenter.factory(activity).load(activity, request, RewardAdCallback(request))
            } else {
                EventBus.getDefault().post(MusicMuseCloseEvent(0))
            }
        }
        XPopup.Builder(activity).asCustom(popup).show()
    }
}
