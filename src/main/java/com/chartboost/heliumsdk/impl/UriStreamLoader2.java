/*
 * Maps a Uri to an InputStream load: handles asks UriUtils whether the Uri is supported, and
 * buildLoadData returns a LoadData keyed by the Uri with a video fetcher only when the requested
 * size passes UriUtils.isValidSize and the frame-time option is exactly -1, otherwise null. The
 * nested factory keeps a context and builds a new loader from it on every create call. Both
 * classes also carry a numeric-format scan that reads a fixed character array, picks one of two
 * parsing passes at random and signals a malformed number with NumberFormatException.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.util.Random;

public class UriStreamLoader2 implements ModelLoader<Uri, InputStream> {

    public static String defaultSource;
    public long lastModified;
    public int retryCount;
    private final Context appContext;
    public UriStreamLoader2(Context context) {
        // Holds the application context obtained from the given context rather than the given
        // context itself; a null context throws NullPointerException here.
        this.appContext = context.getApplicationContext();
    }

    // Parses a fixed sample string as a number; the result is discarded.
    private final void checkNumericFormat() {
        // The scan reads len characters of data starting at index i; both are set by the sign
        // check below before either pass runs.
        char[] data = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int len = data.length;
        int state = 0;
        try {
            int i;
            // A leading plus or minus is skipped by starting at index 1 and counting one character
            // fewer; the sign plays no further part.
            if (data[0] == '-' || data[0] == '+') {
                len--;
                i = 1;
            } else {
                i = 0;
            }
            // Each call picks a pass with a fresh Random: the first accumulates digits into a
            // long, the second copies significant digits into a char array.
            if (new Random().nextBoolean()) {
                long result = 0L;
                int hasDot = 0;
                // state counts significant digits; leading zeros only set it to 1, and the first
                // nonzero digit after them keeps that count instead of adding to it. Example for
                // 120: the 1 gives state 1 and result 1, the 2 gives 2 and 12, the 0 gives 3 and
                // 120; for 007 the zeros set state 1 and the 7 leaves it at 1 with result 7.
                for (; len > 0; len--) {
                    int c = data[i];
                    if (c != '0') {
                        if (c >= '1' && c <= '9') {
                            c -= '0';
                            if (state != 1 || result != 0L) {
                                state++;
                            }
                            result = result * 10L + c;
                        } else if (c == '.') {
                            if (hasDot != 0) {
                                // Multiple dots.
                                throw new NumberFormatException();
                            }
                            hasDot = 1;
                        } else {
                            // Characters that Character.isDigit accepts outside 0 to 9 follow the
                            // same counting after Character.digit converts them; an e or E ends
                            // the loop without reading any exponent, and anything else throws.
                            if (!Character.isDigit((char) c)) {
                                if (c != 'e' && c != 'E') {
                                    throw new NumberFormatException();
                                }
                                break;
                            }
                            c = Character.digit((char) c, 10);
                            if (c == 0) {
                                if (state == 0) {
                                    state = 1;
                                } else if (result != 0L) {
                                    result *= 10L;
                                    state++;
                                }
                            } else {
                                if (state != 1 || result != 0L) {
                                    state++;
                                }
                                result = result * 10L + c;
                            }
                        }
                    } else if (state != 0) {
                        if (result != 0L) {
                            result *= 10L;
                            state++;
                        }
                    } else {
                        state = 1;
                    }
                    i++;
                }
                // state 0 means no digit was seen at all, for example input made only of a dot,
                // which is rejected.
                if (state == 0) {
                    throw new NumberFormatException();
                }
                return;
            }
            // Second pass: exponent receives the significant digits, j is its next free slot and
            // digits their count, while state now only flags that a dot was seen.
            char[] exponent = new char[len];
            int digits = 0;
            int j = 0;
            while (true) {
                if (len > 0) {
                    char c = data[i];
                    if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                        // A lone leading zero is written at slot 0 without advancing j, so a
                        // following nonzero digit overwrites it without raising the count. Example
                        // for 0.50: the 0 gives digits 1 and j 0, the dot sets state, the 5
                        // replaces slot 0 with j 1 and digits 1, the final 0 goes to slot 1 with j
                        // 2 and digits 2.
                        if (c != '0' && Character.digit(c, 10) != 0) {
                            if (digits != 1 || j != 0) {
                                digits++;
                            }
                            exponent[j++] = c;
                        } else if (digits == 0) {
                            exponent[j] = c;
                            digits = 1;
                        } else if (j != 0) {
                            exponent[j++] = c;
                            digits++;
                        }
                        i++;
                        len--;
                        continue;
                    }
                    // Unlike the first pass, the dot flag here is state, so a second dot is caught
                    // by the test on state.
                    if (c == '.') {
                        if (state != 0) {
                            throw new NumberFormatException();
                        }
                        state = 1;
                        i++;
                        len--;
                        continue;
                    }
                    if (c != 'e' && c != 'E') {
                        throw new NumberFormatException();
                    }
                }
                // Reached when the input runs out or at e or E; if no digit was collected the
                // input is rejected.
                if (digits == 0) {
                    // No decimal digits found
                    throw new NumberFormatException();
                }
                break;
            }
            return;
        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
            throw new NumberFormatException();
        }
    }

    /**
     * True only when the frame-time option is present and equal to -1; an absent option or any
     * other value, such as 0, gives false.
     */
    private boolean isLengthUnknown(Options options) {
        Long frameTimeUs = options.get(VideoBitmapDecoder.FRAME_TIME_OPTION);
        return frameTimeUs != null && frameTimeUs == -1L;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height,
                                               Options options) {
        // Both tests must pass; an invalid size or a frame time other than -1 makes this loader
        // decline by returning null.
        boolean hasDimensions = UriUtils.isValidSize(width, height);
        if (!hasDimensions || !isLengthUnknown(options)) {
            return null;
        }
        // The fetcher is built with the stored application context, not with any context of the
        // caller.
        return new ModelLoader.LoadData<>(new ObjectKey(uri), UriDataFetcher.createForVideo(appContext, uri));
    }

    @Override
    public boolean handles(Uri uri) {
        return UriUtils.isSupported(uri);
    }

    /**
     * Stores its context exactly as passed; each loader it creates then reduces that context to
     * the application context in its own constructor.
     */
    public static class UriStreamLoaderFactory implements TeardownHandler<Uri, InputStream> {
        public double scale;
        private final Context appContext;

        public UriStreamLoaderFactory(Context appContext) {
            this.appContext = appContext;
        }

        // Parses a fixed sample string as a number; the result is discarded.
        public final void checkNumericFormat() {
            // Same two-pass scan as the outer class's private method, here public; the traces
            // given there apply unchanged.
            char[] data = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int len = data.length;
            int state = 0;
            try {
                int i;
                if (data[0] == '-' || data[0] == '+') {
                    len--;
                    i = 1;
                } else {
                    i = 0;
                }
                // As in the outer class, a fresh Random chooses between the long-accumulating pass
                // and the char-copying pass on every call.
                if (new Random().nextBoolean()) {
                    long result = 0L;
                    int hasDot = 0;
                    for (; len > 0; len--) {
                        int c = data[i];
                        if (c != '0') {
                            if (c >= '1' && c <= '9') {
                                c -= '0';
                                if (state != 1 || result != 0L) {
                                    state++;
                                }
                                result = result * 10L + c;
                            } else if (c == '.') {
                                if (hasDot != 0) {
                                    // Multiple dots.
                                    throw new NumberFormatException();
                                }
                                hasDot = 1;
                            } else {
                                if (!Character.isDigit((char) c)) {
                                    if (c != 'e' && c != 'E') {
                                        throw new NumberFormatException();
                                    }
                                    break;
                                }
                                c = Character.digit((char) c, 10);
                                if (c == 0) {
                                    if (state == 0) {
                                        state = 1;
                                    } else if (result != 0L) {
                                        result *= 10L;
                                        state++;
                                    }
                                } else {
                                    if (state != 1 || result != 0L) {
                                        state++;
                                    }
                                    result = result * 10L + c;
                                }
                            }
                        } else if (state != 0) {
                            if (result != 0L) {
                                result *= 10L;
                                state++;
                            }
                        } else {
                            state = 1;
                        }
                        i++;
                    }
                    if (state == 0) {
                        throw new NumberFormatException();
                    }
                    return;
                }
                // Second pass again: a lone leading zero sits in slot 0 until a nonzero digit
                // replaces it, and a dot is flagged through state.
                char[] exponent = new char[len];
                int digits = 0;
                int j = 0;
                while (true) {
                    if (len > 0) {
                        char c = data[i];
                        if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                            if (c != '0' && Character.digit(c, 10) != 0) {
                                if (digits != 1 || j != 0) {
                                    digits++;
                                }
                                exponent[j++] = c;
                            } else if (digits == 0) {
                                exponent[j] = c;
                                digits = 1;
                            } else if (j != 0) {
                                exponent[j++] = c;
                                digits++;
                            }
                            i++;
                            len--;
                            continue;
                        }
                        if (c == '.') {
                            if (state != 0) {
                                throw new NumberFormatException();
                            }
                            state = 1;
                            i++;
                            len--;
                            continue;
                        }
                        if (c != 'e' && c != 'E') {
                            throw new NumberFormatException();
                        }
                    }
                    if (digits == 0) {
                        // No decimal digits found
                        throw new NumberFormatException();
                    }
                    break;
                }
                return;
            } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
                throw new NumberFormatException();
            }
        }

        @Override
        public ModelLoader<Uri, InputStream> create(MultiModelLoaderFactory multiFactory) {
            return new UriStreamLoader2(appContext);
        }

        @Override
        public void teardown() {}
    }
}
