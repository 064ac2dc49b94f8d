/*
 * Decodes data of one type into a resource by trying a list of decoders in order, then passes the
 * result through a caller-supplied transformer and a transcoder to reach the final type.
 * decodeWithTransformer calls decodeFromSource, which borrows a failure list from the pool.
 * decodeFromDecoders then fills that list and stops at the first non-null result, and the list
 * goes back to the pool afterwards. If no decoder yields a result, a LoadFailedException carrying
 * the constructor-built description and a copy of the failures is thrown. The class also holds
 * static helpers that print a help page or a half-precision bit pattern, or check a numeric
 * string.
 */
package com.chartboost.heliumsdk.impl;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.t.o.ByteDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class LoadPath<DataType, ResourceType, Transcode> {
    private final static String DECODED_VALUE = ByteDecoder.decode(new byte[]{}, 97);
    private static byte scratchByte;
    public int[] scratchInts;
    private final Class<DataType> dataClass;
    /**
     * Tried in list order, and the first decoder that both handles the data and returns non-null
     * wins.
     */
    private final List<? extends ResourceDecoder<DataType, ResourceType>> decoders;
    /**
     * Source of the scratch lists that gather decoder failures, with each list borrowed for one
     * decode and returned in decodeFromSource.
     */
    private final ObjectPool<List<Throwable>> listPool;
    private final ResourceTranscoder<ResourceType, Transcode> transcoder;
    /**
     * Message for LoadFailedException, built once in the constructor rather than on each failure.
     */
    private final String description;

    /**
     * resourceClass and transcodeClass are used only for their simple names in description and are
     * not kept as fields.
     */
    public LoadPath(Class<DataType> dataClass, Class<ResourceType> resourceClass,
                    Class<Transcode> transcodeClass,
                    List<? extends ResourceDecoder<DataType, ResourceType>> decoders,
                    ResourceTranscoder<ResourceType, Transcode> transcoder,
                    ObjectPool<List<Throwable>> listPool) {
        this.dataClass = dataClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.listPool = listPool;
        // Joins decoded separator text with the simple names of the data, resource and transcode
        // classes, in that order; appendDecodedToString then adds one more decoded piece and
        // yields the string.
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 0))
                .append(dataClass.getSimpleName())
                .append(ByteDecoder.decode(new byte[]{}, 126))
                .append(resourceClass.getSimpleName())
                .append(StringDecoder.decode(new byte[]{}, 83))
                .append(transcodeClass.getSimpleName());
        this.description = SdkUtilityHelpers.appendDecodedToString(new byte[]{}, 62, builder);
    }

    /**
     * Wraps decodeFromDecoders so the borrowed list is returned to the pool whether decoding
     * succeeds or throws.
     */
    private Resource<ResourceType> decodeFromSource(Loader<DataType> loader, int width, int height,
                                                    Options options) throws LoadFailedException {
        List<Throwable> list = NullChecks.requireNonNull(listPool.acquire());
        try {
            return decodeFromDecoders(loader, width, height, options, list);
        } finally {
            // Releasing is safe for the exception thrown on failure, because it holds its own copy
            // of the list and later reuse of the pooled list does not change it.
            listPool.release(list);
        }
    }

    /**
     * Dispatches on the first element of a fixed two-element array; that element is "--help", so
     * the first branch is taken and only the general help text is printed.
     */
    public static void runCommandLine() {
        String[] args = {"--help", ""};
        if ("--help".equals(args[0]) || "".equals(args[0])) {
            System.out.println("HELP_PAGE_GENERAL");
        } else if ("--version".equals(args[0])) {
            System.out.println("VERSION");
        } else {
            // For a named command, sign and verify print the slice holding the second argument,
            // while an unknown name raises an exception that is passed to printAndExit with
            // System.err and 1.
            String commandName = args[0];
            try {
                if ("sign".equals(commandName)) {
                    System.out.println(Arrays.copyOfRange(args, 1, 2));
                } else if ("verify".equals(commandName)) {
                    System.out.println(Arrays.copyOfRange(args, 1, 2));
                } else if ("help".equals(commandName)) {
                    System.out.println("HELP_PAGE_GENERAL");
                } else if ("version".equals(commandName)) {
                    System.out.println("VERSION");
                } else {
                    throw new Exception(
                            "Unsupported command: " + commandName + ". See --help for " +
                                    "supported commands");
                }
            } catch (Exception e) {
                SdkUtilityHelpers.printAndExit(e, System.err, 1);
            }
        }
    }

    /**
     * Walks the decoders by index, asking a decoder to decode only if handles accepts the loaded
     * data; a decoder that declines leaves result null and the loop moves on.
     */
    private Resource<ResourceType> decodeFromDecoders(Loader<DataType> loader, int width, int height,
                                                      Options options,
                                                      List<Throwable> list) throws LoadFailedException {
        int size = this.decoders.size();
        Resource<ResourceType> result = null;
        for (int i = 0; i < size; i++) {
            ResourceDecoder<DataType, ResourceType> resourceDecoder = this.decoders.get(i);
            try {
                // load() is called once for handles and again for decode, so the two calls do not
                // share a result.
                if (resourceDecoder.handles(loader.load(), options)) {
                    result = resourceDecoder.decode(loader.load(), width, height,
                            options);
                }
            } catch (IOException | RuntimeException | OutOfMemoryError e) {
                // Logging happens only when the tag is loggable at level 2, but the failure is
                // recorded in list either way.
                if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 176),
                        2)) {
                    LogWrapper.debug2(ByteDecoder.decode(new byte[]{}, 101),
                            (StringDecoder.decode(new byte[]{}, 76) + resourceDecoder),
                            e);
                }
                list.add(e);
            }
            // Stops at the first resource produced; with three decoders where the first throws and
            // the second succeeds, the third is never asked and list holds one failure.
            if (result != null) {
                break;
            }
        }
        // Reached with null when every decoder declined or failed, including when decoders is
        // empty; the failures are copied so the exception keeps them after the pooled list is
        // reused.
        if (result == null) {
            throw new LoadFailedException(this.description, new ArrayList(list));
        }
        return result;
    }

    /**
     * Works only on lists it creates itself, all empty, so parity stays 1, hasAdditions is false
     * and neither the copy nor the delayed post runs.
     */
    private static void postFirstItemAnimation() {
        ArrayList pending = new ArrayList();
        ArrayList additions = new ArrayList();
        ArrayList extras = new ArrayList();
        boolean hasPending = !pending.isEmpty();
        int parity = 1;
        boolean hasAdditions = !additions.isEmpty();
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) pending) {
            parity ^= 1;
        }
        pending.clear();
        if (hasAdditions) {
            ArrayList copy = SdkUtilityHelpers.nestListCopy(additions, extras);
            if (!hasPending && parity == 0) {
                throw null;
            }
            long delay = Math.max(0L, 0L) + 0L;
            ViewCompat.postOnAnimationDelayed(
                    ((RecyclerView.ViewHolder) copy.get(0)).itemView, null, delay);
        }
    }

    /**
     * Converts a random float's bit pattern to IEEE 754 half-precision bits with round-to-nearest
     * and prints the result; fSign moves float sign bit 31 to half sign bit 15.
     */
    public static void printHalfFloatBits() {
        int fBits = SdkUtilityHelpers.randomFloatBits();
        int fSign = (fBits >>> 16) & 0x8000;
        // Adding 0x1000, half the weight of the 13 mantissa bits that get dropped, rounds the
        // magnitude before it is cut down.
        int val = (fBits & 0x7FFFFFFF) + 0x1000;
        if (val >= 0x47800000) {
            // The magnitude is at or above 2^16 even before rounding. Below float infinity
            // (0x7F800000) it becomes half infinity 0x7C00, and at or above it the top mantissa
            // bits are kept so a NaN stays NaN.
            if ((fBits & 0x7FFFFFFF) >= 0x47800000) {
                if (val < 0x7F800000) {
                    SdkUtilityHelpers.printlnBuilderWithInt(
                            SdkUtilityHelpers.newBuilderOf(""),
                            fSign | 0x7C00,
                            System.out);
                    return;
                }
                SdkUtilityHelpers.printlnBuilderWithInt(
                        SdkUtilityHelpers.newBuilderOf(""),
                        fSign | 0x7C00 |
                                (((fBits & 0x7FFFFF) >>> 13)),
                        System.out);
                return;
            }
            // Only the rounding pushed the value over, so the largest finite half, 0x7BFF, is
            // printed instead of infinity.
            SdkUtilityHelpers.printlnBuilderWithInt(
                    SdkUtilityHelpers.newBuilderOf(""),
                    fSign | 0x7BFF,
                    System.out);
            return;
        }
        // Normal half range: subtracting 0x38000000 rebiases the exponent from 127 to 15, and
        // shifting by 13 drops the extra mantissa bits. For 1.0f, 0x3F800000 plus 0x1000 gives
        // 0x3F801000, minus 0x38000000 gives 0x07801000, and the shift gives 0x3C00.
        if (val >= 0x38800000) {
            SdkUtilityHelpers.printlnBuilderWithInt(
                    SdkUtilityHelpers.newBuilderOf(""),
                    fSign | ((val - 0x38000000) >>> 13),
                    System.out);
            return;
        }
        // Too small even for a half subnormal after rounding, so only the signed zero is printed.
        if (val < 0x33000000) {
            SdkUtilityHelpers.printlnConcatInt("", fSign, System.out);
            return;
        }
        // Half subnormal: the implicit leading 1 is restored, and a rounding bit worth half of
        // what the shift by 126 - exp drops is added before shifting.
        int exp = (fBits & 0x7F800000) >>> 23;
        int mantExp = (fBits & 0x7FFFFF) | 0x800000;
        val = mantExp + (0x800000 >>> (exp - 102));
        SdkUtilityHelpers.printlnBuilderWithInt(
                SdkUtilityHelpers.newBuilderOf(""),
                fSign | (val >>> (126 - exp)),
                System.out);
    }

    /**
     * Checks that a fixed string has the shape of a decimal number: an optional sign, digits, at
     * most one point and an optional e or E, throwing NumberFormatException otherwise. A random
     * boolean picks between a scan that builds a long and one that copies digits into a buffer.
     * Here the first character is 'a', which reaches the final rejecting branch on either path.
     */
    public static void validateNumericString() {
        char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int left = chars.length;
        // Digit count on the first path, decimal point flag on the second one.
        int state = 0;
        try {
            int index;
            // A leading sign is skipped, and left counts the characters still to scan.
            if (chars[0] == '-' || chars[0] == '+') {
                left--;
                index = 1;
            } else {
                index = 0;
            }
            if (new Random().nextBoolean()) {
                long value = 0L;
                int decimal = 0;
                for (; left > 0; left--) {
                    int c = chars[index];
                    // Leading zeros are not counted, and the state == 1 && value == 0 test keeps a
                    // lone leading zero from being counted twice. For "07", '0' sets state to 1,
                    // and '7' leaves it at 1 with value 7.
                    if (c != '0') {
                        if (c >= '1' && c <= '9') {
                            c -= '0';
                            if (state != 1 || value != 0L) {
                                state++;
                            }
                            value = value * 10L + c;
                        } else if (c == '.') {
                            if (decimal != 0) {
                                throw new NumberFormatException();
                            }
                            decimal = 1;
                        } else {
                            // Non-ASCII digits that Character.isDigit accepts are converted with
                            // Character.digit and counted like '0' to '9'.
                            if (!Character.isDigit((char) c)) {
                                if (c != 'e' && c != 'E') {
                                    throw new NumberFormatException();
                                }
                                // An e or E ends the scan, and the exponent after it is not
                                // examined.
                                break;
                            }
                            c = Character.digit((char) c, 10);
                            if (c == 0) {
                                if (state == 0) {
                                    state = 1;
                                } else if (value != 0L) {
                                    value *= 10L;
                                    state++;
                                }
                            } else {
                                if (state != 1 || value != 0L) {
                                    state++;
                                }
                                value = value * 10L + c;
                            }
                        }
                    } else if (state != 0) {
                        if (value != 0L) {
                            value *= 10L;
                            state++;
                        }
                    } else {
                        state = 1;
                    }
                    index++;
                }
                // No digit was seen at all, as for "+" or ".", so the input fails.
                if (state == 0) {
                    throw new NumberFormatException();
                }
                return;
            }
            // data is sized to the characters left after the sign, so it can hold every digit.
            char[] data = new char[left];
            int digits = 0;
            int length = 0;
            while (true) {
                if (left > 0) {
                    char c = chars[index];
                    if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                        // Same counting rule as the first path: a leading zero is stored at
                        // data[length] without advancing length, so the next nonzero digit
                        // overwrites it, and later zeros are stored only after a nonzero digit.
                        if (c != '0' && Character.digit(c, 10) != 0) {
                            if (digits != 1 || length != 0) {
                                digits++;
                            }
                            data[length++] = c;
                        } else if (digits == 0) {
                            data[length] = c;
                            digits = 1;
                        } else if (length != 0) {
                            data[length++] = c;
                            digits++;
                        }
                        index++;
                        left--;
                        continue;
                    }
                    // On this path state flags the decimal point, so a second point fails.
                    if (c == '.') {
                        if (state != 0) {
                            throw new NumberFormatException();
                        }
                        state = 1;
                        index++;
                        left--;
                        continue;
                    }
                    // Any other character fails, while e or E falls through to the digit check and
                    // ends the scan.
                    if (c != 'e' && c != 'E') {
                        throw new NumberFormatException();
                    }
                }
                // Reached at the end of input or at e or E, and at least one digit, even a zero,
                // is required.
                if (digits == 0) {
                    throw new NumberFormatException();
                }
                break;
            }
        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
            throw new NumberFormatException();
        }
    }

    /**
     * Lists the data class, the decoders and the transcoder between decoded labels, closing with a
     * brace.
     */
    @Override
    public String toString() {
        return (StringDecoder.decode(new byte[]{}, 56) + dataClass
                + ByteDecoder.decode(new byte[]{}, 60) +
                decoders
                + StringDecoder.decode(new byte[]{}, 193) +
                transcoder + "}"
        );
    }


    /**
     * Decoding comes first, then transforming, then transcoding; a LoadFailedException from
     * decoding means neither the transformer nor the transcoder is called.
     */
    public Resource<Transcode> decodeWithTransformer(Loader<DataType> loader, int width,
                                                     int height, Options options,
                                                     ResourceTransformer<ResourceType> transformer) throws LoadFailedException {
        Resource<ResourceType> resource = decodeFromSource(loader, width, height, options);
        return transcoder.transcode(transformer.transform(resource), options);
    }


    /**
     * An interface that given an intermediate resource returns a transformed resource.
     *
     * @param <ResourceType> The type of the intermediate resource.
     */
    public interface ResourceTransformer<ResourceType> {
        /**
         * Receives the resource from the first successful decoder, and its result is what the
         * transcoder gets.
         */
        Resource<ResourceType> transform(Resource<ResourceType> resource);
    }

}
