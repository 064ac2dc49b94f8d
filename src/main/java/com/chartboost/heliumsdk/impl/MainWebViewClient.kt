package com.chartboost.heliumsdk.impl

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Reports the page's start, finish and failure to the [MainViewModel] of the screen holding the WebView. */
class MainWebViewClient : BaseWebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        viewModel(view)?.run {
            urlState.value = UiState(url)
            loadingState.value = UiState(url, loading = true)
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        viewModel(view)?.loadingState?.value = UiState(url)
    }

    override fun onPageError(view: WebView, url: String) {
        viewModel(view)?.loadingState?.value = UiState(url, error = true)
    }

    private fun viewModel(view: WebView): MainViewModel? = (view.context as? ViewModelStoreOwner)?.let {
        ViewModelProvider(it, ViewModelProvider.NewInstanceFactory()).get(MainViewModel::class.java)
    }
}
