/*
 * Hosts a full-screen web view that shows pages from a local HTTP server running inside the app.
 * onCreate inflates the layout, adds the web view, wires the view-model observers and web
 * settings, then starts the server and loads its address. Loading and progress state from the view
 * model toggles the loading, error and progress views, and the retry button reloads the URL held
 * in the view model.
 */
package com.chartboost.heliumsdk.impl

import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.extreme.track.horsepower.R
import kotlin.random.Random

class WebMainActivity : AppCompatActivity() {
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MainViewModel::class.java)
    }
    lateinit var binding: ActivityWebMainBinding
    private lateinit var webView: CustomWebView
    /**
     * Assigned only inside startServer, and stopped in onDestroy.
     */
    private lateinit var coreService: LocalWebServer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_main)

        webView = CustomWebView(this)
        webView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.container.addView(webView)

        setupWebView()
        startServer()
    }

    private fun startServer() {
        try {
            // Serve on a random loopback address and port
            val port: Int = Random.nextInt(10000, 20000)
            val ip = "127.0.1." + (Random.nextInt(200) + 1);
            coreService = LocalWebServer(port, ip, applicationContext)
            coreService.start()
            val uri = "http://$ip:$port"
            loge("initServer: uri:${uri}")
            webView.loadUrl(uri)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.container.removeAllViews()
        coreService.stop()
    }

    private fun setupWebView() {
        viewModel.run {
            // Bound to this activity's lifecycle, so the callbacks stop once it is destroyed.
            loadingState.observe(this@WebMainActivity, ::onLoadingStateChanged)
            progressState.observe(this@WebMainActivity, ::onProgressUpdate)
        }

        val settings = webView.settings
        webView.settings.blockNetworkImage = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        settings.allowFileAccessFromFileURLs = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Keeps the default agent and appends an underscore plus the app's package name.
        settings.userAgentString = settings.userAgentString + "_" + webView.context.packageName
        webView.webViewClient = MainWebViewClient()
        webView.webChromeClient = MainWebChromeClient(viewModel)

        with(binding) {
            retryButton.setOnClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    (webView.webViewClient as? BaseWebViewClient)?.retryCount = 0
                }
                // If the view model holds no URL, nothing reloads, but the views below still
                // switch back to loading.
                viewModel.urlState.value?.value?.let { webView.loadUrl(it) }
                errorView.isVisible = false
                progressBar.reset()
                loadingView.isVisible = true
            }
        }
    }

    /**
     * States that are neither error nor loading leave the views as they are; hiding them on
     * success is left to onProgressUpdate.
     */
    private fun onLoadingStateChanged(state: UiState<String?>) {
        when {
            state.isError() -> {
                binding.loadingView.isVisible = false
                binding.errorView.isVisible = true
                binding.progressBar.hide()
            }

            state.isLoading() -> {
                binding.loadingView.isVisible = true
                binding.errorView.isVisible = false
                binding.progressBar.show()
            }
        }
    }

    /**
     * Only a value of exactly 100 clears the views; lower progress values change nothing here.
     */
    private fun onProgressUpdate(state: UiState<Int?>) {
        if (state.value == 100) {
            binding.errorView.isVisible = false
            binding.loadingView.isVisible = false
            binding.progressBar.hide()
        }
    }

}
