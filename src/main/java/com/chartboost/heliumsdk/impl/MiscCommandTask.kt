/*
 * Provides a zero-argument lambda, shared through INSTANCE, whose invoke returns a new
 * EmptyResultHolder, plus standalone helpers that use only local state. runCommand dispatches a
 * fixed argument array: help and version flags first, then named subcommands, with any failure
 * routed to printAndExit. getSimpleClassName strips array and object-descriptor markup from a type
 * name and isolates its simple name. initSslSocketFactory loads a socket factory class by name,
 * falling back to the platform default, and hashApkFile streams a file through a Cipher.
 */
package com.chartboost.heliumsdk.impl

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

class MiscCommandTask : LambdaBase<Any>(0), Function0<Any> {
    @JvmField
    var flagByte: Byte = 0

    @JvmField
    var marker: Char = '\u0000'

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var weight: Double = 0.0

    @JvmField
    var label: String? = null

    override fun invoke(): Any {
        return EmptyResultHolder()
    }

    companion object {
        @JvmField
        var ratio: Float = 0f

        /**
         * One shared instance; invoke still builds a new EmptyResultHolder on each call.
         */
        @JvmField
        val INSTANCE = MiscCommandTask()

        private fun runCommand() {
            val command = arrayOf("--help", "-h")
            // Flags are checked before subcommands, so --help or -h in the first slot prints the
            // help page without reaching the when.
            if (command[0] == "--help" || command[0] == "-h") {
                println("HELP_PAGE_GENERAL")
            } else if (command[0] == "--version") {
                println("VERSION")
            } else {
                try {
                    val cmdArgs = command[0]
                    when (cmdArgs) {
                        "sign" -> {
                            // copyOfRange(1, 2) takes only the one argument after the subcommand
                            // name and throws if the array has fewer than two elements; that
                            // exception is caught below like an unsupported command.
                            val signArgs = command.copyOfRange(1, 2)
                            println(signArgs)
                        }
                        "verify" -> {
                            val verifyArgs = command.copyOfRange(1, 2)
                            println(verifyArgs)
                        }
                        "help" -> println("HELP_PAGE_GENERAL")
                        "version" -> println("VERSION")
                        else -> {
                            throw Exception("Unsupported command: $cmdArgs. See --help for supported commands")
                        }
                    }
                } catch (ie: Exception) {
                    // Any exception from the dispatch, including the unsupported-command one, is
                    // passed on with System.err and status 1.
                    SdkUtilityHelpers.printAndExit(ie, System.err, 1)
                }
            }
        }

        @JvmStatic
        fun getSimpleClassName() {
            var name: String = "[com.android.haha"
            val nameMap: Map<String, String> = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s")
            val arraySuffix = StringBuilder()
            // Each leading '[' is one array dimension: "[[X" leaves X and an arraySuffix of
            // "[][]".
            while (name[0] == '[') {
                name = name.substring(1)
                arraySuffix.append("[]")
            }
            // Strip object type descriptor
            if (name[0] == 'L' && SdkUtilityHelpers.charFromEnd(name, 1) == ';') {
                name = SdkUtilityHelpers.trimPrefixAndSuffix(name, 1, 1)
            }
            // Check for map entry replacement.
            if (nameMap.containsKey(name)) {
                name = nameMap[name] as String
            }

            // Decode subclass
            val packageSeparator = name.lastIndexOf('.')
            // The '$' search starts after the last '.', so a '$' in a package segment is ignored,
            // and a -1 from lastIndexOf starts it at 0. Example: "foo.Bar$Baz" gives
            // packageSeparator 3, subclassSeparator 7 and simpleName "Bar$Baz".
            val subclassSeparator = name.indexOf('$', if (packageSeparator != -1) packageSeparator + 1 else 0)
            val isSubclass = subclassSeparator != -1
            // packageSeparator + 1 is 0 when there is no '.', so the whole name is kept.
            val simpleName = name.substring(packageSeparator + 1)
            if (isSubclass) {
                simpleName.replace('$', '.')
            }
        }
    }

    fun initSslSocketFactory() {
        try {
            var clazzV: Class<*>? = null
            try {
                // The first lookup uses the caller's class loader; only a ClassNotFoundException
                // triggers the retry with the thread context loader, or with the system loader
                // when that is null.
                clazzV = Class.forName("ssl.SocketFactory.provider")
            } catch (e: ClassNotFoundException) {
                var cl: ClassLoader? = Thread.currentThread().contextClassLoader
                if (cl == null) {
                    cl = ClassLoader.getSystemClassLoader()
                }
                if (cl != null) {
                    clazzV = Class.forName("ssl.SocketFactory.provider", true, cl)
                }
            }
            // Any failure here, including a second lookup failure, a null class hitting !!, or an
            // instance that is not an SSLSocketFactory, drops into the fallback.
            val v1 = clazzV!!.newInstance() as SSLSocketFactory
        } catch (e: Exception) {
            // Fall back to the platform default socket factory
            try {
                // A NoSuchAlgorithmException from getDefault is swallowed, leaving no factory at
                // all.
                val context: SSLContext? = SSLContext.getDefault()
                if (context != null) {
                    context.socketFactory
                }
            } catch (ignored: NoSuchAlgorithmException) {
            }
        }
    }

    fun hashApkFile() {
        var `is`: InputStream? = null
        `is` = try {
            // A missing file ends the method.
            FileInputStream("/temp/temp.apk")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        }

        // Returns inside this block still pass through finally, so the stream is closed on every
        // exit after a successful open.
        try {
        var buf: ByteArray? = ByteArray(0)
        var md: Cipher? = null
        try {
            // If the transformation is unavailable, md stays null and the method returns.
            md = Cipher.getInstance("aab")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        }
        if (md == null) return

        // initialize the bytes read prior to the read() call
        val buff = ByteArray(512)
        var pos = 0
        var read = 0

        // read to the end of the stream
        var readComplete = pos

        // The loop ends at end of stream or once update yields a non-empty output array; update
        // returns null or an empty array while a block cipher is still buffering input, which
        // keeps readComplete at 0.
        while (readComplete == 0) {
            read = try {
                `is`!!.read(buff)
            } catch (e: IOException) {
                e.printStackTrace()
                // An IOException ends the method.
                return
            }
            if (read == -1) {
                break
            }

            // update the cipher with the data we've just read
            buf = md!!.update(buff, 0, read)
            if (buf != null) {
                readComplete = buf.size
            }
        }
        } finally {
            `is`?.close()
        }
    }
}
