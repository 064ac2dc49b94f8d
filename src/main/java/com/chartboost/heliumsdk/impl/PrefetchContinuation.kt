/*
 * Runs a two-argument suspend lambda that passes the HTTP response held in a shared Ref box to the
 * owner's tertiaryFlow, alongside unrelated standalone routines. invoke and create each build a
 * fresh PrefetchContinuation over the same owner and responseRef, and invokeSuspend performs the
 * single delivery step. The response delivered is therefore whatever responseRef.element holds
 * when the coroutine runs, not when the lambda was built. The instance method prints a half-float
 * bit pattern converted from 32-bit float bits, and the companion describes format objects, checks
 * a provider-class line read from a file, and feeds file bytes through a cipher.
 */
package com.chartboost.heliumsdk.impl

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.security.NoSuchAlgorithmException
import java.text.ChoiceFormat
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.Format
import java.text.NumberFormat
import java.text.SimpleDateFormat
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class PrefetchContinuation(
    val owner: ApkSignerTool3,
    val responseRef: Ref.ObjectRef<HttpResponse<Entity>>,
    continuation: Continuation<Any?>,
) : SuspendLambdaBase(2, continuation), Function2<CoroutineScopeType, Continuation<Any?>, Any?> {

    var loaded = false

    /**
     * Builds a new instance bound to the caller's continuation instead of reusing this one, so
     * each call gets its own coroutine state; the scope argument is not used.
     */
    override fun invoke(scope: CoroutineScopeType, continuation: Continuation<Any?>): Any? {
        return PrefetchContinuation(
            owner,
            responseRef,
            continuation,
        ).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineIntrinsics.throwOnFailure(result)
        // Reads the box at run time, so a response stored into responseRef after this lambda was
        // created is the one delivered; Unit is returned right after the call.
        owner.tertiaryFlow.deliver(responseRef.element)
        return Unit
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // The unchecked casts bridge the generic Continuation<*> passed in to the
        // Continuation<Any?> the constructor takes; value is ignored because the inputs come from
        // the captured owner and responseRef.
        return PrefetchContinuation(owner, responseRef, continuation as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * Treats x as the raw bits of a 32-bit float and prints the matching half-float bits; adding
     * 0x1000, half of the 13 low mantissa bits the final shift drops, rounds to nearest before
     * each threshold check.
     */
    private fun printHalfFloat() {
        // Get 32 bit float in random variable.
        val x = SdkUtilityHelpers.randomFloatBits()

        // Get the sign of input float number.
        val sign = x ushr 16 and 0x8000

        // Drop the sign bit.
        var mantissa = x and 0x7fffffff

        // Too large for a half float: infinity, NaN or the largest finite value.
        if (mantissa + 0x1000 >= 0x47800000) {

            // Reached when the value is already at or past the overflow threshold; a value that
            // only rounds up into it falls through to the largest finite result below.
            if (mantissa >= 0x47800000) {
                // Infinity.
                if (mantissa + 0x1000 < 0x7f800000) {
                    SdkUtilityHelpers.printlnBuilderWithInt(
                        SdkUtilityHelpers.newStringBuilder(""), sign or 0x7c00, System.out
                    )
                    return
                }

                // Got a NaN
                // Keep exponent bits intact and shift mantissa by 13 bits.
                SdkUtilityHelpers.printlnBuilderWithInt(
                    SdkUtilityHelpers.newStringBuilder(""), sign or
                            0x7c00 or
                            (x and 0x007fffff ushr 13), System.out
                )
                return
            }

            // Largest finite half float.
            SdkUtilityHelpers.printlnBuilderWithInt(
                SdkUtilityHelpers.newStringBuilder(""), sign or 0x7bff, System.out
            )
            return
        }

        // Normalized values.
        if (mantissa + 0x1000 >= 0x38800000) {
            // For 1.0f, x is 0x3F800000: adding 0x1000 gives 0x3F801000, subtracting 0x38000000
            // gives 0x07801000, and shifting right by 13 gives 0x3C00, the half-float for 1.0.
            SdkUtilityHelpers.printlnBuilderWithInt(
                SdkUtilityHelpers.newStringBuilder(""), sign or
                        (mantissa + 0x1000 - 0x38000000 ushr 13), System.out
            )
            return
        }

        // If the input float is too small.
        if (mantissa + 0x1000 < 0x33000000) {
            // Values that round below the smallest half denormal become a signed zero, keeping
            // only the sign bit.
            SdkUtilityHelpers.printlnConcatInt(
                "", sign, System.out
            )
            return
        }

        // Denormalized values.
        val exponent = mantissa ushr 23
        // Restores the implicit leading 1 so that the right shift below yields the denormal
        // fraction.
        mantissa = mantissa and 0x007fffff or 0x00800000
        // Adds the rounding half-unit for the coming shift: for exponent 112 it adds 0x2000, and
        // shifting 0x00802000 right by 14 gives 0x200, the half denormal for 2^-15.
        mantissa += 0x00800000 ushr exponent - 102
        SdkUtilityHelpers.printlnBuilderWithInt(
            SdkUtilityHelpers.newStringBuilder(""),
            sign or (mantissa ushr 126 - exponent),
            System.out
        )
    }

    companion object {
        /**
         * Builds a brief description of the current set of formats.
         */
        fun describeFormats() {
            // Index 0 is empty, so a match on the first style, MEDIUM, adds no style name; indices
            // 1 to 4 pair with the entries of dstyles.
            val names = arrayOf("", "short", "medium", "long", "full")
            val dstyles = intArrayOf(
                DateFormat.MEDIUM,
                DateFormat.SHORT,
                DateFormat.MEDIUM,
                DateFormat.LONG,
                DateFormat.FULL
            )
            // All ten slots start null, and a null slot contributes only the closing brace
            // appended after the type checks.
            val formats = arrayOfNulls<Format>(10)
            val buf = StringBuilder()
            var i = 0
            while (i < 10) {
                val format = formats[i]
                if (format != null) {
                    if (format is NumberFormat) {
                        // The standard instances are tried before the DecimalFormat and
                        // ChoiceFormat fallbacks, so a format equal to one of them is written as a
                        // keyword rather than as a pattern.
                        if (format == NumberFormat.getInstance(null)) {
                            buf.append(",number")
                        } else if (format == NumberFormat.getCurrencyInstance(null)) {
                            buf.append(",number,currency")
                        } else if (format == NumberFormat.getPercentInstance(null)) {
                            buf.append(",number,percent")
                        } else if (format == NumberFormat.getIntegerInstance(null)) {
                            buf.append(",number,integer")
                        } else if (format is DecimalFormat) {
                            buf.append(",number,")
                            buf.append(format.toPattern())
                        } else if (format is ChoiceFormat) {
                            buf.append(",choice,")
                            buf.append(format.toPattern())
                        }
                    } else if (format is DateFormat) {
                        var j: Int = 0
                        // Tries each style first as a date instance and then as a time instance,
                        // and stops at the first match, leaving j as the matched index or 5 when
                        // nothing matched.
                        while (j < 5) {
                            if (format == DateFormat.getDateInstance(dstyles[j], null)) {
                                buf.append(",date")
                                break
                            } else if (format == DateFormat.getTimeInstance(dstyles[j], null)) {
                                buf.append(",time")
                                break
                            }
                            j++
                        }
                        // With no style match, only a SimpleDateFormat can still be described, by
                        // its pattern; j == 0 is the medium style, which needs no name.
                        if (j >= 5) {
                            if (format is SimpleDateFormat) {
                                buf.append(",date,")
                                buf.append(format.toPattern())
                            } // else unknown format
                        } else if (j != 0) {
                            buf.append(',')
                            buf.append(names[j])
                        }
                    }
                }
                // The brace is appended for every slot, including empty ones.
                buf.append('}')
                i++
            }
        }

        /**
         * Reads the first line of the provider configuration file and checks it as a provider class name.
         */
        fun readProviderConfig() {
            var message: String? = null
            // A missing file is reported and becomes a null reader, which makes the read below
            // return early.
            val reader: BufferedReader? = try {
                BufferedReader(FileReader("temp"))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                null
            }
            val names = ArrayList<String>()
            var line: String? = null
            // use closes the reader after one line whether or not readLine throws; an empty file
            // yields null and ends the method.
            line = try {
                (reader ?: return).use { it.readLine() }
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
            if (line == null) {
                return
            }
            // Everything from the first '#' on is dropped, so "com.x.Impl # note" becomes
            // "com.x.Impl " before trimming.
            val ci = line.indexOf('#')
            if (ci >= 0) line = line.substring(0, ci)
            // Trims every character at or below a space, which covers tabs and other control
            // characters as well as spaces.
            line = line.trim { it <= ' ' }
            val n = line.length
            if (n != 0) {
                // Each failing check overwrites message, so only the last failure is kept; message
                // stays null when the line passes every check.
                if (line.indexOf(' ') >= 0 || line.indexOf('\t') >= 0) message = "Illegal configuration-file syntax"
                var cp = line.codePointAt(0)
                if (!Character.isJavaIdentifierStart(cp)) message = "Illegal provider-class name: "
                // Steps by code point rather than by char so supplementary characters are checked
                // whole; dots are accepted between parts, so a.b.C passes.
                var i = Character.charCount(cp)
                while (i < n) {
                    cp = line.codePointAt(i)
                    if (!Character.isJavaIdentifierPart(cp) && cp != '.'.toInt()) message = "Illegal provider-class name: "
                    i += Character.charCount(cp)
                }
                names.add(line)
                println(message)
            }
        }

        /**
         * Feeds an APK file through a cipher until the cipher yields output.
         */
        fun decryptApkStream() {
            // A missing file is reported and ends the method before the try, so the finally below
            // runs only with an opened stream.
            val apkF: InputStream? = try {
                FileInputStream("/temp/temp.apk")
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return
            }
            try {
            var decryptByte: ByteArray? = ByteArray(0)
            // Either lookup failure is reported and leaves cipher null, which returns at once;
            // that return still passes through the finally that closes the stream.
            val cipher: Cipher? = try {
                Cipher.getInstance("aab")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                null
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
                null
            }
            if (cipher == null) return
            val buf = ByteArray(512)
            var i = 0
            // i stays 0 until cipher.update returns a non-empty array, so reading stops at the
            // first 512-byte chunk that produces output, at end of file, or on a read error.
            while (i == 0) {
                val read: Int = try {
                    apkF!!.read(buf)
                } catch (e: IOException) {
                    e.printStackTrace()
                    // A read error ends the reading.
                    return
                }
                if (read == -1) {
                    if (decryptByte != null && decryptByte.isEmpty()) {
                    }
                    return
                }
                // Only the first read bytes of buf are passed, so a short final read does not
                // reuse stale bytes left from the previous chunk.
                decryptByte = cipher!!.update(buf, 0, read)
                if (decryptByte != null) {
                    i = decryptByte.size
                }
            }
            } finally {
                apkF?.close()
            }
        }
    }
}
