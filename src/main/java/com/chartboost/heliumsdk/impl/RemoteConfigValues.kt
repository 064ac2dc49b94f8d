package com.chartboost.heliumsdk.impl

/**
 * The remote config values, read through [RemoteConfig].
 */
object RemoteConfigValues {
    fun getString(key: String): String = RemoteConfig.INSTANCE.getConfigString(key)

    fun getInt(key: String, default: Int): Int = RemoteConfig.INSTANCE.getInt(key, default)

    fun getBoolean(key: String, default: Boolean): Boolean = RemoteConfig.INSTANCE.getBoolean(key, default)

    fun getLong(key: String, default: Long): Long = RemoteConfig.INSTANCE.getLong(key, default)
}
