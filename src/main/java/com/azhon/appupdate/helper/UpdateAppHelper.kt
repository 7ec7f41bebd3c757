package com.azhon.appupdate.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.AppUpdateBean
import unnamed.ApiClient
import unnamed.Callbacks

/**
 * The app's update check: asks the server whether a version newer than this one is out; the listener
 * hears the answer, and the update itself opens the new version's download page.
 */
class UpdateAppHelper private constructor() {

    /** Hears whether an update is out. */
    interface OnUpdateListener {
        fun onUpdate(hasUpdate: Boolean)
    }

    companion object {
        val instance = UpdateAppHelper()
    }

    /** Hears the answer of every check. */
    private var listener: OnUpdateListener? = null

    private fun check(onAnswer: (AppUpdateBean) -> Unit) {
        val context = AppConfig.context
        @Suppress("DEPRECATION")
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        ApiClient().checkUpdate(versionCode, Callbacks<AppUpdateBean>({
            listener?.onUpdate(it.has_update)
            onAnswer(it)
        }))
    }

    /** Sets the listener and checks now. */
    fun setOnUpdateListener(listener: OnUpdateListener) {
        this.listener = listener
        check {}
    }

    /** Checks now: opens the new version's page, or says (if showLatest) that this one is the latest. */
    fun checkUpdate(activity: Activity, showLatest: Boolean) {
        check {
            if (it.has_update) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
            } else if (showLatest) {
                Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
