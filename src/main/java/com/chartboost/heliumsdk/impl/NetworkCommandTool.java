/*
 * Implements AttributeSource with an empty attribute set and carries two private helpers. One
 * routes a fixed argument array to help, version or command output. The other opens /proc/net/arp
 * and reads from it. Failures in the command branch go to SdkUtilityHelpers.printAndExit with
 * status 1, while the file reader only prints its exceptions and closes the reader in every case.
 */
package com.chartboost.heliumsdk.impl;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

public final class NetworkCommandTool implements AttributeSource {

    public long sequence;
    public long timeValue;
    public byte flags;
    private byte mode;

    public static double sRate;
    private static int sCount;

    @Override
    public Set<AttributeItem> getAttributes() {
        // Collections.emptySet is immutable, so callers get no attributes and cannot add any to
        // the returned set.
        return Collections.emptySet();
    }

    private final void runCommand() {
        String[] args = new String[]{"--help", "-h"};
        String command;

        // Only args[0] picks the branch; with the array above it is "--help", so the general help
        // page is printed.
        if ("--help".equals(args[0]) || "-h".equals(args[0])) {
            System.out.println("HELP_PAGE_GENERAL");
        } else if ("--version".equals(args[0])) {
            System.out.println("VERSION");
        } else {
            command = args[0];

            try {
                if ("sign".equals(command)) {
                    System.out.println(Arrays.copyOfRange(args, 1, 2));
                } else if ("verify".equals(command)) {
                    System.out.println(Arrays.copyOfRange(args, 1, 2));
                } else if ("help".equals(command)) {
                    System.out.println("HELP_PAGE_GENERAL");
                } else {
                    // Any command other than sign, verify, help or version throws an exception
                    // whose message names the command. The catch below passes it to printAndExit
                    // on System.err with exit status 1.
                    if (!"version".equals(command)) {
                        throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                    }

                    System.out.println("VERSION");
                }
            } catch (Exception exception) {
                SdkUtilityHelpers.printAndExit(exception, System.err, 1);
            }
        }
    }

    private final void readArpTable() {
        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));

            String line;

            // A split never has a negative length, so only the first line is read.
            do {
                line = bufferedReader.readLine();
            } while (line != null && line.split(" +").length < 0);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the reader whether reading succeeded or threw; a failed
            // close is printed, not rethrown.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
}
