/*
 * Runs a scheduled task that checks whether a configured interval has passed since the last
 * recorded session and passes that flag to a shared signing helper, and also holds several
 * standalone probe routines. doWork reads a stored timestamp and a remote interval, stores a new
 * timestamp when the interval has passed, logs the flag and returns the helper's result.
 * shouldRun, onStateChanged and getDelay let the scheduler retry it at a fixed delay until the
 * helper reports a secondary flow or the shared callCount reaches two. The remaining routines take
 * no parameters and share no state with doWork: a queue wait on a lock and condition, a format
 * pattern builder, SSL factory setup, key store listing, bit packing, number scanning, a
 * reflective property read, an ARP table read and APK signer printing.
 */
package com.chartboost.heliumsdk.impl

import com.text.codec.ByteDecoder
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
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
import java.util.PriorityQueue
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import kotlin.math.abs

/**
 * Extends BaseTask by overriding its scheduling hooks. Instance fields belong to each task, but
 * callCount lives in the companion, so every instance shares it.
 */
class DeviceProbe2: BaseTask() {

    var timestampMillis: Long = 0
    private var checked = false


    /**
     * The interval has passed when the time since the stored timestamp reaches the configured
     * number of seconds. The resulting flag is logged and then passed to signAndCheck.
     */
    override suspend fun doWork(): Boolean {
        val expired: Boolean
        val store = PreferenceStore
        val lastSessionTime = store.prefs().getLong(StringDecoder.decode(byteArrayOf(), 176), 0)
        val sessionIntervalMillis = RemoteConfig.INSTANCE.getLong(ByteDecoder.decode(byteArrayOf(), 60), TimeUnit.DAYS.toSeconds(1))
        val now = System.currentTimeMillis()
        // abs makes a stored time in the future count as elapsed too. With now = 1,000 and
        // lastSessionTime = 90,000,000, the difference is 89,999,000, which is at least
        // 86,400,000, so the flag is true. A missing key reads as 0.
        if (abs(now - lastSessionTime) >= TimeUnit.SECONDS.toMillis(sessionIntervalMillis)) {
            expired = true
            // A new timestamp is written only in the expired branch, so the interval runs from the
            // last expiry, not from the last call. The write reads the clock again instead of
            // reusing now.
            store.prefs().putLong(StringDecoder.decode(byteArrayOf(), 29), System.currentTimeMillis())
        } else {
            expired = false
        }

        DebugLogger.log(StringDecoder.decode(byteArrayOf(), 98), StringDecoder.decode(byteArrayOf(), 60) + expired.toString())

        val apkSignerTool = ApkSignerTool3.HELPER.instance
        // The task's result is whatever signAndCheck returns for this flag.
        return apkSignerTool.signAndCheck(expired)
    }

    /**
     * Returns true only while secondaryFlow is null or empty and callCount is below 2. For
     * example, callCount 1 with a null flow gives true, while callCount 2 gives false whatever the
     * flow holds.
     */
    override fun shouldRun(): Boolean {
        val secondary = ApkSignerTool3.HELPER.instance.secondaryFlow
        val done = secondary != null && !secondary.isEmpty()
        return !done && callCount < 2
    }

    /**
     * Counts every state change whatever the flag is. Because callCount is shared, changes on any
     * instance move all instances toward the limit in shouldRun.
     */
    override fun onStateChanged(state: Boolean) {
        callCount++
    }

    override fun getTag(): String {
        return ByteDecoder.decode(byteArrayOf(), 140)
    }


    /**
     * Every retry waits 5,000 ms. attempt is not read, so the delay never grows.
     */
    override fun getDelay(attempt: Int): Long {
        return 5000L
    }

    var values: IntArray? = null
    private var buffer: IntArray? = null


    /**
     * Uses the leader/follower wait pattern: a thread that finds a head element while no leader is
     * set becomes leader and waits briefly, and the others wait on the condition until signalled.
     * The lock and queue are created on each call, and a new queue is empty, so peek returns null
     * and the loop ends on its first pass.
     */
    fun runQueueLoop() {
        val lock = ReentrantLock()
        val available = lock.newCondition()

        // Only one thread can wait for the signal at a time
        val q = PriorityQueue<Any?>()
        try {
            // The lock is taken outside the main try, so an interrupt here returns before the
            // finally block. That finally block would otherwise unlock a lock this thread does not
            // hold.
            lock.lockInterruptibly()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            return
        }
        var leader: Thread? = null
        try {
            while (true) {
                val first = q.peek()
                if (first == null) {
                    break
                } else if (leader != null) {
                    available.await()
                } else {
                    val thisThread = Thread.currentThread()
                    leader = thisThread
                    try {
                        // The wait lasts at most one nanosecond, so the leader returns almost at
                        // once and loops back to recheck the head.
                        available.awaitNanos(1)
                    } finally {
                        // Leadership is cleared only if no other thread has claimed it in the
                        // meantime, so another leader's claim is left intact.
                        if (leader === thisThread) leader = null
                    }
                }
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } finally {
            // Before the lock is released, one follower is woken if elements remain and no thread
            // leads, so that a waiting thread can become leader.
            if (leader == null && q.peek() != null) available.signal()
            lock.unlock()
        }
    }



    /**
     * Builds a pattern suffix for each of ten slots. Number formats add ",number" plus a named
     * style or an explicit pattern, date and time formats add ",date" or ",time" plus a style, and
     * every slot ends with '}'. All ten slots are null, so newPattern ends as ten closing braces.
     */
    private fun buildFormatPatterns() {
        val styleList = arrayOf("", "short", "medium", "long", "full")
        val dateStyleList = intArrayOf()
        val locales = arrayOfNulls<Format>(10)
        val newPattern = StringBuilder()
        var i = 0
        while (i < locales.size) {
            if (locales[i] != null) {
                if (locales[i] is NumberFormat) {
                    // Matching uses equals against freshly created default instances, so a format
                    // matches a named style only when its settings equal that default.
                    if (locales[i] == NumberFormat.getInstance(null)) {
                        newPattern.append(",number")
                    } else if (locales[i] == NumberFormat.getCurrencyInstance(null)) {
                        newPattern.append(",number,currency")
                    } else if (locales[i] == NumberFormat.getPercentInstance(null)) {
                        newPattern.append(",number,percent")
                    } else if (locales[i] == NumberFormat.getIntegerInstance(null)) {
                        newPattern.append(",number,integer")
                    } else if (locales[i] is DecimalFormat) {
                        newPattern.append(",number,")
                        newPattern.append((locales[i] as DecimalFormat).toPattern())
                    } else if (locales[i] is ChoiceFormat) {
                        newPattern.append(",choice,")
                        newPattern.append((locales[i] as ChoiceFormat).toPattern())
                    }
                } else if (locales[i] is DateFormat) {
                    var j = 0
                    // Each style index is tried against both the date instance and the time
                    // instance of that style. j records the index where a match occurred.
                    while (j < styleList.size) {
                        if (locales[i] == DateFormat.getDateInstance(dateStyleList[j], null)) {
                            newPattern.append(",date")
                            break
                        } else if (locales[i] == DateFormat.getTimeInstance(dateStyleList[j], null)) {
                            newPattern.append(",time")
                            break
                        }
                        ++j
                    }
                    // When j reaches styleList.size, no style matched. In that case only a
                    // SimpleDateFormat can supply an explicit pattern, and other DateFormats add
                    // nothing.
                    if (j >= styleList.size) {
                        // If never matched, use a custom style
                        if (locales[i] is SimpleDateFormat) {
                            newPattern.append(",date,")
                            newPattern.append((locales[i] as SimpleDateFormat).toPattern())
                        }
                    } else if (j != 0) {
                        // append a style as the date/time specifier
                        newPattern.append(',')
                        // Index 0 is the empty style name, so a match there adds no style suffix.
                        // For example, j = 2 appends ",medium".
                        newPattern.append(styleList[j])
                    }
                }
            }
            // The closing brace is appended for every slot, null slots included.
            newPattern.append('}')
            ++i
        }
    }


    /**
     * The instance methods here use only local variables, and the companion members are static.
     */
    class ProbeUtils {

        var value: Short = 0

        /**
         * Tries to create a socket factory from a class loaded by name. If any step fails, it
         * falls back to the factory of the platform's default SSLContext.
         */
        fun initSslFactory() {
            try {
                var k: Class<*>? = null
                try {
                    // The first lookup goes through the caller's class loader.
                    k = Class.forName("ssl.SocketFactory.provider")
                } catch (e: ClassNotFoundException) {
                    // The fallback tries the thread context loader and then the system loader. A
                    // ClassNotFoundException from this second lookup escapes to the outer catch.
                    var loader = Thread.currentThread().contextClassLoader
                    if (loader == null) {
                        loader = ClassLoader.getSystemClassLoader()
                    }
                    if (loader != null) {
                        k = Class.forName("ssl.SocketFactory.provider", true, loader)
                    }
                }
                // Any failure here goes to the catch below and switches to the platform default.
                // That covers a class that was not found, k still being null, instantiation
                // failing, or a class that is not an SSLSocketFactory.
                val factory = k!!.newInstance() as SSLSocketFactory
            } catch (e: Exception) {
                try {
                    // SSLContext.getDefault() returns the JVM's default context. A
                    // NoSuchAlgorithmException from it is swallowed, so the method ends quietly in
                    // that case.
                    val context = SSLContext.getDefault()
                    if (context != null) {
                        context.socketFactory
                    }
                } catch (e: NoSuchAlgorithmException) {
                }
            }
        }


        /**
         * Creates a key store of the platform default type and asks SdkUtilityHelpers for its
         * aliases. For each alias that is a key entry, it prints a message together with the
         * length of that entry's certificate chain.
         */
        @Throws(KeyStoreException::class, NoSuchProviderException::class)
        fun printKeyStoreEntries() {

            val keyStoreType = KeyStore.getDefaultType()
            val providerName: String? = null

            // providerName is null here, so the getInstance call without a provider is the branch
            // taken.
            val keyStore = if (providerName != null) KeyStore.getInstance(
                keyStoreType, providerName
            ) else KeyStore.getInstance(keyStoreType)

            val defaultCharSet = Charset.defaultCharset()
            // chars holds the default charset, or is empty if none is reported. Its size is the
            // number passed with the first message.
            val chars = if (defaultCharSet != null) arrayOf(defaultCharSet) else arrayOf<Charset>()
            val aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", ArrayList<Any>(), keyStore)

            if (aliases != null) {
                while (aliases.hasMoreElements()) {
                    // Every alias is cast to String, so an element of any other type fails the
                    // cast.
                    val alias = aliases.nextElement() as String
                    if (keyStore.isKeyEntry(alias)) {
                        if (!keyStore.isKeyEntry(alias)) {
                            val out = System.out
                            SdkUtilityHelpers.printlnBuilderWithInt(
                                SdkUtilityHelpers.newBuilderFourStrings(" entry \"", null, "\" does not contain a ", alias),
                                chars.size, out)
                        }
                        val certChain = keyStore.getCertificateChain(alias)
                        val out = System.out
                        // The number printed is the chain length, for example 3 for a chain of
                        // leaf, intermediate and root certificates.
                        SdkUtilityHelpers.printlnBuilderWithInt(
                            SdkUtilityHelpers.newBuilderThreeStrings(" entry \"", null, "\" does not contain a "),
                            certChain.size, out)
                    }
                }
            }
        }

        companion object {
            @JvmField
            var label: String? = null

            private var sampleRate = 0.0

            /**
             * Packs the bytes of a fixed four-byte input into byteArray. Each byte is merged into
             * a bit buffer at offset bufferBits, and the merged bits are spread across consecutive
             * output slots using masks taken from head.
             */
            @JvmStatic
            fun packBits() {
                val bytes = "abcd".toByteArray()
                val length = bytes.size
                val head = intArrayOf()
                val byteArray = ByteArray(bytes.size)
                val byteCount = length + 0
                var buffer = 10L
                var bufferBits = 2
                var i = 0
                var level = 8
                var count = 0
                var rounds = 0
                while (i < byteCount) {
                    val next = i + 1
                    // Each byte is masked to 0..255 before widening so that a negative byte does
                    // not sign-extend, then placed above the bits already held. With buffer 10 and
                    // bufferBits 2, byte 97 gives 10 or 388 = 398.
                    val merged = buffer or ((bytes[i].toInt() and 0xFF).toLong() shl bufferBits)
                    bufferBits += 8
                    var offset = 0 - level
                    byteArray[count] = (byteArray[count].toInt() or 0).toByte()
                    var j = offset
                    while (j < 8) {
                        count++
                        val previous = byteArray[count].toLong()
                        byteArray[count] = ((merged shr (j - 8)) and head[8].toLong() or previous).toInt().toByte()
                        j += 8
                    }
                    count++
                    byteArray[count] = (byteArray[count].toLong() or ((head[j].toLong() and merged) shl (8 - j))).toInt().toByte()
                    byteArray[count] = (byteArray[count].toLong() or ((head[level].toLong() and merged) shl 1)).toInt().toByte()
                    val shifted = merged shr level
                    val following = count + 1
                    byteArray[following] = (byteArray[following].toLong() or (0xFFL and shifted)).toInt().toByte()
                    buffer = shifted shr 8
                    offset -= 8
                    count = following + 1
                    byteArray[count] = (byteArray[count].toLong() or (head[offset].toLong() and buffer)).toInt().toByte()
                    level = -(offset - 8)
                    rounds++
                    val remainder = rounds % 2
                    i = next
                    // Every second input byte resets bufferBits and level to 0, so the bits are
                    // regrouped in pairs of input bytes.
                    if (remainder == 0) {
                        bufferBits = 0
                        level = 0
                    }
                }
            }

            /**
             * Scans a character array as a decimal number along one of two paths chosen by
             * Random().nextBoolean(). Both paths accept an optional sign, at most one '.', and
             * stop at 'e' or 'E'. Any other non-digit, or no digit at all, throws
             * NumberFormatException. The letters given here are rejected at 'a' on either path.
             */
            @JvmStatic
            fun parseNumber() {
                val chars = "abcdefthijklmnopqrstuvwxyz".toCharArray()
                var remaining = chars.size
                // Digit count on the first path, decimal point marker on the second
                var seen = 0
                try {
                    var current: Int
                    // A sign is skipped by starting at index 1 and counting one character fewer.
                    // An empty array makes chars[0] throw, and the catch at the end turns that
                    // into NumberFormatException.
                    if (chars[0] == '-' || chars[0] == '+') {
                        remaining--
                        current = 1
                    } else {
                        current = 0
                    }
                    if (Random().nextBoolean()) {
                        var lval = 0L
                        var decimalSeen = false
                        while (remaining > 0) {
                            var c = chars[current].code
                            if (c != '0'.code) {
                                if (c >= '1'.code && c <= '9'.code) {
                                    c -= '0'.code
                                    // A single leading zero already counted in seen is replaced
                                    // rather than added to. For "05", the '0' sets seen to 1; then
                                    // '5' finds seen == 1 and lval == 0, so seen stays 1 while
                                    // lval becomes 5.
                                    if (seen != 1 || lval != 0L) {
                                        seen++
                                    }
                                    lval = lval * 10L + c
                                } else if (c == '.'.code) {
                                    if (decimalSeen) {
                                        throw NumberFormatException()
                                    }
                                    decimalSeen = true
                                } else {
                                    // Characters that pass Character.isDigit but are not ASCII
                                    // digits are converted with Character.digit and then follow
                                    // the same zero and non-zero rules.
                                    if (!Character.isDigit(c.toChar())) {
                                        if (c != 'e'.code && c != 'E'.code) {
                                            throw NumberFormatException()
                                        }
                                        // An exponent marker ends the scan, and the exponent
                                        // digits are not read.
                                        break
                                    }
                                    c = Character.digit(c.toChar(), 10)
                                    if (c == 0) {
                                        if (seen == 0) {
                                            seen = 1
                                        } else if (lval != 0L) {
                                            lval *= 10L
                                            seen++
                                        }
                                    } else {
                                        if (seen != 1 || lval != 0L) {
                                            seen++
                                        }
                                        lval = lval * 10L + c
                                    }
                                }
                            } else if (seen != 0) {
                                // Zeros after a non-zero digit scale lval and count as
                                // significant, so "120" ends with lval 120 and seen 3. Further
                                // zeros while lval is still 0 are skipped.
                                if (lval != 0L) {
                                    lval *= 10L
                                    seen++
                                }
                            } else {
                                // The first zero counts as one digit so that "0" on its own is
                                // accepted.
                                seen = 1
                            }
                            current++
                            remaining--
                        }
                        if (seen == 0) {
                            throw NumberFormatException()
                        }
                        return
                    }
                    // The array is sized to the characters left after the sign, which bounds how
                    // many digits can be stored.
                    val digits = CharArray(remaining)
                    var nDigits = 0
                    var count = 0
                    while (true) {
                        if (remaining > 0) {
                            val e = chars[current]
                            if (e >= '0' && e <= '9' || Character.isDigit(e)) {
                                // This is the same rule as on the first path: when a leading zero
                                // is already stored, count is still 0 and nDigits is 1, so this
                                // digit overwrites index 0 without raising nDigits.
                                if (e != '0' && Character.digit(e, 10) != 0) {
                                    if (nDigits != 1 || count != 0) {
                                        nDigits++
                                    }
                                    digits[count++] = e
                                } else if (nDigits == 0) {
                                    digits[count] = e
                                    nDigits = 1
                                } else if (count != 0) {
                                    digits[count++] = e
                                    nDigits++
                                }
                                current++
                                remaining--
                                continue
                            }
                            // On this path seen marks the decimal point, so a second '.' fails.
                            if (e == '.') {
                                if (seen != 0) {
                                    throw NumberFormatException()
                                }
                                seen = 1
                                current++
                                remaining--
                                continue
                            }
                            // An 'e' or 'E' falls through to the digit check and the break, ending
                            // the scan. Reaching the end of the input takes the same path.
                            if (e != 'e' && e != 'E') {
                                throw NumberFormatException()
                            }
                        }
                        if (nDigits == 0) {
                            throw NumberFormatException()
                        }
                        break
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Indexing out of range and a negative array size are both reported as
                    // NumberFormatException, so callers see a single exception type.
                    throw NumberFormatException()
                } catch (e: NegativeArraySizeException) {
                    throw NumberFormatException()
                }
            }

            /**
             * Reads the VM library property through reflection and prints it.
             */
            @JvmStatic
            fun logDalvikVmLib() {
                // Each reflection step has its own catch, so the printed message names the step
                // that failed and nothing is rethrown.
                try {
                    val spClass =
                        Class.forName("android.os.oo")
                    try {
                        // Looks up a public get method that takes two Strings on the loaded class.
                        val getMethod = spClass.getMethod("get", String::class.java, String::class.java)
                        if (getMethod == null) System.out.println("")
                        try {
                            // The first argument is the receiver, which is ignored when the method
                            // is static. "Dalvik" is passed as the second String argument.
                            val version = getMethod.invoke(
                                spClass,
                                "persist.sys.dalvik.vm.lib",
                                "Dalvik"
                            ) as String?
                            if ("".equals(version)) System.out.println(
                                "Dalvik"
                            ) else if ("".equals(version)) System.out.println(
                                ""
                            ) else if ("".equals(version)) System.out.println("ART debug build")
                            // The returned value is printed whatever the comparisons above
                            // decided. A null result prints "null".
                            System.out.println(version)
                        } catch (ia: IllegalAccessException) {
                            System.out.println("IllegalAccessException")
                        } catch (iae: IllegalArgumentException) {
                            System.out.println("IllegalArgumentException")
                        } catch (ite: InvocationTargetException) {
                            System.out.println("InvocationTargetException")
                        }
                    } catch (nsme: NoSuchMethodException) {
                        System.out.println("SystemProperties.get(String key, String def) method is not found")
                    }
                } catch (e: ClassNotFoundException) {
                    System.out.println("SystemProperties class is not found")
                }
            }
        }
    }


    /**
     * Holds state shared by every DeviceProbe2. callCount drives the limit in shouldRun, and
     * helper is one ProbeUtils created when the companion is initialized.
     */
    companion object {
        @JvmField
        var callCount = 0
        private var lastRunMillis: Long = 0
        private var scratchByte: Byte = 0

        @JvmField
        val helper: ProbeUtils = ProbeUtils()

        init {
            // Runs once, when the companion is first initialized.
            ByteDecoder.decode(byteArrayOf(), 162)
        }

        /**
         * Opens the kernel's ARP table file. Any exception, including the file being absent or
         * unreadable, is printed rather than thrown.
         */
        @JvmStatic
        fun readArpTable() {
            var br: BufferedReader? = null
            try {
                br = BufferedReader(FileReader("/proc/net/arp"))
                var line: String?
                // No split has a negative size, so only the first line is read
                do {
                    line = br.readLine()
                } while (line != null && line.split(" +".toRegex()).toTypedArray().size < 0)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // br is still null if the FileReader constructor threw, hence the safe call. A
                    // failure while closing is printed as well.
                    br?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Verifies the APK at a fixed path with apksig's ApkVerifier. When verification succeeds
         * and SdkUtilityHelpers.isVerbose() is true, it prints the signer count and, for each
         * signer, the subject DN, key algorithm, key size and the digest label lines. A failed
         * verification prints to standard error.
         */
        @JvmStatic
        private fun printSignerInfo() {
            // This holds the verbose flag, not the verification outcome; ok holds the outcome.
            var verified = SdkUtilityHelpers.isVerbose()
            var file = File("/temp/apk")
            var ok = false

            try {
                val result = com.android.apksig.ApkVerifier.Builder(file).build().verify()
                ok = result.isVerified
                if (ok) {
                    // The signer certificates are copied into a list so they can be counted and
                    // iterated.
                    val vSigners: List<X509Certificate> = ArrayList(result.signerCertificates)

                    if (verified) {

                        System.out.println("using")
                        System.out.println(" using v1 scheme (JAR signing): ")
                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ")
                        System.out.println("Number of signers: " + vSigners.size)

                        // Print information about each signer.
                        var i = 0
                        for (signer in vSigners) {
                            // Signers are numbered from 1 in the output.
                            i++
                            System.out.println(
                                "Signer #"
                                        + i
                                        + " certificate DN: "
                                        + signer.subjectDN
                            )
                            var encodedKey = signer.encoded
                            System.out.println(
                                "Signer #"
                                        + i
                                        + " certificate SHA-256 digest: "
                            )
                            System.out.println(
                                "Signer #"
                                        + i
                                        + " certificate SHA-1 digest: "
                            )
                            System.out.println(
                                "Signer #"
                                        + i
                                        + " certificate MD5 digest: "
                            )
                            val publicKey = signer.publicKey

                            System.out.println(
                                "Signer #"
                                        + i
                                        + " key algorithm: "
                                        + publicKey.algorithm
                            )
                            // Display the key size.
                            var keySize = -1;

                            // Key size is the bit length of the RSA modulus, the EC group order or
                            // the DSA prime p. For example, a 2048-bit RSA modulus gives 2048 and
                            // a P-256 key gives 256.
                            if (publicKey is RSAKey) {
                                val rsaPublicKey = publicKey
                                keySize = rsaPublicKey.getModulus().bitLength()
                            } else if (publicKey is ECKey) {
                                val ecPublicKey = publicKey
                                keySize = ecPublicKey.getParams().getOrder().bitLength()
                            } else if (publicKey is DSAKey) {
                                val dsaPublicKey = publicKey
                                val params = dsaPublicKey.getParams()
                                // A DSA key without parameters keeps the -1 marker.
                                keySize =
                                    if (params != null) params.getP().bitLength() else -1
                            }

                            // A size of -1, meaning an unrecognized key type or missing
                            // parameters, prints as an empty value.
                            System.out.println(
                                "Signer #"
                                        + i
                                        + " key size (bits): "
                                        + if (keySize != -1) Integer.toString(keySize) else ""
                            )
                            encodedKey = publicKey.encoded
                            System.out.println(
                                "Signer #"
                                        + i
                                        + " public key SHA-256 digest: "
                            )
                            System.out.println(
                                "Signer #"
                                        + i
                                        + " public key SHA-1 digest: "
                            )
                            System.out.println(
                                "Signer #"
                                        + i
                                        + " public key MD5 digest: "
                            )
                        }
                    }
                } else {
                    System.err.println("DOES NOT VERIFY")
                }

                if (!ok) {
                    return
                }
            } catch (e: Exception) {
                e.message!!.endsWith(".")
            }
        }
    }


}
