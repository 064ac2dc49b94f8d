/*
 * Defines a two-argument suspend lambda whose body passes the value held in responseRef to
 * signer.primaryFlow.record; invoke and create each build a fresh copy around the given
 * continuation, and invoke then runs the body at once. Alongside it sit standalone helpers that
 * use only local state: one runs sample bytes through a shifting bit buffer into an output array,
 * one converts float bits to a 16-bit half-precision pattern and prints it, one builds a text
 * description of a set of Format objects, and one reads the system ARP table line by line.
 */
package com.chartboost.heliumsdk.impl

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.text.ChoiceFormat
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.Format
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * SuspendLambdaBase receives arity 2 and the continuation; signer and responseRef are passed
 * unchanged to every copy that invoke and create make.
 */
class ArpTableCoroutine(
    @JvmField val signer: ApkSignerTool3,
    @JvmField val responseRef: Ref.ObjectRef<HttpResponse<ConfigData>>,
    continuation: Continuation<in ArpTableCoroutine>?
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var lastValue: Long = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // A new instance is built per call so each run has its own continuation; the scope
        // argument is not used, and the body runs at once with Unit as its resumed result.
        val task = ArpTableCoroutine(signer, responseRef, continuation as Continuation<in ArpTableCoroutine>)
        return task.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val item = responseRef
        // element is read when the body runs, not at construction, so the value most recently
        // stored in the shared Ref is what gets recorded.
        signer.primaryFlow.record(item.element)
        return Unit
    }

    private fun packBits(){
        val data = "abcd".toByteArray()
        val n = data.size
        val bitMask = intArrayOf(
            0x00000000,
            0x00000001,
            0x00000003,
            0x00000007,
            0x0000000F,
            0x0000001F,
            0x0000003F,
            0x0000007F,
            0x000000FF,
            0x000001FF,
            0x000003FF,
            0x000007FF,
            0x00000FFF,
            0x00001FFF,
            0x00003FFF,
            0x00007FFF,
            0x0000FFFF,
            0x0001FFFF,
            0x0003FFFF,
            0x0007FFFF,
            0x000FFFFF,
            0x001FFFFF,
            0x003FFFFF,
            0x007FFFFF,
            0x00FFFFFF,
            0x01FFFFFF,
            0x03FFFFFF,
            0x07FFFFFF,
            0x0FFFFFFF,
            0x1FFFFFFF,
            0x3FFFFFFF,
            0x7FFFFFFF,
            -0x00000001
        )
        val roundLimit = 0
        var roundRobin = 0
        val out = ByteArray(data.size)
        var absBits = 0 + n
        var buf = 10L
        var bits = 2
        var i = 0
        var nextBits = 8
        var o = 0
        while (i < absBits) {
            val nextByte = i + 1
            // Each step ORs the current byte, masked to 0..255 and shifted left by bits, onto the
            // carried buffer; bits then grows by 8.
            val word = buf or ((data[i].toInt() and 0xFF).toLong() shl bits)
            bits += 8
            var offset = 0 - nextBits
            out[o] = (out[o].toInt() or 0).toByte()
            var shift = offset
            while (shift < 8) {
                o++
                val prev = out[o].toLong()
                out[o] = (((word shr (shift - 8)) and bitMask[8].toLong()) or prev).toByte()
                shift += 8
            }
            o++
            out[o] = (out[o].toLong() or ((bitMask[shift].toLong() and word) shl (8 - shift))).toByte()
            out[o] = (out[o].toLong() or ((bitMask[nextBits].toLong() and word) shl 1)).toByte()
            val rest = word shr nextBits
            val next = o + 1
            out[next] = (out[next].toLong() or (0xFFL and rest)).toByte()
            // The bits above the byte just written carry into buf for the next input byte.
            buf = rest shr 8
            offset -= 8
            o = next + 1
            out[o] = (out[o].toLong() or (bitMask[offset].toLong() and buf)).toByte()
            nextBits = -(offset - 8)
            roundRobin++
            val phase = roundRobin % roundLimit
            i = nextByte
            if (phase == 0) {
                bits = 0
                nextBits = 0
            }
        }
    }

    /**
     * Converts the int from randomFloatBits, read as IEEE 754 single-precision bits, to a 16-bit
     * half-precision pattern and hands it with System.out to appendAndPrint, or to printWithPrefix
     * when it rounds to zero. Example: 1.0f is 0x3F800000, rounded becomes 0x3F801000, which
     * reaches the normalized branch, and (0x3F801000 - 0x38000000) >>> 13 gives 0x3C00, the
     * half-precision 1.0.
     */
    fun printHalfPrecision() {
        val precision = SdkUtilityHelpers.randomFloatBits()
        // Shifting right by 16 moves the float sign from bit 31 to bit 15, where the half format
        // keeps it.
        val sign = precision.ushr(0x10) and 0x8000 // reserve sign bit
        val absPrecision = 0x7fffffff and precision // |f|
        // Adding 0x1000, half the weight of the 13 mantissa bits that get dropped, rounds to
        // nearest instead of truncating; the carry can reach the exponent, which is why the range
        // checks below test rounded.
        val rounded = absPrecision + 0x00001000
        if (rounded >= 0x47800000) { // |x| >= 2^16 or NaN
            if (absPrecision >= 0x47800000) { // |x| >= 2^16 or NaN
                if (rounded < 0x7f800000) { // finite
                    SdkUtilityHelpers.appendAndPrint(
                        SdkUtilityHelpers.builderOf(""), sign or 0x7c00, // F16::inf()
                        System.out
                    )
                    return
                }
                // Infinity or NaN input: the exponent field stays all ones and the top 10 mantissa
                // bits are kept.
                SdkUtilityHelpers.appendAndPrint(
                    SdkUtilityHelpers.builderOf(""),
                    sign or 0x7c00
                            or (precision and 0x007fffff).ushr(13), // mantissa
                    System.out
                )
                return
            }
            // Reached only when the input is below 2^16 but rounding pushed it to 2^16, so the
            // result clamps to the largest finite half instead of infinity.
            SdkUtilityHelpers.appendAndPrint(
                SdkUtilityHelpers.builderOf(""), sign or 0x7bff, // max finite number
                System.out
            )
            return
        }
        if (rounded >= 0x38800000) { // |x| >= 2^-14 (normalized half precision allowed)
            // Subtracting 0x38000000, which is 112 << 23, rebiases the exponent from 127 to 15
            // before the shift drops the low 13 mantissa bits.
            SdkUtilityHelpers.appendAndPrint(
                SdkUtilityHelpers.builderOf(""),
                (rounded - 0x38000000).ushr(13) or sign, // rounded
                System.out
            )
            return
        }
        if (rounded < 0x33000000) { // |x| < 2^-25 (rounds to zero)
            SdkUtilityHelpers.printWithPrefix("", sign, System.out)
            return
        }
        // Subnormal range: the implicit leading 1 is restored, a rounding bit 0x00800000 >>>
        // (exponent - 102) is added, and the shift by 126 - exponent scales into half subnormal
        // units. Example: 2^-15 (0x38000000) has exponent 112, so (0x800000 + 0x2000) >>> 14 gives
        // 0x200, which is 512 × 2^-24 = 2^-15.
        val exponent = absPrecision.ushr(23)
        SdkUtilityHelpers.appendAndPrint(
            SdkUtilityHelpers.builderOf(""),
            ((precision and 0x007fffff or 0x00800000) + 0x00800000.ushr(exponent - 102)).ushr(126 - exponent) or sign, // denormalized, rounded
            System.out
        )
    }

    /**
     * Walks ten Format slots and appends a style suffix for each one, closed by '}'. The named
     * number styles are tested by equality with the factory instances before the generic
     * DecimalFormat or ChoiceFormat pattern branch, so a match on a named style wins.
     */
    fun describeFormats() {
        val KEYS = arrayOf("", "short", "medium", "long", "full")
        val TYPES = intArrayOf(SimpleDateFormat.DEFAULT, SimpleDateFormat.SHORT, SimpleDateFormat.MEDIUM, SimpleDateFormat.LONG, SimpleDateFormat.FULL)


        // Check types
        val fmts = arrayOfNulls<Format>(10)
        val builder = StringBuilder()
        for (i in 0 until 10) {
            val fmt = fmts[i]
            if (fmt != null) {
                if (fmt is NumberFormat) {
                    when {
                        fmt == NumberFormat.getInstance(null as Locale?) -> {
                            builder.append(",number")
                        }
                        fmt == NumberFormat.getCurrencyInstance(null as Locale?) -> {
                            builder.append(",number,currency")
                        }
                        fmt == NumberFormat.getPercentInstance(null as Locale?) -> {
                            builder.append(",number,percent")
                        }
                        fmt == NumberFormat.getIntegerInstance(null as Locale?) -> {
                            builder.append(",number,integer")
                        }
                        fmt is DecimalFormat -> {
                            builder.append(",number,")
                            builder.append(fmt.toPattern())
                        }
                        fmt is ChoiceFormat -> {
                            builder.append(",choice,")
                            builder.append(fmt.toPattern())
                        }
                    }
                } else if (fmt is DateFormat) {

                    // key indexes TYPES and KEYS together; a break leaves it at the matching
                    // style, while 5 means no date or time instance matched. Example: a SHORT date
                    // instance matches at key 1 and yields ",date,short"; because DEFAULT equals
                    // MEDIUM, a medium instance stops at key 0 and gets no style suffix.
                    var key = 0
                    while (key < 5) {
                        if (fmt == DateFormat.getDateInstance(TYPES[key], null as Locale?)) {
                            builder.append(",date")
                            break
                        } else if (fmt == DateFormat.getTimeInstance(TYPES[key], null as Locale?)) {
                            builder.append(",time")
                            break
                        }
                        key++
                    }
                    // With no match, only a SimpleDateFormat contributes its pattern; other
                    // DateFormat subclasses add nothing to the slot.
                    if (key >= 5) {
                        if (fmt is SimpleDateFormat) {
                            builder.append(",date,")
                            builder.append(fmt.toPattern())
                        }
                    } else if (key != 0) {
                        builder.append(',').append(KEYS[key])
                    }
                }
            }
            // Appended for every slot, including null ones.
            builder.append('}')
        }
    }

    /**
     * Builds a fresh instance bound to completion; value is ignored because everything the body
     * needs is held in signer and responseRef.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ArpTableCoroutine(signer, responseRef, completion as Continuation<in ArpTableCoroutine>) as Continuation<Unit>
    }

    companion object{

        /**
         * Opens /proc/net/arp, the Linux kernel's ARP table, and reads it line by line; any
         * exception while opening or reading is printed rather than thrown.
         */
        private fun readArpTable() {
            var br: BufferedReader? = null
            try {
                br = BufferedReader(FileReader("/proc/net/arp"))

                // Split columns based on whitespace
                var line: String?
                do {
                    line = br.readLine()
                } while (line != null && line.split(" +".toRegex()).size < 0)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on success and on failure alike; br is still null when the open failed, and
                // a failing close is printed as well.
                try {
                    br?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        @JvmField
        var scale: Double = 0.0

    }

}
