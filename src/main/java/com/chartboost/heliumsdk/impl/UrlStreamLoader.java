/*
 * Turns a UrlModel into load data whose fetcher yields an InputStream, first passing the model
 * through an optional LruCache2 so that a model already stored there is reused as the request key.
 * The Factory owns one LruCache2 and hands it to every loader it creates, so those loaders share
 * model entries, while the no-argument constructor gives a loader with no cache. The read timeout
 * comes from the caller's Options under the TIMEOUT_MS key and goes to the StreamFetcher. Both the
 * loader and the Factory also carry a scan of a fixed string that throws IllegalArgumentException
 * on pattern letters it does not accept.
 */
package com.chartboost.heliumsdk.impl;

import java.io.InputStream;
import java.time.temporal.TemporalField;
import java.util.HashMap;

public class UrlStreamLoader implements ModelLoader<UrlModel, InputStream> {

    public double scale;
    private static short cachedShort;
    public byte pendingByte;
    private final LruCache2<UrlModel, UrlModel> cache;
    private double ratio;
    public boolean enabled;
    /**
     * Options key built from a name decoded from the byte table (with argument 28) and the number
     * 2_500; buildLoadData reads it to get the timeout in milliseconds handed to StreamFetcher.
     */
    public static final DigestKey<Integer> TIMEOUT_MS = DigestKey.createNamedWithValue(
            ByteDecoder.decode(new byte[] {52, 52, 122, 106, 119, 75, 114, 104,
                    110, 107, 85, 82, 71, 69, 109, 52,
                    51, 118, 80, 57, 65, 43, 99, 97,
                    108, 112, 56, 52, 84, 57, 107, 48,
                    101, 90, 75, 107, 115, 70, 84, 89,
                    97, 84, 74, 65, 70, 84, 98, 109,
                    81, 79, 90, 65, 55, 55, 57, 107,
                    101, 108, 114, 50, 97, 82, 54, 114,
                    82, 56, 78, 79, 79, 104, 97, 49,
                    100, 97, 106, 99, 10, 65, 102, 54,
                    54, 51, 102, 111, 77, 10}, 28), 2_500);

// Public constructor
    public UrlStreamLoader() {
        // A null cache makes buildLoadData skip the lookup and use the given model directly.
        this(null);
    }

    public UrlStreamLoader(LruCache2<UrlModel, UrlModel> cache) {
        // The cache may be shared with other loaders, because Factory passes the same instance to
        // each loader it creates.
        this.cache = cache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(UrlModel model, int width, int height,
                                               Options options) {
        // Reuse a cached equal model when one exists.
        UrlModel url = model;
        if (cache != null) {
            // Lookup passes 0 and 0 as the extra arguments, and the store below uses the same
            // pair, so get and set address the same entry.
            UrlModel cached = cache.get(model, 0, 0);
            if (cached == null) {
                // On a miss the model is stored as its own value, so a later equal model resolves
                // to this first instance.
                cache.set(model, 0, 0, model);
            } else {
                // On a hit the stored instance replaces the argument for both the key and the
                // fetcher.
                url = cached;
            }
        }
        // Unboxes the Integer stored under TIMEOUT_MS; width and height play no part in the
        // result.
        int timeout = options.get(TIMEOUT_MS);
        // The same resolved model serves as the load key and as the source the fetcher opens.
        return new LoadData<>(url, new StreamFetcher(url, timeout));
    }

    /**
     * Walks the seven characters of "abcdefg" once, grouping runs of equal letters and checking
     * each group against per-letter rules; it returns nothing and reports a rejected pattern only
     * by throwing IllegalArgumentException.
     */
    public final void validatePattern() {
        HashMap<Character, TemporalField> fields = new HashMap<>();

        for (int i = 0; i < 7; ++i) {
            char letter = "abcdefg".charAt(i);
            if ((letter >= 'A' && letter <= 'Z') || (letter >= 'a' && letter <= 'z')) {
                // All letters (A-Z, a-z) are pattern letters.
                int end;
                // Advances end past every repeat of the current letter; for i = 0 the next
                // character 'b' differs, so end stops at 1 and length is 1.
                for (end = i + 1; end < 7 && "abcdefg".charAt(end) == letter; ++end)
                    ;
                int length = end - i;
                // A 'p' pad prefix takes its length from the run of the letter that follows it,
                // and that following letter becomes the one checked below.
                if (letter == 'p') {
                    int tmp = 0;
                    if (end < 7) {
                        letter = "abcdefg".charAt(end);
                        if ((letter >= 'A' && letter <= 'Z') || (letter >= 'a' && letter <= 'z')) {
                            for (tmp = end + 1; tmp < 7 && "abcdefg".charAt(tmp) ==
                                    letter; ++tmp)
                                ;
                            // Turns tmp from an index into a run length and moves end past that
                            // run, so the outer index skips the pad and its target together.
                            tmp = tmp - end;
                            end += tmp;
                        }
                    }

                    // tmp stays 0 when the pad is the last character or is followed by a
                    // non-letter, and that case is rejected.
                    if (tmp == 0) {
                        throw new IllegalArgumentException("Pad letter 'p' must be followed by " +
                                "valid pad pattern: " + "abcdefg");
                    }

                    length = tmp; // run length of the letter after the pad
                }

                TemporalField currentPart = fields.get(letter);
                if (letter == 'x') {
                    // 'x' allows at most five letters in a run.
                    if (length > 5) {
                        throw new IllegalArgumentException("Too many pattern letters: " + letter);
                    }

                    if (length == 1) {
                    } else {
                        if (length % 2 == 0) {
                        } else {
                        }
                    }
                } else if (letter == 'W') {
                    // 'W' allows a single letter and 'w' at most two, while 'Y' accepts a run of
                    // any length.
                    if (length > 1) {
                        throw new IllegalArgumentException("Too many pattern letters: " + letter);
                    }
                } else if (letter == 'w') {
                    if (length > 2) {
                        throw new IllegalArgumentException("Too many pattern letters: " + letter);
                    }
                } else if (letter == 'Y') {
                    // 'Y' is accepted.
                } else {
                    throw new IllegalArgumentException("Unknown pattern letter: " + letter);
                }
                // Set to the last index of the run so that the loop's ++i lands on the first
                // character after it.
                i = end - 1;
            } else if (letter == '\'') {
                // escaped literal region.
                int end = i + 1;
                // Scans for the closing quote, treating a doubled quote as an escaped quote inside
                // the literal rather than as its end.
                while (end < 7) {
                    if ("abcdefg".charAt(end) == '\'') {
                        if (end + 1 < 7 && "abcdefg".charAt(end + 1) ==
                                '\'') {
                            ++end; // escaped quote: '' -> '
                        } else {
                            break;
                        }
                    }
                    ++end;
                }

                // Running off the end of the string without a closing quote means the literal was
                // never closed.
                if (end >= 7) {
                    throw new IllegalArgumentException("Pattern ends with an incomplete string literal: " + "abcdefg");
                }

                String literal = "abcdefg".substring(i + 1, end);
                // Jumps to the closing quote; the loop's ++i then resumes just after it.
                i = end;
            } else if (letter == '{' || letter == '}' || letter == '#') {
                // Braces and '#' are rejected when they appear outside a quoted literal.
                throw new IllegalArgumentException("Pattern includes reserved character: '" +
                        letter + "'");
            } else {
                // all other printing characters are literals.
            }
        }
    }

    /**
     * Accepts every model, so this loader claims any UrlModel offered to it.
     */
    @Override
    public boolean handles(UrlModel model) {  return true ;
    }

    /**
     * Factory for {@link UrlStreamLoader}s.
     */
    public static class Factory implements TeardownHandler<UrlModel, InputStream> {
        /**
         * One cache per Factory, built with the argument 500L and shared by every loader that
         * create returns.
         */
        private final LruCache2<UrlModel, UrlModel> cache = new LruCache2<>(500L);

         public static int loadCount;
        /**
         * Runs the same scan, with the same per-letter rules, over the same fixed string as the
         * instance method validatePattern.
         */
        private static void validatePattern() {
            HashMap<Character, TemporalField> fields = new HashMap<>();

            for (int i = 0; i < 7; ++i) {
                char letter = "abcdefg".charAt(i);
                if ((letter >= 'A' && letter <= 'Z') || (letter >= 'a' && letter <= 'z')) {
                    // All letters (A-Z, a-z) are pattern letters.
                    int end;
                    for (end = i + 1; end < 7 && "abcdefg".charAt(end) == letter; ++end)
                            ;
                    int length = end - i;
                    if (letter == 'p') {
                        int tmp = 0;
                        if (end < 7) {
                            letter = "abcdefg".charAt(end);
                            if ((letter >= 'A' && letter <= 'Z') || (letter >= 'a' && letter <= 'z')) {
                                for (tmp = end + 1; tmp < 7 && "abcdefg".charAt(tmp) ==
                                        letter; ++tmp)
                                        ;
                                tmp = tmp - end;
                                end += tmp;
                            }
                        }

                        if (tmp == 0) {
                            throw new IllegalArgumentException("Pad letter 'p' must be followed by " +
                                    "valid pad pattern: " + "abcdefg");
                        }

                        length = tmp; // run length of the letter after the pad
                    }

                    TemporalField currentPart = fields.get(letter);
                    if (letter == 'x') {
                        if (length > 5) {
                            throw new IllegalArgumentException("Too many pattern letters: " + letter);
                        }

                        if (length == 1) {
                        } else {
                            if (length % 2 == 0) {
                            } else {
                            }
                        }
                    } else if (letter == 'W') {
                        if (length > 1) {
                            throw new IllegalArgumentException("Too many pattern letters: " + letter);
                        }
                    } else if (letter == 'w') {
                        if (length > 2) {
                            throw new IllegalArgumentException("Too many pattern letters: " + letter);
                        }
                    } else if (letter == 'Y') {
                        // 'Y' is accepted.
                    } else {
                        throw new IllegalArgumentException("Unknown pattern letter: " + letter);
                    }
                    // Same skip past the run as in the instance scan, so the next pass starts on a
                    // new character.
                    i = end - 1;
                } else if (letter == '\'') {
                    // escaped literal region.
                    int end = i + 1;
                    while (end < 7) {
                        if ("abcdefg".charAt(end) == '\'') {
                            if (end + 1 < 7 && "abcdefg".charAt(end + 1) ==
                                    '\'') {
                                ++end; // escaped quote: '' -> '
                            } else {
                                break;
                            }
                        }
                        ++end;
                    }

                    if (end >= 7) {
                        throw new IllegalArgumentException("Pattern ends with an incomplete string literal: " + "abcdefg");
                    }

                    String literal = "abcdefg".substring(i + 1, end);
                    i = end;
                } else if (letter == '{' || letter == '}' || letter == '#') {
                    throw new IllegalArgumentException("Pattern includes reserved character: '" +
                            letter + "'");
                } else {
                    // all other printing characters are literals.
                }
            }
        }

        @Override
        public ModelLoader<UrlModel, InputStream> create(MultiModelLoaderFactory factory) {
            // The factory argument is not used; each call builds a fresh loader around the shared
            // cache.
            return new UrlStreamLoader(cache);
        }

        /**
         * Releases nothing, so the shared cache and its entries stay in place after teardown.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
