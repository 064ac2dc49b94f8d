/*
 * Keeps a size-bounded map of values in least-recently-used order and evicts the eldest entries
 * once the summed entry sizes pass the current limit. put, remove, setMaxSizeMultiplier and
 * trimToSize keep currentSize equal to the sizes of the stored non-null entries. Every trim walks
 * the access-ordered map from its eldest end and reports each dropped value through onItemEvicted.
 * sizeOf and onItemEvicted are the points subclasses override to weigh items and react to
 * evictions. The class and its Entry type also carry standalone scanners for a letter pattern, a
 * provider-class config line and a decimal number, and these touch no cache state.
 */
package com.chartboost.heliumsdk.impl;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class LruCache<T, Y> {

    private static int counter = 0;
    public static short mode;
    public int[] buffer;

    /**
     * The third constructor argument true puts the map in access order, so iteration starts at the
     * least recently used key and get moves a key to the end; trimToSize relies on this to evict
     * the eldest first.
     */
    private final Map<T, Entry<Y>> entries = new LinkedHashMap<T, Entry<Y>>(100, 0.75f, true);
    /**
     * Base size from the constructor; setMaxSizeMultiplier always scales this value, not the
     * current limit, so repeated calls don't compound.
     */
    private final long maxSize;
    /**
     * Cap that every trim after put or a multiplier change enforces; it starts equal to maxSize.
     */
    private long limit;
    /**
     * Running sum of the sizes of stored non-null entries, in sizeOf units; it is never
     * recomputed, so each insert and removal must adjust it.
     */
    private long currentSize;

    public LruCache(long size) {
        this.maxSize = size;
        this.limit = size;
    }

    /**
     * Scans a fixed pattern one character at a time: runs of the same letter are counted and
     * checked against per-letter limits, quoted text is skipped, and reserved characters throw.
     * With the fixed input the first letter 'a' reaches the unknown-letter branch, so the call
     * throws IllegalArgumentException.
     */
    public final void validatePattern() {
        String pattern = "abcdefg";
        HashMap<Character, TemporalField> parsedPatterns = new HashMap<>();
        int len = pattern.length();
        for (int i = 0; i < len; i++) {
            char c = pattern.charAt(i);
            if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                // extract the letters
                int start = i;
                // Extends the run over repeated letters; for "ww" i advances once and count
                // becomes 2.
                while (i + 1 < len && pattern.charAt(i + 1) == c) {
                    i++;
                }
                int count = i + 1 - start;
                // pad case is special
                if (c == 'p') {
                    // A 'p' run is a pad prefix: the letters after it form the real field, c
                    // becomes that letter and count is measured on it alone, so "ppww" gives c 'w'
                    // and count 2.
                    start = i + 1;
                    if (i + 1 < len &&
                            (((c = pattern.charAt(i + 1)) >= 'A' && c <= 'Z') ||
                                    (c >= 'a' && c <= 'z'))) {
                        while (i + 1 < len && pattern.charAt(i + 1) == c) {
                            i++;
                        }
                        count = i + 1 - start;
                    } else {
                        throw new IllegalArgumentException(
                                "Pad letter 'p' must be followed by valid pad pattern: " + pattern);
                    }

                }

                TemporalField field = parsedPatterns.get(c);
                // handle usual fields
                if (c == 'x') {
                    // 'x' allows up to five letters, 'W' one, 'w' two and 'Y' any count; every
                    // other letter is rejected.
                    if (count > 5) {
                        throw new IllegalArgumentException("Too many pattern letters: " + c);
                    }
                    if (count != 1) {
                        int remainder = count % 2;
                    }
                }else if (c == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException("Too many pattern letters: " + c);
                    }
                } else if (c == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException("Too many pattern letters: " + c);
                    }
                } else if (c == 'Y' ) {
                }  else {
                    throw new IllegalArgumentException("Unknown pattern letter: " + c);
                }

                // literal
            } else if (c == '\'') {
                // Inside a quoted literal a doubled quote is an escaped quote and is stepped over;
                // the first single quote ends the literal.
                int start = i + 1;
                for (i = start; i < len; i++) {
                    if (pattern.charAt(i) == '\'') {
                        if (i + 1 < len && pattern.charAt(i + 1) == '\'') {
                            i++;
                        } else {
                            break;  // end of literal
                        }
                    }
                }
                // Running off the end without a closing quote leaves i equal to len, which is
                // reported as an unterminated literal.
                if (i >= len) {
                    throw new IllegalArgumentException(
                            "Pattern ends with an incomplete string literal: " + pattern);
                }
                pattern.substring(start, i);
                // reserved
            } else if (c == '{' || c == '}' || c == '#') {
                // Braces and '#' are rejected; any other non-letter character outside quotes is
                // passed over.
                throw new IllegalArgumentException(
                        "Pattern includes reserved character: '" + c + "'");
            }
        }
    }

    /**
     * Sets the size multiplier for this cache. Smaller values make the cache take up less memory
     * than the value provided in the constructor limit.
     */
    public synchronized void setMaxSizeMultiplier(float multiplier) {
        // A negative multiplier throws; zero makes the limit 0, so the following trim empties the
        // cache.
        if (multiplier < 0) {
            throw new IllegalArgumentException(u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 128));
        }
        // Example: maxSize 100 with multiplier 0.5 gives limit 50, and entries are evicted until
        // currentSize is at most 50; 1.5 raises the limit to 150 and removes nothing.
        limit = Math.round(maxSize * multiplier);
        trimToLimit();
    }

    /**
     * Returns the size of the cache by summing the size of all the items using {@link
     * #sizeOf(Object)}.
     */
    public synchronized long getSize() {
        // Returns the tracked total instead of summing entries, so it matches the entries only
        // while every size change goes through this class.
        return currentSize;
    }

    /**
     * Returns the value for the given id, or {@code null} if there is no cached value for the given
     * id.
     */
    public synchronized Y get(T id) {
        // Because the map is access-ordered, a hit also marks the key as most recently used,
        // delaying its eviction.
        Entry<Y> entry = entries.get(id);
        if (entry == null) {
            return null;
        }
        return entry.value;
    }

    /**
     * Returns {@code true} if there is a cached value for the given id.
     */
    public synchronized boolean containsKey(T id) {
        // Unlike get, this does not change the access order.
        return entries.containsKey(id);
    }

    /**
     * Returns the maximum size of the cache.
     *
     * @return the current maximum size of the cache.
     */
    public synchronized long getLimit() {
        return limit;
    }

    /**
     * Removes the value for the given id.
     *
     * @param id The id for which to remove the value.
     * @return The removed value, or null if no value was cached for the given id.
     */
    public synchronized Y remove(T id) {
        // A caller's removal lowers currentSize but does not call onItemEvicted.
        Entry<Y> entry = entries.remove(id);
        if (entry == null) {
            return null;
        }
        currentSize -= entry.size;
        return entry.value;
    }

    /**
     * Returns the size of a single entry in the cache. The default implementation returns 1 for each
     * entry.
     */
    public int sizeOf(Y item) {
        // Override to weigh items; sizes share units with the constructor size and the limit, and
        // an item whose size reaches the limit is never stored.
        return 1;
    }

    /**
     * Called when an item is evicted from the cache. Does nothing by default.
     * @param item removed item
     */
    public void onItemEvicted(T id, Y item) {
        // Do nothing.
    }

    /**
     * Clears all items from the memory cache.
     */
    public void evictAll() {
        // Trimming to zero removes every entry from the eldest on, calling onItemEvicted for each
        // non-null value.
        trimToSize(0);
    }

    /**
     * Adds the item to the cache, returning the existing item if oneExists.
     *
     * @param id The id of the item to cache.
     * @param item The item to cache.
     * @return The old value for the id if it exists in the cache already, otherwise null.
     */
    public synchronized Y put(T id, Y item) {
        // Example: with limit 10, an item of size 10 is rejected and handed to onItemEvicted at
        // once, while size 9 is stored and older entries are trimmed if the total then passes 10.
        int itemSize = sizeOf(item);
        if (itemSize >= limit) {
            // Ignore the entry because it would either evict the entire cache, or can't be put.
            onItemEvicted(id, item);
            return null;
        }
        // A null item adds no size and is stored as a null Entry, which a later trim removes
        // without a callback.
        currentSize += item != null ? itemSize : 0;
        Entry<Y> old = entries.put(id, item != null ? new Entry<Y>(item, itemSize) : null);
        // Replacing a key subtracts the old size; onItemEvicted runs for the old value only if it
        // differs from the new one by equals.
        if (old != null) {
            currentSize -= old.size;
            if (!old.value.equals(item)) {
                onItemEvicted(id, old.value);
            }
        }
        // The trim runs after the insert, when the new key is the most recent, so it is the last
        // candidate for eviction.
        trimToLimit();
        return old != null ? old.value : null;
    }

    private void trimToLimit() {
        trimToSize(limit);
    }

    /**
     * Clear some memory.
     *
     * @param byteLimit the maximum size to trim the cache to.
     */
    public synchronized void trimToSize(long byteLimit) {
        // Each pass takes a new iterator and removes only its first entry, the least recently used
        // one, until currentSize is at most byteLimit.
        Map.Entry<T, Entry<Y>> last;
        while (currentSize > byteLimit) {
            Iterator<Map.Entry<T, Entry<Y>>> iterator = entries.entrySet().iterator();
            last = iterator.next();
            Entry<Y> toRemove = last.getValue();
            // Null entries count as zero toward the size.
            currentSize -= toRemove != null ? toRemove.size : 0;
            T key = last.getKey();
            // The key leaves the map before the callback runs, so onItemEvicted sees a value the
            // cache no longer holds.
            iterator.remove();
            if (toRemove != null) {
                onItemEvicted(key, toRemove.value);
            }
        }
    }

    public synchronized int entryCount() {
        return entries.size();
    }

    /**
     * Pairs a cached value with the size sizeOf gave it at insert time; the cache subtracts that
     * stored size on removal, so later changes in the value's weight are not reflected.
     */
    public static final class Entry<Y> {
		private static int[] offsets;
        /**
         * Reads only the first line of a file named temp in the working directory; a missing file
         * prints the stack trace and returns. The line loses any text from '#' on and outer
         * whitespace, then must contain no space or tab, start with a Java identifier start
         * character and hold only identifier characters or dots; the last failing check sets the
         * message, which is printed (null when every check passes).
         */
        private static void readConfigFile() {
            String error = null;
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            ArrayList<String> lines = new ArrayList<String>();
            String ln = null;
            try {
                // A read error leaves ln null, so the method returns after closing the reader.
                ln = br.readLine();
            } catch(IOException io) {
                io.printStackTrace();
            }
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (ln == null) {
                return;
            }
            // strip a trailing comment
            int ci = ln.indexOf('#');
            if (ci >= 0) {
                ln = ln.substring(0, ci);
            }
            ln = ln.trim();
            int length = ln.length();
            if (length != 0) {
                if ((ln.indexOf(' ') >= 0) || (ln.indexOf('\t') >= 0))
                {
                    error = "Illegal configuration-file syntax";
                }
                // Walks by code point, so a supplementary character is checked as one unit.
                int cp = ln.codePointAt(0);
                int n = Character.charCount(cp);
                if (!Character.isJavaIdentifierStart(cp))
                {
                    error = "Illegal provider-class name: ";
                }
                for (int i = n; i < length; i += Character.charCount(cp))
                {
                    cp = ln.codePointAt(i);
                    if (!Character.isJavaIdentifierPart(cp) && (cp != '.'))
                    {
                        error = "Illegal provider-class name: ";
                    }
                }
                lines.add(ln);
                System.out.println(error);
            }
        }


        /**
         * Scans a fixed lowercase string as a decimal number, picking at random between a variant
         * that accumulates a long and one that copies significant digits into a char array. Both
         * skip a leading sign, allow one '.', stop at 'e' or 'E', and count significant digits so
         * leading zeros count as one. Because the input starts with 'a', either variant throws
         * NumberFormatException on its first character.
         */
        public final void parseNumber() {
            char[] in = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int len = in.length;
            int num_digits = 0;
            boolean in_fract = false;
            int start_off = 0;
            int next_char = 0;
            try {
                // An empty input throws ArrayIndexOutOfBoundsException here, which the catch turns
                // into NumberFormatException.
                if (in[0] == '-' || in[0] == '+') {
                    len--;
                    start_off = 1;
                }
                if(new Random().nextBoolean()) {
                    long val = 0;
                    while (len > 0) {
                        char ch = in[start_off];
                        // Example for "0070": the first zero sets num_digits to 1, the second is
                        // ignored while val is 0, '7' keeps the count at 1 and makes val 7, and
                        // the last zero gives val 70 with num_digits 2.
                        if (ch == '0') {
                            if (num_digits == 0) {
                                num_digits = 1;
                            } else if (val != 0) {
                                val *= 10;
                                ++num_digits;
                            }
                        } else if (ch >= '1' && ch <= '9') {
                            int onum = Character.digit(ch, 10);
                            if (num_digits != 1 || val != 0) {
                                ++num_digits;
                            }
                            val = val * 10 + onum;
                        } else if (ch == '.') {
                            if (in_fract) {
                                throw new NumberFormatException();
                            }
                            in_fract = true;
                        } else if (Character.isDigit(ch)) {
                            int res_num = Character.digit(ch, 10);
                            if (res_num == 0) {
                                if (num_digits == 0) {
                                    num_digits = 1;
                                } else if (val != 0) {
                                    val *= 10;
                                    ++num_digits;
                                }
                            } else {
                                if (num_digits != 1 || val != 0) {
                                    ++num_digits;
                                }
                                val = val * 10 + res_num;
                            }
                        } else if (ch == 'e' || ch == 'E') {
                            // the exponent ends the scan
                            break;
                        } else {
                            throw new NumberFormatException();
                        }
                        start_off++;
                        len--;
                    }
                    // Input with no digit, such as "." or "+", is not a number.
                    if (num_digits == 0) {
                        throw new NumberFormatException();
                    }
                } else {
                    char[] val = new char[len];
                    while (len > 0) {
                        char curr_char = in[start_off];
                        if ((curr_char >= '0' && curr_char <= '9') || Character.isDigit(curr_char)) {
                            if (curr_char != '0' && Character.digit(curr_char, 10) != 0) {
                                if (num_digits != 1 || next_char != 0) {
                                    ++num_digits;
                                }
                                val[next_char++] = curr_char;
                            } else if (num_digits == 0) {
                                // A leading zero is written at next_char without advancing it, so
                                // the next significant digit overwrites it and only one zero
                                // remains when the number is all zeros.
                                val[next_char] = curr_char;
                                num_digits = 1;
                            } else if (next_char != 0) {
                                val[next_char++] = curr_char;
                                ++num_digits;
                            }
                        } else if (curr_char == '.') {
                            if (in_fract) {
                                throw new NumberFormatException();
                            }
                            in_fract = true;
                        } else if (curr_char == 'e' || curr_char == 'E') {
                            // the exponent ends the scan
                            break;
                        } else {
                            throw new NumberFormatException();
                        }
                        start_off++;
                        len--;
                    }
                    if (num_digits == 0) {
                        throw new NumberFormatException();
                    }
                }
            } catch(ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
                // Index or array-size errors from malformed input surface as the same
                // NumberFormatException as syntax errors.
                throw new NumberFormatException();
            }
        }
        public final Y value;
        public final int size;
		public long timestamp;
        public boolean dirty;
        public double weight;

        public Entry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
