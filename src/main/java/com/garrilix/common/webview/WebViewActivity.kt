package com.garrilix.common.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** A web page: the extra "Url", titled "Title". */
class WebViewActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun launch(activity: Activity?, url: String?, title: String, isTask: Boolean) {
            activity ?: return
            activity.startActivity(Intent(activity, WebViewActivity::class.java)
                .putExtra("Url", url ?: "").putExtra("Title", title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("Title")
        val web = WebView(this)
        setContentView(web)
        web.loadUrl(intent.getStringExtra("Url") ?: "about:blank")
    }
}
