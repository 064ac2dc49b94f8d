/*
 * Sends log messages at numeric priorities 2 to 6 to the shared logger returned by
 * LogRegistry.instance.logger(), putting the caller's tag in front of the message whenever that
 * tag is non-empty. The companion functions are static entry points with one- or two-letter names,
 * plus aliases that forward to them, and each passes a decoded fixed tag. The instance methods do
 * the same work but pass the wrapper's own tag property. logMap, logList and logMultiline write
 * framed blocks through info, and getLogger hands out per-tag TaggedLogger objects that call back
 * into their owning wrapper.
 */
package com.chartboost.heliumsdk.impl

import com.text.codec.ByteDecoder
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class LogWrapper {
    /**
     * beginMarker and endMarker open and close every block written by logMap, logList and
     * logMultiline; they go through info, so they get the same tag prefix as the body lines.
     */
    private val beginMarker = StringDecoder.decode(byteArrayOf(), 172)
    private val endMarker = StringDecoder.decode(byteArrayOf(), 170)
    /**
     * Starts every header and body line inside those blocks.
     */
    private val messagePrefix = ByteDecoder.decode(byteArrayOf(), 50)

    /**
     * Open so subclasses can replace it; each instance method passes this value as the logger tag,
     * and createChild joins it to the child's tag.
     */
    open var tag: String = StringDecoder.decode(byteArrayOf(), 182)

    /**
     * The system property can be absent, so a decoded fallback is used; logMultiline splits its
     * text on this separator.
     */
    private val lineSeparator = System.getProperty(ByteDecoder.decode(byteArrayOf(), 134))
        ?: ByteDecoder.decode(byteArrayOf(), 175)

    /**
     * Holds up to 16 TaggedLogger objects keyed by tag; getLogger reads it without a lock and
     * writes to it only inside synchronized(loggers).
     */
    private val loggers: TypefaceLruCache<String, TaggedLogger> = TypefaceLruCache(16)

    companion object {
        val verboseLevel = 0

        val debugLevel = 1

        val infoLevel = 2

        val warnLevel = 3

        val errorLevel = 4

        @JvmField
        val DEFAULT_TAG: String = ByteDecoder.decode(byteArrayOf(), 154)

        @JvmStatic
        fun isLoggable(@Suppress("UNUSED_PARAMETER") tag: String?, @Suppress("UNUSED_PARAMETER") level: Int): Boolean {
            return true
        }

        @JvmStatic
        fun wtf(tag: String, msg: String): Int {
            var message = msg
            if (tag.isNotEmpty()) {
                val builder = StringConcat.builderOf(tag)
                message = StringConcat.joinDecoded(byteArrayOf(), 75, builder, message)
            }
            LogRegistry.instance.logger().println(4, StringDecoder.decode(byteArrayOf(), 160), message, null)
            return 0
        }

        @JvmStatic
        fun wtf(tag: String, msg: String, tr: Throwable?): Int {
            var message = msg
            if (tag.isNotEmpty()) {
                val builder = StringConcat.builderOf(tag)
                message = StringConcat.joinDecoded(byteArrayOf(), 222, builder, message)
            }
            LogRegistry.instance.logger().println(4, ByteDecoder.decode(byteArrayOf(), 95), message, tr)
            return 0
        }

        @JvmStatic
        fun wtf(msg: String, tr: Throwable?): Int {
            // Takes no tag argument, so no prefix is added; priority 4 under a decoded logger tag.
            LogRegistry.instance.logger().println(4, ByteDecoder.decode(byteArrayOf(), 209), msg, tr)
            return 0
        }

        @JvmStatic
        fun getStackTraceString(tr: Throwable?): String {
            // A null throwable gives an empty string instead of a trace.
            if (tr == null) {
                return ""
            }

            // No stack trace when any cause is an UnknownHostException
            var t = tr
            // Follows the cause chain until cause is null, so an UnknownHostException wrapped at
            // any depth also suppresses the trace.
            while (t != null) {
                if (t is UnknownHostException) {
                    return ""
                }
                t = t.cause
            }

            var result: String
            // printStackTrace writes into a PrintWriter over the StringWriter; flush runs before
            // toString so no buffered output is lost.
            StringWriter().apply {
                PrintWriter(this).apply {
                    tr.printStackTrace(this)
                    flush()
                }
                result = toString()
            }
            return result
        }

        @JvmStatic
        fun println(priority: Int, tag: String?, msg: String?): Int {
            // Forwards with verboseLevel (0) as the buffer id, so this returns whatever the
            // four-argument overload returns, which is 0.
            return println(verboseLevel, priority, tag, msg)
        }

        // Output is discarded
        fun println(
            @Suppress("UNUSED_PARAMETER") bufferId: Int,
            @Suppress("UNUSED_PARAMETER") priority: Int,
            @Suppress("UNUSED_PARAMETER") tag: String?,
            @Suppress("UNUSED_PARAMETER") msg: String?
        ): Int {
            return 0
        }

        @JvmStatic
        fun w(tag: String, msg: String): Int {
            var message = msg
            if (tag.isNotEmpty()) {
                val builder = StringConcat.builderOf(tag)
                message = StringConcat.joinDecoded(byteArrayOf(), 81, builder, message)
            }
            LogRegistry.instance.logger().println(5, StringDecoder.decode(byteArrayOf(), 251), message, null)
            return 0
        }

        @JvmStatic
        fun e(tag: String, msg: String, tr: Throwable?): Int {
            var message = msg
            if (tag.isNotEmpty()) {
                val builder = StringConcat.builderOf(tag)
                // This overload uses concatDecoded with a two-byte array where most others use
                // joinDecoded; both receive the builder seeded with the tag and the message.
                // Errors go out at priority 6.
                message = StringConcat.concatDecoded(byteArrayOf(-59, -27), 127, builder, message)
            }
            LogRegistry.instance.logger().println(6, StringDecoder.decode(byteArrayOf(), 75), message, tr)
            return 0
        }

        @JvmStatic
        fun e(tag: String, msg: String): Int {
            var message = msg
            if (tag.isNotEmpty()) {
                val builder = StringConcat.builderOf(tag)
                message = StringConcat.joinDecoded(byteArrayOf(), 80, builder, message)
            }
            LogRegistry.instance.logger().println(6, ByteDecoder.decode(byteArrayOf(), 72), message, null)
            return 0
        }

        @JvmStatic
        fun v(tag: String, msg: String, tr: Throwable?): Int {
            var message = msg
            if (tag.isNotEmpty()) {
                val builder = StringConcat.builderOf(tag)
                message = StringConcat.concatDecoded(byteArrayOf(), 68, builder, message)
            }
            LogRegistry.instance.logger().println(2, ByteDecoder.decode(byteArrayOf(), 80), message, tr)
            return 0
        }

        @JvmStatic
        fun v(tag: String, msg: String): Int {
            var message = msg
            if (tag.isNotEmpty()) {
                val builder = StringConcat.builderOf(tag)
                message = StringConcat.joinDecoded(byteArrayOf(), 240, builder, message)
            }
            LogRegistry.instance.logger().println(2, StringDecoder.decode(byteArrayOf(), 252), message, null)
            return 0
        }

        @JvmStatic
        fun d(tag: String, msg: String, tr: Throwable?): Int {
            var message = msg
            if (tag.isNotEmpty()) {
                val builder = StringConcat.builderOf(tag)
                message = StringConcat.joinDecoded(byteArrayOf(), 81, builder, message)
            }
            LogRegistry.instance.logger().println(3, StringDecoder.decode(byteArrayOf(), 43), message, tr)
            return 0
        }

        @JvmStatic
        fun d(tag: String, msg: String): Int {
            var message = msg
            if (tag.isNotEmpty()) {
                val builder = StringConcat.builderOf(tag)
                message = StringConcat.concatDecoded(byteArrayOf(-53, -21), 190, builder, message)
            }
            LogRegistry.instance.logger().println(3, StringDecoder.decode(byteArrayOf(), 231), message, null)
            return 0
        }

        @JvmStatic
        fun i(tag: String, msg: String, tr: Throwable?): Int {
            var message = msg
            if (tag.isNotEmpty()) {
                val builder = StringConcat.builderOf(tag)
                message = StringConcat.joinDecoded(byteArrayOf(), 56, builder, message)
            }
            LogRegistry.instance.logger().println(4, ByteDecoder.decode(byteArrayOf(), 236), message, tr)
            return 0
        }

        @JvmStatic
        fun i(tag: String, msg: String): Int {
            var message = msg
            if (tag.isNotEmpty()) {
                val builder = StringConcat.builderOf(tag)
                message = StringConcat.concatDecoded(byteArrayOf(), 120, builder, message)
            }
            LogRegistry.instance.logger().println(4, StringDecoder.decode(byteArrayOf(), 165), message, null)
            return 0
        }

        @JvmStatic
        fun w(msg: String, tr: Throwable?): Int {
            LogRegistry.instance.logger().println(5, ByteDecoder.decode(byteArrayOf(), 4), msg, tr)
            return 0
        }

        // Each alias forwards unchanged to the single-letter function of the same level, and the
        // Exception overloads widen to the Throwable versions. error(tag, msg, Throwable) has no
        // @JvmStatic, so Java code can reach it only through Companion.
        @JvmStatic fun debug(tag: String, msg: String) = d(tag, msg)
        @JvmStatic fun debug2(tag: String, msg: String, tr: Throwable?) = d(tag, msg, tr)
        @JvmStatic fun debug(tag: String, msg: String, tr: Exception?) = d(tag, msg, tr)
        @JvmStatic fun info(tag: String, msg: String) = i(tag, msg)
        @JvmStatic fun info2(tag: String, msg: String, tr: Throwable?) = i(tag, msg, tr)
        @JvmStatic fun logVerbose(tag: String, msg: String) = v(tag, msg)
        @JvmStatic fun log(tag: String, msg: String) = d(tag, msg)
        @JvmStatic fun warn(tag: String, msg: String) = w(tag, msg)
        @JvmStatic fun warn(tag: String, msg: String, tr: Exception?) = w(tag, msg, tr)
        @JvmStatic fun warn2(tag: String, msg: String) = w(tag, msg)
        @JvmStatic fun error(tag: String, msg: String) = e(tag, msg)
        @JvmStatic fun error(tag: String, msg: String, tr: Exception?) = e(tag, msg, tr)
        fun error(tag: String, msg: String, tr: Throwable?) = e(tag, msg, tr)
        @JvmStatic fun logError(tag: String, msg: String, tr: Throwable?) = e(tag, msg, tr)
        @JvmStatic fun wtf2(tag: String, msg: String, tr: Throwable?) = wtf(tag, msg, tr)

        @JvmStatic
        fun w(tag: String, msg: String, tr: Throwable?): Int {
            var message = msg
            if (tag.isNotEmpty()) {
                val builder = StringConcat.builderOf(tag)
                message = StringConcat.joinDecoded(byteArrayOf(), 13, builder, message)
            }
            LogRegistry.instance.logger().println(5, StringDecoder.decode(byteArrayOf(), 24), message, tr)
            return 0
        }
    }

    /**
     * Unlike the companion info, this passes this.tag as the logger tag, so a subclass that
     * overrides tag changes what every instance call reports. Priority 4, and t defaults to null.
     */
    open fun info(tag: String, msg: String, t: Throwable? = null) {
        var message = msg
        if (tag.isNotEmpty()) {
            val builder = StringConcat.builderOf(tag)
            message = StringConcat.joinDecoded(byteArrayOf(), 201, builder, message)
        }
        LogRegistry.instance.logger().println(4, this.tag, message, t)
    }

    /**
     * Priority 6 under this.tag, built with concatDecoded.
     */
    open fun error(tag: String, msg: String, t: Throwable? = null) {
        var message = msg
        if (tag.isNotEmpty()) {
            val builder = StringConcat.builderOf(tag)
            message = StringConcat.concatDecoded(byteArrayOf(), 108, builder, message)
        }
        LogRegistry.instance.logger().println(6, this.tag, message, t)
    }

    /**
     * An empty tag returns this wrapper unchanged. Otherwise the shared logger builds the child
     * from "parent:child", so tag "Ads" plus "Banner" gives "Ads:Banner".
     */
    fun createChild(tag: String): LogWrapper {
        return if (tag.isEmpty()) this else LogRegistry.instance.logger().createChild("${this.tag}:$tag")
    }

    /**
     * Priority 3 under this.tag.
     */
    open fun debug(tag: String, msg: String, t: Throwable? = null) {
        var message = msg
        if (tag.isNotEmpty()) {
            val builder = StringConcat.builderOf(tag)
            message = StringConcat.joinDecoded(byteArrayOf(), 67, builder, message)
        }
        LogRegistry.instance.logger().println(3, this.tag, message, t)
    }

    /**
     * Priority 2 under this.tag.
     */
    open fun verbose(tag: String, msg: String, t: Throwable? = null) {
        var message = msg
        if (tag.isNotEmpty()) {
            val builder = StringConcat.builderOf(tag)
            message = StringConcat.joinDecoded(byteArrayOf(), 82, builder, message)
        }
        LogRegistry.instance.logger().println(2, this.tag, message, t)
    }

    /**
     * Writes beginMarker, a header with the entry count, one line per entry with its key and
     * value, then endMarker, all through info. A map of 2 entries makes 5 info calls. A null map
     * makes 3 calls, and the header shows "null" because map?.size is null.
     */
    open fun logMap(tag: String, map: Map<*, *>?) {
        info(tag, beginMarker)
        info(tag, messagePrefix + StringDecoder.decode(byteArrayOf(), 12) + map?.size)
        map?.entries?.forEach {
            info(
                tag,
                messagePrefix + ByteDecoder.decode(byteArrayOf(), 193) + it.key +
                    StringDecoder.decode(byteArrayOf(), 143) + it.value
            )
        }
        info(tag, endMarker)
    }

    open fun logObject(tag: String, any: Any?) {
        // A null object becomes an empty string. Splitting that gives one empty element, so the
        // header reports length 0 and 1 line.
        logMultiline(tag, any?.let { JsonConverter.toJson(it) } ?: "")
    }

    /**
     * The unlocked lookup returns a cached logger when one is there. On a miss, a new TaggedLogger
     * is built and stored inside the lock. The default empty tag makes a logger whose calls add no
     * prefix.
     */
    fun getLogger(tag: String = ""): TaggedLogger {
        return (loggers[tag]?.let { return@let it } ?: synchronized(loggers) {
            TaggedLogger(tag, this).let {
                loggers.put(tag, it)
                return@let it
            }
        })
    }

    /**
     * Uses the same framing as logMap. Each element is written as messagePrefix, a space, then the
     * element's toString. A null list gives a "null" size line and no element lines.
     */
    open fun logList(tag: String, list: List<*>?) {
        info(tag, beginMarker)
        info(tag, messagePrefix + StringDecoder.decode(byteArrayOf(), 101) + list?.size)
        list?.forEach {
            info(tag, "$messagePrefix $it")
        }
        info(tag, endMarker)
    }

    /**
     * Text that starts with one decoded prefix is parsed as a JSONObject, and text that starts
     * with the other as a JSONArray; either is then re-rendered with 4-space indentation. A
     * JSONException keeps the raw text.
     */
    open fun logMultiline(tag: String, multilineString: String) {
        val msg = try {
            when {
                multilineString.startsWith(StringDecoder.decode(byteArrayOf(), 120)) -> JSONObject(multilineString).toString(4)
                multilineString.startsWith(ByteDecoder.decode(byteArrayOf(), 215)) -> JSONArray(multilineString).toString(4)
                else -> multilineString
            }
        } catch (e: JSONException) {
            multilineString
        }

        // The split runs on the possibly re-indented text, so the line count can grow while the
        // header still reports the original length.
        val messageLines = msg.split(lineSeparator)

        // Three body lines make six info calls: the begin marker, the header, the three lines and
        // the end marker.
        info(tag, beginMarker)
        info(
            tag,
            messagePrefix + ByteDecoder.decode(byteArrayOf(), 138) + multilineString.length +
                StringDecoder.decode(byteArrayOf(), 116) + messageLines.size
        )
        messageLines.forEach {
            info(tag, "$messagePrefix $it")
        }
        info(tag, endMarker)
    }

    /**
     * Priority 5 under this.tag, built with concatDecoded.
     */
    open fun warn(tag: String, msg: String, t: Throwable? = null) {
        var message = msg
        if (tag.isNotEmpty()) {
            val builder = StringConcat.builderOf(tag)
            message = StringConcat.concatDecoded(byteArrayOf(), 15, builder, message)
        }
        LogRegistry.instance.logger().println(5, this.tag, message, t)
    }

    /**
     * The internal constructor keeps creation inside the module, through getLogger. Each method
     * passes its fixed tag to the matching open method on owner, so any overrides in a subclass of
     * owner still apply.
     */
    class TaggedLogger internal constructor(
        private val tag: String,
        val owner: LogWrapper
    ) {
        fun verbose(msg: String, t: Throwable? = null) {
            owner.verbose(this.tag, msg, t)
        }

        fun debug(msg: String, t: Throwable? = null) {
            owner.debug(this.tag, msg, t)
        }

        fun info(msg: String, t: Throwable? = null) {
            owner.info(this.tag, msg, t)
        }

        fun warn(msg: String, t: Throwable? = null) {
            owner.warn(this.tag, msg, t)
        }

        fun error(msg: String, t: Throwable? = null) {
            owner.error(this.tag, msg, t)
        }
    }
}
