/*
 * Shows one URL in a WebView with JavaScript on, under a title bar whose left button acts as back.
 * start puts the url and title into the intent. onCreate reads each of them with a fallback key
 * and loads the page. onBackPressed walks back through the page's history before closing the
 * activity.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.R
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * A web page in the app: the page of the extra "web_url" (or "Url") under a title bar with the title
 * "web_title" (or "Title"); back goes back in the page, then closes.
 */
class WebActivity : AppCompatActivity() {

    companion object {
        /** Opens the url with this title. */
        @JvmStatic
        fun start(context: Context?, url: String?, title: String?, showClose: Boolean) {
            // A null context opens nothing.
            context ?: return
            context.startActivity(Intent(context, WebActivity::class.java)
                .putExtra("web_url", url).putExtra("web_title", title).putExtra("isShowClose", showClose))
        }

        @JvmStatic
        fun launch(activity: Activity?, url: String?, title: String, isTask: Boolean) = start(activity, url, title, false)
    }

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        // Without extras an empty Bundle is used, so every lookup below takes its fallback.
        val extras = intent.extras ?: Bundle()
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        // web_title takes priority over Title. With neither key, the title is empty.
        titleBar.title = extras.getString("web_title") ?: extras.getString("Title") ?: ""
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) = onBackPressed()
            override fun onTitleClick(view: View) {}
            override fun onRightClick(view: View) {}
        })
        webView = findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        // web_url takes priority over Url, matching the title lookup above.
        webView.loadUrl(extras.getString("web_url") ?: extras.getString("Url") ?: "")
    }

    override fun onBackPressed() {
        // The activity closes only when the page has no history left.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
