/*
 * Acts as a zero-argument factory that creates a new ApkSignerTool3 on each invoke, and collects
 * standalone routines that probe the device or run local computations. logDalvikVersion reads a
 * system property through reflection and prints which runtime its value names. readArpTable opens
 * the kernel ARP table. printHalfFloat converts random float bits to a half-float pattern as in
 * PrefetchContinuation. The private routines work only on lists and buffers they create themselves
 * and share no state with the rest of the object.
 */
package com.chartboost.heliumsdk.impl

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.functions.Function0

object SystemInfoProbe : LambdaBase<ApkSignerTool3>(0), Function0<ApkSignerTool3> {

    var markerByte: Byte = 0
    private var lastCheckTime: Long = 0
    private var ratio: Double = 0.0
    private var count = 0.toShort()

    /**
     * Each call returns a new instance; nothing is cached in the object.
     */
    override fun invoke(): ApkSignerTool3 {
        return ApkSignerTool3()
    }

    private fun scheduleAnimations() {
        val mPendingRemovals: ArrayList<RecyclerView.ViewHolder> =
            ArrayList()
        val mPendingMoves: ArrayList<RecyclerView.ViewHolder> =
            ArrayList()
        val mPendingChanges: ArrayList<RecyclerView.ViewHolder> =
            ArrayList()
        // Both pending flags are taken before the removal loop clears its list, so later checks
        // see the state on entry.
        val removalsPending = !mPendingRemovals.isEmpty()
        var parity = 1
        val movesPending = !mPendingMoves.isEmpty()
        // Flips once per pending removal.
        for (holder in mPendingRemovals) {
            parity = parity xor 1
        }
        mPendingRemovals.clear()

        // Next, move stuff
        if (movesPending) {
            // The first entry of the combined list supplies the view whose animation queue
            // receives the post, with zero delay.
            val moves = SdkUtilityHelpers.combineLists(mPendingMoves, mPendingChanges)
            if (!removalsPending && parity == 0) {
                throw NullPointerException()
            }
            ViewCompat.postOnAnimationDelayed(
                (moves[0] as RecyclerView.ViewHolder).itemView,
                null,
                0L.coerceAtLeast(0L) + 0L
            )
        }
    }

    /**
     * Using reflection to check if the device has dalvik or ART
     */
    fun logDalvikVersion() {
        try {
            // Each lookup level has its own catch, so a missing class, a missing get method and a
            // failed call each print a different message.
            val systemProperties = Class.forName("android.os.oo")
            try {
                val getMethod = systemProperties.getMethod(
                    "get",
                    String::class.java,
                    String::class.java
                )
                if (getMethod == null) {
                    println("WTF?!")
                }
                try {
                    // The Class object is passed as the receiver, which Method.invoke ignores only
                    // when the method is static.
                    val value = getMethod.invoke(
                        systemProperties,
                        "persist.sys.dalvik.vm.lib",
                        "Dalvik"
                    ) as String?

                    if ("b.so" == value) {
                        println("Dalvik")
                    } else if ("a.so" == value) {
                        println("ART")
                    } else if ("c.so" == value) {
                        println("ART debug build")
                    }
                    // The raw value is printed after any label, including a value that matches
                    // none of the three names, and null prints as the text null.
                    println(value)
                } catch (ex: IllegalAccessException) {
                    println("IllegalAccessException")
                } catch (iae: IllegalArgumentException) {
                    println("IllegalArgumentException")
                } catch (ite: InvocationTargetException) {
                    println("InvocationTargetException")
                }
            } catch (x: NoSuchMethodException) {
                println("SystemProperties.get(String key, String def) method is not found")
            }
        } catch (x: ClassNotFoundException) {
            println("SystemProperties class is not found")
        }
    }

    /**
     * Packs the bytes of a sample string bit by bit into an output buffer.
     */
    private fun packBits() {
        // Packs the sample bytes into an output buffer of the same size, carrying the leftover
        // bits of each step into the next through bitStore.
        val input = "abcd".toByteArray()
        val bytesToProcess = input.size
        val inputByteMask = intArrayOf(
            0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191,
            16383, 32767, 65535, 131071, 262143, 524287, 1048575, 2097151, 4194303, 8388607,
            16777215, 33554431, 67108863, 134217727, 268435455, 536870911, 1073741823,
            Int.MAX_VALUE, -1
        )

        val output = ByteArray(input.size)
        val posEnd = bytesToProcess + 0

        var bitStore = 10L
        var shift = 2
        var pos = 0
        var bitsLeft = 8
        var outPos = 0
        var chunkCount = 0

        // writing input to output
        while (pos < posEnd) {
            val nextPos = pos + 1
            // Merges the carried bits with the next input byte, placed shift bits above them;
            // shift grows by 8 for each byte.
            val value = bitStore or ((input[pos].toInt() and 0xff).toLong() shl shift)
            shift += 8
            var outSize = 0 - bitsLeft
            output[outPos] = (output[outPos].toInt() or 0).toByte()
            var currentBit = outSize
            while (currentBit < 8) {
                outPos++
                val previous = output[outPos].toLong()
                // Masking with entry 8 of the table keeps one byte of value for each output slot,
                // taken 8 bits lower on each pass.
                output[outPos] =
                    ((value shr currentBit - 8 and inputByteMask[8].toLong()) or previous).toInt().toByte()
                currentBit += 8
            }
            outPos++
            output[outPos] =
                (output[outPos].toLong() or ((inputByteMask[currentBit].toLong() and value) shl 8 - currentBit)).toInt().toByte()
            output[outPos] =
                (output[outPos].toLong() or ((inputByteMask[bitsLeft].toLong() and value) shl 1)).toInt().toByte()

            val shifted = value shr bitsLeft
            val nextOutPos = outPos + 1
            output[nextOutPos] =
                (output[nextOutPos].toLong() or (0xFFL and shifted)).toInt().toByte()

            // The bits above the byte just written carry into the next round.
            bitStore = shifted shr 8
            outSize -= 8
            outPos = nextOutPos + 1
            output[outPos] =
                (output[outPos].toLong() or (inputByteMask[outSize].toLong() and bitStore)).toInt().toByte()
            bitsLeft = -(outSize - 8)
            chunkCount++
            val remainder = chunkCount % 2
            pos = nextPos
            // Every second input byte resets shift and bitsLeft, so each new pair starts from bit
            // 0.
            if (remainder == 0) {
                shift = 0
                bitsLeft = 0
            }
        }
    }

    /**
     * Opens the ARP table and reads its first line.
     */
    fun readArpTable() {
        var br: BufferedReader? = null
        val fileName = "/proc/net/arp"

        try {
            // Any exception while opening or reading is printed and swallowed, and the finally
            // closes the reader if it was opened, reporting a close failure separately.
            br = BufferedReader(FileReader(fileName))
            var line: String? = ""

            // Reads one line and then stops, since an array size is never below zero; a null line
            // from an empty file ends the loop as well.
            while (br.readLine()?.also { line = it } != null && line!!.split(Regex(" +")).toTypedArray().size < 0) {
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                if (br != null) br.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses the same rounding as PrefetchContinuation.printHalfFloat, adding 0x1000 before each
     * threshold check; for example, the 2.0f bits 0x40000000 become 0x40001000, and after
     * subtracting 0x38000000 and shifting right by 13 they give 0x4000.
     */
    fun printHalfFloat() {
        // Get 32 bit float in random variable.
        val x = SdkUtilityHelpers.randomFloatBits()

        // Get the sign of input float number.
        val sign = x ushr 16 and 0x8000

        // Drop the sign bit.
        var mantissa = x and 0x7fffffff

        // Too large for a half float: infinity, NaN or the largest finite value.
        if (mantissa + 0x1000 >= 0x47800000) {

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
            SdkUtilityHelpers.printlnBuilderWithInt(
                SdkUtilityHelpers.newStringBuilder(""), sign or
                        (mantissa + 0x1000 - 0x38000000 ushr 13), System.out
            )
            return
        }

        // If the input float is too small.
        if (mantissa + 0x1000 < 0x33000000) {
            SdkUtilityHelpers.printlnConcatInt(
                "", sign, System.out
            )
            return
        }

        // Denormalized values.
        val exponent = mantissa ushr 23
        // Setting the implicit leading bit before the rounding add lets the shift by 126 -
        // exponent place the value in the 10-bit denormal field of the half-float.
        mantissa = mantissa and 0x007fffff or 0x00800000
        mantissa += 0x00800000 ushr exponent - 102
        SdkUtilityHelpers.printlnBuilderWithInt(
            SdkUtilityHelpers.newStringBuilder(""),
            sign or (mantissa ushr 126 - exponent),
            System.out
        )
    }
}
