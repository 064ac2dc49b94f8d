/*
 * Runs a subclass's suspending task as a WorkManager job, counts its successful runs per task key,
 * and reschedules the same worker class while the subclass asks for it. startWork launches
 * doWorkSuspend in scope() and completes the future with success, failure or the thrown exception.
 * Its finally block then asks shouldRetry and, if true, derives a delay from a RetryConfig that
 * loadState parses from the input data. The companion holds the delay bounds and the attemptCounts
 * map shared by every instance, plus standalone routines that parse configuration text and walk
 * view-holder lists.
 */
package com.chartboost.heliumsdk.impl

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.t.o.ByteDecoder
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * A [ListenableWorker] that runs [doWorkSuspend], counts the successful runs per task and,
 * while [shouldRetry] returns `true`, schedules itself again after [computeDelay].
 */
abstract class RetryCountingWorker(
    context: Context,
    parameters: WorkerParameters
) : ListenableWorker(context, parameters) {

    companion object {
        private var markerByte: Byte = 0

        @JvmField
        var enabled = false

        @JvmField
        val MIN_RETRY_DELAY = TimeUnit.MINUTES.toMillis(2)

        @JvmField
        val MAX_RETRY_DELAY = TimeUnit.MINUTES.toMillis(120)

        @JvmField
        val attemptCounts = HashMap<String, Int>()

        private var cachedLong = 0L
        private var cachedChar = '\u0000'

        @JvmField
        var cachedInts: IntArray? = null

        private var cachedByte: Byte = 0

        init {
            ByteDecoder.decode(byteArrayOf(), 193)
        }

        /**
         * All three lists start empty, so the loop body never runs, hasMoves is false and the
         * method returns without posting anything.
         */
        fun postPendingAnimations() {
            val pending = ArrayList<RecyclerView.ViewHolder>()
            val moves = ArrayList<RecyclerView.ViewHolder>()
            val changes = ArrayList<RecyclerView.ViewHolder>()
            val empty = pending.isEmpty()
            var toggle = 1
            val hasPending = !empty
            val hasMoves = !moves.isEmpty()
            for (holder in pending) {
                // Flips between 1 and 0 for each holder, so toggle ends as 0 only after an odd
                // number of holders.
                toggle = toggle xor 1
            }
            pending.clear()
            if (hasMoves) {
                val combined = ListUtils.concat(moves, changes)
                if (!hasPending && toggle == 0) {
                    throw NullPointerException()
                }
                // Evaluates to 0, so the action is posted for the next animation frame with no
                // extra wait.
                val delay = Math.max(0L, 0L) + 0L
                // Passes a null action through to the Java method.
                ViewCompat.postOnAnimationDelayed(
                    (combined[0] as RecyclerView.ViewHolder).itemView,
                    Runnable::class.java.cast(null),
                    delay
                )
            }
        }

        /**
         * Reads only the first line of the file "temp", resolved against the process working
         * directory, and checks it as a Java class name. For example, "com.a.B  # note" becomes
         * "com.a.B". A missing file or an empty or comment-only line ends the method early.
         */
        fun readProviderConfig() {
            var error: String? = null
            var reader: BufferedReader?
            try {
                reader = BufferedReader(FileReader("temp"))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return
            }
            val names = ArrayList<String>()
            var line: String?
            try {
                // use closes the reader right after the single readLine, even when the read
                // throws.
                line = reader!!.use { it.readLine() }
            } catch (e: IOException) {
                e.printStackTrace()
                line = null
            }
            if (line == null) {
                return
            }
            val hashIndex = line.indexOf('#')
            // The trim predicate drops every character at or below a space, so leading and
            // trailing tabs and control characters go too.
            val trimmed = (if (hashIndex >= 0) line.substring(0, hashIndex) else line).trim { it <= ' ' }
            val length = trimmed.length
            if (length != 0) {
                if (trimmed.indexOf(' ') >= 0 || trimmed.indexOf('\t') >= 0) {
                    error = "Illegal configuration-file syntax"
                }
                val firstCodePoint = trimmed.codePointAt(0)
                if (!Character.isJavaIdentifierStart(firstCodePoint)) {
                    // error keeps only the last message assigned, and later checks can overwrite
                    // an earlier one.
                    error = "Illegal provider-class name: "
                }
                var index = Character.charCount(firstCodePoint)
                while (index < length) {
                    val codePoint = trimmed.codePointAt(index)
                    // Dots are accepted so qualified names such as "a.b.C" pass.
                    if (!Character.isJavaIdentifierPart(codePoint) && codePoint != '.'.code) {
                        error = "Illegal provider-class name: "
                    }
                    index += Character.charCount(codePoint)
                }
                // The name is added even when error is set, and println prints "null" when every
                // check passed.
                names.add(trimmed)
                println(error)
            }
        }

        private fun readArpTable() {
            var reader: BufferedReader? = null
            try {
                // Reads the kernel ARP table line by line; a split size is never below 0, so the
                // loop simply reads until readLine returns null.
                reader = BufferedReader(FileReader("/proc/net/arp"))
                var line: String?
                do {
                    line = reader.readLine()
                } while (line != null && line.split(" +".toRegex()).size < 0)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // The safe call covers the case where opening the file threw and reader is
                    // still null.
                    reader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Parses a choice-format pattern of "limit#text|limit#text" into at most 30 limits and
         * texts. '<', '#' or '≤' end a limit, '|' ends a text, a single quote toggles quoting, and
         * two quotes in a row add one literal quote. The fixed input has no separators, so all 11
         * letters collect in buffers[0], part stays 0 and nothing is stored.
         */
        private fun parseChoiceFormat() {
            val buffers = Array(2) { StringBuffer() }
            val limits = DoubleArray(30)
            val formats = arrayOfNulls<String>(30)
            var limit = 0.0
            var previousLimit = Double.NaN
            var part = 0
            var count = 0
            var inQuote = 0
            var index = 0
            while (index < 11) {
                val ch = "abcdefghijk"[index]
                if (ch == '\'') {
                    val next = index + 1
                    if (next < 11 && "abcdefghijk"[next] == ch) {
                        buffers[part].append(ch)
                        index = next
                    } else {
                        inQuote = inQuote xor 1
                    }
                } else if (inQuote != 0) {
                    buffers[part].append(ch)
                } else if (ch != '<' && ch != '#' && ch != '\u2264') {
                    if (ch == '|') {
                        limits[count] = limit
                        formats[count] = buffers[1].toString()
                        count++
                        buffers[1].setLength(0)
                        previousLimit = limit
                        part = 0
                    } else {
                        buffers[part].append(ch)
                    }
                } else {
                    // A separator with no limit text before it, such as "#a", is rejected.
                    if (buffers[0].length == 0) {
                        throw IllegalArgumentException()
                    }
                    try {
                        val text = buffers[0].toString()
                        limit = if (text == "") {
                            Double.POSITIVE_INFINITY
                        } else if (text == "") {
                            Double.NEGATIVE_INFINITY
                        } else {
                            buffers[0].toString().toDouble()
                        }
                    } catch (e: Exception) {
                        throw IllegalArgumentException()
                    }
                    if (ch == '<' && limit != Double.POSITIVE_INFINITY) {
                        val direction = if (limit > Double.NEGATIVE_INFINITY) 1 else if (limit == Double.NEGATIVE_INFINITY) 0 else -1
                    }
                    // Limits must rise strictly: in "1#a|1#b" the second limit 1 is not above the
                    // previous 1, so this throws.
                    if (limit <= previousLimit) {
                        throw IllegalArgumentException()
                    }
                    buffers[0].setLength(0)
                    part = 1
                }
                index++
            }
            // Stores a final segment that ends without a closing '|', as in "1#a|2#b".
            if (part == 1) {
                limits[count] = limit
                formats[count] = buffers[1].toString()
            }
        }
    }

    @JvmField
    var retryCount = 0

    /**
     * Returns null when the input data has no value for the key; otherwise Gson turns the JSON
     * text into a RetryConfig.
     */
    fun loadState(): RetryConfig? {
        val configString = inputData.getString(StringDecoder.decode(byteArrayOf(), 200))
        return if (configString != null) {
            Helium.gson().fromJson(configString, RetryConfig::class.java)
        } else {
            null
        }
    }

    /**
     * Failed runs leave the count unchanged, and nothing is stored when the input data lacks the
     * key.
     */
    fun recordAttempt(success: Boolean) {
        if (success) {
            inputData.getString(StringDecoder.decode(byteArrayOf(), 94))?.let {
                attemptCounts[it] = getAttemptCount() + 1
            }
        }
    }

    /**
     * The number of times successfully calling [doWorkSuspend].
     */
    fun getAttemptCount(): Int {
        val taskKey = inputData.getString(ByteDecoder.decode(byteArrayOf(), 4))
        val attemptCount = attemptCounts[taskKey]
        // Returns 0 when no count has been stored for the key.
        return attemptCount ?: 0
    }

    /**
     * Called after each run to decide whether to schedule the next one.
     *
     * Return `false` to stop scheduling new jobs.
     */
    abstract fun shouldRetry(): Boolean

    /**
     * Return `true` if initialization and the work in [doWorkSuspend]
     * was completed successfully.
     */
    abstract suspend fun doWorkSuspend(): Boolean

    /**
     * Subclasses can override this to change the ceiling that computeDelay counts down from.
     */
    open fun getMaxDelay(): Long {
        return MAX_RETRY_DELAY
    }

    /**
     * Calculate the retry delay.
     */
    fun computeDelay(config: RetryConfig?): Long {
        if (config == null) {
            return MIN_RETRY_DELAY
        }
        val maxDelay = getMaxDelay()
        val lastRunTime = config.lastRunTime()
        // The delay is the time left until the ceiling: with the default 7,200,000 and a
        // lastRunTime of 1,800,000 the result is 5,400,000. If the config is disabled or
        // lastRunTime is above the ceiling, the result is the 2-minute minimum. A lastRunTime
        // equal to the ceiling gives 0.
        return if (config.enabled() && lastRunTime <= maxDelay) {
            maxDelay - lastRunTime
        } else {
            MIN_RETRY_DELAY
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        // The lambda's last expression is the launched Job, which getFuture keeps as the future's
        // debug tag.
        return CallbackToFutureAdapter.getFuture { completer ->
            scope().launch {
                try {
                    val success = doWorkSuspend()
                    // The count is updated before the future completes, so work observing the
                    // result sees the new count.
                    recordAttempt(success)
                    val result = if (success) Result.success() else Result.failure()
                    completer.set(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.log(
                        StringDecoder.decode(byteArrayOf(), 72),
                        ByteDecoder.decode(byteArrayOf(), 201) + e.message
                    )
                    completer.setException(e)
                } finally {
                    // Runs after success, failure or exception alike, so rescheduling depends only
                    // on shouldRetry and the config, not on this run's outcome.
                    if (shouldRetry()) {
                        getAttemptCount()
                        val delay = computeDelay(loadState())
                        // A zero delay, which happens when lastRunTime equals the ceiling,
                        // schedules no further run.
                        if (delay != 0L) {
                            // Adds 100 to the computed delay, so the 5,400,000 example is passed
                            // on as 5,400,100.
                            WorkScheduler.schedule(this@RetryCountingWorker.javaClass, 100 + delay)
                        }
                    }
                }
            }
        }
    }
}
