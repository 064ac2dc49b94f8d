package com.chartboost.heliumsdk.impl

/**
 * Counts the interstitial events reported in this run.
 */
class InterstitialCounters private constructor() {
    val store = Store()

    class Store {
        private var interstitialCount = 0
        private var showCount = 0
        private var clickCount = 0
        private var loadCount = 0
        private var loadFailCount = 0

        fun readInterstitialCount() = interstitialCount

        fun writeInterstitialCount(value: Int) {
            interstitialCount = value
        }

        fun readShowCount() = showCount

        fun writeShowCount(value: Int) {
            showCount = value
        }

        fun readClickCount() = clickCount

        fun writeClickCount(value: Int) {
            clickCount = value
        }

        fun readLoadCount() = loadCount

        fun writeLoadCount(value: Int) {
            loadCount = value
        }

        fun readLoadFailCount() = loadFailCount

        fun writeLoadFailCount(value: Int) {
            loadFailCount = value
        }
    }

    companion object {
        @JvmStatic
        val instance = InterstitialCounters()
    }
}
