package com.chartboost.heliumsdk.impl

/** Named entries the session keeps for its debug dump. */
class EntryStore private constructor() {
    private val entries = LinkedHashMap<String, Any?>()

    fun getEntries(): Map<String, Any?> = synchronized(entries) { LinkedHashMap(entries) }

    companion object {
        private val shared by lazy { EntryStore() }

        fun getStore(): EntryStore = shared
    }
}
