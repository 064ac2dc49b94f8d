package com.chartboost.heliumsdk.impl

/**
 * The remote config values, read through [RemoteConfig].
 */
object RemoteConfigValues {
    fun `I1II801I1Q〇`(key: String): String = RemoteConfig.INSTANCE.getConfigString(key)

    fun `〇1Q1O`(key: String, default: Int): Int = RemoteConfig.INSTANCE.getInt(key, default)

    fun `OiIi0OO〇`(key: String, default: Boolean): Boolean = RemoteConfig.INSTANCE.getBoolean(key, default)

    fun `QO〇0188I`(key: String, default: Long): Long = RemoteConfig.INSTANCE.getLong(key, default)
}
