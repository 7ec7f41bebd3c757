package com.garrilix.common.utils

import android.content.Intent
import android.os.Bundle
import com.garrilix.common.app.AppConfig
import unnamed.ActivityHelper
import unnamed.DebugLogger

/**
 * Opens a page by its router path ("/module/ClassName"). The pages are found in [routes]; the router's
 * other paths (pages of modules not in this app) are only logged.
 */
object RouterUtils {
    /** Router path to activity class name. */
    @JvmField
    val routes = HashMap<String, String>()

    @JvmStatic
    @JvmOverloads
    fun navigate(path: String, bundle: Bundle? = null) {
        val target = routes[path]
        if (target == null) {
            DebugLogger.d("RouterUtils", "no page for $path")
            return
        }
        val context = ActivityHelper.getCurrent() ?: AppConfig.context
        val intent = Intent(context, Class.forName(target))
        if (bundle != null) intent.putExtras(bundle)
        if (context === AppConfig.context) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
