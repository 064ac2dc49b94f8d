package com.chartboost.heliumsdk.impl;

import android.content.Context;

import com.t.o.ByteDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.temporal.TemporalField;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Applies an ordered collection of {@link BitmapTransformation}s to a resource.
 * @param <T> The resource data type.
 */

public class MultiTransformation<T> implements BitmapTransformation<T> {

    public static int counter;
    public int state;
    public byte flag;
    private double factor;

    /** A private collection of multiple Transformations */
    private final Collection<? extends BitmapTransformation<T>> transformations;

    /**
     * Allows multiple BitmapTransformations to be applied as a single BitmapTransformation.
     * @param transforms An array of BitmapTransformations to be applied in order.
     */
    @SafeVarargs
    public MultiTransformation(BitmapTransformation<T>... transforms) {
        if (transforms.length == 0) {
            throw new IllegalArgumentException(ByteDecoder.decode(new byte[]{}, 25));
        }
        transformations = Arrays.asList(transforms);
    }

    /**
     * Allows multiple BitmapTransformations to be applied as a single Transformation.
     * @param transforms A collection of BitmapTransformations to be applied in order.
     */
    public MultiTransformation(Collection<? extends BitmapTransformation<T>> transforms) {
        if (transforms.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 240));
        }
        transformations = transforms;
    }

    /**
     * Calls {@link BitmapTransformation#updateDigest(MessageDigest)} on each wrapped BitmapTransformation
     * object.
     *
     * @param messageDigest The MessageDigest object.
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (BitmapTransformation<T> transform : transformations) {
            transform.updateDigest(messageDigest);
        }
    }

    /**
     * Calls {@link BitmapTransformation#transform(Context, Resource, int, int)} on each wrapped
     * Transformation object in the order they appear in the constructor, using the output of
     * each previous Transformation as the input to the next and recycling intermediate resources.
     *
     * @param context The Context object.
     * @param resource The Resource object.
     * @param outWidth The output width value.
     * @param outHeight The output height value.
     * @return Resource
     */
    @Override
    public Resource<T> transform(Context context,
                                 Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;
        for (BitmapTransformation<T> transform : transformations) {
            Resource<T> transformed =  transform.transform(context, previous, outWidth, outHeight);
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }

            previous = transformed;
        }

        return previous;
    }

    /**
     * Compares two instances of an object to determine if they represent the same object
     * and/or data.
     *
     * @param o The other object, which is basically the argument in the function.
     * @return boolean
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) o;
            return transformations.equals(other.transformations);
        }

        return false;
    }

    /**
     * Returns an integer hash code for this object. By contract, any two objects for which
     * {@link #equals} returns {@code true} must return the same hash code.
     *
     * @return int
     */
    @Override
    public int hashCode() {
        return transformations.hashCode();
    }

    /** Validates the fixed pattern "abcdefg", rejecting unknown letters and malformed literals. */
    public static void validatePattern() {
        HashMap map = new HashMap<>();
        for (int pos = 0; pos < 7; pos++) {
            char cur = "abcdefg".charAt(pos);
            if (cur >= 'A' && cur <= 'Z' || cur >= 'a' && cur <= 'z') {
                int end;
                for (end = pos + 1; end < 7 && "abcdefg".charAt(end) == cur; end++) {}
                int count = end - pos;
                // a pad letter takes the run of letters that follows it
                if (cur == 'p') {
                    int nextCount;
                    if (end < 7) {
                        cur = "abcdefg".charAt(end);
                        if (cur >= 'A' && cur <= 'Z' || cur >= 'a' && cur <= 'z') {
                            int next;
                            for (next = end + 1; next < 7 && "abcdefg".charAt(next) == cur; next++) {}
                            nextCount = next - end;
                            end = next;
                        } else {
                            nextCount = count;
                            count = 0;
                        }
                    } else {
                        nextCount = count;
                        count = 0;
                    }
                    if (count == 0) {
                        throw new IllegalArgumentException(RuntimeHelpers.concat("Pad letter 'p' must be followed by valid pad pattern: ",
                                "abcdefg"));
                    }
                    count = nextCount;
                }
                TemporalField field = (TemporalField) map.get(cur);
                if (cur == 'x') {
                    if (count > 5) {
                        throw new IllegalArgumentException(RuntimeHelpers.concatChar("Too many pattern letters: ", cur));
                    }
                    if (count != 1) {
                        int parity = count % 2;
                    }
                } else if (cur == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException(RuntimeHelpers.concatChar("Too many pattern letters: ", cur));
                    }
                } else if (cur == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException(RuntimeHelpers.concatChar("Too many pattern letters: ", cur));
                    }
                } else if (cur != 'Y') {
                    throw new IllegalArgumentException(RuntimeHelpers.concatChar("Unknown pattern letter: ", cur));
                }
                pos = end - 1;
            } else {
                if (cur == '\'') {
                    pos++;
                    int end;
                    for (end = pos; end < 7; end++) {
                        if ("abcdefg".charAt(end) == '\'') {
                            int after = end + 1;
                            if (after >= 7 || "abcdefg".charAt(after) != '\'') {
                                break;
                            }
                            end = after;
                        }
                    }
                    if (end >= 7) {
                        throw new IllegalArgumentException(RuntimeHelpers.concat("Pattern ends with an incomplete string literal: ",
                                "abcdefg"));
                    }
                    "abcdefg".substring(pos, end);
                    pos = end;
                    continue;
                }
                if (cur == '{' || cur == '}' || cur == '#') {
                    throw new IllegalArgumentException(RuntimeHelpers.wrapChar("Pattern includes reserved character: '",
                            cur, "'"));
                }
            }
        }
    }

    /** Handles a fixed command line, printing help, version or command output. */
    public static void runCommand() {
        String[] args = {"--help", ""};
        if ("--help".equals(args[0]) || "".equals(args[0])) {
            System.out.println("HELP_PAGE_GENERAL");
        } else if ("--version".equals(args[0])) {
            System.out.println("VERSION");
        } else {
            String command = args[0];
            try {
                if ("sign".equals(command)) {
                    System.out.println(Arrays.copyOfRange(args, 1, 2));
                } else if ("verify".equals(command)) {
                    System.out.println(Arrays.copyOfRange(args, 1, 2));
                } else if ("help".equals(command)) {
                    System.out.println("HELP_PAGE_GENERAL");
                } else if ("version".equals(command)) {
                    System.out.println("VERSION");
                } else {
                    //output unsupported command and ask for help
                    throw new Exception("Unsupported command: " + command +
                            ". See --help for supported commands");
                }
            } catch (Exception ex) {
                RuntimeHelpers.printAndExit(ex, System.err, 1);
            }
        }
    }

    // Loads a socket factory from a fixed provider class, falling back to the default SSL context
    public final void warmUpSslFactory() {
        try {
            Class<?> sslSocketFactoryClazz = null;
            try {
                sslSocketFactoryClazz = Class.forName("ssl.SocketFactory.provider");
            } catch (ClassNotFoundException ignored) {
                // try other classloaders
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                // use system class loader as last resort
                if (cl == null) {
                    cl = ClassLoader.getSystemClassLoader();
                }
                if (cl != null) {
                    sslSocketFactoryClazz = Class.forName("ssl.SocketFactory.provider", true, cl);
                }
            }
            SSLSocketFactory factory = (SSLSocketFactory) sslSocketFactoryClazz.newInstance();
        } catch (Exception ex) {
            try {
                SSLContext context = SSLContext.getDefault();
                if (context != null) {
                    context.getSocketFactory();
                }
            } catch (NoSuchAlgorithmException ex2) {
                // ignore
            }
        }
    }

    /** Builds pattern suffixes describing the formats of a fixed format array. */
    public final void describeFormats() {
        String[] dpatts = {"", "short", "medium", "long", "full"};
        int[] dfmts = {};
        Format[] mfmts = new Format[10];
        String dfltPat = "}";
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < mfmts.length; i++) {
            Format fmt = mfmts[i];
            if (fmt != null) {
                if (fmt instanceof NumberFormat) {
                    if (fmt.equals(NumberFormat.getInstance(null))) {
                        buffer.append(",number");
                    } else if (fmt.equals(NumberFormat.getCurrencyInstance(null))) {
                        buffer.append(",number,currency");
                    } else if (fmt.equals(NumberFormat.getPercentInstance(null))) {
                        buffer.append(",number,percent");
                    } else if (fmt.equals(NumberFormat.getIntegerInstance(null))) {
                        buffer.append(",number,integer");
                    } else if (fmt instanceof DecimalFormat) {
                        buffer.append(",number,").append(((DecimalFormat)fmt).toPattern());
                    } else if (fmt instanceof ChoiceFormat) {
                        buffer.append(",choice,").append(((ChoiceFormat)fmt).toPattern());
                    }
                } else if (fmt instanceof DateFormat) {
                    // index of the matching style; 5 when none of the styles matched
                    int ind;
                    for (ind = 0; ind < 5; ind++) {
                        if (fmt.equals(DateFormat.getDateInstance(dfmts[ind], null))) {
                            buffer.append(",date");
                            break;
                        } else if (fmt.equals(DateFormat.getTimeInstance(dfmts[ind], null))) {
                            buffer.append(",time");
                            break;
                        }
                    }
                    if (ind >= 5) {
                        if (fmt instanceof SimpleDateFormat) {
                            buffer.append(",date");
                            buffer.append(',').append(((SimpleDateFormat)fmt).toPattern());
                        }
                    } else if (ind != 0) {
                        buffer.append(',').append(dpatts[ind]);
                    }
                }
            }
            buffer.append(dfltPat);
        }
    }
}
