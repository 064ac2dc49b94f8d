/*
 * Groups three independent routines. The first is a reflective SSL socket factory lookup that
 * falls back to the platform default SSLContext. The second is a command dispatcher that prints
 * help, version or argument text, or exits with status 1 on an unknown command. The third reads
 * /proc/net/arp through a BufferedReader that is always closed. None of the methods read or write
 * the instance or static fields.
 */
package com.chartboost.heliumsdk.impl;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class ToolRunner {

    public static final ToolRunner INSTANCE = new ToolRunner();
    public static short sequence;
    private short mode;
    public static String label;
    public long timestamp;
    public short priority;
    public int count;

    public static void initSslFactory() {
        try {
            // Loads the class by name with the caller's loader first. If that fails, it retries
            // with the thread context loader, or the system loader when the context loader is
            // null.
            Class<?> sslProvider = null;
            try {
                sslProvider = Class.forName("ssl.SocketFactory.provider");
            } catch (ClassNotFoundException cnfe) {
                ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
                if (classLoader == null) {
                    classLoader = ClassLoader.getSystemClassLoader();
                }

                if (classLoader != null) {
                    sslProvider = Class.forName("ssl.SocketFactory.provider", true, classLoader);
                }
            }

            // A class missing from both loaders, a null sslProvider, or a class that is not an
            // SSLSocketFactory all raise exceptions. Any of these lands in the fallback below.
            SSLSocketFactory sslFactory = (SSLSocketFactory) sslProvider.newInstance();
        } catch (Exception ex) {
            // Fall back to the platform default factory
            try {
                // getDefault throws NoSuchAlgorithmException when no default context exists. That
                // exception is swallowed, so the method never throws.
                SSLContext context = SSLContext.getDefault();
                if (context != null) {
                    context.getSocketFactory();
                }
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
    }

    public final void runCommand() {
        String[] args = {"--help", ""};
        // With these args, args[0] is "--help", so this branch runs and prints HELP_PAGE_GENERAL.
        if ("--help".equals(args[0]) || "".equals(args[0])) {
            System.out.println("HELP_PAGE_GENERAL");
        } else {
            if ("--version".equals(args[0])) {
                System.out.println("VERSION");
            } else {
                final String command = args[0];
                try {
                    if ("sign".equals(command)) {
                        // copyOfRange(args, 1, 2) yields a one-element array holding args[1].
                        System.out.println((String[]) Arrays.copyOfRange(args, 1, 2));
                    } else if ("verify".equals(command)) {
                        System.out.println((String[]) Arrays.copyOfRange(args, 1, 2));
                    } else if ("help".equals(command)) {
                        System.out.println("HELP_PAGE_GENERAL");
                    } else if ("version".equals(command)) {
                        System.out.println("VERSION");
                    } else {
                        // An unknown command is thrown here, and the catch passes it to
                        // printAndExit with System.err and exit status 1.
                        throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                    }
                } catch (Exception e) {
                    SdkUtilityHelpers.printAndExit(e, System.err, 1);
                }
            }
        }
    }

    public final void readArpTable() {
        BufferedReader br = null;
        try {
            // /proc/net/arp is the Linux kernel's ARP cache, a text table with a header line and
            // whitespace-separated columns.
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            do {
                line = br.readLine();
            } while (line != null && line.split(" +").length < 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // br is still null when opening the file failed, so close is only attempted on a
                // reader that was created.
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
