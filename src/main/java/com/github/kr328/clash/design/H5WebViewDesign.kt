/*
 * Shows a web page inside the app's frame. load and reload make the progress bar visible at once,
 * and the Chrome client updates the bar and hides it as the page loads. requestRefereshTesting
 * only queues Refresh for the request consumer; it does not reload the page itself.
 */
package com.github.kr328.clash.design

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.github.kr328.clash.design.databinding.ActivityH5webviewBinding
import com.github.kr328.clash.design.util.applyFrom
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.root

/**
 * A web page shown in place, with a loading bar while it loads and a reload button in the bar.
 */
class H5WebViewDesign(context: Context) : Design<H5WebViewDesign.Request>(context) {
    val binding = ActivityH5webviewBinding
        .inflate(context.layoutInflater, context.root, false)

    override val root: View
        get() = binding.root

    init {
        binding.self = this
        binding.surface = surface

        binding.activityBarLayout.applyFrom(context)

        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Script and DOM storage are enabled so that pages relying on them work.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        // Links open inside the page rather than in a browser.
        binding.webview.webViewClient = WebViewClient()
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // Progress runs from 0 to 100: at 60 the bar stays visible and shows 60, and at
                // 100 it is hidden.
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
    }

    fun load(url: String) {
        // Shown right away, so the bar appears before the first progress callback.
        binding.progressBar.visibility = View.VISIBLE
        binding.webview.loadUrl(url)
    }

    fun reload() {
        binding.progressBar.visibility = View.VISIBLE
        binding.webview.reload()
    }

    fun requestRefereshTesting() {
        requests.trySend(Request.Refresh)
    }

    enum class Request {
        Refresh,
    }
}
