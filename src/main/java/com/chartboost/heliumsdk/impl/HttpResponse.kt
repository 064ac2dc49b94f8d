/*
 * Holds one HTTP result as a data class with five read-only constructor properties, each annotated
 * with an encoded serialized name. It exposes status checks (isOk, isUnknownStatus,
 * hasContentType) and hand-written equals, hashCode and toString over those same five fields. The
 * companion's failure factory builds a response from only a code and a message. The other members
 * run self-contained routines on fixed local inputs: a pattern-letter scanner, a
 * float-to-half-precision conversion, a command dispatcher, a lock-and-condition loop, an APK
 * signer report and an interface check. None of these routines reads the response fields.
 */
package com.chartboost.heliumsdk.impl

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.text.codec.ByteDecoder
import java.io.File
import java.lang.reflect.Modifier
import java.security.cert.X509Certificate
import java.security.interfaces.DSAKey
import java.security.interfaces.ECKey
import java.security.interfaces.RSAKey
import java.time.temporal.TemporalField
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.PriorityQueue
import java.util.concurrent.locks.ReentrantLock

/**
 * Result of an HTTP request: status code, message, content type, parsed data and raw body.
 */
data class HttpResponse<T>(
    @field:EncodedSerializedName([-29, -116, -22, -126, 84])
    val code: Int = 0,
    @field:EncodedSerializedName([125, 24, 105, 23, 126, 39, 80, 2])
    val message: String? = "",
    @field:EncodedSerializedName([-29, -105, -12, -115, -16, -67, 18])
    private val contentType: String = "",
    @field:EncodedSerializedName([-34, -65, -55, -91, 37])
    private val data: T? = null,
    @field:EncodedSerializedName([109, 57, 96])
    private val body: String = ""
) {
    companion object
    {
        // @JvmField exposes this as a plain static field on HttpResponse for Java callers, with no
        // getter or setter.
        @JvmField
        var doubleValue: Double = 0.0
        var intValues: IntArray? = null
        private var shortValue: Short = 0
        private var charValue: Char = '\u0000'

        // Defaults code to -1, the value isUnknownStatus tests for, and takes its default message
        // from ByteDecoder.
        fun <T> failure(code: Int = -1, message: String? = ByteDecoder.decode(byteArrayOf(), 253)): HttpResponse<T>
        {
            // Only code and message are passed, so contentType and body fall back to empty strings
            // and data to null; e.g. failure<String>(404, m) gives isOk false and getData() null.
            return HttpResponse(code, message)
        }

        // Scans the fixed pattern one character at a time, grouping runs of the same letter into a
        // count and throwing IllegalArgumentException for unknown letters, overlong runs,
        // unterminated quoted literals or reserved characters.
        private fun validatePattern()
        {
            val str = "abcdefg"
            val definedFields = HashMap<Char, TemporalField>()
            var pos = 0
            while (pos < str.length) {
                var cur = str[pos]
                if (cur >= 'A' && cur <= 'Z' || cur >= 'a' && cur <= 'z') {
                    // start marks the first index of the run and pos moves past every repeat, so
                    // count = pos - start; e.g. "www" gives 3.
                    var start = pos++
                    while (pos < str.length && str[pos] == cur) {
                        pos++
                    }
                    var count = pos - start
                    // padding
                    if (cur == 'p') {
                        var pad = 0
                        if (pos < str.length) {
                            cur = str[pos]
                            if (cur >= 'A' && cur <= 'Z' || cur >= 'a' && cur <= 'z') {
                                pad = pos++
                                while (pos < str.length && str[pos] == cur) {
                                    pos++
                                }
                                pad = pos - pad
                            } else {
                                pad = count
                                count = 0
                            }
                        } else {
                            pad = count
                            count = 0
                        }
                        // count is zeroed only when the 'p' run is followed by nothing or by a
                        // non-letter, and this check rejects exactly that case.
                        if (count == 0) {
                            throw IllegalArgumentException("Pad letter 'p' must be followed by valid pad pattern: ".plus(
                                str
                            ))
                        }
                        // From here cur and count describe the letter run after the padding; e.g.
                        // "ppH" leaves cur 'H' and count 1.
                        count = pad
                    }
                    var field = definedFields.get(cur)
                    when (cur) {
                        'x' -> {
                            // 'x' accepts runs of one to five, 'w' at most two and 'W' at most
                            // one, while 'Y' takes any count.
                            if (count > 5) {
                                throw IllegalArgumentException("Too many pattern letters: ".plus(cur))
                            }
                            if (count != 1) {
                                val style = count % 2
                            }
                        }
                        'Y' -> {}
                        'w' -> {
                            if (count > 2) {
                                throw IllegalArgumentException("Too many pattern letters: ".plus(cur))
                            }
                        }
                        'W' -> {
                            if (count > 1) {
                                throw IllegalArgumentException("Too many pattern letters: ".plus(cur))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown pattern letter: ".plus(
                            cur
                        ))
                    }
                    // The run scan already left pos on the next character, so stepping back one
                    // lets the shared pos++ at the loop end land there again.
                    pos--

                } else if (cur == '\'') {
                    var start = pos++
                    while (pos < str.length) {
                        if (str[pos] == '\'') {
                            // Inside a quoted literal a doubled quote is skipped as an escaped
                            // quote, and the first lone quote ends the literal.
                            if (pos + 1 < str.length && str[pos + 1] == '\'') {
                                pos++
                            } else {
                                break // end of literal
                            }
                        }
                        pos++
                    }
                    // Reaching the end of the string without a closing quote means the literal was
                    // never terminated.
                    if (pos >= str.length) {
                        throw IllegalArgumentException("Pattern ends with an incomplete string literal: " + str)
                    }
                    str.substring(start + 1, pos)
                } else if (cur == '{' || cur == '}' || cur == '#') {
                    throw IllegalArgumentException("Pattern includes reserved character: '" + cur + "'")
                }
                pos++
            }
        }

        // Prints the half-precision bit pattern derived from the bits of a random float
        private fun printRandomFloatBits()
        {
            val bits = SdkUtilityHelpers.randomFloatBits()

            // Moves the float sign bit (bit 31) down to bit 15, the sign position of a
            // half-precision value.
            val s = (bits ushr 16) and 0x8000
            val e = 0x7fffffff and bits
            // e is the magnitude with the sign cleared; adding 0x1000, half the weight of the 13
            // mantissa bits that are dropped, rounds to nearest before truncation.
            val h = e + 0x00001000
            // 0x47800000 is 65536f, beyond the half range; if e itself reaches it, values below
            // infinity print infinity 0x7c00, while infinity or NaN keep the top mantissa bits so
            // NaN stays NaN, and if only rounding overflowed the largest finite half 0x7bff is
            // printed.
            if( h >= 0x47800000 )
            {
                if( e >= 0x47800000 )
                {
                    if( h < 0x7f800000 )
                    {
                        System.out.println("" + (s or 0x7c00))
                        return
                    }
                    System.out.println("" + (s or 0x7c00 or ((bits and 0x7fffff) ushr 13)))
                    return
                }
                System.out.println("" + (s or 0x7bff))
                return
            }

            // A normal half results: subtracting 0x38000000 (112 << 23) rebiases the exponent and
            // the 13-bit shift drops the extra mantissa; e.g. 1.0f = 0x3F800000 gives h
            // 0x3F801000, minus 0x38000000 is 0x07801000, and >>> 13 gives 0x3C00.
            if( h >= 0x38800000 )
            {
                System.out.println("" + (((h - 0x38000000) ushr 13) or s))
                return
            }
            // 0x33000000 is 2^-25, half the smallest half-precision subnormal, so anything below
            // it rounds to a signed zero.
            if( h < 0x33000000 )
            {
                System.out.println("" + s)
                return
            }

            // The rest become subnormals: the implicit leading 1 (0x800000) is restored, a
            // rounding bias of 0x800000 >>> (exponent - 102) is added, and the sum is shifted
            // right by 126 - exponent.
            val exponent = e ushr 23
            System.out.println(
                "" + (((((bits and 0x7fffff) or 0x800000) + (8388608 ushr (exponent - 102))) ushr (126 - exponent)) or s)
            )
        }

        // Dispatches on args[0]: --help or an empty string prints the general help, --version
        // prints the version, and sign, verify, help and version are handled inside the try block.
        // With the fixed args[0] of "--help", only the first branch runs.
        fun runCommand()
        {
            val args = arrayOf("--help", "")
            if ("--help".equals(args[0]) || "".equals(args[0])) {
                println("HELP_PAGE_GENERAL")
            } else if ("--version".equals(args[0])) {
                println("VERSION")
            } else {
                val command = args[0]
                try {
                    var sublist: Array<String>
                    if ("sign".equals(command)) {
                        // For sign and verify, copyOfRange(args, 1, size) keeps every element
                        // after the command name.
                        sublist = Arrays.copyOfRange(args, 1, args.size)
                        println(sublist)
                    } else if ("verify".equals(command)) {
                        sublist = Arrays.copyOfRange(args, 1, args.size)
                        println(sublist)
                    } else if ("help".equals(command)) {
                        println("HELP_PAGE_GENERAL")
                    } else if ("version".equals(command)) {
                        println("VERSION")
                    } else {
                        throw java.lang.Exception(
                            "Unsupported command: ".plus(command)
                                .plus(". See --help for supported commands")
                        )
                    }
                } catch (e: java.lang.Exception) {
                    // Any unsupported command lands here and is passed to
                    // SdkUtilityHelpers.printAndExit with stderr and exit status 1.
                    SdkUtilityHelpers.printAndExit(e, System.err, 1)
                }
            }
        }


    }
    private var booleanValue: Boolean = false
    /**
     * Builds three local lists of view holders, flips a toggle once per element of mergedList and
     * then clears it. Only when bufferOps is non-empty does it combine bufferOps and handler
     * through SdkUtilityHelpers.nestListCopy and post to the first item's view.
     */
    private fun mergeAndPostFirst()
    {
        val mergedList = ArrayList<RecyclerView.ViewHolder>()
        val bufferOps = ArrayList<RecyclerView.ViewHolder>()
        val handler = ArrayList<RecyclerView.ViewHolder>()
        val hasMerged: Boolean = mergedList.isNotEmpty()
        var toggle = 1
        val hasViewTypes: Boolean = bufferOps.isNotEmpty()
        for (rv in mergedList)
        {
            // toggle starts at 1 and is XORed with 1 once per element, so an odd count leaves 0
            // and an even count leaves 1; e.g. three elements leave 0.
            toggle = toggle xor 1
        }
        mergedList.clear()
        if (hasViewTypes) {
            val allViewsToPost = SdkUtilityHelpers.nestListCopy(
                bufferOps,
                handler
            )
            if (!hasMerged && toggle == 0) {
                throw NullPointerException()
            }
            // The delay evaluates to 0, so the post waits only for the next animation frame.
            val postDelay: Long = Math.max(0L, 0L) + 0L
            // Reads element 0 of the combined list, which therefore must not be empty.
            ViewCompat.postOnAnimationDelayed((allViewsToPost[0] as RecyclerView.ViewHolder).itemView, null, postDelay)
        }
    }

    /**
     * data is a private constructor property, so this accessor is the only way to read it; it is
     * null for responses built by failure.
     */
    fun getData(): T?
    {
        return data
    }
    /**
     * Takes a fresh ReentrantLock and loops: it returns once the local priority queue has no head,
     * and otherwise claims it for the current thread and waits one nanosecond on the condition
     * before checking again.
     */
    fun runLockLoop()
    {
        val lock: ReentrantLock = ReentrantLock()
        val condition = lock.newCondition()
        val dissociate: PriorityQueue<Any> = PriorityQueue()
        try {
            // If an interrupt aborts the acquire, the method prints the trace and returns before
            // the try/finally, so unlock never runs on a lock it does not hold.
            lock.lockInterruptibly()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            return
        }
        var nextToWake: Thread? = null
        try
        {
            while (true) {
                nextToWake = null
                // Return when the queue has no head, else claim it for this thread
                while (true)
                {
                    // The queue is created empty here, so the first peek is null and the method
                    // returns at once, with only the finally block running.
                    if (dissociate.peek() == null)
                    {
                        return
                    }
                    if (nextToWake == null)
                    {
                        nextToWake = Thread.currentThread()
                        break
                    }
                    condition.await()
                }
                try
                {
                    // awaitNanos releases the lock for the wait and reacquires it before
                    // returning, so the loop keeps holding the lock between checks.
                    condition.awaitNanos(1L)
                }
                catch (t: Throwable)
                {
                    // Clears the claim before rethrowing so the finally block sees no owner and
                    // can hand the queue to a waiter.
                    nextToWake = null
                    throw t
                }
            }
        }
        catch (interruptedException: InterruptedException) {
            interruptedException.printStackTrace()
        }
        finally {
            // signal comes before unlock because Condition.signal requires the lock to be held.
            if (nextToWake == null && dissociate.peek() != null) condition.signal()
            lock.unlock()
        }
    }
    /**
     * Runs the same letter-run scan as the companion's validatePattern on the same fixed string,
     * as an instance method; both stop at the first rejected character by throwing
     * IllegalArgumentException.
     */
    fun checkPattern()
    {
        val str = "abcdefg"
        val definedFields = HashMap<Char, TemporalField>()
        var pos = 0
        while (pos < str.length) {
            var cur = str[pos]
            if (cur >= 'A' && cur <= 'Z' || cur >= 'a' && cur <= 'z') {
                var start = pos++
                while (pos < str.length && str[pos] == cur) {
                    pos++
                }
                var count = pos - start
                // padding
                if (cur == 'p') {
                    var pad = 0
                    if (pos < str.length) {
                        cur = str[pos]
                        if (cur >= 'A' && cur <= 'Z' || cur >= 'a' && cur <= 'z') {
                            pad = pos++
                            while (pos < str.length && str[pos] == cur) {
                                pos++
                            }
                            pad = pos - pad
                        } else {
                            pad = count
                            count = 0
                        }
                    } else {
                        pad = count
                        count = 0
                    }
                    if (count == 0) {
                        throw IllegalArgumentException("Pad letter 'p' must be followed by valid pad pattern: ".plus(
                            str
                        ))
                    }
                    count = pad
                }
                var field = definedFields.get(cur)
                // With the fixed "abcdefg", the first letter 'a' is none of x, Y, w or W, so the
                // first pass throws "Unknown pattern letter: a".
                when (cur) {
                    'x' -> {
                        if (count > 5) {
                            throw IllegalArgumentException("Too many pattern letters: ".plus(cur))
                        }
                        if (count != 1) {
                            val style = count % 2
                        }
                    }
                    'Y' -> {}
                    'w' -> {
                        if (count > 2) {
                            throw IllegalArgumentException("Too many pattern letters: ".plus(cur))
                        }
                    }
                    'W' -> {
                        if (count > 1) {
                            throw IllegalArgumentException("Too many pattern letters: ".plus(cur))
                        }
                    }
                    else -> throw IllegalArgumentException("Unknown pattern letter: ".plus(
                        cur
                    ))
                }
                pos--

            } else if (cur == '\'') {
                var start = pos++
                while (pos < str.length) {
                    if (str[pos] == '\'') {
                        if (pos + 1 < str.length && str[pos + 1] == '\'') {
                            pos++
                        } else {
                            break // end of literal
                        }
                    }
                    pos++
                }
                // The check runs after the quote scan, so it only triggers when the scan ran off
                // the end of the string.
                if (pos >= str.length) {
                    throw IllegalArgumentException("Pattern ends with an incomplete string literal: " + str)
                }
                str.substring(start + 1, pos)
            } else if (cur == '{' || cur == '}' || cur == '#') {
                throw IllegalArgumentException("Pattern includes reserved character: '" + cur + "'")
            }
            pos++
        }
    }
    /**
     * Verifies the APK at a fixed path with apksig's ApkVerifier. When verification passes and
     * verbose mode is on, it prints each signer's certificate subject DN, key algorithm and key
     * size; a failed check prints "DOES NOT VERIFY" to stderr.
     */
    fun printSignerInfo()
    {
        val verbose = SdkUtilityHelpers.isVerbose()
        val apkFile = File("/temp/apk")
        try {
            val result = com.android.apksig.ApkVerifier.Builder(apkFile).build().verify()
            val verified = result.isVerified
            if (verified) {
                // Copies the signer certificates into a list, so signers are numbered from 1 in
                // that list's order.
                val signerCerts: List<X509Certificate> = ArrayList(result.signerCertificates)
                if (verbose) {
                    println("using")
                    println(" using v1 scheme (JAR signing): ")
                    println(" using v2 scheme (APK Signature Scheme v2): ")
                    println("Number of signers: " + signerCerts.size)
                    var signerNumber = 0
                    for (signerCert in signerCerts) {
                        signerNumber++
                        println(
                            "Signer #" + signerNumber
                                    + " certificate DN: " + signerCert.getSubjectDN()
                        )
                        var encodedCert: ByteArray = signerCert.encoded
                        println(
                            "Signer #" + signerNumber
                                    + " certificate SHA-256 digest: "
                        )
                        println("Signer #" + signerNumber + " certificate SHA-1 digest: ")
                        println("Signer #" + signerNumber + " certificate MD5 digest: ")
                        val publicKey = signerCert.publicKey
                        println(
                            "Signer #" + signerNumber
                                    + " key algorithm: " + publicKey.algorithm
                        )
                        // keySize stays -1 for key types other than RSA, EC or DSA, and for DSA
                        // keys without params; in those cases the size prints as an empty string.
                        var keySize = -1
                        if (publicKey is RSAKey) {
                            val keyInRsa = publicKey as RSAKey
                            // RSA size is the modulus bit length, EC size the bit length of the
                            // curve order, and DSA size the bit length of p; e.g. a 2048-bit RSA
                            // modulus prints 2048.
                            keySize = keyInRsa.modulus.bitLength()
                        } else if (publicKey is ECKey) {
                            val keyInEc = publicKey as ECKey
                            keySize = keyInEc.params.order.bitLength()
                        } else if (publicKey is DSAKey) {
                            val keyInDsa = publicKey as DSAKey
                            val dsaParams = keyInDsa.params
                            if (dsaParams != null) {
                                keySize = dsaParams.p.bitLength()
                            }
                        }
                        println(
                            "Signer #" + signerNumber
                                    + " key size (bits): "
                                    + if (keySize != -1) keySize else ""
                        )
                        val encodedKey: ByteArray = publicKey.encoded
                        println(
                            "Signer #" + signerNumber
                                    + " public key SHA-256 digest: "
                        )
                        println(
                            "Signer #" + signerNumber
                                    + " public key SHA-1 digest: "
                        )
                        println(
                            "Signer #" + signerNumber
                                    + " public key MD5 digest: "
                        )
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
    /**
     * True only for status 200, so other 2xx codes such as 204 count as not OK.
     */
    val isOk: Boolean
        get() = code == 200
    /**
     * -1 is the default code failure() assigns when no code is given.
     */
    val isUnknownStatus: Boolean
        get() = code == -1
    /**
     * Compares contentType by exact, case-sensitive equality with a value from StringDecoder.
     */
    val hasContentType: Boolean
        get() = contentType == StringDecoder.decode(byteArrayOf(), 137)

                /**
                 * Interleaves decoded label fragments with code, message, contentType, a
                 * true/false flag for whether data is non-null, and body.
                 * SdkUtilityHelpers.appendDecoded then produces the final string from the builder.
                 */
                override fun toString(): String
        {
            val builder = StringBuilder()
                .append(ByteDecoder.decode(byteArrayOf(), 98)).append(code)
                .append(ByteDecoder.decode(byteArrayOf(), 188)).append(message)
                .append(ByteDecoder.decode(byteArrayOf(), 215))
                .append(contentType)
                .append(StringDecoder.decode(byteArrayOf(), 75)).append(data != null)
                .append(ByteDecoder.decode(byteArrayOf(), 225))
                .append(body)
            return SdkUtilityHelpers.appendDecoded(byteArrayOf(), 177, builder)

        }

    /**
     * Compares the same five fields that hashCode mixes, so equal responses get equal hash codes.
     * The star projection lets responses with different type arguments compare equal when their
     * fields match.
     */
    public override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is HttpResponse<*>) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (contentType != other.contentType) return false
        if (data != other.data) return false
        if (body != other.body) return false

        return true;
    }

    public override fun hashCode(): Int
    {
        // Combines the fields with multiplier 31, and a null message or data contributes 0; e.g.
        // code 200 with a null message gives 6200 before contentType is mixed in.
        var result: Int = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + contentType.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + body.hashCode()
        return result
    }

    /**
     * Checks that each listed class resolves to the same Class object through Class.forName with
     * the bootstrap loader and no initialization, is an interface, and is not repeated. It then
     * records the package of the first non-public entry.
     */
    fun checkInterfaces() {
        val interfaceList = listOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java)

        // IdentityHashMap compares Class objects by reference, so the repeat check matches only
        // the very same Class instance.
        val checkResult = IdentityHashMap<Class<*>, Boolean>(5)

        for (interfaceClass in interfaceList) {
            var result: Class<*>?
            try {
                result = Class.forName(interfaceClass.name, false, null)
            } catch (e: ClassNotFoundException) {
                result = null
            }

            if (result !== interfaceClass) {
                throw IllegalArgumentException(
                        "$interfaceClass is not visible from class loader"
                )
            }

            // String resolves to itself through the bootstrap loader but is not an interface, so
            // with this list the first pass throws here.
            if (!result!!.isInterface) {
                throw IllegalArgumentException("$interfaceClass is not an interface")
            }

            if (checkResult[interfaceClass] != null) {
                throw IllegalArgumentException("repeated interface: " + interfaceClass.name)
            }

            checkResult[interfaceClass] = true
        }

        var packageAccess = 17
        var proxyPackage: String? = null

        for (interfaceClass in interfaceList) {
            if (!Modifier.isPublic(interfaceClass.modifiers)) {
                packageAccess = 16
                val interfaceName = interfaceClass.name
                // pkgName keeps the trailing dot, e.g. a.b.C gives "a.b.", and a name with no dot
                // leaves it empty.
                val pkgNameEndNdx = interfaceName.lastIndexOf('.')
                var pkgName: String? = ""

                if (pkgNameEndNdx != -1) {
                    pkgName = interfaceName.substring(0, pkgNameEndNdx + 1)
                }

                // Only the first non-public entry sets proxyPackage, and later ones leave it
                // unchanged.
                if (proxyPackage == null) {
                    proxyPackage = pkgName
                }
            }
        }
        if (proxyPackage == null) {
            System.out.println("" + packageAccess)
        }
    }


}
