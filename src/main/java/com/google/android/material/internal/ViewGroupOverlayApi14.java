/*
 * ViewGroupOverlayApi14 extends ViewOverlayApi14 and forwards view additions and removals to the
 * overlayViewGroup it inherits, with createFrom casting whatever the base factory builds for a
 * group. The remaining members run on fixed or local inputs and never touch the overlay. One walks
 * the aliases of a default-type KeyStore and prints counts. Another reads the first line of a file
 * named "temp" and checks it as a dotted class name. Two others scan fixed pattern strings under
 * choice-format and date-time pattern rules, throwing IllegalArgumentException on bad syntax.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.heliumsdk.impl.SdkUtilityHelpers;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

public class ViewGroupOverlayApi14 extends ViewOverlayApi14 implements ViewGroupOverlayImpl {
    private boolean layoutPending;
    public int overlayIndex;

    /**
     * The cast succeeds only when ViewOverlayApi14.createFrom returned an instance of this
     * subclass for the group; any other overlay type makes it throw ClassCastException.
     */
    public static ViewGroupOverlayApi14 createFrom(ViewGroup viewGroup) {
        return (ViewGroupOverlayApi14) ViewOverlayApi14.createFrom(viewGroup);
    }

    private static void listKeyEntryChains() throws KeyStoreException, NoSuchProviderException {
        KeyStore keyStore;
        String defaultType = KeyStore.getDefaultType();
        // The provider name is always null here, so the one-argument getInstance branch is the one
        // taken, using the platform's default key store type.
        String defaultType2 = null;
        if (defaultType2 != null) {
            keyStore = KeyStore.getInstance(defaultType, defaultType2);
        } else {
            keyStore = KeyStore.getInstance(defaultType);
        }
        Charset defaultCharset = Charset.defaultCharset();
        // The array holds one element when a default charset exists and none otherwise, so the
        // length printed below is 1 or 0.
        Charset[] charsets = defaultCharset != null ? new Charset[]{defaultCharset} : new Charset[0];
        Enumeration aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", new ArrayList(), keyStore);
        // A null enumeration from the helper means there are no aliases to walk, so the method
        // ends without printing.
        if (aliases == null) {
            return;
        }
        while (aliases.hasMoreElements()) {
            String str = (String) aliases.nextElement();
            if (keyStore.isKeyEntry(str)) {
                if (!keyStore.isKeyEntry(str)) {
                    SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderFourStrings(" entry \"", null, "\" does not contain a ", str),
                            charsets.length, System.out);
                }
                // The chain belongs to the alias just found to be a key entry, and only its length
                // is printed.
                Certificate[] certificateChain = keyStore.getCertificateChain(str);
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderThreeStrings(" entry \"", null, "\" does not contain a "),
                        certificateChain.length, System.out);
            }
        }
    }

    public ViewGroupOverlayApi14(Context context, ViewGroup viewGroup, View view) {
        super(context, viewGroup, view);
    }

    @Override // com.google.android.material.internal.ViewGroupOverlayImpl
    public void add(View view) {
        // The view goes into the overlay group held by the base class, so it is drawn over the
        // host group without joining its normal layout.
        this.overlayViewGroup.add(view);
    }

    @Override // com.google.android.material.internal.ViewGroupOverlayImpl
    public void remove(View view) {
        // This undoes add on the same inherited overlay group.
        this.overlayViewGroup.remove(view);
    }

    /**
     * Only the first line of the file "temp", resolved against the working directory, is examined,
     * so the reader is closed before any parsing. A missing file prints a stack trace and returns.
     * A read failure leaves the line null, which also ends the method after the close.
     */
    public static void readProviderConfig() {
        String str;
        BufferedReader bufferedReader;
        try {
            bufferedReader = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bufferedReader = null;
            return;
        }
        ArrayList arrayList = new ArrayList();
        try {
            str = bufferedReader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            str = null;
        }
        try {
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (str == null) {
            return;
        }
        // drop a trailing '#' comment
        int indexOf = str.indexOf(35);
        if (indexOf >= 0) {
            str = str.substring(0, indexOf);
        }
        // Trimming removes the space left before the cut comment, so "a.B " becomes "a.B".
        String trim = str.trim();
        int length = trim.length();
        // A blank line or a line holding only a comment yields nothing to check and is skipped.
        if (length != 0) {
            // from here on str holds the last error message, if any
            if (trim.indexOf(32) >= 0 || trim.indexOf(9) >= 0) {
                // Codes 32 and 9 are space and tab, and whitespace left inside the trimmed text
                // means more than one token, for example "a.B c".
                str = "Illegal configuration-file syntax";
            } else {
                str = null;
            }
            // The first code point must be able to start a Java identifier, so "1abc" sets the
            // class-name message.
            int codePointAt = trim.codePointAt(0);
            if (!Character.isJavaIdentifierStart(codePointAt)) {
                str = "Illegal provider-class name: ";
            }
            // charCount is 2 for a supplementary code point, which keeps the scan on code-point
            // boundaries instead of splitting surrogate pairs.
            int charCount = 0 + Character.charCount(codePointAt);
            while (charCount < length) {
                int nextCodePoint = trim.codePointAt(charCount);
                // Code 46 is '.', so package separators pass: "a.b.C" is accepted, while "a-b"
                // sets the message.
                if (!Character.isJavaIdentifierPart(nextCodePoint) && nextCodePoint != 46) {
                    str = "Illegal provider-class name: ";
                }
                charCount += Character.charCount(nextCodePoint);
            }
            // The name is added even when a message was set, and println prints "null" when no
            // error was found.
            arrayList.add(trim);
            System.out.println(str);
        }
    }

    /**
     * Parses the fixed eleven-character string under choice-format syntax, where a limit and a
     * format are joined by '#', '<' or '≤' and pairs are split by '|'. None of these separators
     * occur in this input, so each character goes into the limit buffer, part stays 0, and no pair
     * is recorded.
     */
    public final void parseChoicePattern() {
        // segments[0] collects the limit text and segments[1] the format text, and part selects
        // which of the two receives ordinary characters.
        StringBuffer[] segments = new StringBuffer[2];
        for (int i = 0; i < 2; i++) {
            segments[i] = new StringBuffer();
        }
        // There is room for 30 pairs, and a 31st '|' would index past the end of both arrays.
        double[] limits = new double[30];
        String[] formats = new String[30];
        double limit = 0.0d;
        // Starting at NaN makes the first limit <= previousLimit test false, so any first limit is
        // accepted.
        double previousLimit = Double.NaN;
        int part = 0;
        int count = 0;
        int inQuote = 0;
        for (int pos = 0; pos < 11; pos++) {
            char charAt = "abcdefghijk".charAt(pos);
            if (charAt == '\'') {
                // a doubled quote is a literal quote, a single one toggles quoting
                int next = pos + 1;
                if (next < 11 && "abcdefghijk".charAt(next) == charAt) {
                    segments[part].append(charAt);
                    pos = next;
                } else {
                    inQuote ^= 1;
                }
            } else if (inQuote != 0) {
                segments[part].append(charAt);
            } else if (charAt == '<' || charAt == '#' || charAt == 8804) {
                // An empty limit, as in "#a", is rejected before any number parsing is attempted.
                if (segments[0].length() == 0) {
                    throw new IllegalArgumentException();
                }
                try {
                    String text = segments[0].toString();
                    // The infinity symbols are matched as text, because Double.parseDouble rejects
                    // them.
                    if (text.equals("∞")) {
                        limit = Double.POSITIVE_INFINITY;
                    } else if (text.equals("-∞")) {
                        limit = Double.NEGATIVE_INFINITY;
                    } else {
                        limit = Double.parseDouble(segments[0].toString());
                    }
                } catch (Exception unused) {
                    throw new IllegalArgumentException();
                }
                if (charAt == '<' && limit != Double.POSITIVE_INFINITY) {
                    int sign = limit > Double.NEGATIVE_INFINITY ? 1 : (limit == Double.NEGATIVE_INFINITY ? 0 : -1);
                }
                // Limits must strictly increase, so "1#a|1#b" throws when it reaches the second 1.
                if (limit <= previousLimit) {
                    throw new IllegalArgumentException();
                }
                // The limit text is consumed, so it is cleared, and the following characters go to
                // the format.
                segments[0].setLength(0);
                part = 1;
            } else if (charAt == '|') {
                // A '|' commits the current pair and records its limit as the floor that the next
                // limit must exceed.
                limits[count] = limit;
                formats[count] = segments[1].toString();
                count++;
                segments[1].setLength(0);
                previousLimit = limit;
                part = 0;
            } else {
                segments[part].append(charAt);
            }
        }
        // A trailing pair without a closing '|' is still kept, provided its separator had been
        // seen.
        if (part == 1) {
            limits[count] = limit;
            formats[count] = segments[1].toString();
        }
    }

    /**
     * Validates the fixed string "abcdefg" against date-time pattern-letter rules. A run of a
     * repeated letter is measured, and each run is either accepted or rejected. Tracing this
     * input, the first run is a single 'a', which falls through to "Unknown pattern letter: a" and
     * throws.
     */
    public final void validatePatternLetters() {
        HashMap hashMap = new HashMap();
        for (int pos = 0; pos < 7; pos++) {
            char charAt = "abcdefg".charAt(pos);
            if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                int end;
                // The empty loop body only advances end past identical letters, so "www" gives
                // count 3.
                for (end = pos + 1; end < 7 && "abcdefg".charAt(end) == charAt; end++) {
                }
                int count = end - pos;
                // One or more 'p' pad letters must be followed by a letter run. The pad count is
                // swapped for the length of the following run, and the checks below apply to that
                // following letter.
                if (charAt == 'p') {
                    // a pad letter must be followed by the letters it pads
                    int paddedCount;
                    if (end < 7) {
                        charAt = "abcdefg".charAt(end);
                        if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                            int paddedEnd;
                            for (paddedEnd = end + 1; paddedEnd < 7 && "abcdefg".charAt(paddedEnd) == charAt; paddedEnd++) {
                            }
                            paddedCount = paddedEnd - end;
                            end = paddedEnd;
                        } else {
                            paddedCount = count;
                            count = 0;
                        }
                    } else {
                        paddedCount = count;
                        count = 0;
                    }
                    // count was zeroed when nothing, or a non-letter, follows the pads, so "pp"
                    // alone or "pp:" is rejected here.
                    if (count == 0) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ",
                                "abcdefg"));
                    }
                    count = paddedCount;
                }
                TemporalField temporalField = (TemporalField) hashMap.get(charAt);
                // Only x (at most 5), W (at most 1), w (at most 2) and Y (any length) are allowed;
                // for example "www" throws "Too many pattern letters: w".
                if (charAt == 'x') {
                    if (count > 5) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                    }
                    if (count != 1) {
                        int parity = count % 2;
                    }
                } else if (charAt == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                    }
                } else if (charAt == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                    }
                } else if (charAt != 'Y') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", charAt));
                }
                // Setting pos to end - 1 lets the loop increment land on the first character after
                // the run.
                pos = end - 1;
            } else {
                if (charAt == '\'') {
                    // A doubled quote inside a literal stands for one quote and is skipped, while
                    // a single quote closes the literal.
                    pos++;
                    int end;
                    for (end = pos; end < 7; end++) {
                        if ("abcdefg".charAt(end) == '\'') {
                            int next = end + 1;
                            if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                                break;
                            }
                            end = next;
                        }
                    }
                    // Reaching the end without a closing quote, as in "'abc", is reported as an
                    // incomplete literal.
                    if (end >= 7) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ",
                                "abcdefg"));
                    }
                    "abcdefg".substring(pos, end);
                    // pos is left on the closing quote, and continue moves past it.
                    pos = end;
                    continue;
                }
                // Outside literals, '{', '}' and '#' are reserved and always rejected.
                if (charAt == '{' || charAt == '}' || charAt == '#') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
                            charAt, "'"));
                }
            }
        }
    }
}
