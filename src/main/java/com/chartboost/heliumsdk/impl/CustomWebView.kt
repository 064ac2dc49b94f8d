package com.chartboost.heliumsdk.impl

import android.content.Context
import android.webkit.WebView

/** The WebView the main screen adds to its container. */
class CustomWebView(context: Context) : WebView(context)
