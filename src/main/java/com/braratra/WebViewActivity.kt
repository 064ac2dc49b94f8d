/*
 * Shows a web page in a WebView under a toolbar. onCreate reads the URL and title from the
 * launching intent's extras, inflates the layout and applies the WebView settings. It then loads
 * the URL and makes the toolbar's back arrow close the screen. Launching code gets the extra key
 * names from the companion getters.
 */
package com.braratra

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import com.chartboost.heliumsdk.impl.BindingInflater
import com.chartboost.heliumsdk.impl.BindingType
import com.chartboost.heliumsdk.impl.StringDecoder
import com.chartboost.heliumsdk.impl.WebToolbarBinding
import com.extreme.track.horsepower.R
import com.t.o.ByteDecoder

class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: WebToolbarBinding

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebSettings() = with(binding.webView.settings) {
        blockNetworkImage = false
        javaScriptEnabled = true
        domStorageEnabled = true
        // LOAD_NO_CACHE makes every load fetch from the network instead of using cached responses.
        cacheMode = WebSettings.LOAD_NO_CACHE

        binding.webView.webChromeClient = WebChromeClient()
        javaScriptEnabled = true
        setSupportZoom(false)
        loadWithOverviewMode = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(urlExtraKey)
        val title = intent.getStringExtra(titleExtraKey)
        val inflated: BindingType = BindingInflater.setContentView(this, R.layout.xbg)
        // The cast throws ClassCastException if the inflater returns another binding type for this
        // layout.
        binding = inflated as WebToolbarBinding

        // Abilitare il supporto JavaScript
        configureWebSettings()

        // A missing or empty URL extra closes the screen before anything loads, and the toolbar is
        // never set up.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        binding.webView.loadUrl(url)

        with(binding.toolbar) {
            setTitle(title)
            // The back arrow closes the whole activity rather than stepping back through the
            // WebView history.
            setNavigationOnClickListener { view ->
                finish()
            }
        }
    }

    companion object {

        /**
         * Lets launching code put the title under the same extra name that onCreate reads.
         */
        fun getTitleExtraKey(): String {
            return titleExtraKey
        }

        fun getUrlExtraKey(): String {
            return urlExtraKey
        }

        // Intent extra keys, stored encoded
        private val titleExtraKey = ByteDecoder.decode(byteArrayOf(), 34)
        /**
         * Both keys are computed once, when the companion is first used, and reused for every
         * intent.
         */
        private val urlExtraKey = StringDecoder.decode(byteArrayOf(), 109)
    }
}
