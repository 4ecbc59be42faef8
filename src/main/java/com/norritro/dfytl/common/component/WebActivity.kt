/*
 * Shows a full-screen WebView page: the title extra becomes the activity title, and the linkUrl
 * extra is loaded if present, otherwise the page stays blank.
 */
package com.norritro.dfytl.common.component

import android.os.Bundle
import android.webkit.WebView
import com.dreamlin.base.ui.NoBindActivity

/**
 * Shows the "title" extra and loads the "linkUrl" extra.
 */
class WebActivity : NoBindActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        title = intent.getStringExtra("title")
        intent.getStringExtra("linkUrl")?.let { webView.loadUrl(it) }
    }
}
