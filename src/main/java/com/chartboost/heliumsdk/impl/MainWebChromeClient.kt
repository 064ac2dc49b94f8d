package com.chartboost.heliumsdk.impl

import android.webkit.WebChromeClient
import android.webkit.WebView

/** Reports the page's load progress (0..100) to the screen's [MainViewModel]. */
class MainWebChromeClient(private val viewModel: MainViewModel) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        viewModel.progressState.value = UiState(newProgress)
    }
}
