package com.garrilix.common.utils

import android.content.Intent
import android.os.Bundle
import com.garrilix.common.app.AppActivityManager
import com.garrilix.common.app.AppConfig
import unnamed.DebugLogger

/**
 * Opens a page by its router path ("/module/ClassName"). The pages are found in [routes]; the router's
 * other paths (pages of modules not in this app) are only logged.
 */
object RouterUtils {
    /** Router path to activity class name: the pages of this app that the code opens by path. */
    @JvmField
    val routes = hashMapOf(
        "/b_walk_feed/NewWithDrawDataActivity" to "com.garrilix.walk.home.activity.NewWithDrawDataActivity",
        "/b_walk_feed/MessageAuthActivity" to "com.garrilix.walk.auth.activity.MessageAuthActivity",
        "/b_walk_feed/AtmWithDrawActivity" to "com.garrilix.jxjb.withdraw.activity.WithdrawActivity",
        "/b_walk_feed/NewWithDrawActivity" to "com.garrilix.jxjb.withdraw.activity.WithdrawActivity",
    )

    @JvmStatic
    @JvmOverloads
    fun navigate(path: String, bundle: Bundle? = null) {
        val target = routes[path]
        if (target == null) {
            DebugLogger.d("RouterUtils", "no page for $path")
            return
        }
        val context = AppActivityManager.getInstance().getCurrentActivity() ?: AppConfig.context
        val intent = Intent(context, Class.forName(target))
        if (bundle != null) intent.putExtras(bundle)
        if (context === AppConfig.context) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
