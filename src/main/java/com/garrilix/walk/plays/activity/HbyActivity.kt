package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** The red-packet rain (红包雨) page: the web page of the "url" extra, titled by "Title". */
class HbyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val web = WebView(this)
        setContentView(web)
        title = intent.getStringExtra("Title")
        web.loadUrl(intent.getStringExtra("url") ?: "about:blank")
    }
}
