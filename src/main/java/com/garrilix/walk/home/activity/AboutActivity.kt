/*
 * Shows the app's version name through a formatted string resource, under a title bar whose left
 * button closes the screen.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.R
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/** About the app: its name and version. */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        findViewById<TitleBar>(R.id.title_bar).setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) = finish()
            override fun onTitleClick(view: View) {}
            override fun onRightClick(view: View) {}
        })
        // The int-flags form of getPackageInfo is deprecated on newer platform levels; the
        // suppression keeps this single call for all of them.
        @Suppress("DEPRECATION")
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        // versionName may be null, and it is passed to the format string unchanged.
        findViewById<TextView>(R.id.tv_version).text = getString(R.string.about_version, version)
    }
}
