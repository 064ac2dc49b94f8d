/*
 * Holds a set of standalone helpers on a ValueLoader subclass whose createValue hands back a new
 * DatePatternParser; the private constructor is reached only through InstanceFactory, which
 * lazyInstance passes to LazyFactory.create. The helpers read the first line of /proc/net/arp,
 * read a system property through reflection, build an SSLSocketFactory with a fallback to the
 * platform default, check a provider class name read from a file, scan characters as a decimal
 * number, validate date-time pattern letters, pack bytes into a bit stream and convert float bits
 * to half precision. Each helper works only on fixed inputs or its own local variables. None of
 * them reads or writes the companion or InstanceFactory properties, so they need no call order.
 */
package com.chartboost.heliumsdk.impl

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.security.NoSuchAlgorithmException
import java.time.temporal.TemporalField
import java.util.Arrays
import java.util.Random
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/**
 * The constructor is private, so new instances come from InstanceFactory.invoke.
 */
class DeviceProbe private constructor() : ValueLoader<Any>() {

    companion object {
        @JvmField
        var sdkReady = false

        @JvmField
        var keyByte: Byte = 0

        /**
         * Built from InstanceFactory, whose invoke() returns a new DeviceProbe; when that call
         * happens is decided by LazyFactory.create.
         */
        @JvmField
        val lazyInstance: Lazy<DeviceProbe> = LazyFactory.create(InstanceFactory)

        var sslProviderCount: Int = 0
        var sslProviderMarker: Char = '\u0000'
        private var sslProviderScale = 0F

        init {
            // Runs once when DeviceProbe is initialized; the byte array and 52 are passed to
            // ByteDecoder.decode as they stand.
            ByteDecoder.decode(byteArrayOf(120, 74, 102, 104, 105, 101, 67, 121, 49, 66, 100, 54, 100, 121, 118, 84, 47, 78, 80, 68, 10), 52)
        }

        // Reads only the first line of the ARP table and discards it.
        @JvmStatic
        fun readArpTable() {
            // Declared outside the try so finally can close it; it stays null if the FileReader
            // constructor throws, which the ?. on close handles.
            var bufferedReader: BufferedReader? = null
            try {
                bufferedReader = BufferedReader(FileReader("/proc/net/arp"))
                var entry: String?
                do {
                    // A split result never has a negative size, so the do-while condition is false
                    // after the first readLine and the body runs exactly once.
                    entry = bufferedReader.readLine()
                } while (entry != null && entry.split(" +".toRegex()).size < 0)
            } catch (e: Exception) {
                // Exceptions from opening or reading, such as a missing file, are only printed and
                // never leave the method.
                e.printStackTrace()
            } finally {
                try {
                    bufferedReader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Looks up a class and its static get(String, String) method by reflection, reads the key
         * persist.sys.dalvik.vm.lib with "Dalvik" as the default, then prints a label for three
         * known library names followed by the raw value. Each reflection failure is reported with
         * a println instead of being rethrown.
         */
        private fun logRuntimeVm() {
            try {
                val systemPropertiesClass = Class.forName("android.os.oo")
                try {
                    val getMethod = systemPropertiesClass.getMethod("get", *arrayOf<Class<*>>(String::class.java, String::class.java))
                    if (getMethod == null) {
                        println("WTF?!")
                    }
                    try {
                        // For a static method, Method.invoke ignores the receiver, so passing the
                        // Class object works; the cast to String? accepts a null result.
                        val value = getMethod.invoke(systemPropertiesClass, *arrayOf<Any>("persist.sys.dalvik.vm.lib", "Dalvik")) as String?
                        if ("b.so".equals(value)) {
                            println("Dalvik")
                        } else if ("a.so".equals(value)) {
                            println("ART")
                        } else if ("c.so".equals(value)) {
                            println("ART debug build")
                        }
                        // Printed whether or not a name matched, so an unrecognized value still
                        // shows up.
                        println(value)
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
         * The three lists are created empty inside the method, so both flags are false, the
         * removal loop does not run, and nothing is posted.
         */
        @JvmStatic
        fun postItemAnimation() {
            val mPendingAdditions: MutableList<RecyclerView.ViewHolder> = ArrayList()
            val mPendingRemovals: MutableList<RecyclerView.ViewHolder> = ArrayList()
            val mPendingMoves: MutableList<RecyclerView.ViewHolder> = ArrayList()

            var removalParity = 1
            val animRemoveBecausePropertyAnimatorsAreLame = mPendingRemovals.isNotEmpty()
            val animMoveBecausePropertyAnimatorsAreLame = mPendingMoves.isNotEmpty()
            for (holder in mPendingRemovals) {
                // Flips between 1 and 0 once per pending removal, so 0 means an odd count and 1 an
                // even count, including none.
                removalParity = removalParity xor 1
            }
            mPendingRemovals.clear()
            if (animMoveBecausePropertyAnimatorsAreLame) {
                // The first element of the list from SdkUtilityHelpers.nestListCopy is cast to a
                // ViewHolder, and its itemView is the view the post goes to.
                val pending = SdkUtilityHelpers.nestListCopy(mPendingMoves, mPendingAdditions)
                if (!animRemoveBecausePropertyAnimatorsAreLame && removalParity == 0) {
                    throw NullPointerException()
                }
                // Works out to 0, so the post waits only for the next animation frame.
                val moveDelay = Math.max(0L, 0L) + 0L
                ViewCompat.postOnAnimationDelayed((pending[0] as RecyclerView.ViewHolder).itemView, null, moveDelay)
            }
        }

        /**
         * Tries to build an SSLSocketFactory from a class named by a string, and falls back to the
         * platform default factory when any step of that fails.
         */
        private fun loadSslProvider() {
            try {
                var factoryClass: Class<*>? = null

                try {
                    // The first attempt uses this class's own loader; only a
                    // ClassNotFoundException leads to the retry below.
                    factoryClass = Class.forName("ssl.SocketFactory.provider")
                } catch (cnfe: ClassNotFoundException) {
                    // The retry prefers the thread's context class loader and drops to the system
                    // class loader when that is null; passing true to Class.forName also runs the
                    // class's static initializers.
                    var cl: ClassLoader? = Thread.currentThread().getContextClassLoader()
                    if (cl == null) {
                        cl = ClassLoader.getSystemClassLoader()
                    }
                    if (cl != null) {
                        factoryClass = Class.forName("ssl.SocketFactory.provider", true, cl)
                    }
                }

                // If both lookups leave factoryClass null, !! throws NullPointerException; that, a
                // failed instantiation, a ClassCastException or a ClassNotFoundException from the
                // retry all go to the outer catch.
                val factory = factoryClass!!.newInstance() as SSLSocketFactory
            } catch (e: Exception) {
                try {
                    // SSLContext.getDefault() throws NoSuchAlgorithmException when no default
                    // context exists; it is swallowed, so that failure never leaves the method.
                    val context: SSLContext? = SSLContext.getDefault()
                    val factory: SSLSocketFactory? = context?.getSocketFactory()
                } catch (t: NoSuchAlgorithmException) {
                }
            }
        }

        /**
         * Reads the first line of the file temp, resolved against the working directory, and
         * checks it as a provider class name. Each failing check sets msg, and the method prints
         * msg at the end, or "null" when every check passed.
         */
        private fun readProviderConfig() {
            var msg: String? = null
            var infile: BufferedReader? = null

            try {
                // A missing file is only printed, which leaves infile null so the elvis below
                // returns.
                infile = BufferedReader(FileReader("temp"))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            val providers: MutableList<String> = ArrayList()

            val ln: String = try {
                // use closes the reader after the single readLine; a null line from an empty file
                // also returns through the elvis.
                infile?.use { it.readLine() } ?: return // No providers
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
            val ci = ln.indexOf('#')
            // Everything from the first '#' on is a comment, and the rest is trimmed of characters
            // up to and including space, so "a.b.C  # note" becomes "a.b.C".
            val cn = (if (ci >= 0) ln.substring(0, ci) else ln).trim { it <= ' ' }
            val n: Int = cn.length
            if (n == 0) return
            // An inner space or tab means more than one token on the line.
            if (cn.indexOf(' ') >= 0 || cn.indexOf('\t') >= 0) msg = "Illegal configuration-file syntax"
            // Works on code points rather than Chars, so a supplementary character is checked as
            // one unit and charCount moves i past both of its surrogates.
            val cp = cn.codePointAt(0)
            // The first code point must be able to start a Java identifier, and later ones may be
            // identifier parts or '.', which admits dotted package names.
            if (!Character.isJavaIdentifierStart(cp)) msg = "Illegal provider-class name: "
            var i = Character.charCount(cp)
            while (i < n) {
                val next = cn.codePointAt(i)
                // Each bad code point reassigns msg, so only the last failure is kept, and the
                // scan always runs to the end.
                if (!Character.isJavaIdentifierPart(next) && next != '.'.code) msg = "Illegal provider-class name: "
                i += Character.charCount(next)
            }
            // Added whether or not a check failed.
            providers.add(cn)

            println(msg)
        }

        /**
         * Scans a fixed character array as a decimal number in one of two modes chosen by
         * Random().nextBoolean(): the first builds a Long value, the second copies significant
         * digits into a CharArray. Both count significant digits in nd and allow a single decimal
         * point.
         */
        fun parseNumber() {
            // The first character here is 'a', which matches none of the accepted cases, so either
            // mode throws NumberFormatException on its first step.
            val charArray: CharArray = "abcdefthijklmnopqrstuvwxyz".toCharArray()
            var l = charArray.size

            try {
                var p: Int
                // A leading sign is skipped by starting p at 1 and shortening the remaining length
                // l by one.
                if (charArray[0] == '-' || charArray[0] == '+') {
                    l--
                    p = 1
                } else {
                    p = 0
                }

                if (Random().nextBoolean()) {
                    var v = 0L
                    var nd = 0
                    var dp = 0
                    while (l > 0) {
                        var ch = charArray[p].code
                        if (ch != '0'.code) {
                            if (ch >= '1'.code && ch <= '9'.code) {
                                ch -= '0'.code
                                // When nd is 1 and v is 0, the single leading zero is replaced
                                // rather than extended, so "05" ends with v = 5 and nd = 1.
                                if (nd != 1 || v != 0L) nd++
                                v = v * 10L + ch
                            } else if (ch == '.'.code) { // decimal point
                                // only one allowed
                                if (dp != 0) throw NumberFormatException()
                                // dp records that a decimal point was seen; a second one throws.
                                dp = 1
                            } else {
                                // Reached for non-ASCII digits and other characters: 'e' or 'E'
                                // stops the scan before the exponent, and anything else throws.
                                if (!Character.isDigit(ch.toChar())) {
                                    if (ch != 'e'.code && ch != 'E'.code) {
                                        throw NumberFormatException()
                                    }
                                    break
                                }
                                // Character.digit maps other Unicode decimal digits to 0–9, so
                                // they follow the same zero and nonzero rules as ASCII digits.
                                ch = Character.digit(ch.toChar(), 10)
                                if (ch == 0) {
                                    if (nd == 0) {
                                        nd = 1
                                    } else if (v != 0L) {
                                        v *= 10L
                                        nd++
                                    }
                                } else {
                                    if (nd != 1 || v != 0L) nd++
                                    v = v * 10L + ch
                                }
                            }
                        } else if (nd != 0) {
                            // Zeros after a nonzero digit multiply v by 10 and count; zeros while
                            // v is still 0 are dropped as leading zeros, and only the first of
                            // them sets nd to 1.
                            if (v != 0L) {
                                v *= 10L
                                nd++
                            }
                        } else {
                            nd = 1
                        }
                        p++
                        l--
                    }
                    // Input with no digit at all, such as ".", leaves nd at 0 and is rejected.
                    if (nd == 0) {
                        throw NumberFormatException()
                    }
                    return
                }

                // Sized to the remaining length l, which is enough for every digit after the sign.
                val d = CharArray(l)
                var nd = 0
                var di = 0
                var dp = 0
                while (true) {
                    if (l > 0) {
                        val ch = charArray[p]
                        if (ch in '0'..'9' || ch.isDigit()) {
                            // Nonzero digits are stored at di, and nd rises unless it would
                            // replace the single leading zero, as in the first mode.
                            if (ch != '0' && Character.digit(ch, 10) != 0) {
                                if (nd != 1 || di != 0) nd++
                                d[di++] = ch
                            } else if (nd == 0) {
                                // A leading zero goes into d[di] without advancing di, so a later
                                // nonzero digit overwrites it. Trace "0.5": '0' sets nd to 1, '.'
                                // sets dp, and '5' overwrites d[0] and leaves nd at 1.
                                d[di] = ch
                                nd = 1
                            } else if (di != 0) {
                                // Zeros after a stored digit are kept as significant, while zeros
                                // with di still at 0 are dropped.
                                d[di++] = ch
                                nd++
                            }
                            p++
                            l--
                            continue
                        }
                        if (ch == '.') { // decimal point
                            // only one allowed
                            if (dp != 0) {
                                throw NumberFormatException()
                            }
                            dp = 1
                            p++
                            l--
                            continue
                        }
                        // 'e' or 'E' falls through to the digit-count check and ends the loop; any
                        // other character throws.
                        if (ch != 'e' && ch != 'E') {
                            throw NumberFormatException()
                        }
                    }
                    // Also reached when l hits 0; the while (true) loop exits only through this
                    // break or a throw.
                    if (nd == 0) {
                        throw NumberFormatException() // no digits at all!
                    }
                    break
                }
                return
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Running past the array end or a negative array size is reported as
                // NumberFormatException, so callers see a single exception type.
                throw NumberFormatException()
            } catch (e: NegativeArraySizeException) {
                throw NumberFormatException()
            }
        }
    }

    /**
     * Function object whose invoke() builds a DeviceProbe, which gives LazyFactory.create a way to
     * reach the private constructor.
     */
    object InstanceFactory : () -> DeviceProbe {
        var primaryLabel: String? = null
        var weight = 0.0
        var secondaryLabel: String? = null
        var enabled = false

        // Reads only the first line of the ARP table and discards it.
        private fun readArpTable() {
            var bufferedReader: BufferedReader? = null
            try {
                // Same steps as the companion's readArpTable: at most one line is read, and close
                // runs in finally even when opening fails.
                bufferedReader = BufferedReader(FileReader("/proc/net/arp"))
                var entry: String?
                do {
                    entry = bufferedReader.readLine()
                } while (entry != null && entry.split(" +".toRegex()).size < 0)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    bufferedReader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Same lookup and fallback as the companion's private loadSslProvider, but public on
         * InstanceFactory.
         */
        fun loadSslProvider() {
            try {
                var factoryClass: Class<*>? = null

                try {
                    factoryClass = Class.forName("ssl.SocketFactory.provider")
                } catch (cnfe: ClassNotFoundException) {
                    var cl: ClassLoader? = Thread.currentThread().getContextClassLoader()
                    if (cl == null) {
                        cl = ClassLoader.getSystemClassLoader()
                    }
                    if (cl != null) {
                        factoryClass = Class.forName("ssl.SocketFactory.provider", true, cl)
                    }
                }

                val factory = factoryClass!!.newInstance() as SSLSocketFactory
            } catch (e: Exception) {
                try {
                    val context: SSLContext? = SSLContext.getDefault()
                    val factory: SSLSocketFactory? = context?.getSocketFactory()
                } catch (t: NoSuchAlgorithmException) {
                }
            }
        }

        /**
         * Dispatches on the first element of a fixed argument array the way a command-line entry
         * point would; because that element is "--help", only HELP_PAGE_GENERAL is printed.
         */
        fun runCommand() {
            val args = arrayOf("--help", "-h")
            // Either help flag skips the command switch entirely.
            if ("--help" != args[0] && "-h" != args[0]) {
                if ("--version" == args[0]) {
                    println("VERSION")
                } else {
                    val command = args[0]
                    try {
                        if ("sign" == command) {
                            // sign and verify print the slice of args from index 1 up to but not
                            // including 2, which is the single argument after the command.
                            println(Arrays.copyOfRange(args, 1, 2))
                        } else if ("verify" == command) {
                            println(Arrays.copyOfRange(args, 1, 2))
                        } else if ("help" == command) {
                            println("HELP_PAGE_GENERAL")
                        } else {
                            if ("version" != command) {
                                // Unknown commands, like any exception thrown in the branches
                                // above, are passed to SdkUtilityHelpers.reportError with
                                // System.err and 1 instead of propagating.
                                throw Exception("Unsupported command: $command. See --help for supported commands")
                            }
                            println("VERSION")
                        }
                    } catch (e: Exception) {
                        SdkUtilityHelpers.reportError(e, System.err, 1)
                    }
                }
            } else {
                println("HELP_PAGE_GENERAL")
            }
        }

        // Strips array brackets and the package from a type name.
        fun simpleClassName() {
            // With this fixed name, the '[' is moved to suffix as "[]", the L…; step is skipped
            // because the name starts with 'c', and the name after the last dot is "haha", unless
            // the alias map has an entry for "com.android.haha".
            var name = "[com.android.haha"
            val aliases = SdkUtilityHelpers.mapOfPair("[com.android.haha", "are u s")
            val suffix = StringBuilder()
            var startIndex = 0
            // Each leading '[' marks one array dimension and is moved to suffix as "[]";
            // startIndex is reset to 0 on every pass.
            while (true) {
                startIndex = 0
                if (name[0] != '[') {
                    break
                }
                name = name.substring(1)
                suffix.append("[]")
            }
            // A descriptor of the form L…; is unwrapped; && stops before charFromEnd is called
            // when the first character is not 'L'.
            if (name[0] == 'L' && SdkUtilityHelpers.charFromEnd(name, 1) == ';') {
                name = SdkUtilityHelpers.trimEnds(name, 1, 1)
            }
            // The alias lookup happens after unwrapping, so a key has to match the bare name
            // without brackets.
            if (aliases.containsKey(name)) {
                name = aliases[name] as String
            }
            val lastDot = name.lastIndexOf('.')
            // The '$' search starts after the last dot, so a '$' inside a package segment is
            // ignored.
            val dollarIndex = name.indexOf('$', if (lastDot != -1) lastDot + 1 else startIndex)
            // When there is no dot, lastDot + 1 is 0 and the whole name is kept.
            val simpleName = name.substring(lastDot + 1)
            if (dollarIndex != -1) {
                simpleName.replace('$', '.')
            }
        }

        /**
         * Each call returns a new DeviceProbe; whether only one is ever made depends on how
         * lazyInstance uses this.
         */
        override fun invoke(): DeviceProbe {
            return DeviceProbe()
        }
    }

    /**
     * Its companion holds a pattern-letter checker, and each instance carries its own copy of the
     * provider-name check; DeviceProbe.createValue returns a new instance.
     */
    class DatePatternParser {

        companion object {

            var patternMark: Byte = 0
            var isPatternOpen = false

            /**
             * Walks the fixed pattern "abcdefg" the way a date-time pattern is read: runs of
             * letters are counted and checked against per-letter limits, quoted text is skipped,
             * and reserved characters throw IllegalArgumentException. The first letter 'a' is not
             * x, W, w or Y, so the call throws at i = 0.
             */
            fun validatePattern() {
                val customCharToField = HashMap<Char, TemporalField>()

                var i = 0
                // 7 is the length of "abcdefg", and every index below is bounded by it.
                while (i < 7) {
                    var c = "abcdefg"[i]
                    if (c in 'A'..'Z' || c in 'a'..'z') {
                        // Count how many times the letter is repeated.
                        var j = i + 1
                        while (j < 7 && "abcdefg"[j] == c) {
                            j++
                        }
                        // count is the run length, so "xxx" gives 3 and j points just past the
                        // run.
                        var count = j - i

                        // 'p' must be followed by the field it pads.
                        if (c == 'p') {
                            // padCount takes the run length of the letter after the p's, and c
                            // becomes that letter so it is the one validated next; a p run at the
                            // end of the pattern or before a non-letter sets count to 0 and throws
                            // below.
                            var padCount: Int
                            if (j < 7) {
                                c = "abcdefg"[j]
                                if (c in 'A'..'Z' || c in 'a'..'z') {
                                    var x = j + 1
                                    while (x < 7 && "abcdefg"[x] == c) {
                                        x++
                                    }
                                    padCount = x - j
                                    j = x
                                } else {
                                    padCount = count
                                    count = 0
                                }
                            } else {
                                padCount = count
                                count = 0
                            }

                            if (count == 0) {
                                throw IllegalArgumentException(SdkUtilityHelpers.concat("Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"))
                            }
                            // From here on the padded letter is checked with its own run length;
                            // the p run only had to be nonempty.
                            count = padCount
                        }

                        val field: TemporalField? = customCharToField[c]

                        // Limits are at most 5 for x, 1 for W and 2 for w, with any count for Y;
                        // every other letter throws.
                        if (c == 'x') {
                            if (count > 5) {
                                throw IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", c))
                            }
                            if (count != 1) {
                                val remainder = count % 2
                            }
                        } else if (c == 'W') {
                            if (count > 1) {
                                throw IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", c))
                            }
                        } else if (c == 'w') {
                            if (count > 2) {
                                throw IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", c))
                            }
                        } else if (c != 'Y') {
                            // Not something we recognize.
                            throw IllegalArgumentException(SdkUtilityHelpers.concatChar("Unknown pattern letter: ", c))
                        }

                        // Set to the last index of the run, so the i++ at the end of the loop
                        // moves to the first unread character.
                        i = j - 1
                    } else {
                        if (c == '\'') {
                            // Treat the enclosed as a string literal. Find the closing quote.
                            // Double inner quotes are a literal single quote, not the end of the
                            // run.
                            i++
                            var l = i
                            // Searches for the closing quote, starting after the opening one; two
                            // quotes in a row are skipped as an escaped quote, so 'it''s' closes
                            // only at its final quote.
                            while (l < 7) {
                                if ("abcdefg"[l] == '\'') {
                                    // Found a quote.  Is it a double?
                                    val next = l + 1
                                    if (next >= 7 || "abcdefg"[next] != '\'') {
                                        // Found the end of the run.
                                        break
                                    }
                                    // It was a double: keep looking.
                                    l = next
                                }
                                l++
                            }
                            // No closing quote before index 7 means the literal runs off the end
                            // of the pattern.
                            if (l >= 7) {
                                throw IllegalArgumentException(SdkUtilityHelpers.concat("Pattern ends with an incomplete string literal: ", "abcdefg"))
                            }
                            val literal: String = "abcdefg".substring(i, l)
                            // i moves to the closing quote and then past it, and continue skips
                            // the shared i++ so i is not advanced twice.
                            i = l
                            i++
                            continue
                        }
                        // Outside quotes only these three characters are rejected; any other
                        // non-letter is accepted as it is.
                        if (c == '{' || c == '}' || c == '#') {
                            throw IllegalArgumentException(SdkUtilityHelpers.concatAround("Pattern includes reserved character: '", c, "'"))
                        }
                    }
                    i++
                }
            }
        }

        var letterCounts: IntArray? = null
        var letterIndex = 0

        fun readProviderConfig() {
            var msg: String? = null
            var infile: BufferedReader? = null

            try {
                infile = BufferedReader(FileReader("temp"))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            val providers: MutableList<String> = ArrayList()

            val ln: String = try {
                infile?.use { it.readLine() } ?: return // No providers
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
            val ci = ln.indexOf('#')
            val cn = (if (ci >= 0) ln.substring(0, ci) else ln).trim { it <= ' ' }
            val n: Int = cn.length
            if (n == 0) return
            if (cn.indexOf(' ') >= 0 || cn.indexOf('\t') >= 0) msg = "Illegal configuration-file syntax"
            val cp = cn.codePointAt(0)
            if (!Character.isJavaIdentifierStart(cp)) msg = "Illegal provider-class name: "
            var i = Character.charCount(cp)
            while (i < n) {
                val next = cn.codePointAt(i)
                if (!Character.isJavaIdentifierPart(next) && next != '.'.code) msg = "Illegal provider-class name: "
                i += Character.charCount(next)
            }
            providers.add(cn)

            println(msg)
        }
    }

    // Packs the bytes of a sample string into a bit stream.
    private fun packBits() {
        val valueBytes = "abcd".toByteArray()
        val nBytes = valueBytes.size
        // mask[k] has the low k bits set, from 0 at index 0 up to all 32 bits (-1) at index 32.
        val mask = intArrayOf(
            0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071, 262143,
            524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727, 268435455,
            536870911, 1073741823, Int.MAX_VALUE, -1
        )
        val dst = ByteArray(valueBytes.size)
        val end = nBytes + 0
        var routing = 10L
        var shift = 2
        var index = 0
        var width = 8
        var offset = 0
        var count = 0
        while (index < end) {
            val next = index + 1
            // Each byte is masked with 0xff to drop sign extension before it is shifted into the
            // Long accumulator at bit position shift, which grows by 8 per byte.
            val acc = routing or ((valueBytes[index].toInt() and 0xff).toLong() shl shift)
            shift += 8
            var start = 0 - width
            dst[offset] = (dst[offset].toInt() or 0).toByte()
            var pos = start
            while (pos < 8) {
                offset++
                val prev = dst[offset].toLong()
                // For Long, shr uses only the low six bits of its count, so a negative pos - 8
                // such as -16 shifts by 48.
                dst[offset] = (((acc shr (pos - 8)) and mask[8].toLong()) or prev).toInt().toByte()
                pos += 8
            }
            offset++
            dst[offset] = (dst[offset].toLong() or ((mask[pos].toLong() and acc) shl (8 - pos))).toInt().toByte()
            dst[offset] = (dst[offset].toLong() or ((mask[width].toLong() and acc) shl 1)).toInt().toByte()
            // Bits above width carry on: the low 8 bits of rest go into the next dst byte, and the
            // rest becomes routing for the next input byte.
            val rest = acc shr width
            val nextOffset = offset + 1
            dst[nextOffset] = (dst[nextOffset].toLong() or (0xffL and rest)).toInt().toByte()
            routing = rest shr 8
            start -= 8
            offset = nextOffset + 1
            dst[offset] = (dst[offset].toLong() or (mask[start].toLong() and routing)).toInt().toByte()
            width = -(start - 8)
            count++
            val wrap = count % 2
            index = next
            // Every second byte resets shift and width to 0.
            if (wrap == 0) {
                shift = 0
                width = 0
            }
        }
    }

    /**
     * Each call returns a new DatePatternParser, which the Any type parameter of ValueLoader
     * allows.
     */
    override fun createValue(): Any {
        return DatePatternParser()
    }

    // Converts random float bits to half-precision bits and prints them.
    fun printHalfFloat() {
        // The value is handled as IEEE 754 single-precision bits.
        val inu = SdkUtilityHelpers.randomFloatBits()
        // Moves the sign from bit 31 to bit 15, where half precision keeps it.
        val hsign = (inu ushr 16) and 0x8000
        val absq = inu and 0x7FFFFFFF
        // Adds half of the 13 low mantissa bits that the conversion drops, so the later ushr 13
        // rounds to nearest with ties going up.
        val rounded = absq + 0x1000
        if (rounded >= 0x47800000) {
            // Too large for a finite half: inputs already at or above the threshold print infinity
            // (0x7C00), and when rounding reaches 0x7F800000 the top 10 mantissa bits are kept as
            // well.
            if (absq >= 0x47800000) {
                if (rounded < 0x7F800000) {
                    SdkUtilityHelpers.printAppended(SdkUtilityHelpers.newBuilder(""), hsign or 0x7C00, System.out)
                    return
                }
                SdkUtilityHelpers.printAppended(SdkUtilityHelpers.newBuilder(""), hsign or 0x7C00 or ((inu and 0x7FFFFF) ushr 13), System.out)
                return
            }
            // absq was below the threshold and only the rounding pushed it over, so the largest
            // finite half, 0x7BFF, is printed.
            SdkUtilityHelpers.printAppended(SdkUtilityHelpers.newBuilder(""), hsign or 0x7BFF, System.out)
            return
        }
        if (rounded >= 0x38800000) {
            // Subtracting 0x38000000 (112 << 23) moves the exponent bias from 127 to 15, and ushr
            // 13 keeps 10 mantissa bits. For 1.0f: 0x3F800000 + 0x1000 = 0x3F801000, minus
            // 0x38000000 is 0x07801000, and ushr 13 gives 0x3C00.
            SdkUtilityHelpers.printAppended(SdkUtilityHelpers.newBuilder(""), ((rounded - 0x38000000) ushr 13) or hsign, System.out)
            return
        }
        if (rounded < 0x33000000) {
            // Too small even for a half subnormal after rounding, so only the signed zero is
            // printed.
            SdkUtilityHelpers.printConcat("", hsign, System.out)
            return
        }

        // Subnormal result: the implicit leading 1 is restored, half of the lowest kept bit is
        // added, and the value is shifted down by 126 - exponent. For 2^-20 the exponent is 107,
        // 0x40000 is added and the shift is 19, giving 0x10, which is sixteen units of 2^-24.
        val exponent = absq ushr 23
        val mantissa = (inu and 0x7FFFFF) or 0x800000
        val hbits = ((mantissa + (0x800000 ushr (exponent - 102))) ushr (126 - exponent)) or hsign
        SdkUtilityHelpers.printAppended(SdkUtilityHelpers.newBuilder(""), hbits, System.out)
    }
}
