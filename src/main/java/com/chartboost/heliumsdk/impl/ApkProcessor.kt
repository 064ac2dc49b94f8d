/*
 * Groups a string-transforming tracker with a set of self-contained routines that work only on
 * fixed inputs and locals. ApkProcessor answers transform by casting currentTracker() to
 * StringTransformer and forwarding the call. Its createHelper hands out a fresh ApkCipherReader,
 * whose own transform yields null. The companion's lazy instance takes ApkVerifierTask.INSTANCE as
 * its initializer, so the first read of instance calls that task's invoke and builds one
 * ApkProcessor. The other routines cover a chunked cipher read of an APK file, an ARP table read,
 * a leader-style lock wait, a limit|text pattern parser, apksig signer reporting, date-time
 * pattern checks, command dispatch, byte-order-mark detection and a RecyclerView animation post,
 * and none of them shares state with another.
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
import java.security.interfaces.DSAParams
import java.security.interfaces.ECKey
import java.security.interfaces.RSAKey
import java.time.temporal.TemporalField
import java.util.PriorityQueue
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

class ApkProcessor : BaseTracker<Any>(), StringTransformer {
    private var indices: IntArray? = null
    private var count = 0
    @JvmField
    var offsets: IntArray? = null
    @JvmField
    var timestamp: Long = 0

    /**
     * Pushes /temp/temp.apk through a Cipher 512 bytes at a time. It returns once update produces
     * a non-empty block, once the file ends, or once opening, lookup or reading fails; each
     * failure is printed, not rethrown.
     */
    private fun digestApkFile() {
        var fileStream: InputStream? = null
        try {
            // If opening fails, the method returns before the try/finally, so there is no stream
            // to close.
            fileStream = FileInputStream("/temp/temp.apk")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        }
        // Everything after a successful open sits in this try, so the finally closes the stream on
        // each early return, including those inside the read loop.
        try {
        var ret: ByteArray? = ByteArray(0)
        var cipher: Cipher? = null
        try {
            // A failed lookup only prints, which leaves cipher null so the check below returns.
            cipher = Cipher.getInstance("")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        }
        if (cipher == null) return
        var outputSize = 0
        val buffer = ByteArray(512)
        // A block cipher may buffer input and return null or an empty array from update until a
        // full block is available, so the loop keeps reading until some output appears.
        while (outputSize == 0) {
            var n = 0
            try {
                // read can fill fewer than 512 bytes, so n, not buffer.size, is what goes to
                // update.
                n = fileStream!!.read(buffer)
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
            // -1 marks the end of the stream; the method then returns with whatever the last
            // update gave.
            if (n == -1) {
                if (ret != null && ret.size == 0) {
                }
                return
            }
            // Each round replaces ret rather than appending to it, so only the latest update
            // output survives.
            ret = cipher!!.update(buffer, 0, n)
            if (ret != null) {
                outputSize = ret.size
            }
        }
        } finally {
            fileStream?.close()
        }
    }

    /**
     * Nested StringTransformer returned by ApkProcessor.createHelper; its readApkFile repeats the
     * chunked cipher read of digestApkFile.
     */
    class ApkCipherReader : StringTransformer {
        private var flags: Short = 0

        private fun readApkFile() {
            var fileStream: InputStream? = null
            try {
                fileStream = FileInputStream("/temp/temp.apk")
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return
            }
            // As in digestApkFile, the finally closes the stream on every return after a
            // successful open, including end of file and read errors.
            try {
            var ret: ByteArray? = ByteArray(0)
            var cipher: Cipher? = null
            try {
                cipher = Cipher.getInstance("")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
            }
            if (cipher == null) return
            var outputSize = 0
            val buffer = ByteArray(512)
            // Stops at the first non-empty update output; a buffering cipher can return null or
            // nothing while it holds a partial block.
            while (outputSize == 0) {
                var n = 0
                try {
                    n = fileStream!!.read(buffer)
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }
                if (n == -1) {
                    if (ret != null && ret.size == 0) {
                    }
                    return
                }
                ret = cipher!!.update(buffer, 0, n)
                if (ret != null) {
                    outputSize = ret.size
                }
            }
            } finally {
                fileStream?.close()
            }
        }

        companion object {
            @JvmField
            var tag: String? = null
        }

        /**
         * Returns null for every input, so a caller forwarding to this helper receives null.
         */
        override fun transform(input: String): String? {
            return null
        }
    }

    /**
     * The cast is unchecked, so a tracker that is null or not a StringTransformer makes this throw
     * instead of returning null.
     */
    override fun transform(input: String): String? {
        return (currentTracker() as StringTransformer).transform(input)
    }

    /**
     * Builds a new ApkCipherReader on every call; nothing is cached here.
     */
    override fun createHelper(): Any {
        return ApkCipherReader()
    }

    companion object {
        private var table: IntArray? = null
        private var sequence = 0
        /**
         * Runs once during class initialization, calling ByteDecoder.decode with an empty array
         * and 112 and discarding the result.
         */
        init {
            ByteDecoder.decode(byteArrayOf(), 112)
        }

        /**
         * Opens the kernel's /proc/net/arp text table and reads lines, splitting each one on runs
         * of spaces; any failure while opening or reading is printed and swallowed.
         */
        private fun readArpTable() {
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(FileReader("/proc/net/arp"))
                var line: String?
                do {
                    line = reader.readLine()
                } while (line != null && line.split(" +".toRegex()).toTypedArray().size < 0)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The null check covers a FileReader that threw before reader was assigned. A
                // close failure is printed rather than thrown from the method.
                try {
                    reader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Follows the leader/follower wait used by delay queues: one thread takes a short timed
         * wait as leader while the others wait untimed until signalled. The lock, condition and
         * queue are all local, and since the queue starts empty the first peek ends the loop.
         */
        private fun waitOnQueue() {
            val lock = ReentrantLock()
            val wait = lock.newCondition()
            val queue = PriorityQueue<Any>()
            try {
                // If interrupted while waiting for the lock, it returns before the try, because
                // the finally's unlock would throw IllegalMonitorStateException when the lock is
                // not held.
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
                        // Another thread is already leader, so this one waits with no timeout
                        // until a signal arrives.
                        wait.await()
                    } else {
                        val thisThread = Thread.currentThread()
                        leader = thisThread
                        try {
                            // The leader waits 1 nanosecond, so it wakes almost at once and loops
                            // back to peek again.
                            wait.awaitNanos(1L)
                        } finally {
                            // Clears leader only if no other thread has taken the role during the
                            // wait, so a newer leader is not erased.
                            if (leader === thisThread) {
                                leader = null
                            }
                        }
                    }
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } finally {
                // When no leader remains and items are still queued, waking one waiter lets it
                // become the next leader. The unlock comes last because Condition.signal requires
                // the lock to be held.
                if (leader == null && queue.peek() != null) {
                    wait.signal()
                }
                lock.unlock()
            }
        }

        @JvmField
        var label: String? = null
        @JvmField
        val instance: Lazy<ApkProcessor> = lazy(ApkVerifierTask.INSTANCE)

        /**
         * Parses a choice-style pattern of number, separator, text rules joined by '|' into
         * parallel limits and symbols arrays. For "1#one|2#two", '#' turns "1" into 1.0, '|'
         * stores limits[0]=1.0 and symbols[0]="one", and the end of input stores limits[1]=2.0 and
         * symbols[1]="two". The fixed "abcdefghijk" has no quote, separator or bar, so every
         * letter lands in the number buffer and nothing is stored.
         */
        private fun parseFormatPattern() {
            // Index 0 collects the limit text and index 1 the rule text; parsingLimit chooses
            // between them.
            val txtBuilder = arrayOf(StringBuffer(), StringBuffer())
            val limits = DoubleArray(30)
            val symbols = arrayOfNulls<String>(30)
            var upperLimit = 0.0
            // Starting the previous limit at NaN makes the first upperLimit <= lastLimit test
            // false, so any first limit is accepted.
            var lastLimit = Double.NaN
            var parsingLimit = false
            var verbatim = false
            var ruleIndex = 0
            var offset = 0
            while (offset < "abcdefghijk".length) {
                val ch = "abcdefghijk"[offset]
                // A doubled quote adds one literal quote and skips its partner; a single quote
                // toggles verbatim mode.
                if (ch == '\'') {
                    if (offset + 1 < "abcdefghijk".length && "abcdefghijk"[offset + 1] == ch) {
                        txtBuilder[if (parsingLimit) 1 else 0].append(ch)
                        ++offset
                    } else {
                        verbatim = !verbatim
                    }
                } else if (verbatim) {
                    // Inside quotes, even separators and bars are kept as plain text.
                    txtBuilder[if (parsingLimit) 1 else 0].append(ch)
                } else if (ch == '<' || ch == '#' || ch == '\u2264') {
                    // A separator with no number text before it is rejected.
                    if (txtBuilder[0].length == 0) {
                        throw IllegalArgumentException()
                    }
                    try {
                        val `val` = txtBuilder[0].toString()
                        upperLimit = if (`val` == "") {
                            Double.POSITIVE_INFINITY
                        } else if (`val` == "") {
                            Double.NEGATIVE_INFINITY
                        } else {
                            txtBuilder[0].toString().toDouble()
                        }
                    } catch (e: Exception) {
                        throw IllegalArgumentException()
                    }
                    if (ch == '<' && upperLimit != Double.POSITIVE_INFINITY) {
                        val comparison = upperLimit.compareTo(Double.NEGATIVE_INFINITY)
                    }
                    // Limits must rise strictly. In "2#a|1#b" the second separator finds 1.0 <=
                    // 2.0 and throws, and a repeated 2 would throw as well.
                    if (upperLimit <= lastLimit) {
                        throw IllegalArgumentException()
                    }
                    parsingLimit = true
                    // Clears the number buffer so the next rule starts fresh; the text buffer is
                    // cleared at '|' instead.
                    txtBuilder[0].setLength(0)
                } else if (ch == '|') {
                    // The arrays hold 30 rules, so storing a 31st indexes past the end and throws
                    // ArrayIndexOutOfBoundsException.
                    limits[ruleIndex] = upperLimit
                    lastLimit = upperLimit
                    symbols[ruleIndex] = txtBuilder[1].toString()
                    parsingLimit = false
                    ruleIndex += 1
                    txtBuilder[1].setLength(0)
                } else {
                    // Ordinary characters go to the number buffer before a separator and to the
                    // text buffer after it.
                    txtBuilder[if (parsingLimit) 1 else 0].append(ch)
                }
                offset++
            }
            // The last rule has no closing '|', so it is stored here; input that ends inside a
            // number part stores nothing for that part.
            if (parsingLimit) {
                limits[ruleIndex] = upperLimit
                symbols[ruleIndex] = txtBuilder[1].toString()
            }
        }
    }

    /**
     * Zero-argument function object whose invoke builds an ApkProcessor; its shared INSTANCE is
     * the initializer behind ApkProcessor.instance.
     */
    class ApkVerifierTask : LambdaBase<ApkProcessor>(0), () -> ApkProcessor {
        @JvmField
        var marker: Char = 0.toChar()
        private var position = 0
        @JvmField
        var flag: Byte = 0

        /**
         * Runs the apksig verifier on /temp/apk. When the APK verifies and useSystem is true, it
         * prints numbered lines for each signer certificate's subject, key algorithm and key size;
         * a failed verification prints to standard error instead.
         */
        fun printSignerInfo() {
            val useSystem = SdkUtilityHelpers.randomBoolean()
            val apkFile = File("/temp/apk")
            try {
                // Exceptions from building or running the verifier, such as an unreadable or
                // malformed file, land in the catch at the end.
                val result = com.android.apksig.ApkVerifier.Builder(apkFile).build().verify()
                val verified = result.isVerified
                if (verified) {
                    // Copies the signer list so that iteration runs over a plain ArrayList.
                    val signerCertificates = ArrayList<X509Certificate>(result.signerCertificates)
                    if (useSystem) {
                        println("using")
                        println(" using v1 scheme (JAR signing): ")
                        println(" using v2 scheme (APK Signature Scheme v2): ")
                        println("Number of signers: " + signerCertificates.size)
                        var index = 0
                        for (signerCertificate in signerCertificates) {
                            // Numbering starts at 1, so the first signer prints as "Signer #1".
                            index++
                            println("Signer #" + index + " certificate DN: " + signerCertificate.subjectDN)
                            signerCertificate.encoded
                            println(
                                "Signer #" + index
                                        + " certificate SHA-256 digest: "
                            )
                            println("Signer #$index certificate SHA-1 digest: ")
                            println("Signer #$index certificate MD5 digest: ")
                            val certificatePublicKey: PublicKey = signerCertificate.publicKey
                            println(
                                "Signer #" + index + " key algorithm: "
                                        + certificatePublicKey.algorithm
                            )
                            // Key size in bits comes from the RSA modulus, the EC curve order or
                            // the DSA prime p, with -1 for other key types or for DSA keys without
                            // parameters. A 2048-bit RSA key gives 2048 and a P-256 EC key gives
                            // 256.
                            val keySize: Int =
                                when (certificatePublicKey) {
                                    is RSAKey -> certificatePublicKey.modulus.bitLength()
                                    is ECKey -> certificatePublicKey.params.order.bitLength()
                                    is DSAKey -> {
                                        val dsaParams: DSAParams? = certificatePublicKey.params
                                        if (dsaParams != null) {
                                            dsaParams.p.bitLength()
                                        } else {
                                            -1
                                        }
                                    }
                                    else -> -1
                                }
                            // A size of -1 is shown as an empty value rather than a number.
                            println(
                                "Signer #" + index + " key size (bits): "
                                        + if (keySize != -1) keySize else ""
                            )
                            certificatePublicKey.encoded
                            println(
                                "Signer #" + index
                                        + " public key SHA-256 digest: "
                            )
                            println("Signer #$index public key SHA-1 digest: ")
                            println("Signer #$index public key MD5 digest: ")
                        }
                    }
                } else {
                    // The failure line goes to standard error, while signer details go to standard
                    // output.
                    System.err.println("DOES NOT VERIFY")
                }
                if (verified.not()) return
            } catch (e: Exception) {
                // Because of the !!, an exception with a null message raises NullPointerException
                // out of this handler.
                e.message!!.endsWith(".")
            }
        }

        /**
         * Validates a date-time style pattern by walking runs of equal letters, quoted literals
         * and reserved characters, and throws IllegalArgumentException at the first problem. Only
         * Y, x, w and W are accepted as letters, with p allowed as a pad prefix. With the fixed
         * "abcdefg", the first run, 'a', hits the unknown-letter branch and throws.
         */
        fun validatePattern() {
            val dateTimeFields: MutableMap<Char, TemporalField> = HashMap()
            var idx = 0
            while (idx < "abcdefg".length) {
                var ch = "abcdefg"[idx]
                if (ch in 'A'..'Z' || ch in 'a'..'z') {
                    var j: Int
                    j = idx + 1
                    // Extends j across repeats of the same letter; for "www" starting at 0, j ends
                    // at 3 and count is 3.
                    while (j < "abcdefg".length) {
                        val ch2 = "abcdefg"[j]
                        if (ch2 == ch) {
                            j++
                            continue
                        }
                        break
                    }
                    var count = j - idx
                    // A run of p sets padding: the letter run after it is measured, ch becomes
                    // that letter and count becomes its run length, so the checks below apply to
                    // the padded field. In "ppW", the count of 2 for the p run is replaced by 1
                    // for W.
                    if (ch == 'p') {
                        var padCount = 0
                        if (j < "abcdefg".length) {
                            val padChar = "abcdefg"[j]
                            ch = padChar
                            if (padChar in 'A'..'Z' || (padChar in 'a'..'z')) {
                                var k = j + 1
                                while (k < "abcdefg".length) {
                                    val l = "abcdefg"[k]
                                    if (l == padChar) {
                                        k++
                                        continue
                                    }
                                    break
                                }
                                padCount = k - j
                                j = k
                            }
                        }
                        // padCount stays 0 when p ends the pattern or is followed by a non-letter,
                        // and that case is rejected.
                        if (padCount == 0) {
                            throw IllegalArgumentException(
                                SdkUtilityHelpers.concatTwo(
                                    ("Pad letter 'p' must be followed by valid pad pattern: "),
                                    "abcdefg"
                                )
                            )
                        }
                        count = padCount
                    }
                    val field: TemporalField? = (dateTimeFields.get<Char, TemporalField>(ch))
                    when (ch) {
                        'Y' -> {}
                        'x' -> {
                            // x accepts one to five letters; six or more throw.
                            if (count > 5) {
                                throw IllegalArgumentException(
                                    SdkUtilityHelpers.concatStringChar((
                                            "Too many pattern letters: "
                                            ), ch)
                                )
                            }
                            if (count != 1) {
                                val remainder = count % 2
                            }
                        }
                        'w' -> if (count > 2) {
                            // Three or more w letters reach here; for example, "www" has count 3.
                            throw IllegalArgumentException(
                                SdkUtilityHelpers.concatStringChar((
                                        "Too many pattern letters: "
                                        ), ch)
                            )
                        }
                        'W' -> if (count > 1) {
                            // Only a single W is allowed, so "WW" throws here.
                            throw IllegalArgumentException(
                                SdkUtilityHelpers.concatStringChar((
                                        "Too many pattern letters: "
                                        ), ch)
                            )
                        }
                        else -> throw IllegalArgumentException(
                            SdkUtilityHelpers.concatStringChar((
                                    "Unknown pattern letter: "
                                    ), ch)
                        )
                    }
                    // Points idx at the last letter of the run, because the shared idx++ at the
                    // bottom then lands on the first character after it.
                    idx = j - 1
                } else if (ch == '\'') {
                    // Scans a quoted literal. Two quotes in a row inside it stand for one quote
                    // and are skipped together, so "'it''s'" runs on to the final quote.
                    val start = idx + 1
                    idx++
                    while (idx < "abcdefg".length) {
                        val ch2 = "abcdefg"[idx]
                        if (ch2 == '\'') {
                            if (idx + 1 < "abcdefg".length && "abcdefg"[idx + 1] == '\'') {
                                idx += 2
                                continue
                            }
                            break
                        }
                        idx++
                    }
                    // Running off the end means the literal was never closed. Otherwise idx rests
                    // on the closing quote and the bottom increment steps past it.
                    if (idx >= "abcdefg".length) {
                        throw IllegalArgumentException(
                            SdkUtilityHelpers.concatTwo((
                                    "Pattern ends with an incomplete string literal: "
                                    ), "abcdefg")
                        )
                    }
                    "abcdefg".substring(start, idx)
                } else if (ch == '{' || ch == '}' || ch == '#') {
                    // Braces and '#' are reserved and always rejected; any other non-letter
                    // character passes unchecked.
                    throw IllegalArgumentException(
                        SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
                            ch, "'")
                    )
                }
                idx++
            }
        }

        /**
         * Dispatches a command-line style argument array. Help words print the help page, version
         * words print the version, sign and verify print the arguments after the command, and
         * anything else is handed to printAndExit.
         */
        fun runCommand() {
            val args = arrayOf("--help","")
            // With args built as above, args[0] is "--help", so this branch runs.
            if ("--help" == args[0] || "" == args[0]) {
                println("HELP_PAGE_GENERAL")
            } else {
                if ("--version".equals(args[0])) {
                    println("VERSION")
                } else {
                    val command = args[0]
                    try {
                        if ("sign" == command) {
                            // copyOfRange from index 1 drops the command word and keeps the rest.
                            println(java.util.Arrays.copyOfRange(args, 1, args.size))
                        } else if ("verify" == command) {
                            println(java.util.Arrays.copyOfRange(args, 1, args.size))
                        } else if ("help" == command) {
                            println("HELP_PAGE_GENERAL")
                        } else if ("version" == command) {
                            println("VERSION")
                        } else {
                            // Throwing inside the try sends an unsupported command to the same
                            // catch as other failures.
                            throw Exception("Unsupported command: " + command + ". See --help for supported commands")
                        }
                    } catch (e: Exception) {
                        // Hands the exception to SdkUtilityHelpers.printAndExit with System.err
                        // and exit status 1.
                        SdkUtilityHelpers.printAndExit(e, System.err, 1)
                    }
                }
            }
        }

        /**
         * Each call makes a new ApkProcessor; through the lazy instance it is called only once.
         */
        override fun invoke(): ApkProcessor {
            return ApkProcessor()
        }

        companion object {
            @JvmField
            var seedA: Byte = 0
            @JvmField
            var seedB: Byte = 0
            @JvmField
            val INSTANCE = ApkVerifierTask()

            /**
             * Reads the first four bytes of a 10-byte buffer as a byte-order mark. When none
             * matches, it classifies all ten bytes by their high bit.
             */
            @JvmStatic
            fun detectBomEncoding() {
                val bomCheckBuffer = ByteArray(10)
                // Masking with 0xff turns the signed byte into 0..255, so 0xEF compares as 239
                // rather than -17.
                val b3 = bomCheckBuffer[0].toInt() and 0xff
                val b2 = bomCheckBuffer[1].toInt() and 0xff
                val b1 = bomCheckBuffer[2].toInt() and 0xff
                val b0 = bomCheckBuffer[3].toInt() and 0xff
                // In the freshly zeroed buffer all four values are 0. The 0x00 branch needs b1 to
                // be 0xfe or 0xff, so encodingType is null and the loop runs.
                val encodingType = when (b3) {
                    // The UTF-32BE mark is 00 00 FE FF.
                    0x00 -> if (b2 == 0 && b1 == 0xfe && b0 == 0xff) "UTF_32BE" else if (b2 == 0 && b1 == 0xff && b0 == 0xfe) "" else null
                    // The UTF-8 mark is the three bytes EF BB BF, so b0 is not checked.
                    0xef -> if (b2 == 0xbb && b1 == 0xbf) "UTF_8" else null
                    0xfe -> if (b2 == 0xff && b1 == 0 && b0 == 0) "" else if (b2 == 0xff) "UTF_16BE" else null
                    // FF FE 00 00 is tested before FF FE because the UTF-32LE mark begins with the
                    // UTF-16LE one; reversing the order would report UTF_16LE for it.
                    0xff -> if (b2 == 0xfe && b1 == 0 && b0 == 0) "UTF_32LE" else if (b2 == 0xfe) "UTF_16LE" else null
                    else -> null
                }
                if (encodingType != null) {
                    return
                }
                for (idx in 0..9) {
                    val v = bomCheckBuffer[idx].toInt() and 0xff
                    // Splits on the high bit, with 0xA0 set apart: 0xC3 takes the first branch,
                    // while 0x41 and 0xA0 take the second.
                    if (v and 0x80 != 0 && v != 0xA0) {
                        println()
                    } else {
                        println()
                    }
                }
            }

            /**
             * Mirrors the pending-animation step of an item animator on local lists. Additions
             * toggle animationRunning, and when moves is non-empty a post is made on the first
             * holder's view. All three lists start empty, so nothing is toggled or posted.
             */
            @JvmStatic
            fun postItemAnimation() {
                val additions = ArrayList<RecyclerView.ViewHolder>()
                val moves = ArrayList<RecyclerView.ViewHolder>()
                val changes = ArrayList<RecyclerView.ViewHolder>()
                val additionsPending = additions.isNotEmpty()
                val removalsPending = moves.isNotEmpty()
                var animationRunning = false
                for (addition in additions) {
                    // Flips once per addition, so it ends true only for an odd count.
                    animationRunning = animationRunning.not()
                }
                additions.clear()
                if (removalsPending) {
                    val holders = SdkUtilityHelpers.nestListCopy(moves, changes)
                    if (!additionsPending && animationRunning) {
                        throw NullPointerException()
                    }
                    // The delay works out to max(0, 0) + 0 = 0 ms.
                    val longestAnimDelay = Math.max(0L, 0L) + 0L
                    // postOnAnimationDelayed schedules against the view's next animation frame
                    // after the delay; the first entry of holders supplies the view.
                    ViewCompat.postOnAnimationDelayed((holders[0] as RecyclerView.ViewHolder).itemView, null, longestAnimDelay)
                }
            }
        }
    }
}
