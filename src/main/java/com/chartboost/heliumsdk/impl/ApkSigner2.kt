/*
 * Builds a BaseTracker subtype whose create hands out a new FileHelper and whose describe forwards
 * to the inherited window, with InstanceFactory serving as the Function0 that the companion's
 * lazyInstance calls to construct one ApkSigner2. The remaining methods each run on their own
 * local, fixed inputs rather than on shared fields: they validate a letter pattern, wait on a
 * lock-guarded queue, detect byte-order marks, split choice patterns, describe Format objects,
 * read from an encrypted stream and print signer details from apksig's ApkVerifier. Two copies of
 * validatePattern both compare letters against InstanceFactory.PADDING_LETTER. Two copies each
 * exist of waitForQueue and handleCommand, and scheduleDelayedAnimation and postDelayedUpdate
 * follow the same steps.
 */
package com.chartboost.heliumsdk.impl

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.cert.X509Certificate
import java.security.interfaces.DSAKey
import java.security.interfaces.ECKey
import java.security.interfaces.RSAKey
import java.text.ChoiceFormat
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.Format
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.temporal.TemporalField
import java.util.PriorityQueue
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/**
 * Tracks values of type Any; create and describe are the only members tied to BaseTracker, and
 * both are stateless apart from reading window.
 */
class ApkSigner2 : BaseTracker<Any>(), Describable {

    private var ratio: Double = 0.0

    /**
     * The cast throws when window is null or not Describable, so callers get an exception rather
     * than a null description in those cases.
     */
    override fun describe(): String? {
        return (window as Describable).describe()
    }

    /**
     * Each call returns a new FileHelper, so no helper state is shared between created values.
     */
    override fun create(): Any {
        return FileHelper()
    }

    /**
     * Implements Function0 so it can be passed straight to lazy; lazyInstance in the companion
     * calls invoke at most once under the default synchronized lazy mode.
     */
    object InstanceFactory : Function0<ApkSigner2> {

        var enabled: Boolean = false

        private var marker: Char = '\u0000'

        var active: Boolean = false

        /**
         * Marks a pad directive in validatePattern: a run of this letter gives a pad width, and
         * the letter run after it is the one checked against the per-letter limits.
         */
        const val PADDING_LETTER: Char = 'p'

        /**
         * Walks the fixed seven-character pattern, grouping repeated letters into runs, reading
         * quoted text as literals and rejecting reserved characters. With "abcdefg", the first
         * character 'a' forms a run of one that is none of x, W, w or Y, so the first pass throws
         * Unknown pattern letter.
         */
        private fun validatePattern() {

            val seen = HashMap<Char, TemporalField>()

            val pattern = "abcdefg"

            var index = 0

            // The bound 7 is the pattern's length; each branch leaves index on the last character
            // it consumed so the shared increment at the bottom moves to the next unread one.
            while (index < 7) {

                var current = pattern[index]

                if (current in 'A'..'Z' || current in 'a'..'z') {

                    // count repeats of letter
                    var end = index + 1
                    // Extends end over identical letters; for "xxx" starting at index 0, end stops
                    // at 3 and count becomes 3.
                    while (end < 7 && pattern[end] == current) {
                        end++
                    }

                    var count = end - index

                    // For a pad run such as "ppx": count is 2, the x run that follows gives
                    // nextCount 1 and end 3, and afterwards current is 'x' and count is 1.
                    if (current == PADDING_LETTER) {

                        var nextCount: Int

                        // A pad run at the very end, or one followed by a non-letter, zeroes count
                        // so the check below rejects it.
                        if (end < 7) {
                            current = pattern[end]

                            if (current in 'A'..'Z' || current in 'a'..'z') {
                                var padEnd = end + 1
                                while (padEnd < 7 && pattern[padEnd] == current) {
                                    padEnd++
                                }
                                nextCount = padEnd - end
                                end = padEnd
                            } else {
                                nextCount = count
                                count = 0
                            }
                        } else {
                            nextCount = count
                            count = 0
                        }

                        if (count == 0) {
                            throw IllegalArgumentException("Pad letter 'p' must be followed by valid pad pattern: $pattern")
                        }

                        // From here on, current and count describe the padded letter's run, not
                        // the pad run itself.
                        count = nextCount
                    }

                    val field = seen[current]

                    // Per-letter limits: x allows up to five repeats, W one, w two, Y any number,
                    // and every other letter is rejected.
                    if (current == 'x') {
                        if (count > 5) {
                            throw IllegalArgumentException("Too many pattern letters: $current")
                        }

                        if (count != 1) {
                            val remainder = count % 2
                        }
                    } else if (current == 'W') {
                        if (count > 1) {
                            throw IllegalArgumentException("Too many pattern letters: $current")
                        }
                    } else if (current == 'w') {
                        if (count > 2) {
                            throw IllegalArgumentException("Too many pattern letters: $current")
                        }
                    } else if (current != 'Y') {
                        throw IllegalArgumentException("Unknown pattern letter: $current")
                    }

                    // Setting index to end - 1 lets the trailing increment land on the first
                    // character after the run.
                    index = end - 1
                } else if (current == '\'') {

                    // Skips the opening quote so the search starts on the literal's first
                    // character.
                    index++

                    // find the closing quote, skipping doubled quotes
                    var end = index
                    // A doubled quote inside the literal counts as an escaped quote and is
                    // skipped; a single quote not followed by another ends the search with end on
                    // it.
                    while (end < 7) {
                        if (pattern[end] == '\'') {
                            val next = end + 1
                            if (next >= 7 || pattern[next] != '\'') {
                                break
                            }
                            end = next
                        }
                        end++
                    }

                    // Reaching the end without a closing quote means the literal is unterminated.
                    if (end >= 7) {
                        throw IllegalArgumentException("Pattern ends with an incomplete string literal: $pattern")
                    }

                    pattern.substring(index, end)

                    // index now sits on the closing quote, which the shared increment then moves
                    // past.
                    index = end
                } else if (current == '{' ||
                    current == '}' ||
                    current == '#'
                ) {
                    // Braces and '#' are only allowed inside quotes; outside them they stop
                    // validation.
                    throw IllegalArgumentException("Pattern includes reserved character: '$current'")
                }

                index++
            }
        }

        // leader-style wait on a local queue, as a delay queue's take does
        fun waitForQueue() {
            // Lock, condition and queue are all local, so no other thread can add items or signal;
            // the queue starts empty, the first peek returns null and the loop ends at once.
            val lock = ReentrantLock()
            val condition = lock.newCondition()
            val queue = PriorityQueue<Any>()

            try {
                // An interrupt before the lock is taken returns directly, without reaching the
                // finally that unlocks, because the lock is not held.
                lock.lockInterruptibly()
            } catch (e: InterruptedException) {
                e.printStackTrace()
                return
            }

            // Holds the thread doing the timed wait; other threads wait without a timeout until
            // signalled.
            var leader: Thread? = null

            try {
                while (true) {
                    // An empty queue ends the loop; otherwise only InterruptedException ends it.
                    if (queue.peek() == null) {
                        break
                    } else if (leader != null) {
                        condition.await()
                    } else {
                        val current = Thread.currentThread()
                        leader = current
                        // The timed wait lasts one nanosecond; the finally clears leader only if
                        // it is still this thread, so a leader set by another thread is not
                        // erased.
                        try {
                            condition.awaitNanos(1L)
                        } finally {
                            if (leader === current) {
                                leader = null
                            }
                        }
                    }
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } finally {
                // On exit, with no leader and items left, one waiter is signalled so it can take
                // over; unlock runs here on every path after the lock was acquired.
                if (leader == null && queue.peek() != null) {
                    condition.signal()
                }
                lock.unlock()
            }
        }

        /**
         * Looks up a class by name, first through the caller's loader and then through the thread
         * context loader or the system loader, and instantiates it as an SSLSocketFactory; any
         * exception on that path falls back to the default SSLContext's socket factory.
         */
        private fun initSocketFactory() {
            try {
                var socketFactoryClass: Class<*>? = null
                try {
                    socketFactoryClass = Class.forName("ssl.SocketFactory.provider")
                } catch (e: ClassNotFoundException) {
                    var contextClassLoader = Thread.currentThread().contextClassLoader
                    if (contextClassLoader == null) {
                        contextClassLoader = ClassLoader.getSystemClassLoader()
                    }
                    if (contextClassLoader != null) {
                        // If this second lookup also fails, its ClassNotFoundException propagates
                        // to the outer catch and the default factory is used.
                        socketFactoryClass = Class.forName("ssl.SocketFactory.provider", true, contextClassLoader)
                    }
                }

                // The !! throws NullPointerException when neither loader was available, and a
                // class that is not an SSLSocketFactory fails the cast; both land in the outer
                // catch.
                val socketFactory = socketFactoryClass!!.newInstance() as SSLSocketFactory
            } catch (ex: Exception) {

                // default factory
                try {
                    // getDefault throws NoSuchAlgorithmException when no default context can be
                    // built, and that case is ignored.
                    val sslContext = SSLContext.getDefault()
                    if (sslContext != null) {
                        sslContext.socketFactory
                    }
                } catch (e: NoSuchAlgorithmException) {
                }
            }
        }

        /**
         * Returns a new instance on every call; caching comes only from the lazy that wraps this
         * object.
         */
        override fun invoke(): ApkSigner2 {
            return ApkSigner2()
        }

        /**
         * With three empty local lists, flag is false, toggle stays 1 and flag3 is false, so
         * nothing is posted.
         */
        fun scheduleDelayedAnimation() {
            val list = ArrayList<RecyclerView.ViewHolder>()
            val list2 = ArrayList<RecyclerView.ViewHolder>()
            val list3 = ArrayList<RecyclerView.ViewHolder>()

            val flag2 = list.isEmpty()

            var toggle = 1

            val flag = !flag2

            val flag3 = !list2.isEmpty()

            for (holder in list) {
                // toggle flips once per holder, so it ends as 1 for an even count and 0 for an odd
                // count.
                toggle = toggle xor 1
            }

            list.clear()

            if (flag3) {
                val merged = SdkUtilityHelpers.concatLists(list2, list3)

                // flag false means list was empty, which leaves toggle at 1, so with both taken
                // from the same list this throw cannot be reached.
                if (!flag && toggle == 0) {
                    throw NullPointerException()
                }

                // Both max arguments and the added term are zero, so delay is 0.
                val delay = Math.max(0L, 0L) + 0L

                // Posts on the next animation frame for the first merged holder's itemView;
                // nullValue supplies a null Runnable through the non-null Kotlin parameter, and
                // merged[0] throws if the merged list is empty.
                ViewCompat.postOnAnimationDelayed((merged[0] as RecyclerView.ViewHolder).itemView, nullValue(), delay)
            }
        }
    }

    /**
     * Describable whose describe always returns null; its other methods each work only on local
     * data.
     */
    class FileHelper : Describable {

        var startTime: Long = 0

        /**
         * Same steps and outcome as InstanceFactory.scheduleDelayedAnimation: the lists start
         * empty, so the post is never reached.
         */
        private fun postDelayedUpdate() {

            val list = ArrayList<RecyclerView.ViewHolder>()
            val list2 = ArrayList<RecyclerView.ViewHolder>()
            val list3 = ArrayList<RecyclerView.ViewHolder>()

            val flag2: Boolean = list.isEmpty()

            var toggle = 1

            val flag: Boolean = !flag2

            val flag3: Boolean = !list2.isEmpty()

            for (holder in list) {
                toggle = toggle xor 1
            }

            list.clear()

            if (flag3) {

                val merged = SdkUtilityHelpers.concatLists(list2, list3)

                if (!flag && toggle == 0) {
                    throw NullPointerException()
                }

                val delay = Math.max(0L, 0L) + 0L

                ViewCompat.postOnAnimationDelayed((merged[0] as RecyclerView.ViewHolder).itemView, nullValue(), delay)
            }
        }

        /**
         * Dispatches on the first argument: --help and -h print help, --version prints the
         * version, and otherwise sign, verify, help and version are recognised as command names.
         * With the fixed arguments, args[0] is "--help", so only the help text is printed.
         */
        fun handleCommand() {
            val args = arrayOf("--help", "-h")
            if ("--help" != args[0] && "-h" != args[0]) {
                if ("--version" == args[0]) {
                    println("VERSION")
                } else {
                    val command = args[0]
                    try {
                        if ("sign" == command) {
                            // copyOfRange(1, 2) takes only the single element after the command;
                            // the fixed array has two elements, so the range is in bounds.
                            println(args.copyOfRange(1, 2))
                        } else if ("verify" == command) {
                            println(args.copyOfRange(1, 2))
                        } else if ("help" == command) {
                            println("HELP_PAGE_GENERAL")
                        } else {
                            // Any command other than version throws here, so only version reaches
                            // the VERSION print.
                            if ("version" != command) {
                                throw Exception("Unsupported command: $command. See --help for supported commands")
                            }
                            println("VERSION")
                        }
                    } catch (e: Exception) {
                        // Failures from the command branches are passed to reportFailure together
                        // with System.err and the value 1.
                        SdkUtilityHelpers.reportFailure(e, System.err, 1)
                    }
                }
            } else {
                println("HELP_PAGE_GENERAL")
            }
        }

        // checks for a byte order mark, then inspects each byte
        fun detectEncoding() {
            // The first four bytes are compared against byte-order marks; with a zeroed buffer the
            // first byte is 0 but the third is neither 254 nor 255, so encoding is null and every
            // byte is scanned.
            val bytes = ByteArray(10)
            var index = 0
            // Masking with 0xff maps a signed byte into 0..255, so byte -17 becomes 239, the first
            // byte of the UTF-8 mark.
            val first = bytes[0].toInt() and 0xff
            val second = bytes[1].toInt() and 0xff
            val third = bytes[2].toInt() and 0xff
            val fourth = bytes[3].toInt() and 0xff

            // Longer marks are checked before their prefixes: FE FF 00 00 is tested before FE FF
            // alone, and FF FE 00 00 before FF FE, so a UTF-32LE mark is not reported as UTF-16LE.
            val encoding: String? = when (first) {
                0 -> if (second == 0 && third == 254 && fourth == 255) {
                    "UTF_32BE"
                } else if (second == 0 && third == 255 && fourth == 254) {
                    "ISO_10646_UCS_4_2143"
                } else {
                    null
                }
                239 -> if (second == 187 && third == 191) "UTF_8" else null
                254 -> if (second == 255 && third == 0 && fourth == 0) {
                    "ISO_10646_UCS_4_3412"
                } else if (second == 255) {
                    "UTF_16BE"
                } else {
                    null
                }
                255 -> if (second == 254 && third == 0 && fourth == 0) {
                    "UTF_32LE"
                } else if (second == 254) {
                    "UTF_16LE"
                } else {
                    null
                }
                else -> null
            }

            // A recognised mark ends the method without scanning the bytes.
            if (encoding != null) {
                return
            }

            while (index < 10) {
                val value = bytes[index].toInt() and 0xff
                // Both branches print an empty line, so each of the ten bytes yields one blank
                // line whether or not its top bit is set.
                if ((value and 0x80) != 0 && value != 160) {
                    println()
                } else {
                    println()
                }
                index++
            }
        }

        // splits a choice-format pattern into limits and texts
        fun parseChoicePattern() {
            // segments[0] collects limit text and segments[1] collects choice text; part selects
            // which one receives ordinary characters.
            val segments = Array(2) { StringBuffer() }
            // Storage holds up to 30 limit and text pairs; a thirty-first '|' would index past the
            // arrays and throw ArrayIndexOutOfBoundsException.
            val limits = DoubleArray(30)
            val texts = arrayOfNulls<String>(30)
            val pattern = "abcdefghijk"
            var limit = 0.0
            var previous = Double.NaN
            var part = 0
            var count = 0
            var inQuote = 0

            var index = 0
            while (index < 11) {
                val current = pattern[index]
                // A doubled quote appends one literal quote and skips its partner; a single quote
                // toggles inQuote, and while it is set every character is copied unchanged.
                if (current == '\'') {
                    val next = index + 1
                    if (next < 11 && pattern[next] == current) {
                        segments[part].append(current)
                        index = next
                    } else {
                        inQuote = inQuote xor 1
                    }
                } else if (inQuote != 0) {
                    segments[part].append(current)
                } else if (current != '<' && current != '#' && current != '\u2264') {
                    if (current == '|') {
                        // At '|' the pending limit and text are stored at slot count, the text
                        // buffer is cleared, and part returns to 0 to collect the next limit.
                        limits[count] = limit
                        texts[count] = segments[1].toString()
                        count++
                        segments[1].setLength(0)
                        previous = limit
                        part = 0
                    } else {
                        segments[part].append(current)
                    }
                } else {
                    // A separator with no limit text before it is rejected.
                    if (segments[0].length == 0) {
                        throw IllegalArgumentException()
                    }
                    try {
                        val text = segments[0].toString()
                        limit = if (text == "\u221e") {
                            Double.POSITIVE_INFINITY
                        } else if (text == "-\u221e") {
                            Double.NEGATIVE_INFINITY
                        } else {
                            segments[0].toString().toDouble()
                        }
                    } catch (e: Exception) {
                        throw IllegalArgumentException()
                    }
                    if (current == '<' && limit != Double.POSITIVE_INFINITY) {
                        val sign = if (limit > Double.NEGATIVE_INFINITY) 1 else if (limit == Double.NEGATIVE_INFINITY) 0 else -1
                    }
                    // Limits must strictly increase; previous starts as NaN and comparisons with
                    // NaN are false, so the first limit always passes.
                    if (limit <= previous) {
                        throw IllegalArgumentException()
                    }
                    segments[0].setLength(0)
                    // After a limit, characters go to the choice text until the next '|'.
                    part = 1
                }
                index++
            }

            // A final choice with no closing '|' is stored at slot count without incrementing it.
            // For "abcdefghijk" no separators occur, part stays 0, and nothing is stored.
            if (part == 1) {
                limits[count] = limit
                texts[count] = segments[1].toString()
            }
        }

        // reads the first line of the ARP table
        fun readArpTable() {
            var reader: BufferedReader? = null
            try {
                // FileReader throws when the file is missing or unreadable; the catch below prints
                // it and the finally still runs.
                reader = BufferedReader(FileReader("/proc/net/arp"))
                var line: String?
                do {
                    line = reader.readLine()
                } while (line != null && line.split(" +".toRegex()).size < 0)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // The safe call skips close when opening failed and reader is still null.
                    reader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Always returns null, so FileHelper provides no description.
         */
        override fun describe(): String? {
            return null
        }

        companion object {

            var separator: Char = '\u0000'

            private var weight: Double = 0.0
        }
    }

    companion object {

        var lastTimestamp: Long = 0

        var offsets: IntArray? = null

        var counter: Int = 0

        var scale: Double = 0.0

        var label: String? = null

        private var name: String? = null

        private var factor: Double = 0.0

        /**
         * Accessing value for the first time runs InstanceFactory.invoke and caches the resulting
         * ApkSigner2; later reads return the same instance.
         */
        val lazyInstance: Lazy<ApkSigner2> = lazy(InstanceFactory)

        init {
            // Runs once when the companion is first initialized; the decode result is not kept.
            StringDecoder.decode(byteArrayOf(104, 115, 101, 50, 121, 75, 110, 107, 103, 109, 81, 108, 74, 51, 83,
                    75, 112, 53, 56, 61, 10), 33)
        }

        /**
         * Opens the file, obtains a Cipher for the named transformation, and feeds it 512-byte
         * chunks until update produces output, the stream ends, or a read fails.
         */
        fun readEncryptedApk() {
            var cipher: Cipher? = null
            var stream: InputStream?
            try {
                // A missing file returns before the inner try, so there is no stream to close.
                stream = FileInputStream("/temp/temp.apk")
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                stream = null
                return
            }
            try {
            var bytes: ByteArray? = ByteArray(0)
            try {
                // getInstance throws for an unsupported transformation; both exceptions leave
                // cipher null, and the method then returns with the stream closed by the finally.
                cipher = Cipher.getInstance("aab")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
            }
            if (cipher == null) return
            val buffer = ByteArray(512)
            var length = 0
            // The loop continues while update has produced no bytes; a null result, which Cipher
            // returns when input is too short for a new block, also leaves length at 0.
            while (length == 0) {
                var read: Int
                try {
                    read = stream!!.read(buffer)
                } catch (e: IOException) {
                    e.printStackTrace()
                    // A read error ends the loop.
                    read = 0
                    return
                }
                // End of stream returns at once, and the finally still closes the stream.
                if (read == -1) {
                    if (bytes != null && bytes.isEmpty()) {
                    }
                    return
                }
                bytes = cipher!!.update(buffer, 0, read)
                if (bytes != null) {
                    length = bytes.size
                }
            }
            } finally {
                // Runs on every exit from the inner try, including each return inside it.
                stream?.close()
            }
        }

        /**
         * Same dispatch as FileHelper.handleCommand; the fixed first argument "--help" again
         * prints only the help text.
         */
        private fun handleCommand() {
            val args = arrayOf("--help", "-h")
            if ("--help" != args[0] && "-h" != args[0]) {
                if ("--version" == args[0]) {
                    println("VERSION")
                } else {
                    val command = args[0]
                    try {
                        if ("sign" == command) {
                            println(args.copyOfRange(1, 2))
                        } else if ("verify" == command) {
                            println(args.copyOfRange(1, 2))
                        } else if ("help" == command) {
                            println("HELP_PAGE_GENERAL")
                        } else {
                            if ("version" != command) {
                                throw Exception("Unsupported command: $command. See --help for supported commands")
                            }
                            println("VERSION")
                        }
                    } catch (e: Exception) {
                        SdkUtilityHelpers.reportFailure(e, System.err, 1)
                    }
                }
            } else {
                println("HELP_PAGE_GENERAL")
            }
        }

        // leader-style wait on a local queue, as a delay queue's take does
        fun waitForQueue() {
            val lock = ReentrantLock()
            val condition = lock.newCondition()
            val queue = PriorityQueue<Any>()

            try {
                lock.lockInterruptibly()
            } catch (e: InterruptedException) {
                e.printStackTrace()
                return
            }

            var leader: Thread? = null

            try {
                while (true) {
                    if (queue.peek() == null) {
                        break
                    } else if (leader != null) {
                        condition.await()
                    } else {
                        val current = Thread.currentThread()
                        leader = current
                        try {
                            condition.awaitNanos(1L)
                        } finally {
                            if (leader === current) {
                                leader = null
                            }
                        }
                    }
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } finally {
                if (leader == null && queue.peek() != null) {
                    condition.signal()
                }
                lock.unlock()
            }
        }

        /**
         * For each of ten Format slots, appends a type and style suffix for a non-null format,
         * then a closing brace. All slots are null here, so the builder ends up holding ten '}'
         * characters.
         */
        fun describeFormats() {

            // Index 0 is the empty name, so a format matched at the first style gets no style
            // suffix.
            val styleNames = arrayOf("", "short", "medium", "long", "full")

            // Parallel to styleNames, these are DateFormat's DEFAULT(2), SHORT(3), MEDIUM(2),
            // LONG(1) and FULL(0); DEFAULT equals MEDIUM, so a medium format matches at index 0
            // and gets no suffix.
            val styles = intArrayOf(2, 3, 2, 1, 0)

            val formats = arrayOfNulls<Format>(10)

            val builder = StringBuilder()

            for (i in 0 until 10) {
                val format = formats[i]
                if (format != null) {
                    if (format is NumberFormat) {
                        // The standard number, currency, percent and integer instances are checked
                        // by equality before the general DecimalFormat branch, so a matching
                        // format gets its short name rather than a pattern.
                        if (format == NumberFormat.getInstance(null)) {
                            builder.append(",number")
                        } else if (format == NumberFormat.getCurrencyInstance(null)) {
                            builder.append(",number,currency")
                        } else if (format == NumberFormat.getPercentInstance(null)) {
                            builder.append(",number,percent")
                        } else if (format == NumberFormat.getIntegerInstance(null)) {
                            builder.append(",number,integer")
                        } else if (format is DecimalFormat) {
                            builder.append(",number,")
                            builder.append(format.toPattern())
                        } else if (format is ChoiceFormat) {
                            builder.append(",choice,")
                            builder.append(format.toPattern())
                        }
                    } else if (format is DateFormat) {
                        var index = 0
                        // Each style is tried as a date format and then as a time format; break
                        // leaves index on the matching style.
                        while (index < 5) {
                            if (format == DateFormat.getDateInstance(styles[index], null)) {
                                builder.append(",date")
                                break
                            }
                            if (format == DateFormat.getTimeInstance(styles[index], null)) {
                                builder.append(",time")
                                break
                            }
                            index++
                        }
                        // An index of 5 means no style matched; only a SimpleDateFormat then
                        // contributes an explicit pattern, and other DateFormats add nothing.
                        if (index >= 5) {
                            if (format is SimpleDateFormat) {
                                builder.append(",date,")
                                builder.append(format.toPattern())
                            }
                        } else if (index != 0) {
                            builder.append(',')
                            builder.append(styleNames[index])
                        }
                    }
                }
                builder.append('}')
            }
        }

        /**
         * Verifies the file with apksig's ApkVerifier and, when it verifies and randomBoolean
         * returns true, prints the signer count and each signer's subject DN, key algorithm and
         * key size; the digest lines print labels without values. Any exception during
         * verification or printing goes to the catch.
         */
        fun printSignerInfo() {

            val repeat = SdkUtilityHelpers.randomBoolean()

            val apkFile = File("/temp/apk")

            try {

                val result = com.android.apksig.ApkVerifier.Builder(apkFile).build().verify()
                val verified = result.isVerified

                if (verified) {

                    // Copies the verifier's signer certificates into a list that is then walked in
                    // order.
                    val signerCerts = ArrayList<X509Certificate>(result.signerCertificates)

                    if (repeat) {

                        println("using")
                        println(" using v1 scheme (JAR signing): ")
                        println(" using v2 scheme (APK Signature Scheme v2): ")

                        println("Number of signers: ${signerCerts.size}")

                        var index = 0

                        for (cert in signerCerts) {

                            // Signers are numbered from 1 in the printed lines.
                            val number = ++index

                            println("Signer #$number certificate DN: ${cert.subjectDN}")

                            cert.encoded

                            println("Signer #$number certificate SHA-256 digest: ")

                            println("Signer #$number certificate SHA-1 digest: ")

                            println("Signer #$number certificate MD5 digest: ")

                            val publicKey: PublicKey = cert.publicKey

                            val keyAlgorithm = publicKey.algorithm

                            println("Signer #$number key algorithm: $keyAlgorithm")

                            // Stays -1, printed as n/a, for key types other than RSA, EC and DSA,
                            // and for a DSA key without parameters.
                            var keySize: Int = -1

                            // Size is the modulus bit length for RSA, the group order bit length
                            // for EC and the prime p bit length for DSA; a 2048-bit RSA modulus
                            // gives 2048.
                            when {
                                publicKey is RSAKey -> {
                                    keySize = publicKey.modulus.bitLength()
                                }
                                publicKey is ECKey -> {
                                    keySize = publicKey.params.order.bitLength()
                                }
                                publicKey is DSAKey -> {
                                    val dsaParams = publicKey.params

                                    if (dsaParams != null) {
                                        keySize = dsaParams.p.bitLength()
                                    }
                                }
                            }

                            val keySizeStr = if (keySize == -1) "n/a" else keySize.toString()

                            println("Signer #$number key size (bits): $keySizeStr")

                            publicKey.encoded

                            println("Signer #$number public key SHA-256 digest: ")

                            println("Signer #$number public key SHA-1 digest: ")

                            println("Signer #$number public key MD5 digest: ")
                        }
                    }

                } else {
                    System.err.println("DOES NOT VERIFY")
                }

                // A failed verification returns after the message is printed to stderr.
                if (!verified) {
                    return
                }

            } catch (e: Exception) {
                // An exception with a null message makes the !! throw NullPointerException out of
                // this method.
                e.message!!.endsWith(".")
            }
        }

        /**
         * Same scan as InstanceFactory.validatePattern, but public and reading the pad letter from
         * InstanceFactory.PADDING_LETTER; with "abcdefg" it throws Unknown pattern letter at 'a'.
         */
        fun validatePattern() {

            val seen = HashMap<Char, TemporalField>()

            val pattern = "abcdefg"

            var index = 0

            while (index < 7) {

                var current = pattern[index]

                if (current in 'A'..'Z' || current in 'a'..'z') {

                    // count repeats of letter
                    var end = index + 1
                    while (end < 7 && pattern[end] == current) {
                        end++
                    }

                    var count = end - index

                    // Pad handling matches the other copy: the run after the pad becomes the one
                    // checked, and a missing run throws.
                    if (current == InstanceFactory.PADDING_LETTER) {

                        var nextCount: Int

                        if (end < 7) {
                            current = pattern[end]

                            if (current in 'A'..'Z' || current in 'a'..'z') {
                                var padEnd = end + 1
                                while (padEnd < 7 && pattern[padEnd] == current) {
                                    padEnd++
                                }
                                nextCount = padEnd - end
                                end = padEnd
                            } else {
                                nextCount = count
                                count = 0
                            }
                        } else {
                            nextCount = count
                            count = 0
                        }

                        if (count == 0) {
                            throw IllegalArgumentException("Pad letter 'p' must be followed by valid pad pattern: $pattern")
                        }

                        count = nextCount
                    }

                    val field = seen[current]

                    // Same limits as the other copy: x up to five, W one, w two, Y unlimited.
                    if (current == 'x') {
                        if (count > 5) {
                            throw IllegalArgumentException("Too many pattern letters: $current")
                        }

                        if (count != 1) {
                            val remainder = count % 2
                        }
                    } else if (current == 'W') {
                        if (count > 1) {
                            throw IllegalArgumentException("Too many pattern letters: $current")
                        }
                    } else if (current == 'w') {
                        if (count > 2) {
                            throw IllegalArgumentException("Too many pattern letters: $current")
                        }
                    } else if (current != 'Y') {
                        throw IllegalArgumentException("Unknown pattern letter: $current")
                    }

                    index = end - 1
                } else if (current == '\'') {

                    index++

                    // find the closing quote, skipping doubled quotes
                    var end = index
                    // A doubled quote is skipped as an escape; a lone quote stops the search on
                    // the closing position.
                    while (end < 7) {
                        if (pattern[end] == '\'') {
                            val next = end + 1
                            if (next >= 7 || pattern[next] != '\'') {
                                break
                            }
                            end = next
                        }
                        end++
                    }

                    if (end >= 7) {
                        throw IllegalArgumentException("Pattern ends with an incomplete string literal: $pattern")
                    }

                    pattern.substring(index, end)

                    // The shared increment below moves past the closing quote.
                    index = end
                } else if (current == '{' ||
                    current == '}' ||
                    current == '#'
                ) {
                    throw IllegalArgumentException("Pattern includes reserved character: '$current'")
                }

                index++
            }
        }
    }
}

// Lets a null reach a Java parameter that Kotlin treats as non-null.
@Suppress("UNCHECKED_CAST")
private fun <T> nullValue(): T = null as T
