/*
 * Shows the page from the url extra in a WebView with JavaScript turned on, under the title from
 * the title extra. A plain WebViewClient keeps link navigation inside this view. A missing url
 * loads an empty string.
 */
package com.belmelor.video.acivity

import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.cdu.base.activity.BaseActivity
import com.belmelor.video.R

class WebActivity : BaseActivity() {
    override fun contentLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initView() {
        findViewById<TextView>(R.id.back_text).text = intent.getStringExtra("title")
        findViewById<ImageView>(R.id.back_bt).setImageResource(R.drawable.ic_back)
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun initData() {
    }
}
