package com.chartboost.heliumsdk.impl

/** The app's default key-value store, kept in MMKV and reached through the companion. */
class PreferenceStore private constructor(mmapId: String) : MmkvStorage(mmapId) {
    companion object {
        private val default: PreferenceStore by lazy { PreferenceStore("mmkv.default") }

        fun getInstance(): KeyValueStore2 = default

        fun getStore(): PreferenceStore = default

        fun prefs(): KeyValueStore2 = default
    }
}
