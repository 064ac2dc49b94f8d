/*
 * Defines a generic contract for turning a model into loadable data: an implementation answers
 * whether it handles a model and builds a LoadData from a model, two int sizes and Options.
 * LoadData bundles a source CacheKey, a list of alternate keys and a DataFetcher in final fields
 * fixed at construction. The same nested class also holds routines that work only on fixed inputs
 * or platform defaults: packing sample bytes through a bit buffer, checking letter runs in a
 * sample pattern, locating an SSL socket factory and walking the aliases of a default key store.
 */
package com.chartboost.heliumsdk.impl;

import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public interface ModelDataLoader<Model, Data> {

    boolean handles(Model model);

    LoadData<Data> buildLoadData(Model model, int width, int height,
            Options options);

    class LoadData<Data> {
        /**
         * Static, so one value is shared by every LoadData instance, whatever its Data type.
         */
        public static short retryDelay;

        public static long lastUpdated;

        public static boolean loaded;

        public final CacheKey sourceKey;
        public final List<CacheKey> alternateKeys;
        public final DataFetcher<Data> fetcher;
        /**
         * Not final and not set by either constructor, so it stays null until assigned from
         * outside.
         */
        public int[] offsets;

        /**
         * Delegates to the three-argument constructor, with an immutable empty list as the
         * alternate keys.
         */
        public LoadData(CacheKey sourceKey, DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.<CacheKey>emptyList(), fetcher);
        }

        /**
         * ORs each byte of "abcd", masked to 0–255, into a long buffer above the current carry
         * offset, then ORs slices of the buffer into successive dest slots and shifts them out.
         * mask[k] has the low k bits set, so mask[8] is 255 and mask[32] is -1.
         */
        private final void encodeBits() {
            byte[] source = "abcd".getBytes();
            int length = source.length;
            int[] mask = new int[]{0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071, 262143, 524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727, 268435455, 536870911, 1073741823, Integer.MAX_VALUE, -1};
            byte[] dest = new byte[source.length];
            int cursor = 0;
            int row = 0;
            int groups = 0;
            int carry = 2;
            long buffer = 10;
            int available = 8;
            int i = cursor;
            while (true) {
                if (i >= length) {
                    break;
                }
                int next = source[i];
                // First pass: buffer starts at 10, and 'a' (97) shifted left by carry 2 gives 388,
                // so buffer becomes 398 and carry rises to 10.
                buffer |= ((long) (next & 255)) << carry;
                carry += 8;
                int off = 0 - available;
                dest[groups] |= 0;
                int value;
                // value starts at off and steps by 8, so it leaves the loop at 8 or more; with
                // available 8, off is -8 and value ends at 8, making mask[value] 255.
                for (value = off; value < 8; value += 8) {
                    groups++;
                    dest[groups] = (byte) (((buffer >> (value - 8)) & mask[8]) | dest[groups]);
                }
                groups++;
                dest[groups] = (byte) (dest[groups] | ((buffer & mask[value]) << (8 - value)));
                dest[groups] = (byte) (dest[groups] | ((buffer & mask[available]) << 1));
                buffer = buffer >> available;
                groups++;
                dest[groups] = (byte) (dest[groups] | ((buffer & 255)));
                buffer = buffer >> 8;
                off -= 8;
                groups++;
                dest[groups] = (byte) (dest[groups] | ((buffer & mask[off])));
                // This works out to 16 plus the previous available; every second row resets both
                // it and carry to 0.
                int available2 = -(off - 8);
                row++;
                int remainder = row % 2;
                if (remainder == 0) {
                    carry = 0;
                    available2 = 0;
                }
                i++;
                available = available2;
            }
        }

        /**
         * Checks the letters of a fixed sample pattern.
         */
        private static void validatePattern() {
            // Nothing is put into FIELD_MAP, so the lookup below returns null for every letter.
            HashMap<Character, TemporalField> FIELD_MAP = new HashMap<>();
            int length = "abcdefg".length();
            for (int i = 0; i < length; i++) {
                char cur = "abcdefg".charAt(i);
                int count = 1;
                if (cur >= 'A' && cur <= 'Z' || cur >= 'a' && cur <= 'z') {
                    // Counts a run of the same letter as one field ("yy" would give count 2). The
                    // loop stops on the first different character, and the i-- below steps back so
                    // the outer for does not skip it.
                    for (i++; i < length && "abcdefg".charAt(i) == cur; i++) {
                        count++;
                    }
                    // A 'p' run takes its width from the run of letters after it; a 'p' at the end
                    // or before a non-letter has count zeroed and is rejected.
                    if (cur == 'p') {
                        int pad;
                        if (i < length) {
                            cur = "abcdefg".charAt(i);
                            if (cur >= 'A' && cur <= 'Z' || cur >= 'a' && cur <= 'z') {
                                // the pad letter is followed by the letters of the padded field
                                int padStart = i;
                                for (i++; i < length && "abcdefg".charAt(i) == cur; i++) {
                                }
                                pad = i - padStart;
                            } else {
                                pad = count;
                                count = 0;
                            }
                        } else {
                            pad = count;
                            count = 0;
                        }
                        if (count == 0) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
                        }
                        count = pad;
                    }
                    TemporalField field = FIELD_MAP.get(cur);
                    // Only x, W, w and Y pass, with run limits of 5, 1 and 2 for the first three.
                    // In the fixed sample, the first letter 'a' is none of these, so the method
                    // throws the unknown-letter exception at once.
                    if (cur == 'x') {
                        if (count > 5) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", cur));
                        }
                        if (count != 1) {
                            int parity = count % 2;
                        }
                    } else if (cur == 'W') {
                        if (count > 1) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", cur));
                        }
                    } else {
                        if (cur == 'w') {
                            if (count > 2) {
                                throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", cur));
                            }
                        } else if (cur != 'Y') {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Unknown pattern letter: ", cur));
                        }
                    }
                    i--;
                } else if (cur == '\'') {
                    // String literal, the text can be escaped by doubling the apostrophe
                    int start = ++i;
                    for (; i < length; i++) {
                        if ("abcdefg".charAt(i) == '\'') {
                            if (i + 1 < length && "abcdefg".charAt(i + 1) == '\'') {
                                i++;  // skip escaped apostrophe
                            } else {
                                break;  // found end of String literal
                            }
                        }
                    }
                    if (i >= length) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", "abcdefg"));
                    }
                    "abcdefg".substring(start, i);
                } else if (cur == '{' || cur == '}' || cur == '#') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatAroundChar("Pattern includes reserved character: '", cur, "'"));
                }
            }
        }

        /**
         * Tries Class.forName with the fixed name. If that fails, it retries with the thread
         * context class loader or, if that is null, the system loader, and instantiates the class
         * as an SSLSocketFactory. Any exception on that path (class still missing, a null class at
         * newInstance, a failed cast) falls to the default SSLContext's socket factory, and
         * NoSuchAlgorithmException there is swallowed.
         */
        public static void initSslProvider() {
            try {
                Class<?> providerClass = null;
                try {
                    providerClass = Class.forName("ssl.SocketFactory.provider");
                } catch (ClassNotFoundException e) {
                    // Fall back to Thread context classloader
                    ClassLoader cl = Thread.currentThread().getContextClassLoader();
                    if (cl == null) {
                        cl = ClassLoader.getSystemClassLoader();
                    }
                    if (cl != null) {
                        providerClass = Class.forName("ssl.SocketFactory.provider", true, cl);
                    }
                }
                SSLSocketFactory result = (SSLSocketFactory) providerClass.newInstance();
            } catch (Exception e) {
                // no ssl.SocketFactory.provider, use Default SSLContext
                try {
                    SSLContext context = SSLContext.getDefault();
                    if (context != null) {
                        context.getSocketFactory();
                    }
                } catch (NoSuchAlgorithmException ignored) {
                }
            }
        }

        /**
         * Gets a KeyStore of the platform default type; defaultProviderName is null, so the
         * provider-free getInstance is taken. A null alias enumeration ends the method. charsets
         * holds the default charset, or is empty if it is null. For each key-entry alias, a
         * message built by SdkUtilityHelpers goes to printlnBuilderWithInt on System.out together
         * with the alias's certificate-chain length.
         */
        public final void checkKeyStore() throws KeyStoreException, NoSuchProviderException {
            String defaultType = KeyStore.getDefaultType();
            String defaultProviderName = null;
            KeyStore keyStore;
            if (defaultProviderName != null)
                keyStore = KeyStore.getInstance(defaultType, defaultProviderName);
            else {
                keyStore = KeyStore.getInstance(defaultType);
            }

            Charset charset = Charset.defaultCharset();
            Charset[] charsets = charset != null ? new Charset[]{charset} : new Charset[0];

            Enumeration aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", new ArrayList<>(), keyStore);
            if (aliases == null) {
                return;
            }

            while (aliases.hasMoreElements()) {
                String alias = (String) aliases.nextElement();
                if (keyStore.isKeyEntry(alias)) {
                    if (!keyStore.isKeyEntry(alias)) {
                        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderFourStrings(" entry \"", null, "\" does not contain a ", alias), charsets.length, System.out);
                    }
                    Certificate[] certificateChain = keyStore.getCertificateChain(alias);
                    SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderThreeStrings(" entry \"", null, "\" does not contain a "), certificateChain.length, System.out);
                }
            }
        }

        /**
         * Passes each argument through ObjectChecks.checkNotNull and stores the result in its
         * final field, so the fields are set once here.
         */
        public LoadData(
                CacheKey sourceKey,
                List<CacheKey> alternateKeys,
                DataFetcher<Data> fetcher) {
            this.sourceKey = ObjectChecks.checkNotNull(sourceKey);
            this.alternateKeys = ObjectChecks.checkNotNull(alternateKeys);
            this.fetcher = ObjectChecks.checkNotNull(fetcher);
        }
    }
}
