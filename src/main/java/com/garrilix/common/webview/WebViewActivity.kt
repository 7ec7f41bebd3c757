package com.garrilix.common.webview

/** The web page under its other name. */
typealias WebViewActivity = WebActivity
