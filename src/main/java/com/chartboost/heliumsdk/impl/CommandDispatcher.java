/*
 * Gathers several unrelated pieces in one class: string fields filled by the constructor and
 * returned by getters, a command dispatcher, a pattern-letter checker, and a nested ArpTable
 * record that reads the kernel's ARP file. runCommand picks one branch from its first argument,
 * prints to standard output, and sends failures to SdkUtilityHelpers.printExceptionAndExit.
 * validatePattern scans a pattern left to right, treating a run of one repeated letter as a single
 * unit and skipping quoted literals. It throws IllegalArgumentException on what it rejects. The
 * getters only read state the constructor set, and the other methods write no fields.
 */
package com.chartboost.heliumsdk.impl;

import com.text.codec.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.time.temporal.TemporalField;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class CommandDispatcher {
    @EncodedString({-99, -11, -104, -30, -71, -30, -124, 91, 18, 16,
            69, -116, -91, -120, -113, 103,})
    private String encodedKeyA;
    private static int sequenceIndex;
    @EncodedString({6, 103, 53, 87, 54, 102, 0, -8, -84, -71,
            -25, 27, 41,})
    private List<ArpTable> listOne;
    @EncodedString({118, 25, 120, 30, 73, 7, 122, -94, -35, -39,
            -98, 102, 89, 118, 125, 53,})
    private String encodedKeyB;
    @EncodedString({-106, -9, -90, -33, -82, 81,})
    private List<ArpTable> listTwo;
    private static int[] lookupTable;
    @EncodedString({46, 71, 36, 71, 3, 84, 39, -30, -91, -102,
            -36, 60, 24, 55, 61,})
    private List<ArpTable> listThree;
    @EncodedString({-22, -93, -43, 117,})
    private String encodedKeyC;
    @EncodedString({110, 1, 96, 6, 93, 23, 124, -69, -2, 1,})
    private List<ArpTable> listFour;
    @EncodedString({94, 55, 82, 55, 126, 36, 101, -83, -24, -22,
            -67, 87, 3,})
    private SettingsHolder settings;
    @EncodedString({-26, -119, -26, -114, -43, -97, -12, 51, 118, 87,})
    private List<ArpTable> listFive;
    @EncodedString({112, 35, 85, 40,})
    private String encodedKeyD;
    @EncodedString({119, 30, 122, 30, 69, 15, 100, -93, -26, 56,})
    private List<ArpTable> listSix;
    public boolean enabledFlag;
    public short shortCode;
    @EncodedString({28, 115, 18, 116, 35, 109, 16, -56, -73, -83,
            -10, 25, 62, 78,})
    private String encodedKeyE;
    @EncodedString({-90, -29, -107, 115,})
    private String encodedKeyJ;
    @EncodedString({-29, -117, -26, -123, -22, -80, -53, 1, 79, 112,
            54, -42, -14, -35, 44,})
    private List<ArpTable> listSeven;
    @EncodedString({112, 54, 85, 43, 112,})
    private String encodedKeyF;
    @EncodedString({-79, -33, -76, -44, -113, -59, -82, 105, 44, 3,
            69, -82, 10,})
    private ParseRule[] parseRules;
    @EncodedString({-103, -23, -114, -19, -87, -2, -118, 68, 48, 53,
            106, -106, 35,})
    private String encodedKeyG;
    @EncodedString({117, 27, 85, 55, 92, 9, 72, -105, -50, -50,
            -103, 8,})
    private List<ArpTable> listEight;
    public short shortLimit;
    @EncodedString({-36, -77, -46, -76, -29, -83, -48, 8, 119, 116,
            54, -33, -8, 6,})
    private String encodedKeyH;
    @EncodedString({108, 3, 98, 4, 83, 29, 96, -72, -57, -58,
            -99, 48,})
    private String encodedKeyI;
    private int counter;
    @EncodedString({102, 15, 127, 1, 125, 15, 114, -70, -15, 40,})
    private String encodedKeyK;
    @EncodedString({99, 11, 104, 23, 120, 35, 98, -71, -11, -8,
            -71, 72, 56,})
    private String suffixText;
    @EncodedString({-91, -53, -123, -25, -116, -39, -126, 71, 19, 26,
            90, -75, -100, -70, 106,})
    private String bufferText;
    @EncodedString({-27, -113, -24, -122, -6, -115, -15, 46, 107, 117,
            49, -55, -19, 12,})
    private String labelText;
    @EncodedString({-69, -41, -118, -31, -120, -59, 55,})
    private String encodedKeyL;
    @EncodedString({56, 103, 3, 111, 20, 90,})
    private String encodedKeyM;
    @EncodedString({66, 35, 126, 21, 124, 49, 3,})
    private String encodedKeyN;
    @EncodedString({-43, -77, -18, -123, -20, -95, 113,})
    private String encodedKeyO;
    @EncodedString({92, 61, 75, 25, 119, 40, 73, 95,})
    private String encodedKeyP;
    @EncodedString({-64, -81, -38, -78, -56, -87, -35, 23, 68, 6,})
    private String encodedKeyQ;
    @EncodedString({102, 15, 127, 1, 125, 15, 114, -70, -15, -45,
            -124, 106, 8,})
    private String encodedKeyR;
    @EncodedString({48, 89, 41, 87, 43, 64, 60, -37, -108, -101,
            -62, 51,})
    private String encodedKeyS;
    @EncodedString({-74, -33, -81, -47, -83, -37, -90, 96, 37, 42,})
    private String encodedKeyT;
    @EncodedString({-4, -109, -14, -108, -56, -103, -1, 53, 121, 91,
            28, -24, 18,})
    private String encodedKeyU;
    @EncodedString({-22, -117, -16, -87, -50, -124, -9, 48, 94, 71,
            24, 87,})
    private String encodedKeyV;
    @EncodedString({117, 27, 117, 23, 124, 41, 111, -85, -1, -14,
            -84, 123, 70, 97, 96,})
    private String encodedKeyW;
    @EncodedString({-2, -111, -2, -106, -48, -101, -28, 19,})
    private String encodedKeyX;
    @EncodedString({28, 115, 18, 116, 47, 102, 29, -62, -127, -123,
            110,})
    private String encodedKeyY;
    @EncodedString({69, 43, 69, 39, 76, 25, 88, -124, -51, -43,
            -124, 117, 54,})
    private String usageText;
    @EncodedString({-40, -73, -40, -80, -21, -94, -39, 6, 69, 65,
            6,})
    private String encodedKeyZ;
    @EncodedString({98, 13, 98, 10, 93, 15, 121, -85, 93,})
    private String encodedKeyAa;
    @EncodedString({-34, -79, -34, -74, -9, -89, -63, 15, 93, 71,
            20, -31, 67,})
    private String fallbackText;
    @EncodedString({-40, -73, -40, -80, -7, -78, -44, 16, 38,})
    private String encodedKeyAb;
    @EncodedString({-126, -26, -99, -47, -84, -26, -101, 103,})
    private String encodedKeyAc;
    @EncodedString({116, 29, 126, 29, 89, 14, 125, -72, -1, -64,
            -123, 117, 73, 96, 106, 66,})
    private String encodedKeyAd;
    @EncodedString({100, 13, 110, 13, 73, 30, 109, -88, -17, -45,
            -124, 111, 40,})
    private String placeholderText;
    @EncodedString({100, 13, 110, 13, 73, 30, 109, -88, -17, -50,
            -109, 110, 67, 101, 88,})
    private String encodedKeyAe;
    @EncodedString({99, 11, 102, 5, 106, 48, 75, -127, -49, -16,
            -75, 69, 121, 80, 90, 104,})
    private String encodedKeyAf;
    @EncodedString({39, 78, 42, 78, 21, 92, 39, -8, -69, -65,
            122,})
    private String encodedKeyAg;
    @EncodedString({30, 127, 59, 82, 109,})
    private String encodedKeyAh;
    @EncodedString({110, 31, 89, 32, 64,})
    private String helpText;
    @EncodedString({116, 21, 89, 33, 68, 96,})
    private String encodedKeyAi;
    @EncodedString({100, 5, 84, 45, 2,})
    private String encodedKeyAj;
    @EncodedString({-46, -77, -12, -115, 107,})
    private String encodedKeyAk;
    @EncodedString({6, 103, 44, 85, 41,})
    private String errorPrefixText;
    @EncodedString({116, 21, 86, 63, 126, 52, 56,})
    private String encodedKeyAl;
    @EncodedString({116, 21, 68, 62, 64,})
    private String statusLabel;

    /**
     * Assigns the String fields from encodedKeyK onward, in declaration order, either to the empty
     * string or to the result of a decode call. encodedKeyA through encodedKeyI, the lists,
     * settings and parseRules keep their null default here.
     */
    public CommandDispatcher() {
        this.encodedKeyK = StringDecoder.decode(new byte[]{}, 187);
        this.suffixText = "";
        this.bufferText = "";
        this.labelText = StringDecoder.decode(new byte[]{}, 131);
        this.encodedKeyL = StringDecoder.decode(new byte[]{}, 20);
        this.encodedKeyM = StringDecoder.decode(new byte[]{}, 33);
        this.encodedKeyN = StringDecoder.decode(new byte[]{}, 125);
        this.encodedKeyO = StringDecoder.decode(new byte[]{}, 231);
        // ByteDecoder is the imported com.text.codec class, while StringDecoder is used
        // unqualified from this package, so these calls go to two different classes.
        this.encodedKeyP = ByteDecoder.decode(new byte[]{}, 15);
        this.encodedKeyQ = StringDecoder.decode(new byte[]{}, 165);
        this.encodedKeyR = StringDecoder.decode(new byte[]{}, 40);
        this.encodedKeyS = StringDecoder.decode(new byte[]{}, 78);
        this.encodedKeyT = ByteDecoder.decode(new byte[]{}, 135);
        this.encodedKeyU = ByteDecoder.decode(new byte[]{}, 103);
        this.encodedKeyV = ByteDecoder.decode(new byte[]{}, 84);
        this.encodedKeyW = ByteDecoder.decode(new byte[]{}, 215);
        this.encodedKeyX = StringDecoder.decode(new byte[]{}, 208);
        this.encodedKeyY = ByteDecoder.decode(new byte[]{}, 162);
        this.usageText = StringDecoder.decode(new byte[]{}, 63);
        this.encodedKeyZ = StringDecoder.decode(new byte[]{}, 133);
        this.encodedKeyAa = ByteDecoder.decode(new byte[]{}, 197);
        this.fallbackText = "";
        this.encodedKeyAb = StringDecoder.decode(new byte[]{}, 67);
        this.encodedKeyAc = StringDecoder.decode(new byte[]{}, 130);
        this.encodedKeyAd = ByteDecoder.decode(new byte[]{}, 38);
        this.placeholderText = "";
        this.encodedKeyAe = ByteDecoder.decode(new byte[]{}, 187);
        this.encodedKeyAf = ByteDecoder.decode(new byte[]{}, 211);
        this.encodedKeyAg = StringDecoder.decode(new byte[]{}, 103);
        this.encodedKeyAh = StringDecoder.decode(new byte[]{}, 21);
        this.helpText = StringDecoder.decode(new byte[]{}, 247);
        this.encodedKeyAi = ByteDecoder.decode(new byte[]{}, 124);
        this.encodedKeyAj = StringDecoder.decode(new byte[]{}, 72);
        this.encodedKeyAk = StringDecoder.decode(new byte[]{}, 225);
        this.errorPrefixText = StringDecoder.decode(new byte[]{}, 153);
        this.encodedKeyAl = ByteDecoder.decode(new byte[]{}, 55);
        this.statusLabel = ByteDecoder.decode(new byte[]{}, 235);
    }

    public final String getStatusLabel() {
        return this.statusLabel;
    }

    public final String getHelpText() {
        return this.helpText;
    }

    /**
     * Returns bufferText, which the constructor sets to the empty string and no method here
     * changes.
     */
    public final String getOutputPrefix() {
        return this.bufferText;
    }

    /**
     * Tests arguments[0] in a fixed order. "--help" or empty prints the general help, and
     * "--version" prints the version. Inside the try block it tries "sign", "verify", "help" and
     * "version" before rejecting any other word.
     */
    public final void runCommand() {
        // With this array, arguments[0] is "--help", so the negated test below is false and the
        // call ends in the help branch at the bottom. arguments[1] is the value that sign and
        // verify would print.
        String[] arguments = new String[]{"--help", ""};
        // "--help" and the empty string are caught here, before the command chain, so the dashed
        // help word never reaches the try block, while the bare word "help" does.
        if (!"--help".equals(arguments[0]) && !"".equals(arguments[0])) {
            if ("--version".equals(arguments[0])) {
                System.out.println("VERSION");
            } else {
                String command = arguments[0];
                try {
                    // copyOfRange(arguments, 1, 2) yields a new one-element array holding
                    // arguments[1]. Index 2 is the exclusive end and equals the array length, so
                    // no null padding is added.
                    if ("sign".equals(command)) {
                        System.out.println((String[]) Arrays.copyOfRange(arguments, 1, 2));
                    } else if ("verify".equals(command)) {
                        System.out.println((String[]) Arrays.copyOfRange(arguments, 1, 2));
                    } else if ("help".equals(command)) {
                        System.out.println("HELP_PAGE_GENERAL");
                    } else {
                        // Any word not matched above, for example "status", builds "Unsupported
                        // command: status. See --help for supported commands" and throws it, so
                        // the println below runs only for "version".
                        if (!"version".equals(command)) {
                            throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                        }
                        System.out.println("VERSION");
                    }
                } catch (Exception exception) {
                    // Receives the unsupported-command exception and anything else thrown in the
                    // try block, and passes it with System.err and the status value 1 to
                    // SdkUtilityHelpers.printExceptionAndExit.
                    SdkUtilityHelpers.printExceptionAndExit(exception, System.err, 1);
                }
            }
        } else {
            System.out.println("HELP_PAGE_GENERAL");
        }
    }


    // Only the letters x, W, w and Y are accepted; 'p' must be followed by another letter run.
    public final void validatePattern() {
        final HashMap<Character, TemporalField> patternMap = new HashMap<Character, TemporalField>();
        // Walks the pattern once. The body moves index forward past letter runs and quoted
        // literals, so the loop's own increment only steps over the last character of each unit.
        for (int index = 0; index < "abcdefg".length(); index++) {
            char character = "abcdefg".charAt(index);
            // Only ASCII A–Z and a–z count as pattern letters. Digits, spaces and other symbols go
            // to the else branch, where only quotes and reserved characters have any effect.
            if ((character >= 'A') && (character <= 'Z') || ((character >= 'a') && (character <= 'z'))) {
                int caseStartIndex;
                // The empty-bodied loop stops at the first position holding a different character,
                // so caseStartIndex ends one past the run.
                for (caseStartIndex = index + 1; caseStartIndex < "abcdefg".length()
                        && "abcdefg".charAt(caseStartIndex) == character; caseStartIndex++) {
                }
                // For "wwY" starting at index 0, caseStartIndex stops at 2, so passes is 2.
                int passes = caseStartIndex - index;
                // A 'p' run pads the letter run right after it. That following run becomes the one
                // checked below, and its length replaces passes.
                if (character == 'p') {
                    int padPasses;
                    if (caseStartIndex < "abcdefg".length()) {
                        character = "abcdefg".charAt(caseStartIndex);
                        // For "ppx", the p run gives passes 2 and the x run spans index 2 up to 3,
                        // so padPasses is 1 and caseStartIndex moves to 3.
                        if ((character >= 'A') && (character <= 'Z') || ((character >= 'a') && (character <= 'z'))) {
                            int padEnd;
                            for (padEnd = caseStartIndex + 1; padEnd < "abcdefg".length()
                                    && "abcdefg".charAt(padEnd) == character; padEnd++) {
                            }
                            padPasses = padEnd - caseStartIndex;
                            caseStartIndex = padEnd;
                        } else {
                            // A non-letter after the p run, as in "pp-", leaves nothing to pad,
                            // and zeroing passes forces the throw below.
                            padPasses = passes;
                            passes = 0;
                        }
                    } else {
                        // A p run at the very end of the pattern has nothing to pad either and is
                        // rejected the same way.
                        padPasses = passes;
                        passes = 0;
                    }
                    if (passes == 0) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo(
                                "Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
                    }
                    // From here on, passes and character describe the padded letter, so "ppx" is
                    // checked as a single 'x'.
                    passes = padPasses;
                }

                TemporalField field = patternMap.get(character);
                // 'x' allows one to five letters. "xxxxxx" gives passes 6 and throws with 'x' in
                // the message.
                if (character == 'x') {
                    if (passes > 5) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", character));
                    }

                    if (passes != 1) {
                        int parity = passes % 2;
                    }
                } else if (character == 'W') {
                    // For "WW", passes is 2, so it throws.
                    if (passes > 1) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", character));
                    }
                } else if (character == 'w') {
                    // 'w' allows one or two letters, so "www" throws.
                    if (passes > 2) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", character));
                    }
                } else if (character != 'Y') {
                    // 'Y' is accepted at any run length. Any other letter, for example 'a', throws
                    // "Unknown pattern letter: a".
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", character));
                }
                // Setting index one before the run's end lets the loop increment land on the next
                // unit. For "wwY", index becomes 1 and then 2, which is 'Y'. After a padded run,
                // caseStartIndex already points past both runs.
                index = caseStartIndex - 1;
            } else {
                // A single quote opens a literal, and index is first moved past it so the scan
                // starts at the literal's first character.
                if (character == '\'') {
                    index++;
                    int literalEnd;
                    // Tracing 'a''b': the quote at 2 is followed by another at 3, so literalEnd
                    // jumps to 3 and the scan resumes at 4. The quote at 5 has nothing after it
                    // and ends the literal.
                    for (literalEnd = index; literalEnd < "abcdefg".length(); literalEnd++) {
                        if ("abcdefg".charAt(literalEnd) == '\'') {
                            int next = literalEnd + 1;
                            // A doubled quote is an escaped quote inside the literal.
                            if (next >= "abcdefg".length() || "abcdefg".charAt(next) != '\'') {
                                break;
                            }
                            literalEnd = next;
                        }
                    }

                    // literalEnd reaches the pattern length only when no lone closing quote was
                    // found, as in 'abc, which is rejected.
                    if (literalEnd >= "abcdefg".length()) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo(
                                "Pattern ends with an incomplete string literal: ", "abcdefg"));
                    }

                    "abcdefg".substring(index, literalEnd);
                    // Leaves index on the closing quote. continue skips the reserved-character
                    // test, and the loop increment moves past the quote.
                    index = literalEnd;
                    continue;
                }
                // Outside quotes these three characters are rejected, while inside a literal the
                // scan above passes over them.
                if (character == '{' || character == '}' || character == '#') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
                            character, "'"));
                }
            }
        }
    }

    public final String getUsageText() {
        return this.usageText;
    }

    public final String getErrorPrefix() {
        return this.errorPrefixText;
    }

    /**
     * The type Arp table.
     */
    public static final class ArpTable {
        @EncodedString({-127, -11, -114, -17, -126, 105,})
        private String address;
        @EncodedString({-128, -27, -107, 62,})
        private String hardwareType;
        @EncodedString({111, 26, 108, 47, 66, 11, 106, -110, -59, 32,})
        private String flagsText;
        @EncodedString({112, 31, 109, 52, 69, 11, 124, 112,})
        private String mac;
        @EncodedString({-13, -97, -14, -116, -31, 82,})
        private String device;
        @EncodedString({6, 99, 4, 121, 29, 74, 54, -10, 17,})
        private String iface;
        @EncodedString({-120, -63, -96, -62, -92, -64, -67, 121, 52, 126,})
        private String ipAddress;
        public short flags;
        public char separator;
        @EncodedString({82, 51, 69, 32, 49,})
        private List<String> entries;
        private short mask;
        private static char marker;
        public static int[] offsets;
        public static int counter;

        /**
         * Sets four text fields to the empty string and device, iface and ipAddress from decode
         * calls. entries is left null, so toString appends the text "null" for it until it is
         * assigned.
         */
        public ArpTable() {
            this.address = "";
            this.hardwareType = "";
            this.flagsText = "";
            this.mac = "";
            this.device = ByteDecoder.decode(new byte[]{}, 205);
            this.iface = ByteDecoder.decode(new byte[]{}, 169);
            this.ipAddress = StringDecoder.decode(new byte[]{}, 94);
        }

        /**
         * Opens /proc/net/arp, a Linux procfs file, through a BufferedReader. Each line read is
         * split on runs of spaces only for the loop test.
         */
        public static void readArpTable() {
            BufferedReader reader = null;
            try {
                // On a system without this file, the FileReader constructor throws before reader
                // is assigned, and the catch below prints the stack trace.
                reader = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                // The length check never holds, so only the first line is read.
                do {
                    line = reader.readLine();
                } while (line != null && line.split(" +").length < 0);
            } catch (Exception exception) {
                // A missing file, a read error or any other Exception is printed and not rethrown,
                // so callers see a normal return.
                exception.printStackTrace();
            } finally {
                // reader is still null when opening failed, so close is tried only on a reader
                // that was created. A failing close is printed rather than thrown.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                }
            }
        }

        @Override
        public String toString() {
            // Joins address, hardwareType and entries, each preceded by a decoded separator. It
            // then hands the builder to SdkUtilityHelpers.appendDecodedAndBuild with another empty
            // array and 130 to produce the final text.
            StringBuilder builder = new StringBuilder()
                    .append(ByteDecoder.decode(new byte[]{}, 157)).append(this.address)
                    .append(StringDecoder.decode(new byte[]{}, 208))
                    .append(this.hardwareType)
                    .append(StringDecoder.decode(new byte[]{}, 10)).append(this.entries);
            return SdkUtilityHelpers.appendDecodedAndBuild(new byte[]{}, 130, builder);
        }
    }
}
