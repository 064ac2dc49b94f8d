package com.chartboost.heliumsdk.impl

/** The user's settings kept in [KeyValueStore]. */
class UserSettings private constructor() {
    fun getUserId(): String? = KeyValueStore.getString2(USER_ID_KEY, "")

    fun setUserId(value: String) = KeyValueStore.putString(USER_ID_KEY, value)

    companion object {
        private const val USER_ID_KEY = "user_id"
        private val shared by lazy { UserSettings() }

        fun getInstance(): UserSettings = shared
    }
}
