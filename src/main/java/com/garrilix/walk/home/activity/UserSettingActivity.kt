/*
 * Sets up the settings screen from its launch intent: the title bar text, a back button that
 * closes the screen, and a cancellation entry that is shown only on request.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.webview.WebActivity
import com.garrilix.walk.R
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import unnamed.SettingsStore

/**
 * Settings: the title of the extra "title"; with "showRecallProtocol", the entry that opens the account
 * cancellation page (the link the "mine" page keeps).
 */
class UserSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_setting)
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        // A missing title extra gives an empty title rather than null.
        titleBar.title = intent.getStringExtra("title") ?: ""
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) = finish()
            override fun onTitleClick(view: View) {}
            override fun onRightClick(view: View) {}
        })
        val recall = findViewById<View>(R.id.tv_recall)
        // The entry is GONE, taking no space, unless the caller passed the flag as true; the click
        // listener below is set either way but cannot be tapped while hidden.
        recall.visibility = if (intent.getBooleanExtra("showRecallProtocol", false)) View.VISIBLE else View.GONE
        recall.setOnClickListener {
            // The link is read from the settings store on each tap rather than when the screen
            // opens, so a value stored later is still used.
            WebActivity.start(this, SettingsStore.getString("注销", ""), getString(R.string.setting_recall), true)
        }
    }
}
