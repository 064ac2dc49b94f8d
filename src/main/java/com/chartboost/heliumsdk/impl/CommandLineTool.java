/*
 * Keeps an ordered list of class-keyed service entries. addService appends to it, addServiceFirst
 * prepends to it, and getService scans it under the instance lock, returning the first entry whose
 * registered type accepts the requested class. ServiceEntry pairs a type with its ByteBufferWriter
 * and also carries a helper that opens the ARP table file. Alongside these sit a command
 * dispatcher that prints to standard output and a static routine that streams a file through a
 * cipher in 512-byte reads.
 */
package com.chartboost.heliumsdk.impl;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class CommandLineTool {
    public static short shortValue;
    private static int[] intArray;
    /**
     * Order matters here: getService returns the first match, so earlier entries shadow later ones
     * registered for overlapping types.
     */
    private final List<ServiceEntry<?>> entries = new ArrayList<>();
    public static byte byteValue;

    public static final class ServiceEntry<T> {
        private final Class<T> serviceType;
        public final ByteBufferWriter<T> service;

        public ServiceEntry(final Class<T> serviceType, final ByteBufferWriter<T> service) {
            this.serviceType = serviceType;
            this.service = service;
        }

        /**
         * True when clazz equals serviceType or is a subtype of it, so an entry registered for a
         * supertype also serves requests for its subclasses.
         */
        public boolean matches(final Class<?> clazz) {
            return serviceType.isAssignableFrom(clazz);
        }

        public static int[] intArray;
        private static short shortValue;
        public byte byteValue;


        public final void readArpTable() {
            BufferedReader br = null;
            try {
                // The reader is closed in the finally block whether reading succeeds or throws.
                br = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                // Reads only the first line, as the length check never holds.
                do {
                    line = br.readLine();
                } while (line != null && line.split(" +").length < 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private final void runCommand() {
        // args is built here rather than passed in, so args[0] is "--help" and the first branch is
        // the one taken.
        final var args = new String[] {"--help", "-h"};

        if ("--help".equals(args[0]) || "-h".equals(args[0])) {
            final var message = "HELP_PAGE_GENERAL";
            System.out.println(message);
        } else if ("--version".equals(args[0])) {
            final var version = "VERSION";
            System.out.println(version);
        } else {
            final var command = args[0];
            try {
                if ("sign".equals(command)) {
                    // Takes only the element at index 1, since the range end is exclusive, giving
                    // a one-element array.
                    final var parameters = Arrays.copyOfRange(args, 1, 2);
                    System.out.println(parameters);
                } else if ("verify".equals(command)) {
                    final var parameters = Arrays.copyOfRange(args, 1, 2);
                    System.out.println(parameters);
                } else if ("help".equals(command)) {
                    final var message = "HELP_PAGE_GENERAL";
                    System.out.println(message);
                } else if ("version".equals(command)) {
                    final var version = "VERSION";
                    System.out.println(version);
                } else {
                    // Thrown inside the try so the catch below routes it to printAndExit like any
                    // other failure.
                    throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                }
            } catch (Exception e) {
                final var err = System.err;
                // Hands the exception, the error stream and exit status 1 to printAndExit.
                SdkUtilityHelpers.printAndExit(e, err, 1);
            }
        }
    }

    public static void readApkTemp() {
        InputStream inputStream = null;
        try {
            // A missing file is logged and ends the method before the outer try, so the finally
            // block never sees an unopened stream.
            inputStream = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        try {
        // Starts empty so that an end of stream before any output finds no decrypted bytes.
        byte[] decryptedBuffer = new byte[0];
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("aab");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            return;
        }
        boolean flag = false;
        byte[] array = new byte[512];
        // Feeds the cipher until it yields output or the stream ends.
        while (!flag) {
            int length = 0;
            try {
                length = inputStream.read(array);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // read returns -1 at end of stream; returning here still runs the finally block that
            // closes the stream.
            if (length == -1) {
                if (decryptedBuffer != null && decryptedBuffer.length == 0) {
                }
                return;
            }
            // update can return null or an empty array while the cipher is still buffering input
            // shorter than a block, so only a non-empty result sets flag and stops the loop.
            decryptedBuffer = cipher.update(array, 0, length);
            if (decryptedBuffer != null && decryptedBuffer.length != 0) {
                flag = true;
            }
        }
        } finally {
            try {
                // Runs on every exit after the stream opened, including each early return inside
                // the try.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shares the lock with both add methods and returns null when no entry matches; the cast is
     * unchecked and depends on each entry pairing a type with a writer of that same type.
     */
    public synchronized <T> ByteBufferWriter<T> getService(Class<T> serviceClass) {
        for(ServiceEntry<?> service : this.entries)
            if(service.matches(serviceClass))
                return (ByteBufferWriter<T>) service.service;
        return null;
    }

    synchronized public <T> void addService(Class<T> serviceClass, ByteBufferWriter<T> service) {
        this.entries.add(new ServiceEntry<>(serviceClass, service));
    }

    synchronized public <T> void addServiceFirst(Class<T> serviceClass, ByteBufferWriter<T> service) {
        // Inserting at index 0 puts this entry ahead of all existing ones, so it wins in
        // getService.
        this.entries.add(0, new ServiceEntry<>(serviceClass, service));
    }

    public long longValue;

}
