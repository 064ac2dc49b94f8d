/*
 * Implements Glide's ImageHeaderParser with a fixed type answer and an EXIF-based orientation
 * lookup, and also carries two helpers: a checker for one provider-class line read from a local
 * file, and a digit scanner. Both getType overloads report UNKNOWN without reading their input.
 * The ByteBuffer orientation overload wraps the buffer as a stream and delegates to the
 * InputStream overload, so both share one EXIF read and the zero-to-minus-one mapping.
 * loadProviderConfig is static and reads the file named temp from the working directory.
 * parseNumber works only on a char array it builds itself, keeps no result, and reports bad input
 * solely by throwing NumberFormatException.
 */
package com.chartboost.heliumsdk.impl;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.text.decoder.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Random;

public final class ConfigImageParser implements ImageHeaderParser {
    public static int sharedInt;
    private static int[] cache;
    private byte flags;
    private static char separator;
    public static double firstValue;
    public static double secondValue;

    /**
     * 读取 temp 文件的第一行，检查其中的提供者类名语法并打印检查结果
     */
    public static void loadProviderConfig() {
        BufferedReader reader = null;
        ArrayList<String> classNames = new ArrayList<>();
        try {
            // A missing file ends the method right after the stack trace, so nothing is checked or
            // printed.
            reader = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        String message = null;
        String line = null;
        try {
            line = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Closing comes before any check of line, so the reader is released whether the read
        // succeeded or failed; a failed read leaves line null and the check below then returns.
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (line == null) {
            return;
        }
        // 去掉 # 之后的注释
        int cIndex = line.indexOf('#');
        // After the cut and trim, a line that starts with # becomes empty and is skipped.
        if (cIndex >= 0)
            line = line.substring(0, cIndex);

        line = line.trim();
        int lineLen = line.length();
        // Each check below overwrites message, so when several fail the last failing check sets
        // the text; when none fail message stays null and println prints the word null.
        if (lineLen != 0) {
            if ((line.indexOf(' ') >= 0) || (line.indexOf('\t') >= 0)) {
                message = "Illegal configuration-file syntax";
            }
            // The first code point must be able to start a Java identifier, e.g. "1abc" fails here
            // while "a.b.C" passes.
            int cp = line.codePointAt(0);
            if (!Character.isJavaIdentifierStart(cp)) {
                message = "Illegal provider-class name: ";
            }
            // The loop steps by Character.charCount, so a supplementary character stored as two
            // chars is read once; every later code point must be an identifier part or a dot.
            int i = Character.charCount(cp);
            for (; i < lineLen; i += Character.charCount(cp)) {
                cp = line.codePointAt(i);
                if (!Character.isJavaIdentifierPart(cp) && (cp != '.'))
                    message = "Illegal provider-class name: ";
            }
            // The line is added even when a check failed; classNames is local, so only the printed
            // message leaves the method.
            classNames.add(line);
            System.out.println(message);
        }
    }

    @Override
    public ImageType getType(InputStream is) {
        return ImageType.UNKNOWN;
    }

    @Override
    public ImageType getType(ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }

    /**
     * 读取图片方向，读取结果为 0 时返回 -1
     *
     * @param is            流
     * @param byteArrayPool 字节数组池
     * @return 图片方向
     * @throws IOException 读取数据失败时
     */
    @Override
    public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
        // The attribute name is decoded at run time and 1 is passed as the fallback value; a 0
        // result is turned into -1 below.
        int exif = new ExifReader(is)
                .getAttributeInt(ByteDecoder.decode(new byte[]{}, 151), 1);
        return exif == 0 ? -1 : exif;
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws IOException {
        return  getOrientation(ByteBufferInputStreams.toStream(byteBuffer), byteArrayPool);
    }


    public final void parseNumber() {
        char[] number = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int mindex = number.length;
        int format = 0;
        try {
            int index = 0;
            // A leading sign is consumed and not counted among the characters left to scan.
            if (number[index] == '-' || number[index] == '+') {
                --mindex;
                ++index;
            }

            // A random boolean picks one of two scanning strategies: accumulate digits into a
            // long, or copy significant digits into a char buffer.
            boolean bfromLong = new Random().nextBoolean();
            if (bfromLong) {
                long result = 0L;
                boolean isDouble = false;
                // format counts significant digits: a leading zero sets it to 1, and the first
                // nonzero digit then leaves it at 1 instead of incrementing. Trace "120": 1 gives
                // format 1, result 1; 2 gives 2, 12; 0 gives 3, 120. For "007" format stays 1 and
                // result ends at 7.
                while (mindex > 0) {
                    if ((number[index]) != '0') {
                        if (number[index] >= '1' && number[index] <= '9') {
                            if (format != 1 || result != 0L)
                                format++;
                            result = 10 * result + (number[index] - '0');
                        } else if (number[index] == '.') {
                            // A second decimal point is rejected; the first only sets isDouble and
                            // adds no digit.
                            if (isDouble) {
                                throw new NumberFormatException();
                            }
                            isDouble = true;
                        } else if (!Character.isDigit(number[index])) {
                            // An exponent marker ends the scan without reading the exponent; any
                            // other non-digit is an error.
                            if (number[index] != 'e' && number[index] != 'E') {
                                throw new NumberFormatException();
                            }
                            break;
                        } else {
                            // Non-ASCII Unicode decimal digits reach this branch and are valued
                            // through Character.digit, following the same counting rules as ASCII
                            // digits.
                            int digitValue = Character.digit(number[index], 10);
                            if (digitValue == 0) {
                                if (format == 0) {
                                    format = 1;
                                } else if (result != 0L) {
                                    result *= 10L;
                                    format++;
                                }
                            } else {
                                if (format != 1 || result != 0L)
                                    format++;
                                result = 10 * result + (long) digitValue;
                            }
                        }
                    } else if (format != 0) {
                        if (result != 0L) {
                            result *= 10L;
                            format++;
                        }
                    } else {
                        format = 1;
                    }
                    index++;
                    mindex--;
                }
                // No digit at all, e.g. a lone sign, leaves format at 0 and is rejected.
                if (format == 0) {
                    throw new NumberFormatException();
                }
            } else {
                boolean isDouble = false;
                // r holds the significant digits; sizing it by the characters still to scan bounds
                // how many can be copied.
                char[] r = new char[mindex];
                int rindex = 0;
                char charValue;
                while (mindex > 0) {
                    charValue = number[index];
                    if ((charValue >= '0' && charValue <= '9') || Character.isDigit(charValue)) {
                        if (charValue != '0' && Character.digit(charValue, 10) != 0) {
                            if (format != 1 || rindex != 0)
                                format++;
                            r[rindex++] = charValue;
                        } else if (format == 0) {
                            format = 1;
                            r[rindex] = charValue;
                        } else if (rindex != 0) {
                            format++;
                            r[rindex++] = charValue;
                        }
                        index++;
                        mindex--;
                    } else if (charValue == '.') {
                        if (isDouble) {
                            throw new NumberFormatException();
                        }
                        isDouble = true;
                        index++;
                        mindex--;
                    } else if (charValue == 'e' || charValue == 'E') {
                        break;
                    } else {
                        throw new NumberFormatException();
                    }
                }
                if (format == 0) {
                    throw new NumberFormatException();
                }
            }
        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
            throw new NumberFormatException();
        }
    }
}
