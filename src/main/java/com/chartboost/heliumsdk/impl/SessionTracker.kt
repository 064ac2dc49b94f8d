/*
 * Tracks one shared session. start marks the tracker visible, installs the given session handler
 * and, if no expiry is set yet, loads a stored expiry. That expiry in minutes sets the window that
 * isRecent checks against the clock's elapsed time. setActive and config pass straight to
 * delegate(), and every change to enabled is pushed to the listener installed through
 * swapListener.
 */
package com.chartboost.heliumsdk.impl

import com.t.o.ByteDecoder
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SessionTracker private constructor() : BaseTracker<SessionContract>(), SessionContract {
    companion object {
        @JvmField
        val TAG: String = ByteDecoder.decode(byteArrayOf(), 179)
        private val instanceLazy = lazy { SessionTracker() }
        /**
         * The instance is created on the first getInstance call and shared after that; Kotlin's
         * lazy is synchronized by default.
         */
        fun getInstance(): SessionTracker = instanceLazy.value
    }

    var expiryMinutes: Long = 0
        private set

    var enabled: Boolean = true
        set(value) {
            // Every assignment notifies the listener, even when the value does not change; if no
            // listener is installed, nothing is notified.
            field = value
            listener?.accept(value)
        }

    var listener: ValueConsumer<Boolean>? = null
        private set

    val visibleState = EventList(false)

    val stateHolder = StateHolder()

    var sessionId = ""

    var session: SessionHandler = DefaultSessionHandler()

    var retryCount: Int = 0

    var label: String = ByteDecoder.decode(byteArrayOf(), 155)

    var dismissed = false

    var firstThreshold: Int = 1

    var secondThreshold: Int = 1

    var intervalMillis: Long = 1000L

    // Installs the new listener and hands back the one it replaces
    fun swapListener(newListener: ValueConsumer<Boolean>): ValueConsumer<Boolean>? {
        val l = listener
        listener = newListener
        return l
    }

    /**
     * A null value in visibleState counts as not visible.
     */
    fun isVisible() = visibleState.getValue() ?: false

    fun start(s: SessionHandler) {
        // This guard makes repeat calls harmless: while visible, start returns before it replaces
        // the session.
        if (isVisible()) {
            return
        }

        SdkLogger.logInfo(StringDecoder.decode(byteArrayOf(), 239), StringDecoder.decode(byteArrayOf(), 25))

        Clock2.getInstance().now()
        SessionStarter.start()

        setActive(false)
        session = s

        // Visibility is set before the expiry lookup, so a failed store read still leaves the
        // session started.
        visibleState.setValue(true)

        // The stored value is read only when no expiry is held in memory, and it is applied only
        // if positive; zero or negative values leave expiryMinutes at 0.
        if (expiryMinutes == 0L) {
            try {
                val value = KeyValueStore.getLong2(ByteDecoder.decode(byteArrayOf(), 215), 0L)
                if (value > 0) {
                    setExpiry(value)
                }
            } catch (e: Exception) {
                SdkLogger.logError(
                    ByteDecoder.decode(byteArrayOf(), 101),
                    StringDecoder.decode(byteArrayOf(), 194),
                    e
                )
            }
        }

        SdkLogger.logInfo(ByteDecoder.decode(byteArrayOf(), 222), ByteDecoder.decode(byteArrayOf(), 51))
    }

    override fun setActive(active: Boolean) {
        delegate().setActive(active)
    }

    override fun config(): InfoVersionResponse {
        return delegate().config()
    }

    override fun createSession(): SessionContract {
        return SessionContractImpl()
    }

    fun setExpiry(value: Long) {
        // The value is kept whatever its sign, but only positive values are logged.
        expiryMinutes = value
        if (expiryMinutes > 0L) {
            SdkLogger.logDebug(
                StringDecoder.decode(byteArrayOf(), 147),
                StringDecoder.decode(byteArrayOf(), 253) + value
            )
        }
    }

    var userId: String
        get() = UserSettings.getInstance().getUserId().takeIf { !it.isNullOrEmpty() }
            ?: ByteDecoder.decode(byteArrayOf(), 41)
        set(value) {
            UserSettings.getInstance().setUserId(value)
        }

    fun dumpEntries() {
        val entries = EntryStore.getStore().getEntries()
        SdkLogger.logDebug(StringDecoder.decode(byteArrayOf(), 224), StringDecoder.decode(byteArrayOf(), 99))

        entries.forEach {
            SdkLogger.logDebug(
                ByteDecoder.decode(byteArrayOf(), 34),
                "[${it.key}${StringDecoder.decode(byteArrayOf(), 182)}${it.value})"
            )
        }

        SdkLogger.logDebug(ByteDecoder.decode(byteArrayOf(), 220), ByteDecoder.decode(byteArrayOf(), 228))
    }

    fun updateExpiry(expiryValue: Long) {
        setExpiry(expiryValue)
        KeyValueStore.putLong(StringDecoder.decode(byteArrayOf(), 189), expiryValue.atLeast(0L))
    }

    // Expiry values of one minute or less fall back to 24 hours
    val isRecent: Boolean
        get() {
            // abs makes the check ignore the sign of elapsed time. For example, expiryMinutes 30
            // gives a window of 1,800,000 ms, so 1,000,000 ms elapsed counts as recent.
            val LastDiff = abs(Clock2.getInstance().elapsed())
            val expiryDiff = expiryMinutes.takeIf { it > 1L }?.let {
                TimeUnit.MINUTES.toMillis(it)
            } ?: TimeUnit.HOURS.toMillis(24L)
            return LastDiff < expiryDiff
        }
}
