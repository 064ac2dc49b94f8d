/*
 * Combines a tracker that passes receiver callbacks to a peer with a set of standalone parsing,
 * bit-packing, queue-waiting, file-reading and printing routines. onReceive, onStop and onEvent
 * each cast peer to ReceiverDelegate and pass the call on; only onReceive adds a log and report
 * step, and only when the peer is a ServicePeer. The other routines each work on their own local
 * values and literals, and none of them reads or writes the instance fields. The companion's
 * lazyInstance uses InstanceFactory as its initializer, so the first read of instance builds one
 * ForwardingReceiver and later reads reuse it.
 */
package com.chartboost.heliumsdk.impl

import android.content.Context
import android.content.Intent
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.nio.charset.Charset
import java.security.cert.X509Certificate
import java.security.interfaces.DSAKey
import java.security.interfaces.ECKey
import java.security.interfaces.RSAKey
import java.time.temporal.TemporalField
import java.util.PriorityQueue
import java.util.Random
import java.util.concurrent.locks.ReentrantLock

class ForwardingReceiver : BaseTracker<Any>(), ReceiverDelegate {

    /**
     * The peer is a new ServicePeer, so the ServicePeer branch in onReceive applies to peers made
     * here.
     */
    override fun createPeer() = ServicePeer()

    override fun onReceive(context: Context, intent: Intent) {

        // An `as` cast throws if peer is null or does not implement ReceiverDelegate, so every
        // callback depends on the peer type.
        val delegate = peer as ReceiverDelegate
        // Delegates other than ServicePeer skip the log and report step and are only forwarded to.
        if (delegate is ServicePeer) {
            val eventType = EventType.DEFAULT
            // The decoded action string is used twice: it is appended to the debug message and
            // passed to ActionReporter.
            val action = StringDecoder.decode(byteArrayOf(), 250)
            LogUtils.debug(
                StringDecoder.decode(byteArrayOf(), 11),
                StringDecoder.decode(byteArrayOf(), 241) + action
            )
            ActionReporter.report(action)
        }
        // Forwarding happens after any reporting, and it happens for every delegate type.
        delegate.onReceive(context, intent)
    }

    override fun onStop() {
        // Same cast-and-forward as onReceive, without the extra step.
        val delegate = peer as ReceiverDelegate
        delegate.onStop()
    }

    override fun onEvent(event: ReceivedEvent) {
        val delegate = peer as ReceiverDelegate
        delegate.onEvent(event)
    }

    private var mode: Byte = 0
    private var flags: Byte = 0

    // Splits a limit/format specification into ranges
    private fun parseDoubleSpec() {
        // oldValue starts as NaN, and any comparison with NaN is false, so the ordering check at
        // the first limit always passes.
        var value = 0.0
        var oldValue = Double.NaN
        var inQuote = false
        var opLess: Boolean
        // Buffer 0 gathers the limit text and buffer 1 gathers the text after the operator;
        // currentStringInd selects the buffer being filled.
        val sbChars = arrayOf<StringBuffer?>(StringBuffer(), StringBuffer())
        var currentStringInd = 0
        // This literal has no quotes, operators or '|', so each character goes to buffer 0 and the
        // loop ends with currentStringInd still 0, which stores nothing.
        val spec = "abcdefghijk"
        var currentRangeInd = 0
        val maxRanges = 30
        // With only 30 slots, a 31st '|' would index past the end and throw
        // ArrayIndexOutOfBoundsException.
        var currentRange = DoubleArray(maxRanges)
        var currentString = arrayOfNulls<String?>(maxRanges)
        var specLen = spec.length
        var i = 0
        while (i < specLen) {
            var c = spec[i]
            // A doubled quote emits one literal quote and skips its partner, while a single quote
            // toggles quote mode; for example a''b adds a, ' and b.
            if (c == '\'') {
                if (i + 1 < specLen && spec[i + 1] == '\'') {
                    ++i
                    sbChars[currentStringInd]?.append(c)
                } else {
                    inQuote = inQuote xor true
                }
            } else if (inQuote) {
                sbChars[currentStringInd]?.append(c)
            } else if (c == '<' || c == '#' || c == '\u2264') {
                // An operator with no limit text before it is rejected.
                if (sbChars[0]?.length == 0) {
                    throw IllegalArgumentException()
                }
                // Any failure to parse the limit text, such as "x1", is rethrown as
                // IllegalArgumentException.
                try {
                    val left = sbChars[0]?.toString()
                    value = if (left == "") {
                        Double.POSITIVE_INFINITY
                    } else if (left == "") {
                        Double.NEGATIVE_INFINITY
                    } else {
                        sbChars[0]?.toString()?.toDouble()!!
                    }
                } catch (e: Exception) {
                    throw IllegalArgumentException()
                }
                // Only '<' counts as a strict operator; '#' and '≤' do not.
                opLess = c == '<'
                if (opLess && value != Double.POSITIVE_INFINITY) {
                    val order = if (value > Double.NEGATIVE_INFINITY) 1 else if (value == Double.NEGATIVE_INFINITY) 0 else -1
                }
                // Limits must strictly increase: in "1#a|1#b" the second limit 1 is not above the
                // stored 1, so parsing throws.
                if (oldValue >= value) {
                    throw IllegalArgumentException()
                }
                // The limit buffer is cleared so the next entry starts empty, and input switches
                // to the text part.
                sbChars[0]?.setLength(0)
                currentStringInd = 1
            } else if (c == '|') {
                currentRange[currentRangeInd] = value
                currentString[currentRangeInd++] = sbChars[1]?.toString()
                sbChars[1]?.setLength(0)
                currentStringInd = 0
                oldValue = value
            } else {
                sbChars[currentStringInd]?.append(c)
            }
            ++i
        }
        // A final entry with no trailing '|' is saved only if its operator was reached; the slot
        // index is not advanced after it.
        if (currentStringInd == 1) {
            currentRange[currentRangeInd] = value
            currentString[currentRangeInd] = sbChars[1]?.toString()
        }
    }

    fun packBits() {
        // The input bytes depend on the platform default charset.
        val unpacked: ByteArray = "abcd".toByteArray(Charset.defaultCharset())

        val nUnpackedLen = unpacked.size
        val masks = intArrayOf()

        // The output buffer has the same length as the input.
        val packed = ByteArray(unpacked.size)

        val srcEnd = nUnpackedLen + 0
        var curData = 10L
        var curBits = 2
        var srcPtr = 0
        var bitsLeft = 8
        var dwPos = 0
        var nAdditionalCount = 0

        while (srcPtr < srcEnd) {
            val nextSrc = srcPtr + 1
            // Masking with 0xff makes the byte unsigned before the shift; for the first byte 'a'
            // (97), 97 shl 2 = 388, and 388 or the initial 10 gives 398.
            val data = curData or ((unpacked[srcPtr].toInt() and 0xff).toLong() shl curBits)
            curBits += 8
            var shift = 0 - bitsLeft
            packed[dwPos] = (packed[dwPos].toInt() or 0).toByte()
            var offset = shift
            // Each pass of this loop advances dwPos and ORs in the next 8 bits of data, offset by
            // offset - 8, until offset reaches 8.
            while (offset < 8) {
                dwPos++
                val prev = packed[dwPos].toLong()
                packed[dwPos] = ((data shr (offset - 8)) and masks[8].toLong() or prev).toInt().toByte()
                offset += 8
            }
            dwPos++
            packed[dwPos] = (packed[dwPos].toLong() or ((masks[offset].toLong() and data) shl (8 - offset))).toInt().toByte()
            packed[dwPos] = (packed[dwPos].toLong() or ((masks[bitsLeft].toLong() and data) shl 1)).toInt().toByte()
            // Dropping the low bitsLeft bits leaves the rest; its low 8 bits go into the next byte
            // and the bits above them carry over in curData.
            val shifted = data shr bitsLeft
            val nextPos = dwPos + 1
            packed[nextPos] = (packed[nextPos].toLong() or (0xffL and shifted)).toInt().toByte()
            curData = shifted shr 8
            shift -= 8
            dwPos = nextPos + 1
            packed[dwPos] = (packed[dwPos].toLong() or (masks[shift].toLong() and curData)).toInt().toByte()
            bitsLeft = -(shift - 8)
            nAdditionalCount++
            val remainder = nAdditionalCount % 2
            srcPtr = nextSrc
            // After every second source byte, curBits and bitsLeft reset to 0, so the next pair
            // starts with no carried offset.
            if (remainder == 0) {
                curBits = 0
                bitsLeft = 0
            }
        }
    }

    fun parseNumber() {
        val num = "abcdefthijklmnopqrstuvwxyz".toCharArray()
        var numLen = num.size
        try {
            var numStart: Int
            // A leading sign is skipped by moving the start forward and shortening the remaining
            // length.
            if (num[0] == '-' || num[0] == '+') {
                numLen--
                numStart = 1
            } else {
                numStart = 0
            }
            // A random boolean chooses between two scans; with this literal both throw
            // NumberFormatException at the first character 'a', which is not a digit, '.', 'e' or
            // 'E'.
            if (Random().nextBoolean()) {
                var lval = 0L
                var digits = 0
                var decimalSeen = false
                // Digits are counted as significant: leading zeros only mark that a digit was
                // seen. For "007", digits ends at 1 and lval at 7; for "70", digits ends at 2 and
                // lval at 70.
                while (numLen > 0) {
                    var c = num[numStart].code
                    if (c != 0x30) {
                        if (c in 0x31..0x39) {
                            c -= 0x30
                            // After leading zeros, digits is 1 and lval is 0, so the first nonzero
                            // digit does not add to the count.
                            if (digits != 1 || lval != 0L) {
                                digits++
                            }
                            lval = lval * 10L + c
                        } else if (c == 0x2E) {
                            if (decimalSeen) {
                                throw NumberFormatException()
                            }
                            decimalSeen = true
                        } else {
                            // Non-ASCII digits pass Character.isDigit and are then mapped through
                            // Character.digit; 'e' or 'E' stops the scan and leaves the exponent
                            // unread.
                            if (!Character.isDigit(c.toChar())) {
                                if (c != 0x65 && c != 0x45) {
                                    throw NumberFormatException()
                                }
                                break
                            }
                            c = Character.digit(c.toChar(), 10)
                            if (c == 0) {
                                if (digits == 0) {
                                    digits = 1
                                } else if (lval != 0L) {
                                    lval *= 10L
                                    digits++
                                }
                            } else {
                                if (digits != 1 || lval != 0L) {
                                    digits++
                                }
                                lval = lval * 10L + c
                            }
                        }
                    } else if (digits != 0) {
                        if (lval != 0L) {
                            lval *= 10L
                            digits++
                        }
                    } else {
                        digits = 1
                    }
                    numStart++
                    numLen--
                }
                // Input with no digit at all, such as ".", is rejected.
                if (digits == 0) {
                    throw NumberFormatException()
                }
                return
            }
            // The second scan copies significant digits into cbuf. A leading zero is written at
            // cbuf[p] without advancing p, so for "05" the '5' overwrites it and p ends at 1.
            val cbuf = CharArray(numLen)
            var digits = 0
            var p = 0
            var decimalSeen = false
            while (true) {
                if (numLen > 0) {
                    val c = num[numStart]
                    if (c in '0'..'9' || Character.isDigit(c)) {
                        if (c != '0' && Character.digit(c, 10) != 0) {
                            if (digits != 1 || p != 0) {
                                digits++
                            }
                            cbuf[p++] = c
                        } else if (digits == 0) {
                            cbuf[p] = c
                            digits = 1
                        } else if (p != 0) {
                            cbuf[p++] = c
                            digits++
                        }
                        numStart++
                        numLen--
                        continue
                    }
                    if (c == '.') {
                        if (decimalSeen) {
                            throw NumberFormatException()
                        }
                        decimalSeen = true
                        numStart++
                        numLen--
                        continue
                    }
                    // 'e' or 'E' falls through to the digit check and the break, as does running
                    // out of characters.
                    if (c != 'e' && c != 'E') {
                        throw NumberFormatException()
                    }
                }
                if (digits == 0) {
                    throw NumberFormatException()
                }
                break
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            throw NumberFormatException()
        } catch (e: NegativeArraySizeException) {
            throw NumberFormatException()
        }
    }

    companion object SystemUtils {
        @JvmField
        var flagShort: Short = 0
        @JvmField
        var enabled: Boolean = false
        @JvmField
        var pageSizes: IntArray? = null
        private var lastTimestamp: Long = 0
        @JvmField
        val lazyInstance: Lazy<ForwardingReceiver> = lazy(InstanceFactory)
        val instance: ForwardingReceiver
            get() = lazyInstance.value
        private var threshold: Double = 0.0
        @JvmField
        var ready: Boolean = false
        @JvmField
        var separator: Char = '\u0000'
        private var label: String? = null
        @JvmField
        var marker: Char = '\u0000'

        /**
         * Runs when the companion is initialized; the decoded result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 98)
        }

        // Waits on an empty queue, leader/follower style
        private fun drainQueue() {
            // The lock, condition and queue are all local, so no other thread can reach them. The
            // queue is empty, so the first peek ends the loop.
            val lock = ReentrantLock()
            val notEmpty = lock.newCondition()
            val queue = PriorityQueue<Int>()

            try {
                // If the thread is interrupted before the lock is acquired, the method returns
                // without unlocking, because the lock is not held.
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
                        notEmpty.await()
                    } else {
                        val thisThread = Thread.currentThread()
                        leader = thisThread
                        try {
                            notEmpty.awaitNanos(1L)
                        } finally {
                            if (leader === thisThread) {
                                leader = null
                            }
                        }
                    }
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } finally {
                // A waiter is signalled only when no leader remains and items are left; the unlock
                // is in finally because the lock is held at this point.
                if (leader == null && queue.peek() != null) {
                    notEmpty.signal()
                }
                lock.unlock()
            }
        }

        @JvmStatic
        fun readArpTable() {
            var bufferedReader: BufferedReader? = null
            try {
                // If the file cannot be opened, the exception is caught and printed, and the
                // null-safe close skips the reader.
                bufferedReader = BufferedReader(FileReader("/proc/net/arp"))
                var line: String?
                do {
                    // No split result has a size below zero, so the loop condition is false after
                    // the first read and only one line is read.
                    line = bufferedReader.readLine()
                } while (line != null && line.split(" +".toRegex()).toTypedArray().size < 0)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    bufferedReader?.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
        }

        // Prints the half-precision encoding steps of a float bit pattern
        @JvmStatic
        private fun printFloatBits() {
            val flt = SdkUtilityHelpers.randomFloatBits()
            // Bit 31 of the float, its sign, is moved to bit 15 of the result.
            val bits = (flt ushr 16) and 0x8000
            val m = 0x7fffffff and flt
            // m is the value with the sign cleared. Adding 4096, half of 1 shl 13, rounds the
            // mantissa before it is shifted right by 13 below.
            val absolute = m + 4096
            // Large magnitudes take this branch, which yields sign or 0x7c00, that plus the top
            // mantissa bits, or sign or 0x7bff, depending on m and absolute.
            if (absolute >= 1199570944) {
                if (m >= 1199570944) {
                    if (absolute < 2139095040) {
                        SdkUtilityHelpers.printlnBuilderWithInt(
                            SdkUtilityHelpers.newStringBuilder(""), bits or 0x7c00, System.out
                        )
                        return
                    }
                    SdkUtilityHelpers.printlnBuilderWithInt(
                        SdkUtilityHelpers.newStringBuilder(""),
                        bits or 0x7c00 or ((flt and 0x7fffff) ushr 13),
                        System.out
                    )
                    return
                }
                SdkUtilityHelpers.printlnBuilderWithInt(
                    SdkUtilityHelpers.newStringBuilder(""), bits or 0x7bff, System.out
                )
                return
            }
            // In the middle range, the offset is subtracted and the result is shifted by 13 to
            // form the packed value.
            if (absolute >= 947912704) {
                SdkUtilityHelpers.printlnBuilderWithInt(
                    SdkUtilityHelpers.newStringBuilder(""),
                    ((absolute - 939524096) ushr 13) or bits,
                    System.out
                )
                return
            }
            // Magnitudes below this bound keep only the sign bit.
            if (absolute < 855638016) {
                SdkUtilityHelpers.printlnConcatInt("", bits, System.out)
                return
            }
            // Otherwise the exponent e decides the shift: the implicit leading bit is restored, a
            // rounding term is added and the sum is shifted right by 126 - e.
            val e = m ushr 23
            SdkUtilityHelpers.printlnBuilderWithInt(
                SdkUtilityHelpers.newStringBuilder(""),
                ((((flt and 0x7fffff) or 0x800000) + (8388608 ushr (e - 102))) ushr (126 - e)) or bits,
                System.out
            )
        }
    }

    /**
     * Implementing Function0 lets this object serve as the lazy initializer; each invoke call
     * builds a new instance.
     */
    object InstanceFactory : Function0<ForwardingReceiver> {
        @JvmField
        var verbose: Boolean = false
        @JvmField
        var scale: Float = 0f
        @JvmField
        var ratio: Float = 0f

        @JvmStatic
        fun printSignerInfo() {
            // Signer details are printed only when a verified result meets a random true value.
            val verbose = SdkUtilityHelpers.randomBoolean()
            val apkFile = File("/temp/apk")
            try {
                // Verification uses the apksig ApkVerifier on a fixed path. A missing or
                // unreadable file ends up in the catch block.
                val result = com.android.apksig.ApkVerifier.Builder(apkFile).build().verify()
                val verified = result.isVerified
                if (verified) {
                    val verifiedSigners = ArrayList<X509Certificate>(result.signerCertificates)
                    if (verbose) {
                        println("using")
                        println(" using v1 scheme (JAR signing): ")
                        println(" using v2 scheme (APK Signature Scheme v2): ")
                        println("Number of signers: " + verifiedSigners.size)
                        var num = 0

                        val iterator = verifiedSigners.iterator()
                        while (iterator.hasNext()) {
                            val cert = iterator.next()
                            ++num
                            println("Signer #$num certificate DN: " + cert.subjectDN)
                            val encodedCert = cert.encoded
                            // The digest lines print only their labels; encodedCert and encodedKey
                            // are not used in the output.
                            println("Signer #$num certificate SHA-256 digest: ")
                            println("Signer #$num certificate SHA-1 digest: ")
                            println("Signer #$num certificate MD5 digest: ")
                            val publicKey = cert.publicKey
                            println(
                                "Signer #$num key algorithm: " + publicKey.algorithm
                            )
                            // Key size is the RSA modulus bit length, the EC curve order bit
                            // length or the DSA p bit length. Any other key type, or a DSA key
                            // with no parameters, gives -1, which prints as an empty size.
                            val keySize = when (publicKey) {
                                is RSAKey -> {
                                    publicKey.modulus.bitLength()
                                }

                                is ECKey -> {
                                    publicKey.params.order.bitLength()
                                }

                                is DSAKey -> {
                                    val dsaParams = publicKey.params
                                    if (dsaParams != null) {
                                        dsaParams.p.bitLength()
                                    } else {
                                        -1
                                    }
                                }

                                else -> -1
                            }
                            println(
                                "Signer #" + num + " key size (bits): " + if (keySize != -1) keySize.toString() else ""
                            )
                            val encodedKey = publicKey.encoded
                            println("Signer #$num public key SHA-256 digest: ")
                            println("Signer #$num public key SHA-1 digest: ")
                            println("Signer #$num public key MD5 digest: ")
                        }
                    }
                } else {
                    System.err.println("DOES NOT VERIFY")
                }
                if (!verified) {
                    return
                }
            } catch (e: Exception) {
                e.message!!.endsWith(".")
            }
        }

        private fun validatePattern() {
            val pattern = "abcdefg"
            val fieldSet = HashMap<Char, TemporalField>()
            var pos = 0
            // The bound 7 matches the length of the literal pattern. Here the first letter 'a' is
            // not one the checks allow, so the method throws "Unknown pattern letter: a".
            while (pos < 7) {
                var cur = pattern[pos]
                if (cur in 'A'..'Z' || cur in 'a'..'z') {
                    // end advances past a run of the same letter, so count is the run length.
                    var end = pos + 1
                    while (end < 7 && pattern[end] == cur) {
                        end++
                    }
                    var count = end - pos
                    // A 'p' run sets the pad width and must be followed by a letter run. In "ppx"
                    // the pad count is 2, and 'x' is then checked with its own count of 1.
                    if (cur == 'p') {
                        var nextCount: Int
                        if (end < 7) {
                            cur = pattern[end]
                            if (cur in 'A'..'Z' || cur in 'a'..'z') {
                                var padEnd = end + 1
                                while (padEnd < 7 && pattern[padEnd] == cur) {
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
                        // count is 0 only when 'p' has no letter run after it, which reports the
                        // bad pad pattern.
                        if (count == 0) {
                            throw IllegalArgumentException(
                                SdkUtilityHelpers.concatString(
                                    "Pad letter 'p' must be followed by valid pad pattern: ",
                                    pattern
                                )
                            )
                        }
                        count = nextCount
                    }
                    val field = fieldSet[cur]
                    // Only x, W, w and Y are accepted, with run limits of 5, 1 and 2 for x, W and
                    // w; any other letter throws.
                    if (cur == 'x') {
                        if (count > 5) {
                            throw IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", cur))
                        }
                        if (count != 1) {
                            val parity = count % 2
                        }
                    } else if (cur == 'W') {
                        if (count > 1) {
                            throw IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", cur))
                        }
                    } else if (cur == 'w') {
                        if (count > 2) {
                            throw IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", cur))
                        }
                    } else if (cur != 'Y') {
                        throw IllegalArgumentException(SdkUtilityHelpers.concatChar("Unknown pattern letter: ", cur))
                    }
                    // Setting pos to end - 1 makes the pos++ at the bottom land on the first
                    // character after the run.
                    pos = end - 1
                } else if (cur == '\'') {
                    // Inside a quoted literal, a doubled quote is an escaped quote and scanning
                    // continues; a single quote ends the literal.
                    pos++
                    var end = pos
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
                    // Reaching the end without a closing quote throws.
                    if (end >= 7) {
                        throw IllegalArgumentException(
                            SdkUtilityHelpers.concatString(
                                "Pattern ends with an incomplete string literal: ",
                                pattern
                            )
                        )
                    }
                    pattern.substring(pos, end)
                    pos = end
                } else if (cur == '{' || cur == '}' || cur == '#') {
                    throw IllegalArgumentException(
                        SdkUtilityHelpers.concatCharAndString("Pattern includes reserved character: '", cur, "'")
                    )
                }
                pos++
            }
        }

        // Waits on an empty queue, leader/follower style
        fun drainQueue() {
            // Follows the same steps as the companion's private drainQueue but is public here.
            // Because its lock and queue are local too, separate calls never share state.
            val lock = ReentrantLock()
            val notEmpty = lock.newCondition()
            val queue = PriorityQueue<Int>()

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
                        notEmpty.await()
                    } else {
                        val thisThread = Thread.currentThread()
                        leader = thisThread
                        try {
                            notEmpty.awaitNanos(1L)
                        } finally {
                            if (leader === thisThread) {
                                leader = null
                            }
                        }
                    }
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } finally {
                if (leader == null && queue.peek() != null) {
                    notEmpty.signal()
                }
                lock.unlock()
            }
        }

        override fun invoke(): ForwardingReceiver = ForwardingReceiver()
    }
}
