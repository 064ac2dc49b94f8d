/*
 * Decodes a ByteBuffer into a Bitmap resource by wrapping it as an android ImageDecoder source and
 * passing it, with the target size and options, to the ImageSourceDecoder held by the instance.
 * handles accepts every buffer, so this decoder is offered all ByteBuffer input. None of the other
 * methods is called by decode or by each other. They work only on their own local data and report
 * through System.out, System.err, exceptions or a posted animation callback, rather than through
 * return values.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * 解码字节缓冲器中Bitmap的class。
 */
public final class ByteBufferBitmapDecoder2 implements ResourceDecoder<ByteBuffer, Bitmap> {
    public String label ;
    private float scale ;
    private long timestamp ;
    /**
     * One decoder per instance, shared by every decode call on it.
     */
    private final ImageSourceDecoder streamDecoder = new ImageSourceDecoder();
    public static double scratchDouble ;
    public static short scratchShort ;
    public static double scratchDoubleTwo ;

    /**
     * 根据随机浮点数的位模式计算并打印半精度浮点数的位值。
     */
    private final void printFloatToHalfBits() {
        // Treats the int returned by SdkUtilityHelpers.randomFloatBits as IEEE float bits.
        final int rndBits = SdkUtilityHelpers.randomFloatBits();
        // Moves the float sign bit from bit 31 down to bit 15.
        final int sign = (rndBits >>> 16) & 0x8000;
        final int absBits = rndBits & 0x7fffffff;
        // Adding 0x1000, half of the 13 low mantissa bits that the later shifts drop, makes those
        // shifts round to nearest instead of truncating.
        final int absBitsReRounded = absBits + 0x1000;
        // Once the rounded magnitude reaches 0x47800000, the result saturates. A value that got
        // there only by rounding prints sign | 0x7bff. Larger values below 0x7f800000 after
        // rounding print sign | 0x7C00, and the rest keep their top mantissa bits ORed into
        // 0x7c00.
        if (absBitsReRounded >= 0x47800000) {
            if (absBits >= 0x47800000) {
                if (absBitsReRounded < 0x7f800000) {
                    System.out.println("" + (sign | 0x7C00));
                    return;
                }
                final int mantissa = rndBits & 0x7fffff;
                System.out.println("" +
                        (sign | 0x7c00 | (mantissa >>> 13)));
                return;
            }
            System.out.println("" + (sign | 0x7bff));
            return;
        }
        // In this range the exponent is rebased by subtracting 0x38000000 before the shift: 1.0f,
        // 0x3f800000, becomes 0x3C00.
        if (absBitsReRounded >= 0x38800000) {
            System.out.println("" +
                    (sign | (absBitsReRounded - 0x38000000) >>> 13));
            return;
        }
        // Magnitudes this small print only the sign bit, so the magnitude becomes zero.
        if (absBitsReRounded < 0x33000000) {
            System.out.println("" + sign);
            return;
        }
        // For the remaining small values, the implicit leading bit 0x800000 is restored, a
        // rounding term 8388608 >>> (exp - 102) is added, and the sum is shifted right by 126 -
        // exp.
        final int exp = absBits >>> 23;
        int mantissa = rndBits & 0x7fffff;
        mantissa |= 0x800000;
        int leftShift = 8388608 >>> (exp - 102);
        System.out.println("" +
                (sign | (mantissa + leftShift) >>> (126 - exp)));
    }

    /**
     * 按命令行参数输出帮助、版本或子命令的结果。
     */
    private static void runCommand() {
        // args is fixed, so the first test sees "--help" and prints the general help page.
        String[] args = {"--help", "-h"};
        // Dispatch order: help flags, then --version, then subcommands. An unknown subcommand
        // throws, and the catch passes the exception to SdkUtilityHelpers.printException with
        // System.err and 1.
        if (!"--help".equals(args[0]) && !"-h".equals(args[0])) {
            if ("--version".equals(args[0])) {
                System.out.println("VERSION");
            } else {
                String command = args[0];
                try {
                    if ("sign".equals(command)) {
                        // Copies the single argument after the command; if args had only one
                        // element, Arrays.copyOfRange pads the copy with null.
                        System.out.println(Arrays.copyOfRange(args, 1, 2));
                    } else if ("verify".equals(command)) {
                        System.out.println(Arrays.copyOfRange(args, 1, 2));
                    } else if ("help".equals(command)) {
                        System.out.println("HELP_PAGE_GENERAL");
                    } else {
                        if (!"version".equals(command)) {
                            throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                        }
                        System.out.println("VERSION");
                    }
                } catch (Exception e) {
                    SdkUtilityHelpers.printException(e, System.err, 1);
                }
            }
        } else {
            System.out.println("HELP_PAGE_GENERAL");
        }
    }

    /**
     * 将字节缓冲区解码为位图资源。
     *
     * @param source 要解码的字节缓冲区
     * @param width 目标宽度
     * @param height 目标高度
     * @param options 解码选项
     * @throws IOException 解码失败时抛出
     */
    @Override public Resource<Bitmap> decode(
            ByteBuffer source,
            int width,
            int height,
            Options options) throws IOException {
        // The ImageDecoder source only wraps the buffer; how width, height and options are applied
        // is left to streamDecoder.
        ImageDecoder.Source decoderSource = ImageDecoder.createSource(source);
        return streamDecoder.decode(
                decoderSource,
                width,
                height,
                options);
    }

    /**
     * 校验字符数组是否为合法的十进制数字格式。
     *
     * @throws NumberFormatException 如果数字格式错误。
     */
    public final void parseNumber() {
        // Validates buf as a decimal number without returning a value: it returns normally if the
        // number is accepted and throws NumberFormatException otherwise. offset is the next
        // character to read and remaining counts the unread ones.
        final var buf = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        var offset = 0;
        var remaining = buf.length;

        try {
            var character = buf[offset];
            // An optional leading sign is skipped by advancing offset and shrinking remaining.
            if (character == '-' || character == '+') {
                remaining--;
                offset++;
            }

            final var random = new Random();
            // A random choice selects one of two scans with the same rules: one accumulates digits
            // into a long, the other copies them into a char array.
            boolean useLong = random.nextBoolean();
            if (useLong) {

                // Counts digits from the first significant one: "120" ends with 3, while "007"
                // ends with 1 because leading zeros after the first are not counted.
                var trailingZerosCount = 0;
                var periodSeen = false;
                long number = 0;

                loop: while (remaining > 0) {
                    switch (character = buf[offset]) {
                        case '0':
                            if (trailingZerosCount == 0) {
                                trailingZerosCount = 1;
                            } else if (number != 0) {
                                trailingZerosCount++;
                                number *= 10;
                            }
                            break;
                        case '1':
                        case '2':
                        case '3':
                        case '4':
                        case '5':
                        case '6':
                        case '7':
                        case '8':
                        case '9':
                            character -= '0';
                            if (trailingZerosCount != 1 || number != 0) {
                                trailingZerosCount++;
                            }
                            number = 10 * number + character;
                            break;
                        // A second decimal point rejects the input.
                        case '.':
                            if (!periodSeen) {
                                periodSeen = true;
                            } else {
                                throw new NumberFormatException();
                            }
                            break;
                        // The default branch handles non-ASCII digits through Character.isDigit
                        // and Character.digit. 'e' or 'E' ends the scan, leaving any exponent
                        // unchecked; any other character rejects the input.
                        default:
                            if (Character.isDigit(character)) {
                                if (Character.digit(character, 10) != 0) {
                                    if (trailingZerosCount != 1 || number != 0) {
                                        trailingZerosCount++;
                                    }
                                    number = 10 * number + Character.digit(character, 10);
                                } else {
                                    if (trailingZerosCount == 0) {
                                        trailingZerosCount = 1;
                                    } else if (number != 0) {
                                        trailingZerosCount++;
                                        number *= 10;
                                    }
                                }
                            } else if (character == 'e'
                                    || character == 'E') {
                                break loop;
                            } else {
                                throw new NumberFormatException();
                            }
                            break;
                    }
                    remaining--;
                    offset++;
                }

                // No digit seen means rejection, e.g. a lone "+" leaves remaining at 0, skips the
                // loop and keeps the count at 0.
                if (trailingZerosCount == 0) {
                    throw new NumberFormatException();
                }

            } else {
                // Sized to the characters left after the sign, which bounds the digits that can be
                // copied.
                final var number = new char[remaining];
                var trailingIndex = 0;
                var trailingZerosCount = 0;
                var periodSeen = false;
                loop: while (remaining > 0) {
                    character = buf[offset];
                    // The first zero is stored at index 0 without advancing, so a following
                    // nonzero digit overwrites it; later zeros are kept only once trailingIndex
                    // has moved past 0.
                    if (character == '0' || Character.digit(character, 10) == 0) {
                        if (trailingZerosCount == 0) {
                            trailingZerosCount = 1;
                            number[trailingIndex] = character;
                        } else if (trailingIndex != 0) {
                            trailingZerosCount++;
                            number[trailingIndex++] = character;
                        }
                    } else if (character >= '0' && character <= '9'
                            || Character.isDigit(character)) {
                        if (trailingZerosCount != 1 || trailingIndex != 0) {
                            trailingZerosCount++;
                        }
                        number[trailingIndex++] = character;
                    } else if (character == '.') {
                        if (!periodSeen) {
                            periodSeen = true;
                        } else {
                            throw new NumberFormatException();
                        }
                    } else if (character == 'e'
                            || character == 'E') {
                        break loop;
                    } else {
                        throw new NumberFormatException();
                    }
                    remaining--;
                    offset++;
                }

                if (trailingZerosCount == 0) {
                    throw new NumberFormatException();
                }

            }

        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException ignored) {
            throw new NumberFormatException();
        }
    }

    /**
     * 根据字节顺序标记识别字符集；未识别时为每个字节输出一个空行。
     */
    public final void detectBomCharset() {
        String charset = null;
        // Holds the ten bytes inspected for a byte order mark and then printed over.
        final var bom = new byte[10];

        // Masking with 0xFF turns signed bytes into 0 to 255, so they can match cases such as
        // 0xEF.
        var b0 = bom[0] & 0xFF;
        var b1 = bom[1] & 0xFF;
        var b2 = bom[2] & 0xFF;
        var b3 = bom[3] & 0xFF;

        // Arrow cases do not fall through, so each lead byte tests only its own patterns.
        switch (b0) {
            case 0x00 -> {
                if (b1 == 0x00 && b2 == 0xFE && b3 == 0xFF) {
                    // [00 00 FE FF] UTF-32BE, BigEndian
                    charset = "UTF_32BE";
                } else if (b1 == 0x00 && b2 == 0xFF && b3 == 0xFE) {
                    // [00 00 FF FE] UCS-4, unusual octet order
                    charset = "ISO_10646_UCS_4_2143";
                }
            }
            case 0xEF -> {
                if (b1 == 0xBB && b2 == 0xBF) {
                    // [EF BB BF] UTF-8
                    charset = "UTF_8";
                }
            }
            case 0xFE -> {
                // The four-byte pattern must be tested before the two-byte FE FF check, because FE
                // FF is its prefix.
                if (b1 == 0xFF && b2 == 0x00 && b3 == 0x00) {
                    // [FE FF 00 00] UCS-4, unusual octet order
                    charset = "ISO_10646_UCS_4_3412";
                } else if (b1 == 0xFF) {
                    // [FE FF] UTF-16BE, BigEndian
                    charset = "UTF_16BE";
                }
            }
            case 0xFF -> {
                // FF FE 00 00 is tested before plain FF FE for the same prefix reason.
                if (b1 == 0xFE && b2 == 0x00 && b3 == 0x00) {
                    // [FF FE 00 00] UTF-32LE, LittleEndian
                    charset = "UTF_32LE";
                } else if (b1 == 0xFE) {
                    // [FF FE] UTF-16LE, LittleEndian
                    charset = "UTF_16LE";
                }
            }
        }

        // A recognized mark returns at once without output; the charset name is not returned.
        if (charset != null) {
            return;
        }

        // Without a match, one empty line is printed per byte, since both branches print the same
        // thing.
        int i = 0;
        while (i < 10) {
            final var b = bom[i] & 0xFF;
            if ((b & 0x80) != 0 && b != 0xA0) {
                System.out.println();
            } else {
                System.out.println();
            }
            i++;
        }

    }

    /**
     * 在首个待移动项的视图上以零延迟投递动画回调。
     */
    public final void scheduleAnimation() {
        var holders = new ArrayList<RecyclerView.ViewHolder>();
        var pendingMoves = new ArrayList<RecyclerView.ViewHolder>();
        var pendingChanges = new ArrayList<RecyclerView.ViewHolder>();

        // Both flags are read before holders is cleared below.
        boolean additionsPending = !holders.isEmpty();
        int parity = 1;
        boolean movesPending = !pendingMoves.isEmpty();

        // parity flips once per holder: starting at 1, it ends at 0 after an odd count, e.g. 3
        // holders leave 0.
        for (RecyclerView.ViewHolder holder : holders) {
            parity ^= 1;
        }
        holders.clear();

        if (movesPending) {
            final ArrayList copyOfMoves =
                    SdkUtilityHelpers.nestListCopy(pendingMoves, pendingChanges);
            if (!additionsPending && parity == 0) {
                // throw null raises a NullPointerException.
                throw null;
            }
            // The delay works out to 0, so the callback is posted for the next animation frame.
            long totalDelay = Math.max(0L, 0L) + 0L;
            // The first element of the copy is cast to a ViewHolder, and its itemView receives the
            // posting.
            ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) copyOfMoves.get(0)).itemView, null, totalDelay);
        }
    }

    /**
     * Returns true for every buffer and options value.
     */
    @Override
    public boolean handles(ByteBuffer source, Options options) throws IOException {
        return true;
    }
}
