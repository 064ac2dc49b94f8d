/*
 * Implements IIQQ88u30070QI8i to start an SDK from remote and timing configuration, but only when
 * Q18i0 is called with debug set to true. Q18i0 first registers adapterListener. Then
 * buildSettings and buildConfig turn RemoteConfigValues and AdTimingConfigStore data into an
 * O8I1Qu3007I and a Q1u300701u3007, and each returns null on missing or malformed input. When both
 * exist, initSdk starts OIu3007801Q1Ou3007 with them; otherwise an AdTimingConfigStore update
 * listener retries on each update. The volatile initialized flag, set by initSdk, decides whether
 * later updates start the SDK or push fresh values into the running one.
 */
package com.lanrotec.adapter

import android.app.Application
import android.content.Context
import com.chartboost.heliumsdk.impl.IIQQ88u30070QI8i
import com.chartboost.heliumsdk.impl.LogcatLogger
import com.chartboost.heliumsdk.impl.IO8QIiiI
import com.chartboost.heliumsdk.impl.KotlinLazyFactory
import com.chartboost.heliumsdk.impl.SdkUtilityHelpers
import com.chartboost.heliumsdk.impl.IterableHelpers
import com.chartboost.heliumsdk.impl.Iu3007Q0Qu30070
import com.chartboost.heliumsdk.impl.Iu3007u3007i0QQQ88
import com.chartboost.heliumsdk.impl.O8I1Qu3007I
import com.chartboost.heliumsdk.impl.OIu3007801Q1Ou3007
import com.chartboost.heliumsdk.impl.OIu3007Iu3007
import com.chartboost.heliumsdk.impl.Ou3007OOI0iiiO
import com.chartboost.heliumsdk.impl.AdTimingConfigStore
import com.chartboost.heliumsdk.impl.Q1u300701u3007
import com.chartboost.heliumsdk.impl.i0iu3007i8I
import com.chartboost.heliumsdk.impl.i0u3007u3007i0u300780iQu3007
import com.chartboost.heliumsdk.impl.SafeJsonConverter
import com.chartboost.heliumsdk.impl.ProcessSettings
import com.chartboost.heliumsdk.impl.iu300708O11Qu3007u3007
import com.chartboost.heliumsdk.impl.AdapterEventLogger
import com.chartboost.heliumsdk.impl.u300788iiiu30070u3007
import com.chartboost.heliumsdk.impl.u30078Q0IOu3007Qi
import com.chartboost.heliumsdk.impl.u3007OOI0Q01
import com.chartboost.heliumsdk.impl.u3007iIOOI10iI
import com.chartboost.heliumsdk.impl.SingletonMaps
import com.chartboost.heliumsdk.impl.RemoteConfigValues
import com.chartboost.heliumsdk.impl.u3007iu3007u30078
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.t.o.ByteDecoder

class HeliumAdapter : IIQQ88u30070QI8i {
    /**
     * Volatile so the value written by initSdk is seen by the update listener, whatever thread
     * runs it; once true, updates are applied as changes instead of calling initSdk again.
     */
    @Volatile
    private var initialized = false
    /**
     * Registered in Q18i0 before any config is built. Two of its callbacks always return the
     * default from u30078Q0IOu3007Qi.`OiIi0OO〇`(), and only `〇OO1Q` can return anything else.
     */
    private val adapterListener: Ou3007OOI0iiiO = object : Ou3007OOI0iiiO {
        override fun `I1II801I1Q〇`(context: Context, payload: String): u30078Q0IOu3007Qi {
            return u30078Q0IOu3007Qi.`OiIi0OO〇`()
        }

        override fun O8OiIi811(context: Context, payload: String): u30078Q0IOu3007Qi {
            return u30078Q0IOu3007Qi.`OiIi0OO〇`()
        }

        override fun getName(): String {
            return u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 145)
        }

        override fun `〇OO1Q`(context: Context, payload: String): u30078Q0IOu3007Qi {
            // Any value other than false from this flag object takes the branch; the same object
            // is handed to OIu3007801Q1Ou3007.Q18i0 in initSdk.
            if (OIu3007Iu3007.`I1II801I1Q〇`.`OiIi0OO〇`() != false) {
                val apiKey: String? = OIu3007Iu3007.Q18i0
                // A null Q18i0 is replaced by a decoded fallback for the event. The result text
                // below concatenates Q18i0 directly, so a null shows up there as the text null.
                sendEvent(apiKey ?: u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 84))
                // Builds a non-default result from false, code 5 and a message ending in Q18i0.
                return u30078Q0IOu3007Qi(false, 5, u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 248) + OIu3007Iu3007.Q18i0)
            }
            return u30078Q0IOu3007Qi.`OiIi0OO〇`()
        }
    }

    private fun initSdk(
        application: Application,
        settings: O8I1Qu3007I,
        config: Q1u300701u3007
    ) {
        LogcatLogger.info(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 246), u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 59))
        // Set before the SDK call, so listener runs from here on take the update branch rather
        // than starting the SDK a second time.
        initialized = true
        val debugSettings = OIu3007801Q1Ou3007
        debugSettings.QO0I8OIQ1I08(ProcessSettings.instance().userId)
        val eventTracker = iu300708O11Qu3007u3007()
        val callbacks = Iu3007Q0Qu30070()
        u3007iIOOI10iI.`I〇81〇〇8`(ByteDecoder.decode(byteArrayOf(), 142), null, 2)
        // Receives the built settings and config, tracker and callback instances created for this
        // one call, and the flag object that adapterListener checks.
        debugSettings.Q18i0(application, settings, config, eventTracker, callbacks, OIu3007Iu3007.`I1II801I1Q〇`)
    }

    private fun sendEvent(name: String) {
        val eventName = ByteDecoder.decode(byteArrayOf(), 121)
        // Each event carries a one-entry map whose only value is the given name.
        AdapterEventLogger.logEvent(
            eventName,
            SingletonMaps.singletonMapOf(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 125) to name)
        )
    }

    private fun parseBidConfig(json: String?): i0iu3007i8I? {
        // Null or empty input skips Gson. A parse failure is printed and also yields null, so a
        // bad bid config only drops its entry in buildSettings.
        if (json == null || json.isEmpty()) return null
        return try {
            gson().fromJson(json, i0iu3007i8I::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null unless both names are non-empty and the rule list parses to at least one rule.
     * The int and boolean fall back to 0 and false, and both bid configs are optional.
     */
    private fun buildSettings(): O8I1Qu3007I? {
        val rc = RemoteConfigValues
        val networkName: String = rc.getString(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 66))
        val zoneName: String = rc.getString(ByteDecoder.decode(byteArrayOf(), 163))
        // Both names go into the warning, so the reader can see which one was missing.
        if (networkName.isEmpty() || zoneName.isEmpty()) {
            val tag = u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 0)
            val builder = StringBuilder()
            SdkUtilityHelpers.appendDecodedAndString(byteArrayOf(), 230, builder, networkName)
            LogcatLogger.warn(tag, builder.append(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 79)).append(zoneName).toString())
            return null
        }
        val settings = O8I1Qu3007I()
        settings.`Q〇8〇1110i〇1`(networkName)
        settings.`〇8i〇8OI〇ii8i`(zoneName)
        settings.Ii101(rc.getInt(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 193), 0))
        settings.`i0OOQ〇0`(rc.getBoolean(ByteDecoder.decode(byteArrayOf(), 66), false))
        val rawRules: String = rc.getString(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 235))
        // Null and empty rule lists are rejected alike, and the raw string is logged for
        // inspection.
        val rules: List<i0u3007u3007i0u300780iQu3007>? = i0u3007u3007i0u300780iQu3007.O8OiIi811(rawRules)
        if (rules == null || rules.isEmpty()) {
            LogcatLogger.warn(ByteDecoder.decode(byteArrayOf(), 162), u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 82) + rawRules)
            return null
        }
        settings.`ii0OiII〇iI1i`(rules)
        val heliumBidConfig: i0iu3007i8I? = parseBidConfig(rc.getString(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 181)))
        val heliumQBidConfig: i0iu3007i8I? = parseBidConfig(rc.getString(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 94)))
        // Capacity two matches the at most two bid entries. The list stays empty when neither
        // config parses, and the settings are still returned.
        val itemList: MutableList<u3007iu3007u30078> = ArrayList<u3007iu3007u30078>(2)
        if (heliumBidConfig != null) {
            // The second argument is 2 here and 1 for the other entry. The interval is widened to
            // Long before it is multiplied by 60000, so a value of 3 becomes 180000 with no Int
            // overflow.
            itemList.add(u3007iu3007u30078(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 142), 2, heliumBidConfig.O8OiIi811(), heliumBidConfig.`〇OO1Q`() * 60000L))
        }
        if (heliumQBidConfig != null) {
            itemList.add(u3007iu3007u30078(ByteDecoder.decode(byteArrayOf(), 119), 1, heliumQBidConfig.O8OiIi811(), 60000L * heliumQBidConfig.`〇OO1Q`()))
        }
        settings.`I〇QOQ88I88`(IterableHelpers.toList(itemList))
        // Only an exact match of the remote string turns this flag on; otherwise it keeps whatever
        // value O8I1Qu3007I starts with.
        if (rc.getString(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 238)) == u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 119)) {
            settings.`〇〇I〇〇0O0〇1Ii`(true)
            LogcatLogger.info(ByteDecoder.decode(byteArrayOf(), 251), u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 32))
        }
        return settings
    }

    private fun buildConfig(): Q1u300701u3007? {
        // Without timing data no config is built, so Q18i0 falls back to waiting for a store
        // update.
        if (AdTimingConfigStore.getInstance().latestConfig()?.timing() == null) return null

        // Each field is read again from the store, and each falls back to its own decoded default
        // when null.
        val firstMode: String = AdTimingConfigStore.getInstance().latestConfig()?.timing()?.firstMode() ?: ByteDecoder.decode(byteArrayOf(), 109)
        val firstDelaySeconds: String = AdTimingConfigStore.getInstance().latestConfig()?.timing()?.firstDelaySeconds() ?: ByteDecoder.decode(byteArrayOf(), 105)
        val secondMode: String = AdTimingConfigStore.getInstance().latestConfig()?.timing()?.secondMode() ?: ByteDecoder.decode(byteArrayOf(), 227)
        val secondDelaySeconds: String = AdTimingConfigStore.getInstance().latestConfig()?.timing()?.secondDelaySeconds() ?: ByteDecoder.decode(byteArrayOf(), 58)

        val rc = RemoteConfigValues
        val enabled: Boolean = rc.getBoolean(ByteDecoder.decode(byteArrayOf(), 168), false)
        val pluginEnabled: Boolean = rc.getBoolean(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 16), false)
        // Debounce falls back to 120 when the remote value is absent, and both booleans fall back
        // to false.
        val debounceMs: Long = rc.getLong(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 35), 120L)
        val blockedPatterns: String = rc.getString(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 134))

        val parsedPattern: MutableList<u3007OOI0Q01> = ArrayList<u3007OOI0Q01>()
        @Suppress("UNCHECKED_CAST")
        val patternList = SafeJsonConverter.fromJsonAsAny(blockedPatterns, List::class.java) as List<Map<*, *>>?
        if (patternList != null) {
            for (patternJson in patternList) {
                // Each entry is serialized back to JSON and parsed into u3007OOI0Q01 one at a
                // time, so an entry whose conversion yields null is dropped while the rest are
                // kept.
                val json: String = SafeJsonConverter.toJson(patternJson) ?: ""
                val item: u3007OOI0Q01? = SafeJsonConverter.fromJson(json, u3007OOI0Q01::class.java)
                if (item != null) {
                    parsedPattern.add(item)
                }
            }
        }

        val tag = ByteDecoder.decode(byteArrayOf(), 149)
        val msgBuilder = StringBuilder()
        msgBuilder.append(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 65))
        msgBuilder.append(enabled)
        SdkUtilityHelpers.appendDecodedAndString(byteArrayOf(), 162, msgBuilder, firstMode)
        SdkUtilityHelpers.appendDecodedAndString(byteArrayOf(), 65, msgBuilder, firstDelaySeconds)
        SdkUtilityHelpers.appendDecodedAndString(byteArrayOf(), 80, msgBuilder, secondMode)
        SdkUtilityHelpers.appendDecodedAndString(byteArrayOf(), 56, msgBuilder, secondDelaySeconds)
        // Logs every input used below, including the parsed pattern list, before the delays are
        // checked.
        LogcatLogger.info(
            tag,
            msgBuilder.append(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 165)).append(pluginEnabled)
                .append(ByteDecoder.decode(byteArrayOf(), 51)).append(debounceMs)
                .append(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 241)).append(parsedPattern).toString()
        )

        // Both delays are given in seconds and converted to milliseconds.
        val firstDelay = runCatching { firstDelaySeconds.toLong() * 1000 }
        // A non-numeric first delay such as 10s throws in toLong and is logged here. The method
        // then returns null without parsing the second delay.
        val firstError = firstDelay.exceptionOrNull()
        if (firstError != null) {
            LogcatLogger.error(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 81), u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 112) + firstDelaySeconds, firstError)
        } else {
            // With delays of 30 and 5, the config gets 30000 and 5000. getOrDefault never falls
            // back here, because both parses have already succeeded.
            val secondDelay = runCatching { secondDelaySeconds.toLong() * 1000 }
            val secondError = secondDelay.exceptionOrNull()
            if (secondError == null) {
                // Each mode becomes a boolean by exact comparison with its own decoded text.
                return Q1u300701u3007(
                    firstMode == ByteDecoder.decode(byteArrayOf(), 248),
                    firstDelay.getOrDefault(0L),
                    secondMode == u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 38),
                    secondDelay.getOrDefault(0L),
                    enabled,
                    pluginEnabled,
                    debounceMs,
                    parsedPattern
                )
            }
            // A failed second delay is logged and falls through to the null return.
            LogcatLogger.error(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 18), ByteDecoder.decode(byteArrayOf(), 97) + firstDelaySeconds, secondError)
        }
        return null
    }

    override fun Q18i0(application: Application, debug: Boolean) {
        // Nothing at all happens unless debug is true.
        if (!debug) return
        LogcatLogger.info(ByteDecoder.decode(byteArrayOf(), 51), u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 251))
        // Called with the application before the listener is registered and before either config
        // is built.
        OIu3007801Q1Ou3007.`〇I111Oi010Q`(application)
        IO8QIiiI.O8OiIi811_5.O8OiIi811(adapterListener)

        val settings: O8I1Qu3007I? = buildSettings()
        val config: Q1u300701u3007? = buildConfig()
        if (settings != null && config != null) {
            initSdk(application, settings, config)
        } else {
            // Rebuild both on the next config update.
            AdTimingConfigStore.getInstance().updates.addListener { _ ->
                val settings: O8I1Qu3007I? = buildSettings()
                // Runs on every store update for as long as the store keeps the listener; nothing
                // here removes it.
                val config: Q1u300701u3007? = buildConfig()
                // Both values are logged on each update, including when they are null.
                LogcatLogger.info(u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 74), ByteDecoder.decode(byteArrayOf(), 102) + settings + u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 45) + config)
                // Once initialized, each non-null piece is pushed on its own, so one valid value
                // is applied even if the other failed to build. Before that, both are needed to
                // start the SDK.
                if (initialized) {
                    if (settings != null) {
                        Iu3007u3007i0QQQ88.O8OiIi811_5.`i〇〇18iO1O1〇〇`(settings)
                    }
                    if (config != null) {
                        OIu3007801Q1Ou3007.`i〇〇i8iO0QQ`(config)
                    }
                } else if (settings != null && config != null) {
                    initSdk(application, settings, config)
                }
            }
        }
    }

    /**
     * This callback and the other application callbacks below have empty bodies.
     */
    override fun `I1II801I1Q〇`(application: Application) {
    }

    /**
     * Returns 0 without reading any state.
     */
    override fun O8OiIi811(): Int {
        return 0
    }

    override fun `OiIi0OO〇`(application: Application, value: Int) {
    }

    override fun `〇1Q1O`(application: Application) {
    }

    override fun `〇OO1Q`(application: Application, context: Context, flag: Boolean) {
    }

    companion object {
        // Decoded when the class is loaded; not referenced in this class.
        private val DECODED_TEXT_1 = ByteDecoder.decode(byteArrayOf(), 65)
        private val DECODED_TEXT_2 = u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 47)
        private val DECODED_TEXT_3 = u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 244)
        private val DECODED_TEXT_4 = u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 233)
        private val DECODED_TEXT_5 = ByteDecoder.decode(byteArrayOf(), 73)
        private val DECODED_TEXT_6 = u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 198)
        private val DECODED_TEXT_7 = u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 55)
        private val DECODED_TEXT_8 = ByteDecoder.decode(byteArrayOf(), 6)
        private val DECODED_TEXT_9 = u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 225)
        private val DECODED_TEXT_10 = ByteDecoder.decode(byteArrayOf(), 231)
        private val DECODED_TEXT_11 = ByteDecoder.decode(byteArrayOf(), 61)
        private val DECODED_TEXT_12 = ByteDecoder.decode(byteArrayOf(), 45)
        private val DECODED_TEXT_13 = u300788iiiu30070u3007.O8OiIi811(byteArrayOf(), 141)

        /**
         * parseBidConfig reaches Gson only through this holder, which KotlinLazyFactory.create
         * builds from a default GsonBuilder.
         */
        private val gsonLazy: Lazy<Gson> = KotlinLazyFactory.create { GsonBuilder().create() }

        private fun gson(): Gson {
            return gsonLazy.value
        }

        /**
         * Returns the text made by appending a decoded prefix and the value to a new builder.
         */
        private fun prefixed(value: String): String {
            val builder = StringBuilder()
            return SdkUtilityHelpers.appendDecodedAndString(byteArrayOf(), 225, builder, value)
        }
    }
}
