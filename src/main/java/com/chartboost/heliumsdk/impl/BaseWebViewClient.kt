package com.chartboost.heliumsdk.impl

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Reloads a main page that failed to load, up to [MAX_RETRIES] times, then reports the error. */
open class BaseWebViewClient : WebViewClient() {
    var retryCount = 0

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError?) {
        if (!request.isForMainFrame) return
        if (retryCount < MAX_RETRIES) {
            retryCount++
            view.reload()
        } else {
            onPageError(view, request.url.toString())
        }
    }

    open fun onPageError(view: WebView, url: String) {}

    companion object {
        const val MAX_RETRIES = 2
    }
}
