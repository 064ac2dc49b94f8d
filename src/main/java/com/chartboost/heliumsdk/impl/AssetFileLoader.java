/*
 * Supplies ParcelFileDescriptor data for a content Uri: loadResource asks the ContentResolver for
 * an AssetFileDescriptor and unwraps it, close releases the descriptor it handed out, and
 * getDataClass reports that type to the LocalUriFetcher parent. The other methods are
 * self-contained routines that work only on fixed literals or fixed file paths and keep their
 * results in locals or print them. Two check pattern strings in date-time and choice-format
 * syntax, one reads the first line of a provider-style config file, one polls a file stream, and
 * one builds format descriptions. They share no state and need no call order.
 */
package com.chartboost.heliumsdk.impl;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;

public class AssetFileLoader extends LocalUriFetcher<ParcelFileDescriptor> {
    public AssetFileLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    public float ratio;

    /**
     * Walks the fixed text as a date-time pattern. Runs of one letter are counted and checked
     * against the allowed letters, quoted text is skipped, and reserved characters throw
     * IllegalArgumentException. With "abcdefg" the first run is 'a' with count 1, which is not p,
     * x, W, w or Y, so the unknown-letter exception is thrown at once.
     */
    private final void validatePattern() {
        int lst2 = 7 - 1;
        HashMap hashMap2 = new HashMap();
        for (int i2 = 0; i2 <= lst2; i2++) {
            char c2 = "abcdefg".charAt(i2);
            // Letters start a field run. Anything else is a quote, one of the reserved characters
            // {, } and # (which throw), or plain text that is skipped.
            if (('A' <= c2  &&  c2 <= 'Z')  ||  (('a' <= c2  &&  c2 <= 'z'))) {
                // Extend j2 over repeated copies of the same letter so count2 is the run length;
                // for example "xxx" gives count2 = 3.
                int j2 = i2+1;
                while (j2 <= lst2) {
                    if ("abcdefg".charAt(j2) == c2)
                        j2++;
                    else break;
                }
                int count2 = j2-i2;
                // A 'p' run is a pad prefix. The letter run right after it becomes the field being
                // checked, and count2 takes that run's length, not the p count. For example,
                // "ppxx" ends with c2 = 'x', count2 = 2 and j2 past both x's.
                if (c2 == 'p') {
                    int padCount2;
                    if (j2 <= lst2) {
                        c2 = "abcdefg".charAt(j2);
                        if (('A' <= c2  &&  c2 <= 'Z')  ||  (('a' <= c2  &&  c2 <= 'z'))) {
                            int k2 = j2+1;
                            while (k2 <= lst2) {
                                if ("abcdefg".charAt(k2) == c2)
                                    k2++;
                                else break;
                            }
                            padCount2 = k2-j2;
                            j2 = k2;
                        }
                        else {
                            // Here a non-letter follows the p run, so count2 is zeroed to force
                            // the exception below.
                            padCount2 = count2;
                            count2 = 0;
                        }
                    }
                    else {
                        // Here the p run reaches the end of the text, so count2 is zeroed to force
                        // the exception below.
                        padCount2 = count2;
                        count2 = 0;
                    }
                    if (count2 == 0)
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
                    count2 = padCount2;
                }
                TemporalField field = (TemporalField)hashMap2.get(c2);
                // Letter limits: x allows up to 5, W at most 1, w at most 2, and Y any length;
                // every other letter is rejected.
                if (c2 == 'x') {
                    if (count2 > 5)
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c2));
                    switch (count2) {
                    case 1:
                        break;
                    default:
                        if (count2%2 == 0) {
                            break;
                        }
                        break;
                    }
                }
                else if (c2 == 'W') {
                    if (count2 > 1)
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c2));
                }
                else if (c2 == 'w') {
                    if (count2 > 2)
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c2));
                }
                else if (c2 != 'Y') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", c2));
                }
                // Leave i2 on the run's last character so the loop's i2++ lands on the next run.
                i2 = j2-1;
            }
            else {
                // A quote opens a literal: the scan runs to the next lone quote, treating '' as an
                // escaped quote, and throws if the text ends first. On exit i2 sits on the closing
                // quote, so the outer i2++ steps past it. For example, 'it''s' yields the
                // substring it''s with the doubled quote kept.
                if (c2 == '\''){
                    int j2 = i2+1;
                    i2 = j2;
                    while (i2 <= lst2) {
                        if ("abcdefg".charAt(i2) == '\'') {
                            int k2 = i2+1;
                            if (k2 > lst2  ||  "abcdefg".charAt(k2) != '\'') {
                                break;
                            }
                            // a doubled quote stands for a literal quote
                            i2 = k2;
                        }
                        i2++;
                    }
                    if (i2 > lst2)
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", "abcdefg"));
                    String str = "abcdefg".substring(j2, i2);
                }
                else if (c2 == '{'  ||  c2 == '}'  ||  c2 == '#')
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", c2, "'"));
            }
        }
    }

    /**
     * Opens temp/temp.apk and runs a bounded polling loop that stops early when
     * SdkUtilityHelpers.randomInt() is below 5 or the stream reports no available bytes. The
     * finally block closes the stream on every exit. A missing file only prints a stack trace and
     * leaves obj null, so the availability check is skipped.
     */
    public final void drainTempApk() {
        InputStream obj;
        try {
            obj = new FileInputStream("temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            obj = null;
        }
        int j = 0;
        try {
        while (true) {
            // j tracks a budget of 5. The first pass has k = 5 and sets j to 5, so the second pass
            // sees k = 0 and returns, which limits the body to one full pass.
            int k = 5 - j;
            if (k <= 0)
                return;
            j += Math.min(k, 5);

            if (SdkUtilityHelpers.randomInt() < 5)
                return;

            if (obj != null) {
                try {
                    if (obj.available() <= 0)
                        return;
                } catch (IOException e) {
                    // An available() failure is only printed; the loop then reaches the budget
                    // check and returns.
                    e.printStackTrace();
                }
            }
        }
        } finally {
            if (obj != null) {
                try {
                    obj.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads only the first line of the file named temp and checks it as a service-provider
     * configuration line: text after '#' is dropped, and the rest must be a single
     * identifier-style class name with dots. A missing, unreadable or empty file returns without
     * output.
     */
    public static void readServiceConfig() {
        String error = null;
        BufferedReader bufferedReader;
        try {
            bufferedReader = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bufferedReader = null;
            return;
        }

        ArrayList arrayList = new ArrayList();

        String line;
        try {
            line = bufferedReader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            line = null;
        }
        try {
            // The reader is closed right after the single readLine and before parsing, so the
            // checks never touch the file.
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (line == null)
            return;

        // strip a trailing comment
        int i = line.indexOf('#');
        String trim = (i >= 0 ? line.substring(0, i) : line).trim();
        int j = trim.length();
        if (j != 0) {
            // Each check overwrites error, so the printed text comes from the last failing check.
            // For example, "a b" first sets the syntax message, then the space at index 1 fails
            // isJavaIdentifierPart and replaces it with the provider-class message.
            if (trim.indexOf(' ') >= 0  ||  trim.indexOf('\t') >= 0)
                error = "Illegal configuration-file syntax";

            int codePoint = trim.codePointAt(0);
            if (!Character.isJavaIdentifierStart(codePoint))
                error = "Illegal provider-class name: ";

            // Steps by Character.charCount so a supplementary character is read as one code point,
            // not as two surrogate halves.
            for (i = Character.charCount(codePoint); i < j; i += Character.charCount(codePoint)) {
                codePoint = trim.codePointAt(i);
                if (!Character.isJavaIdentifierPart(codePoint) && codePoint != '.')
                    error = "Illegal provider-class name: ";
            }

            // The name goes into a local list that is dropped on return. Only the println is seen,
            // and it prints "null" when every check passed; a blank or comment-only line prints
            // nothing.
            arrayList.add(trim);
            System.out.println(error);
        }
    }

    /**
     * Parses the fixed text as a ChoiceFormat-style pattern of limit#format pairs separated by '|'
     * into parallel limit and format arrays of capacity 30. Buffer 0 collects a limit, buffer 1
     * collects a format, and stringBuffer points at whichever one is being filled. With
     * "abcdefghijk" no separator appears, so every letter lands in buffer 0 and no pair is
     * recorded.
     */
    public final void parseChoicePattern() {
        int i2 = 11 - 1;
        StringBuffer[] stringBufferArray = new StringBuffer[2];
        for (int i = 0; i < 2; ++i) {
            stringBufferArray[i] = new StringBuffer();
        }
        boolean bl = false;
        StringBuffer stringBuffer = stringBufferArray[0];
        double limit = 0.0;
        double prevLimit = Double.NaN;
        double[] limitBuffer = new double[30];
        String[] formatBuffer = new String[30];
        int count = 0;

        for (int j = 0; j <= i2; ++j) {
            char c = "abcdefghijk".charAt(j);
            // A quote toggles literal mode; two quotes in a row append one quote and skip the
            // second.
            if (c == '\'') {
                if (j + 1 <= i2 && "abcdefghijk".charAt(j + 1) == c) {
                    stringBuffer.append(c);
                    ++j;
                    continue;
                }
                bl = !bl;
                continue;
            }
            if (bl) {
                stringBuffer.append(c);
                continue;
            }
            if (c == '<' || c == '#' || c == '\u2264') {
                if (stringBufferArray[0].length() == 0)
                    throw new IllegalArgumentException();
                try {
                    String tempString = stringBufferArray[0].toString();
                    if (tempString.equals(""))
                        limit = Double.POSITIVE_INFINITY;
                    else if (tempString.equals(""))
                        limit = Double.NEGATIVE_INFINITY;
                    else
                        limit = Double.parseDouble(stringBufferArray[0].toString());
                } catch (Exception exception) {
                    throw new IllegalArgumentException();
                }
                if (c == '<' && limit != Double.POSITIVE_INFINITY) {
                    int order = limit > Double.NEGATIVE_INFINITY ? 1 : limit == Double.NEGATIVE_INFINITY ? 0 : -1;
                }
                // Limits must strictly increase. prevLimit starts as NaN, and limit <= NaN is
                // false, so the first limit always passes. For example, "1#a|1#b" throws at the
                // second '#'.
                if (limit <= prevLimit)
                    throw new IllegalArgumentException();
                // Clearing buffer 0 lets the next limit start empty; the format text then goes to
                // buffer 1.
                stringBufferArray[0].setLength(0);
                stringBuffer = stringBufferArray[1];
                continue;
            }
            // '|' closes a pair: it is stored at count, its limit is kept for the ordering check,
            // and collection switches back to a limit.
            if (c == '|') {
                limitBuffer[count] = limit;
                formatBuffer[count] = stringBufferArray[1].toString();
                ++count;
                stringBufferArray[1].setLength(0);
                prevLimit = limit;
                stringBuffer = stringBufferArray[0];
            }
            else {
                stringBuffer.append(c);
            }
        }

        // A pattern that ends inside a format stores its last pair at index count without
        // incrementing count, so count leaves out that final pair.
        if (stringBuffer == stringBufferArray[1]) {
            limitBuffer[count] = limit;
            formatBuffer[count] = stringBufferArray[1].toString();
        }
    }

    /**
     * Builds a description suffix for each of ten Format slots: a standard number style or
     * pattern, a date or time style, or a SimpleDateFormat pattern, with each slot closed by '}'.
     * The slots are all null, so the local builder ends up holding ten '}' characters.
     */
    private final void describeFormats() {
        StringBuilder stringBuilder = new StringBuilder();

        String[] stringArray = new String[]{
                "", "short", "medium", "long", "full"
        };

        int[] intArray = new int[]{};
        Format[] formatArray = new Format[10];

        for (int i = 0; i < formatArray.length; ++i) {
            Format format = formatArray[i];
            if (format != null) {
                // Number formats are compared with the default instances first; DecimalFormat and
                // ChoiceFormat fall back to their own patterns.
                if (format instanceof NumberFormat) {
                    if (format.equals(NumberFormat.getInstance(null))) {
                        stringBuilder.append(",number");
                    } else if (format.equals(NumberFormat.getCurrencyInstance(null))) {
                        stringBuilder.append(",number,currency");
                    } else if (format.equals(NumberFormat.getPercentInstance(null))) {
                        stringBuilder.append(",number,percent");
                    } else if (format.equals(NumberFormat.getIntegerInstance(null))) {
                        stringBuilder.append(",number,integer");
                    } else if (format instanceof DecimalFormat) {
                        stringBuilder.append(",number,").append(((DecimalFormat)format).toPattern());
                    } else if (format instanceof ChoiceFormat) {
                        stringBuilder.append(",choice,").append(((ChoiceFormat)format).toPattern());
                    }
                } else if (format instanceof DateFormat) {
                    int j;
                    for (j = 0; j < 5; ++j) {
                        if (format.equals(DateFormat.getDateInstance(intArray[j], null))) {
                            stringBuilder.append(",date");
                            break;
                        }
                        if (format.equals(DateFormat.getTimeInstance(intArray[j], null))) {
                            stringBuilder.append(",time");
                            break;
                        }
                    }
                    // j below 5 means a style matched: index 0 adds no style name, and any other
                    // index adds the name at that index in stringArray, so j = 2 gives ",medium".
                    // If j reaches 5, nothing matched.
                    if (j >= 5) {
                        if (format instanceof SimpleDateFormat) {
                            stringBuilder.append(",date,").append(((SimpleDateFormat)format).toPattern());
                        }
                    } else if (j != 0) {
                        stringBuilder.append(',').append(stringArray[j]);
                    }
                }
            }
            stringBuilder.append('}');
        }
    }

    @Override
    public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // Releases the descriptor returned by loadResource.
        parcelFileDescriptor.close();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        // Reports ParcelFileDescriptor as the type loadResource produces.
        return ParcelFileDescriptor.class;
    }

    @Override
    public ParcelFileDescriptor loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // Opens the Uri through the ContentResolver with the mode from ByteDecoder.decode; open
        // failures surface as FileNotFoundException.
        AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, ByteDecoder.decode(new byte[]{}, 87));
        // A null AssetFileDescriptor also becomes FileNotFoundException, with the Uri appended to
        // the message.
        if (assetFileDescriptor == null)
            throw new FileNotFoundException(ByteDecoder.decode(new byte[]{}, 33) + uri);
        // Only the ParcelFileDescriptor is handed out; closing it through close releases the file.
        return assetFileDescriptor.getParcelFileDescriptor();
    }

    private float baseRatio;
}
