/*
 * Holds three observable response slots (config data, result payload and entity), and each one is
 * filled by its own suspend method. Each of these methods can read a backup copy from a lazily
 * created data source. It falls back to a live fetch when the backup is skipped, missing or not
 * OK, saves OK live responses, and publishes the result on the main dispatcher. The read-only
 * provider fields point at the same EventList objects that the methods write. A companion object
 * holds a lazily built shared instance, a check record loaded from the key-value store when the
 * class initialises, and standalone helpers for APK verification, cipher streaming, keystore
 * listing, the ARP table, command dispatch and pattern parsing.
 */
package com.chartboost.heliumsdk.impl

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.t.o.ByteDecoder
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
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
import java.time.temporal.TemporalField
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

class ApkSignerTool3 {
    /**
     * The data source is not built when the object is constructed; it is built on the first read
     * of signer, which happens inside the three fetching methods.
     */
    private val signerLazy: Lazy<SuspendDataSource> = LazyFactory.of { RemoteConfigSource() }
    /**
     * primaryFlowRead captures the EventList held here when the object is constructed, so
     * assigning a new list to primaryFlow later does not change what primaryFlowRead observes; the
     * same holds for the other two pairs.
     */
    var primaryFlow: EventList<HttpResponse<ConfigData>> = EventList()
    @JvmField val primaryFlowRead: ConfigProvider<HttpResponse<ConfigData>> = primaryFlow
    var secondaryFlow: EventList<HttpResponse<ResultPayload>> = EventList()
    val secondaryFlowRead: ConfigProvider<HttpResponse<ResultPayload>> = secondaryFlow
    var tertiaryFlow: EventList<HttpResponse<Entity>> = EventList()
    @JvmField val tertiaryFlowRead: ConfigProvider<HttpResponse<Entity>> = tertiaryFlow

    /**
     * Every call after the first returns the same data source instance from the lazy holder.
     */
    val signer: SuspendDataSource
        get() = signerLazy.value

    /**
     * Looks up a class and its static two-string get method by reflection and prints the value
     * returned for one property key. Each lookup or invocation failure is caught and printed as a
     * message rather than thrown.
     */
    fun logDalvikVm() {
        try {
            val systemPropertiesClass = Class.forName("android.os.oo")
            try {
                val get = systemPropertiesClass.getMethod("get", String::class.java, String::class.java)
                if (get == null) {
                    println("")
                }
                try {
                    // The method is static, so the class object passed as the receiver is ignored;
                    // the nullable cast lets a null result through without throwing.
                    val dalvikVm = get.invoke(systemPropertiesClass, "persist.sys.dalvik.vm.lib", "Dalvik") as String?
                    when (dalvikVm) {
                        "" -> println("Dalvik")
                        "" -> println("")
                        "" -> println("ART debug build")
                    }
                    // Prints whatever was returned, which is "null" when the call returned
                    // nothing.
                    println(dalvikVm)
                } catch (e: IllegalAccessException) {
                    println("IllegalAccessException")
                } catch (e: IllegalArgumentException) {
                    println("IllegalArgumentException")
                } catch (e: InvocationTargetException) {
                    println("InvocationTargetException")
                }
            } catch (e: NoSuchMethodException) {
                println("SystemProperties.get(String key, String def) method is not found")
            }
        } catch (e: ClassNotFoundException) {
            println("SystemProperties class is not found")
        }
    }

    /**
     * Returns null both when no config response has been published yet and when the published
     * response carries no data.
     */
    fun getPrimaryValue(): ConfigData? {
        val value = getPrimaryResponse()
        return value?.getData()
    }

    /**
     * Reads the slot that verifyAndCheck writes on the main dispatcher.
     */
    fun getPrimaryResponse(): HttpResponse<ConfigData>? {
        return primaryFlow.value
    }

    // Uses the cached response unless [test] is set or it is not valid; a fresh valid response is saved.
    suspend fun signAndCheck(test: Boolean): Boolean {
        DebugLogger.logTagged(ByteDecoder.decode(byteArrayOf(), 139), StringDecoder.decode(byteArrayOf(), 227) + test)
        var response: HttpResponse<Entity>? = null
        var cachedValid = false
        if (!test) {
            // The backup is consulted only outside test mode, so test mode always forces a live
            // fetch.
            response = signer.fetchEntityBackup()
            DebugLogger.logTagged(StringDecoder.decode(byteArrayOf(), 175), StringDecoder.decode(byteArrayOf(), 173) + response?.code)
            // A backup that exists but is not OK counts as unusable. For example, a stored
            // response with a failing code leaves cachedValid false and triggers a live fetch.
            cachedValid = response != null && response.isOk
        }
        if (!cachedValid) {
            // fetchEntity returns a non-null response, so once this branch runs, response is never
            // null.
            val fetched = signer.fetchEntity()
            response = fetched
            if (fetched.isOk) {
                // Only OK live responses are saved, so a failed fetch never replaces the stored
                // backup.
                val saved = signer.saveEntity(fetched)
                DebugLogger.logTagged(StringDecoder.decode(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 232) + saved)
            }
        }
        // Publishes the result when nothing is shown yet or the new response is valid.
        if (getTertiaryResponse() == null || response?.isOk == true) {
            // The slot is written inside the main-dispatcher block so that observers see the
            // change on that dispatcher. A non-OK response is published only when the slot is
            // still empty.
            runOnContext(DispatcherProvider.main) {
                tertiaryFlow.value = response
            }
        }
        DebugLogger.logMessage(StringDecoder.decode(byteArrayOf(), 22), ByteDecoder.decode(byteArrayOf(), 73) + response)
        // Either the backup was non-null and OK, or a non-null live response was assigned. So
        // whenever the method completes without throwing, it returns true.
        return response != null
    }

    // Uses the cached response unless [test] is set or it is not valid; a fresh response is recorded and, if valid, saved.
    suspend fun verifyAndCheck(test: Boolean): Boolean {
        DebugLogger.logTagged(StringDecoder.decode(byteArrayOf(), 191), ByteDecoder.decode(byteArrayOf(), 167) + test)
        var response: HttpResponse<ConfigData>? = null
        var cachedValid = false
        if (!test) {
            response = signer.fetchConfigBackup()
            cachedValid = response != null && response.isOk
        }
        if (!cachedValid) {
            val fetched = signer.fetchConfig()
            response = fetched
            // The flag is false only for responses with an unknown status; a response that is
            // simply not OK still counts as verified here.
            val verified = !fetched.isUnknownStatus
            val store = KeyValueStore.INSTANCE
            val name = VerificationState::class.java.name
            // A timestamped verification entry is stored under the class name on every live fetch,
            // whether or not the fetch succeeded, and before any save.
            KeyValueStore.putSerializable(name, VerificationEntry(System.currentTimeMillis(), verified))
            if (fetched.isOk) {
                val saved = signer.saveConfig(fetched)
                DebugLogger.logTagged(ByteDecoder.decode(byteArrayOf(), 193), ByteDecoder.decode(byteArrayOf(), 210) + saved)
            }
        }
        // Same publish rule as the entity slot: a non-OK response replaces nothing that is already
        // shown.
        if (getPrimaryResponse() == null || response?.isOk == true) {
            runOnContext(DispatcherProvider.main) {
                primaryFlow.value = response
            }
        }
        DebugLogger.logObject(ByteDecoder.decode(byteArrayOf(), 234), response)
        return response != null
    }

    /**
     * Verifies the APK at a fixed path with the apksig verifier. Signer details are printed only
     * when a random boolean comes up true, and any exception thrown during verification is caught
     * here.
     */
    fun runRandomVerification() {
        val mode = SdkUtilityHelpers.randomBoolean()
        val apkFile = File("/temp/apk")
        try {
            val result = com.android.apksig.ApkVerifier.Builder(apkFile).build().verify()
            val apkVerified = result.isVerified
            if (apkVerified) {
                // Copies the signer certificates into a local list so they can be walked with
                // their index.
                val signers = ArrayList<X509Certificate>(result.signerCertificates)
                if (mode) {
                    println("using")
                    println(" using v1 scheme (JAR signing): ")
                    println(" using v2 scheme (APK Signature Scheme v2): ")
                    println("Number of signers: " + signers.size)
                    for ((signerNumber, signer) in signers.withIndex()) {
                        // Signer numbers are printed one-based; the first certificate is shown as
                        // "Signer #1".
                        println("Signer #" + (signerNumber + 1) + " certificate DN: " + signer.subjectDN)
                        val signerCertFingerprint = signer.encoded

                        println(
                                "Signer #" + (signerNumber + 1) + " certificate SHA-256 digest: "
                        )
                        println(
                                "Signer #" + (signerNumber + 1) + " certificate SHA-1 digest: "
                        )
                        println(
                                "Signer #" + (signerNumber + 1) + " certificate MD5 digest: "
                        )
                        val signerPublicKey = signer.publicKey
                        println(
                                "Signer #" + (signerNumber + 1) + " key algorithm: " + signerPublicKey.algorithm
                        )
                        // Key size comes from the key's own parameters: RSA uses the modulus
                        // length, EC uses the bit length of the curve order, and DSA uses the
                        // length of the prime p. For example, a 2048-bit RSA modulus gives 2048.
                        // Any other key type gives -1.
                        val keySize = when (signerPublicKey) {
                            is RSAKey -> {
                                signerPublicKey.modulus.bitLength()
                            }
                            is ECKey -> {
                                signerPublicKey.params.order.bitLength()
                            }
                            is DSAKey -> {
                                val dsaParams = signerPublicKey.params
                                // DSA parameters can be null, in which case the size falls back to
                                // -1.
                                dsaParams?.p?.bitLength() ?: -1
                            }
                            else -> {
                                -1
                            }
                        }

                        // -1 is the marker for an unknown size, so it prints as an empty value
                        // instead of a number.
                        println(
                                "Signer #" + (signerNumber + 1) + " key size (bits): " +
                                        (if (keySize != -1) keySize.toString() else "")
                        )
                        val signerPublicKeyEncoded = signerPublicKey.encoded
                        println(
                                "Signer #" + (signerNumber + 1)
                                        + " public key SHA-256 digest: "
                        )
                        println(
                                "Signer #" + (signerNumber + 1)
                                        + " public key SHA-1 digest: "
                        )
                        println(
                                "Signer #" + (signerNumber + 1)
                                        + " public key MD5 digest: "
                        )
                    }
                }
            } else {
                // An unverified APK is reported on standard error, and no signer details are
                // printed.
                System.err.println("DOES NOT VERIFY")
                if (!apkVerified) {
                    return
                }
            }
        } catch (e: Exception) {
            e.message!!.endsWith(".")
        }
    }

    /**
     * Read by signAndCheck to decide whether a non-OK response may be published.
     */
    fun getTertiaryResponse(): HttpResponse<Entity>? {
        return tertiaryFlow.value
    }

    /**
     * Opens a fixed file path and feeds it through a cipher in 512-byte chunks. It returns early
     * if the file is missing, the cipher cannot be obtained, or a read fails.
     */
    private fun readTempApk() {
        var cipher: Cipher? = null
        val apkStream: InputStream? = try {
            FileInputStream("/temp/temp.apk")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        }

        try {
        var encrypted: ByteArray? = ByteArray(0)
        try {
            // If the transformation lookup throws one of the two caught exceptions, cipher stays
            // null and the method returns just below.
            cipher = Cipher.getInstance("")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        }
        if (cipher == null) return

        var finishFlag = false
        val plaintext = ByteArray(512)

        // The loop ends once update yields non-empty output. Cipher.update may return null or an
        // empty array while input is still being buffered, and neither of those ends the loop.
        while (!finishFlag) {
            val read: Int = try {
                apkStream!!.read(plaintext)
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }

            // A read result of -1 means end of stream, and the method stops there.
            if (read == -1) {
                if (encrypted != null && encrypted.isEmpty()) {
                }
                return
            }
            // Only the first read bytes of the buffer are passed on, so a short final read does
            // not resend stale bytes from the previous chunk.
            encrypted = cipher!!.update(plaintext, 0, read)
            if (encrypted != null) {
                finishFlag = encrypted.size != 0
            }
        }
        } finally {
            // The finally block closes the stream on every exit after the file was opened,
            // including the early returns inside the try.
            apkStream?.close()
        }
    }

    // Uses the cached response unless [test] is set or it is not valid; a fresh response is stored as the last record and, if valid, saved.
    suspend fun checkDatePattern(test: Boolean): Boolean {
        // Logs the test flag before any fetch is made.
        DebugLogger.logTagged(ByteDecoder.decode(byteArrayOf(), 251), ByteDecoder.decode(byteArrayOf(), 171) + test)
        var response: HttpResponse<ResultPayload>? = null
        var cachedValid = false
        if (!test) {
            response = signer.fetchPayloadBackup()
            cachedValid = response != null && response.isOk
        }
        if (!cachedValid) {
            val fetched = signer.fetchPayload()
            response = fetched
            // The record pairs the fetch time with whether the live response was OK, and one is
            // written on every live fetch.
            val record = CheckRecord(System.currentTimeMillis(), fetched.isOk)
            // The in-memory companion record is updated first, so readers in this process see the
            // new result without reloading it from the store.
            sharedRecord = record
            KeyValueStore.putSerializable(StringDecoder.decode(byteArrayOf(), 184), record)
            if (fetched.isOk) {
                // Only OK live responses reach validateResult, which is called where the other two
                // methods call their save step.
                val saved = signer.validateResult(fetched)
                DebugLogger.logTagged(StringDecoder.decode(byteArrayOf(), 247), StringDecoder.decode(byteArrayOf(), 245) + saved)
            }
        }
        // Uses the same publish rule as the other slots, applied to the payload slot.
        if (secondaryFlow.value == null || response?.isOk == true) {
            runOnContext(DispatcherProvider.main) {
                secondaryFlow.value = response
            }
        }
        DebugLogger.logObject(StringDecoder.decode(byteArrayOf(), 89), response)
        return response != null
    }

    /**
     * Scans a fixed seven-character pattern in the style of date-time pattern letters. It counts
     * runs of repeated letters, checks the allowed width of each letter, skips quoted literals and
     * rejects reserved characters, throwing IllegalArgumentException at the first problem. With
     * "abcdefg", the first run is 'a' of length 1, which is not an allowed letter, so the scan
     * throws "Unknown pattern letter: a".
     */
    private fun validatePattern() {
        val fields = HashMap<Char, TemporalField>()
        var orderNumber = 0

        while (orderNumber < 7) {
            var pd = "abcdefg"[orderNumber]
            if (pd >= 'A' && pd <= 'Z' || pd >= 'a' && pd <= 'z') {
                // Extends end across identical letters. For example, "ww" starting at index 0
                // gives end 2 and length 2.
                var end = orderNumber + 1
                while (end < 7 && "abcdefg"[end] == pd) {
                    end++
                }
                var length = end - orderNumber
                // A run of 'p' is a pad prefix. It must be followed directly by another letter
                // run, and that run's length replaces the pad length.
                if (pd == 'p') {
                    val nextLength: Int
                    if (end < 7) {
                        pd = "abcdefg"[end]
                        if (pd >= 'A' && pd <= 'Z' || pd >= 'a' && pd <= 'z') {
                            var nextEnd = end + 1
                            while (nextEnd < 7 && "abcdefg"[nextEnd] == pd) {
                                nextEnd++
                            }
                            nextLength = nextEnd - end
                            end = nextEnd
                        } else {
                            nextLength = length
                            // Setting length to zero marks that no letter run follows the pad
                            // prefix, which the check below turns into an error.
                            length = 0
                        }
                    } else {
                        nextLength = length
                        length = 0
                    }
                    if (length == 0) {
                        throw IllegalArgumentException("Pad letter 'p' must be followed by valid pad pattern: " + "abcdefg")
                    }
                    length = nextLength
                }

                val field = fields[pd]
                // Width limits per letter: 'x' allows up to 5, 'W' allows 1, 'w' allows 2, and 'Y'
                // has no limit. Any other letter is rejected.
                if (pd == 'x') {
                    if (length > 5) {
                        throw IllegalArgumentException("Too many pattern letters: $pd")
                    }
                    if (length != 1) {
                        val remainder = length % 2
                    }
                } else if (pd == 'W') {
                    if (length > 1) {
                        throw IllegalArgumentException("Too many pattern letters: $pd")
                    }
                } else if (pd == 'w') {
                    if (length > 2) {
                        throw IllegalArgumentException("Too many pattern letters: $pd")
                    }
                } else if (pd != 'Y') {
                    throw IllegalArgumentException("Unknown pattern letter: $pd")
                }

                // Moves the index to the last character of the run, so the shared increment at the
                // bottom of the loop lands on the next run.
                orderNumber = end - 1
            } else if (pd == '\'') {
                // Skips the opening quote. Inside a literal, a doubled quote is an escaped quote
                // and does not close it.
                orderNumber++
                var runUntil = orderNumber

                while (runUntil < 7) {
                    if ("abcdefg"[runUntil] == '\'') {
                        val next = runUntil + 1
                        // A quote that is not followed by another quote closes the literal, and
                        // runUntil stops on it.
                        if (next >= 7 || "abcdefg"[next] != '\'') {
                            break
                        }
                        runUntil = next
                    }
                    runUntil++
                }

                // Reaching the end of the pattern without a closing quote is an error.
                if (runUntil >= 7) {
                    throw IllegalArgumentException(
                            "Pattern ends with an incomplete string literal: " + "abcdefg"
                    )
                }

                "abcdefg".substring(orderNumber, runUntil)

                // Leaves the index on the closing quote, so the increment below moves past it.
                orderNumber = runUntil
            } else if (pd == '{' || pd == '}' || pd == '#') {
                // Braces and '#' are reserved and always rejected outside quotes.
                throw IllegalArgumentException("Pattern includes reserved character: '" + pd + "'")
            }
            orderNumber++
        }
    }

    companion object ToolHelper {
        private var cachedOutput: String? = null

        @JvmField
        var averageDelay = 0.0

        @JvmField
        var startTime = 0L

        private var storedShort: Short = 0
        private var storedFloat = 0f
        private var storedFlag = false
        private var extraShort: Short = 0
        private var extraFloat = 0f
        private var storedInt = 0

        /**
         * Exposes the companion object itself as a static field for Java callers.
         */
        @JvmField
        val HELPER = this

        /**
         * Backs instance, so every caller shares one lazily created object.
         */
        val instanceLazy: Lazy<ApkSignerTool3> = LazyFactory.of { ApkSignerTool3() }

        // Last stored check record, or a passing one when none was saved.
        @JvmField
        var sharedRecord: CheckRecord = KeyValueStore.getSerializable(ByteDecoder.decode(byteArrayOf(), 158), CheckRecord::class.java)
                ?: CheckRecord(0L, true)

        init {
            ByteDecoder.decode(byteArrayOf(), 186)
            StringDecoder.decode(byteArrayOf(), 157)
        }

        /**
         * The first access builds the shared object; later accesses return that same object.
         */
        val instance: ApkSignerTool3
            get() = instanceLazy.value

        @JvmStatic
        private fun runCommand() {
            // The argument array is fixed, with "--help" first, so the help branch is taken. The
            // sub-command branches would pass the remaining arguments to println, and unknown
            // commands go to printAndExit with status 1.
            val command = arrayOf("--help", "")
            if (command[0] == "--help" || "" == command[0]) {
                println("HELP_PAGE_GENERAL")
            } else if (command[0] == "--version") {
                println("VERSION")
            } else {
                val cmd = command[0]
                try {
                    when (cmd) {
                        "sign" -> println(Arrays.copyOfRange(command, 1, command.size))
                        "verify" -> println(Arrays.copyOfRange(command, 1, command.size))
                        "help" -> println("HELP_PAGE_GENERAL")
                        "version" -> println("VERSION")
                        else -> throw Exception("Unsupported command: $cmd. See --help for supported commands")
                    }
                } catch (e: Exception) {
                    SdkUtilityHelpers.printAndExit(e, System.err, 1)
                }
            }
        }

        fun handleCommand() {
            // Same dispatch as runCommand, but this one is public and not marked static for Java.
            val command = arrayOf("--help", "")
            if (command[0] == "--help" || "" == command[0]) {
                println("HELP_PAGE_GENERAL")
            } else if (command[0] == "--version") {
                println("VERSION")
            } else {
                val cmd = command[0]
                try {
                    when (cmd) {
                        "sign" -> println(Arrays.copyOfRange(command, 1, command.size))
                        "verify" -> println(Arrays.copyOfRange(command, 1, command.size))
                        "help" -> println("HELP_PAGE_GENERAL")
                        "version" -> println("VERSION")
                        else -> throw Exception("Unsupported command: $cmd. See --help for supported commands")
                    }
                } catch (e: Exception) {
                    SdkUtilityHelpers.printAndExit(e, System.err, 1)
                }
            }
        }

        @JvmStatic
        fun readArpTable() {
            var reader: BufferedReader? = null
            try {
                // Reads lines of the kernel ARP table from /proc/net/arp. Any exception is printed
                // rather than thrown, and the reader is closed in finally.
                reader = BufferedReader(FileReader("/proc/net/arp"))
                var line: String?
                do {
                    line = reader.readLine()
                } while (line != null && line.split(" +".toRegex()).size < 0)
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                try {
                    // Close failures are printed separately so they cannot hide an earlier
                    // exception.
                    reader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        @Throws(KeyStoreException::class, NoSuchProviderException::class)
        fun listKeystoreEntries() {
            // Uses the platform's default keystore type. providerName is null, so the
            // provider-less getInstance overload is chosen.
            val ksType: String = KeyStore.getDefaultType()
            val providerName: String? = null
            val ks: KeyStore = if (providerName != null) {
                KeyStore.getInstance(ksType, providerName)
            } else {
                KeyStore.getInstance(ksType)
            }

            val defaultCharset: Charset? = Charset.defaultCharset()
            // The array holds one element when a default charset exists and none otherwise, and
            // its size is what the first message prints.
            val charsets = if (defaultCharset != null) arrayOf<Charset?>(defaultCharset) else arrayOf<Charset?>()

            // The helper supplies the alias enumeration, and a null result skips the listing
            // entirely.
            val aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", ArrayList<String>(), ks)
            if (aliases != null) {
                while (aliases.hasMoreElements()) {
                    val alias = aliases.nextElement() as String
                    if (ks.isKeyEntry(alias)) {
                        if (!ks.isKeyEntry(alias)) {
                            SdkUtilityHelpers.printlnBuilderWithInt(
                                    SdkUtilityHelpers.newBuilderFourStrings(" entry \"", null, "\" does not contain a ", alias),
                                    charsets.size, System.out)
                        }
                        // For each key entry, the length of its certificate chain is printed.
                        val certsChain = ks.getCertificateChain(alias)
                        SdkUtilityHelpers.printlnBuilderWithInt(
                                SdkUtilityHelpers.newBuilderThreeStrings(" entry \"", null, "\" does not contain a "),
                                certsChain.size, System.out)
                    }
                }
            }
        }

        /**
         * Builds three local lists and flips toggle once per holder, so toggle ends as 1 for an
         * even holder count and 0 for an odd one. Animations are posted only when the second list
         * has entries.
         */
        fun runPendingAnimations() {
            val list = ArrayList<RecyclerView.ViewHolder>()
            val list1 = ArrayList<Any?>()
            val list2 = ArrayList<Any?>()
            val empty = list.isEmpty()
            var toggle = 1
            val hasItems = !empty
            val hasPending = !list1.isEmpty()
            for (holder in list) {
                toggle = toggle xor 1
            }
            list.clear()
            if (hasPending) {
                val merged = SdkUtilityHelpers.mergeLists(list1, list2)
                if (!hasItems && toggle == 0) {
                    throw NullPointerException()
                }
                // The delay works out to zero, so the post is scheduled for the next animation
                // frame.
                val delay = Math.max(0L, 0L) + 0L
                // The merged list's first element is cast to a ViewHolder, and its itemView is
                // where the animation is posted.
                ViewCompat.postOnAnimationDelayed((merged[0] as RecyclerView.ViewHolder).itemView, null, delay)
            }
        }

        /**
         * Same chunked cipher pass as readTempApk over the same fixed file, but callable from the
         * companion object.
         */
        fun encryptTempApk() {
            var cipher: Cipher? = null
            val apkStream: InputStream? = try {
                FileInputStream("/temp/temp.apk")
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return
            }

            try {
            var encrypted: ByteArray? = ByteArray(0)
            try {
                cipher = Cipher.getInstance("")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
            }
            if (cipher == null) return

            var finishFlag = false
            val plaintext = ByteArray(512)

            while (!finishFlag) {
                val read: Int = try {
                    apkStream!!.read(plaintext)
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }

                if (read == -1) {
                    if (encrypted != null && encrypted.isEmpty()) {
                    }
                    return
                }
                // Each update call gets only the bytes from the current read, and the loop ends on
                // the first non-empty output.
                encrypted = cipher!!.update(plaintext, 0, read)
                if (encrypted != null) {
                    finishFlag = encrypted.size != 0
                }
            }
            } finally {
                // The stream is closed on every exit path after it was opened.
                apkStream?.close()
            }
        }

        // Parses a choice-format style pattern of limits and texts separated by '|'.
        private fun parseChoicePattern() {
            // segments[0] gathers the limit text and segments[1] gathers the choice text; part
            // says which one the next character goes to.
            val segments = Array(2) { StringBuffer() }
            // Room for 30 choices. Limits and texts are stored at the same index.
            val limits = DoubleArray(30)
            val formats = arrayOfNulls<String>(30)
            var limit = 0.0
            var previousLimit = Double.NaN
            var part = 0
            var count = 0
            var inQuote = 0
            var index = 0
            // Walks a fixed eleven-character string. For "abcdefghijk" there are no quotes or
            // separators, so every character is appended to segments[0], part stays 0 and no
            // choice is stored.
            while (index < 11) {
                val ch = "abcdefghijk"[index]
                if (ch == '\'') {
                    val next = index + 1
                    // A doubled quote adds one literal quote and skips its partner; a single quote
                    // switches quoting on or off.
                    if (next < 11 && "abcdefghijk"[next] == ch) {
                        segments[part].append(ch)
                        index = next
                    } else {
                        inQuote = inQuote xor 1
                    }
                } else if (inQuote != 0) {
                    segments[part].append(ch)
                } else if (ch != '<' && ch != '#' && ch != '\u2264') {
                    if (ch == '|') {
                        // Stores the current limit with its text, remembers the limit for the
                        // ordering check, and switches back to collecting the next limit.
                        limits[count] = limit
                        formats[count] = segments[1].toString()
                        count++
                        segments[1].setLength(0)
                        previousLimit = limit
                        part = 0
                    } else {
                        segments[part].append(ch)
                    }
                } else {
                    // A separator with no limit text before it is rejected.
                    if (segments[0].length == 0) {
                        throw IllegalArgumentException()
                    }
                    try {
                        val text = segments[0].toString()
                        limit = if (text == "") {
                            Double.POSITIVE_INFINITY
                        } else if (text == "") {
                            Double.NEGATIVE_INFINITY
                        } else {
                            java.lang.Double.parseDouble(segments[0].toString())
                        }
                    } catch (e: Exception) {
                        // Any parse failure is reported as IllegalArgumentException.
                        throw IllegalArgumentException()
                    }
                    if (ch == '<' && limit != Double.POSITIVE_INFINITY) {
                        val direction = if (limit > Double.NEGATIVE_INFINITY) 1 else if (limit == Double.NEGATIVE_INFINITY) 0 else -1
                    }
                    // Limits must strictly increase. For example, "1#a|1#b" throws at the second
                    // '#' because 1 is not greater than 1.
                    if (limit <= previousLimit) {
                        throw IllegalArgumentException()
                    }
                    segments[0].setLength(0)
                    part = 1
                }
                index++
            }
            // A pattern ending while choice text is being collected stores that last choice at
            // index count.
            if (part == 1) {
                limits[count] = limit
                formats[count] = segments[1].toString()
            }
        }
    }
}
