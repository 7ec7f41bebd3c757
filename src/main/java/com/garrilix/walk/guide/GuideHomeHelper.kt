package com.garrilix.walk.guide

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.jxjb.ui.dialog.SimplePopup
import com.lxj.xpopup.XPopup
import unnamed.SettingsStore

/**
 * The home tab's guides for one activity: the sign-in guide (a popup pointing at today's sign-in:
 * "去签到" reports 1, closing 0), and the guide page, opened through the home's launcher, whose result
 * comes back to the home.
 */
class GuideHomeHelper private constructor(private val activity: Activity?) {
    companion object {
        private var instance: GuideHomeHelper? = null

        @JvmStatic
        fun getInstance(activity: Activity): GuideHomeHelper =
            instance?.takeIf { it.activity === activity } ?: GuideHomeHelper(activity).also { instance = it }

        @JvmStatic
        fun get(activity: Activity?): GuideHomeHelper = if (activity == null) instance ?: GuideHomeHelper(null) else getInstance(activity)
    }

    private var launcher: ActivityResultLauncher<Intent>? = null

    /** Takes the home's launcher and opens the guide page through it (once per launcher) until the guide is done. */
    fun setLauncher(launcher: ActivityResultLauncher<Intent>?) {
        if (launcher === this.launcher) return
        this.launcher = launcher
        val activity = activity ?: return
        if (!SettingsStore.getBoolean("KEY_WALK_HOME_SHOW_GUIDE", false)) {
            launcher?.launch(Intent(activity, HomeGuideActivity::class.java))
        }
    }

    fun release() {
        launcher = null
        if (instance === this) instance = null
    }

    fun showSignInGuide(signData: SignInDataHomeBean?, onResult: (Int) -> Unit) {
        val activity = activity ?: return
        val popup = SimplePopup(activity, "每日签到", "今日签到可领取金币", "去签到", "关闭") { onResult(it) }
        XPopup.Builder(activity).asCustom(popup).show()
    }
}
