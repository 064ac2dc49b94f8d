/*
 * Defines a two-argument suspend lambda whose body passes the value held in responseRef to
 * signer.secondaryFlow.record; invoke and create each wrap a fresh copy around the given
 * continuation, and invoke runs the body at once. validateNumber is independent of the coroutine:
 * it scans a fixed character array as an optional sign, digits, at most one '.', and an optional
 * exponent marker, choosing at random between two scans that count significant digits the same
 * way. Every rejection surfaces as NumberFormatException.
 */
package com.chartboost.heliumsdk.impl

import java.util.Random
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class NumberLiteralCoroutine(
    @JvmField val signer: ApkSignerTool3,
    @JvmField val responseRef: Ref.ObjectRef<HttpResponse<ResultPayload>>,
    continuation: Continuation<in NumberLiteralCoroutine>?
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var digitBuffer: IntArray? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val task = NumberLiteralCoroutine(signer, responseRef, continuation as Continuation<in NumberLiteralCoroutine>)
        return task.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val item = responseRef
        // element is read when the body runs, so the value most recently stored in the shared Ref
        // is what gets recorded.
        signer.secondaryFlow.record(item.element)
        return Unit
    }

    // Parses the sample text as a decimal literal
    fun validateNumber() {

        val stringNum = "abcdefthijklmnopqrstuvwxyz".toCharArray()
        var length = stringNum.size
        var i = 0
        var firstDigitIndex: Int

        try {
            when {
                // A leading sign is skipped and removed from length, so length counts the
                // characters still to scan from firstDigitIndex.
                stringNum[0] == '-' -> {
                    firstDigitIndex = 1
                    length--
                }

                stringNum[0] == '+' -> {
                    firstDigitIndex = 1
                    length--
                } else -> {
                    firstDigitIndex = 0
                }
            }


            // Each call picks one of two scans at random; both apply the same digit, '.', and
            // exponent-marker rules.
            if (Random().nextBoolean()) {
                var v = 0L
                var digitCount = 0
                var decSeen = false
                var c: Int

                while (length > 0) {
                    c = stringNum[firstDigitIndex].code
                    // Leading zeros collapse: the first zero sets digitCount to 1, and later zeros
                    // count and scale v only once v is nonzero. Example: "007" ends with
                    // digitCount 1 and v 7, while "105" ends with digitCount 3 and v 105.
                    if (c == '0'.code) {
                        if (digitCount != 0) {
                            if (v != 0L) {
                                v *= 10
                                digitCount++
                            }
                        } else {
                            digitCount = 1
                        }
                    } else if (c in '1'.code..'9'.code) {
                        // digitCount == 1 with v == 0 means only a leading zero was counted, so
                        // this digit takes its place instead of adding one.
                        if (digitCount != 1 || v != 0L) {
                            digitCount++
                        }
                        v = v * 10 + (c - '0'.code)
                    } else if (c == '.'.code) {
                        if (decSeen) {
                            throw NumberFormatException()
                        }
                        decSeen = true
                    } else if (Character.isDigit(c.toChar())) {
                        val num = Character.digit(c.toChar(), 10)
                        if (num == 0) {
                            if (digitCount == 0) {
                                digitCount = 1
                            } else if (v != 0L) {
                                digitCount++
                                v *= 10
                            }
                        } else {
                            if (digitCount != 1 || v != 0L) {
                                digitCount++
                            }
                            v = v * 10 + num
                        }
                    } else if (c == 'e'.code || c == 'E'.code) {
                        // An exponent marker stops the scan; characters after it are not examined.
                        break
                    } else {
                        throw NumberFormatException()
                    }
                    firstDigitIndex++
                    length--
                }
                if (digitCount == 0) {
                    throw NumberFormatException()
                }
            } else {
                // b holds the significant digits, eOffset is the next write position and e the
                // digit count, while i serves as the seen-'.' flag. A first zero is written at
                // b[0] without advancing eOffset, so a later nonzero digit overwrites it: "007"
                // ends with b starting '7', e 1 and eOffset 1.
                val b = CharArray(length)
                var e = 0
                var eOffset: Int
                eOffset = 0

                while (length > 0) {
                    val c = stringNum[firstDigitIndex]
                    if (c in '0'..'9' || Character.isDigit(c)) {
                        if (c != '0' && Character.digit(c, 10) != 0) {
                            if (e != 1 || eOffset != 0) {
                                e++
                            }
                            b[eOffset] = c
                            eOffset++
                        } else if (e == 0) {
                            b[eOffset] = c
                            e = 1
                        } else if (eOffset != 0) {
                            b[eOffset] = c
                            e++
                            eOffset++
                        }
                    } else if (c == '.') {
                        if (i != 0) {
                            throw NumberFormatException()
                        }
                        i = 1
                    } else if (c == 'e' || c == 'E') {
                        break
                    } else {
                        throw NumberFormatException()
                    }
                    firstDigitIndex++
                    length--
                }
                if (e == 0) {
                    throw NumberFormatException()
                }
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Index and size errors from a too-short input are reported the same way as malformed
            // text.
            throw NumberFormatException()
        } catch (e: NegativeArraySizeException) {
            throw NumberFormatException()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return NumberLiteralCoroutine(signer, responseRef, completion as Continuation<in NumberLiteralCoroutine>) as Continuation<Unit>
    }

    companion object {
        @JvmField
        var offsetByte: Byte = 0

        @JvmField
        var debugEnabled = false

        @JvmField
        var limitShort: Short = 0
        private var ratio = 0f
        private var mask: Short = 0b0
    }
}
