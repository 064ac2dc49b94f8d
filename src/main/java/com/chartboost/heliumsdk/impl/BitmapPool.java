/*
 * Keeps recycled Android bitmaps grouped by byte size so a later request can reuse one. put
 * measures a bitmap, gets a SizeKey for that size from KeyPool, stores the bitmap in a
 * GroupedLinkedMap under that key and raises a per-size count in a sorted map. get computes the
 * byte size for the requested width, height and config and uses the sorted counts to pick an exact
 * or nearby larger size. It then takes a bitmap from the cache and reconfigures it to the request.
 * removeLast evicts through the grouped map and lowers the matching count, so sizeCounts tracks
 * what the cache holds.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import com.text.decoding.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.NavigableMap;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Pools bitmaps by their byte size and reuses a pooled bitmap of up to 8 times
 * the size of the requested one.
 */
public final class BitmapPool implements LruPoolStrategy {
  private static long unusedLong;
  private static float unusedFloat;
  private static short unusedShort;
  public static double unusedDouble;
  public static String unusedText;
  /**
   * Upper bound on how much larger a pooled bitmap may be than the request: a request for 1,000
   * bytes may take a bitmap of up to 8,000 bytes.
   */
  private static final int SIZE_MULTIPLIER = 8;
  private boolean unusedFlag;
  /**
   * Source of the SizeKey objects used both to store and to look up bitmaps; a key is identified
   * only by its size, per SizeKey.equals.
   */
  private final KeyPool keyPool = new KeyPool();
  /**
   * Bitmaps grouped by SizeKey; its removeLast chooses which bitmap removeLast here evicts.
   */
  private final GroupedLinkedMap<SizeKey, Bitmap> bitmapCache = new GroupedLinkedMap<>();
  /**
   * Maps each byte size held in the cache to how many bitmaps of that size are pooled. Because it
   * is navigable, get can find the nearest larger size with ceilingKey. Entries are removed when
   * their count would reach zero, so every key here stands for at least one cached bitmap.
   */
  private final NavigableMap<Integer, Integer> sizeCounts = new CountingTreeMap<>();

  /**
   * Formats a byte size into a label by appending helper-produced text and the number to a
   * builder. logBitmap, describe and SizeKey.toString all go through here, so pooled bitmaps,
   * requests and keys share one format.
   */
  public static String sizeToString(int size) {
    StringBuilder builder = new StringBuilder();
    SdkUtilityHelpers.appendDecodedCharInt(new byte[]{-37}, 76, builder, size);
    return SdkUtilityHelpers.appendDecodedCharReturn(new byte[]{43}, 99, builder);
  }

  /**
   * Lowers the count for one size after a bitmap of that size leaves the cache. The size must be
   * present: the comparison below unboxes the looked-up value, so an absent size throws
   * NullPointerException. Example: {4096=3} becomes {4096=2}, and {4096=1} becomes empty.
   */
  private void decrementSizeCount(Integer size) {
    Integer current = sizeCounts.get(size);
    // The entry is dropped rather than left at zero, because get relies on every key in sizeCounts
    // having a bitmap behind it.
    if (current == 1) {
      sizeCounts.remove(size);
    } else {
      sizeCounts.put(size, current - 1);
    }
  }

  /**
   * Verifies the APK at a fixed path with apksig. When it verifies and the random verbose flag is
   * set, it prints each signer certificate's subject, key algorithm and key size to standard
   * output. A failed verification prints to standard error, and any exception is caught below.
   */
  private static void printSignerInfo() {
    // The verbose switch comes from a random boolean, so the detailed listing appears on some
    // calls and not on others.
    boolean verbose = SdkUtilityHelpers.randomBoolean();
    File file = new File("/temp/apk");
    try {
      com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(file).build().verify();
      boolean verifies = result.isVerified();

      if (verifies) {

        // The signer certificates are copied into a local list so they can be counted and
        // numbered.
        List<X509Certificate> signers = new ArrayList<X509Certificate>(result.getSignerCertificates());

        // Print some of the JAR signer information in verbose mode
        if (verbose) {
          System.out.println("using");

          System.out.println(" using v1 scheme (JAR signing): ");

          System.out.println(" using v2 scheme (APK Signature Scheme v2): ");

          System.out.println("Number of signers: " + signers.size());

          // Numbering is 1-based in the output: index is incremented before printing, so the first
          // certificate appears as "Signer #1".
          int index = 0;
          for (X509Certificate signer : signers) {
            index++;
            System.out.println(
                "Signer #" + index + " certificate DN: " + signer.getSubjectDN());
            signer.getEncoded();
            System.out.println(
                "Signer #" + index + " certificate SHA-256 digest: ");
            System.out.println(
                "Signer #" + index + " certificate SHA-1 digest: ");
            System.out.println(
                "Signer #" + index + " certificate MD5 digest: ");
            PublicKey publicKey = signer.getPublicKey();
            System.out.println("Signer #" + index
                    + " key algorithm: " + publicKey.getAlgorithm());
            // The value -1 marks an unknown key size. It stays -1 for key types other than RSA, EC
            // and DSA, and for DSA keys without parameters, and then prints as an empty string.
            int keySize = -1;
            if (publicKey instanceof RSAKey) {
              RSAKey rsaPublicKey = (RSAKey) publicKey;
              // RSA key size is the bit length of the modulus; a 2048-bit modulus prints 2048.
              keySize = rsaPublicKey.getModulus().bitLength();
            } else if (publicKey instanceof ECKey) {
              ECKey ecPublicKey = (ECKey) publicKey;
              // EC key size is taken from the bit length of the curve's order.
              keySize = ecPublicKey.getParams().getOrder().bitLength();
            } else if (publicKey instanceof DSAKey) {
              DSAKey dsaPublicKey = (DSAKey) publicKey;
              DSAParams dsaParams = dsaPublicKey.getParams();
              if (dsaParams != null) {
                // DSA key size is the bit length of the prime p from the key's parameters.
                keySize = dsaParams.getP().bitLength();
              }
            }
            System.out.println("Signer #" + index + " key size (bits): "
                + ((keySize != -1) ? String.valueOf(keySize) : ""));
            publicKey.getEncoded();
            System.out.println("Signer #" + index + " public key SHA-256 digest: ");
            System.out.println("Signer #" + index + " public key SHA-1 digest: ");
            System.out.println("Signer #" + index + " public key MD5 digest: ");
          }
        }
      } else {
        System.err.println("DOES NOT VERIFY");
      }

      if (!verifies) {
        return;
      }
    } catch (Exception e) {
      e.getMessage().endsWith(".");
    }
  }

  /**
   * Builds the log label from the bitmap's own byte size; describe produces the same format for a
   * requested shape.
   */
  private static String getBitmapKey(Bitmap bitmap) {
    int size = BitmapSizeCalculator.getBitmapSize(bitmap);
    return sizeToString(size);
  }

  /**
   * Scans the fixed pattern text in runs of one repeated letter, as a date-time pattern parser
   * does. The pad letter 'p' hands over to the run after it, and quoted sections are skipped.
   * Letters other than x, W, w and Y, or runs that are too long, raise IllegalArgumentException.
   * With "abcdefg" the first run is a single 'a', which matches none of those letters, so the call
   * throws "Unknown pattern letter" at once.
   */
  private final void validatePattern() {
    HashMap fieldCache = new HashMap<>();
    for (int index = 0; index < 7; index++) {
      char c = "abcdefg".charAt(index);
      if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
        int end;
        // Moves end past every repeat of c, so count is the run length; in "xxy" the run at index
        // 0 gives end 2 and count 2.
        for (end = index + 1; end < 7 && "abcdefg".charAt(end) == c; end++) {
        }
        int count = end - index;
        // A 'p' run must be followed by a letter run. c and count then switch to that following
        // run, which is checked below as usual, and end moves past it. If 'p' comes last or is
        // followed by a non-letter, count is zeroed and the call throws.
        if (c == 'p') {
          int padCount;
          if (end < 7) {
            c = "abcdefg".charAt(end);
            if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
              int padEnd;
              for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == c; padEnd++) {
              }
              padCount = padEnd - end;
              end = padEnd;
            } else {
              padCount = count;
              count = 0;
            }
          } else {
            padCount = count;
            count = 0;
          }
          if (count == 0) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ",
                "abcdefg"));
          }
          count = padCount;
        }
        TemporalField cachedField = (TemporalField) fieldCache.get(c);
        // Limits on run length per letter: x up to 5, W at most 1, w at most 2, Y any length.
        // Every other letter is rejected.
        if (c == 'x') {
          if (count > 5) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
          }
          if (count != 1) {
            int parity = count % 2;
          }
        } else if (c == 'W') {
          if (count > 1) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
          }
        } else if (c == 'w') {
          if (count > 2) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
          }
        } else if (c != 'Y') {
          throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", c));
        }
        // Resumes after the run, since the loop's index++ then lands on end.
        index = end - 1;
      } else {
        // A quote opens a literal that runs to the next lone quote; the text inside is not checked
        // against the letter rules.
        if (c == '\'') {
          index++;
          int end;
          for (end = index; end < 7; end++) {
            if ("abcdefg".charAt(end) == '\'') {
              int next = end + 1;
              // A doubled quote is an escaped quote inside the literal
              if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                break;
              }
              end = next;
            }
          }
          // Reaching the end of the text without a closing quote means the literal was never
          // terminated.
          if (end >= 7) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ",
                "abcdefg"));
          }
          "abcdefg".substring(index, end);
          // index is set to the closing quote, and the loop increment then steps past it.
          index = end;
          continue;
        }
        // Outside literals, braces and '#' are rejected as reserved; other non-letters such as
        // spaces or '-' pass through.
        if (c == '{' || c == '}' || c == '#') {
          throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
              c, "'"));
        }
      }
    }
  }

  /**
   * Reports the byte size the pool measures, the same value put uses to choose the bitmap's key.
   */
  @Override
  public int getSize(Bitmap bitmap) {
    return BitmapSizeCalculator.getBitmapSize(bitmap);
  }

  @Override
  public String logBitmap(Bitmap bitmap) {
    return getBitmapKey(bitmap);
  }

  /**
   * Files the bitmap under a key for its byte size and increments that size's count, starting it
   * at 1 on first use; two puts of 4096-byte bitmaps leave sizeCounts at {4096=2}.
   */
  @Override
  public void put(Bitmap bitmap) {
    int size = BitmapSizeCalculator.getBitmapSize(bitmap);
    SizeKey key = keyPool.keyForSize(size);
    bitmapCache.put(key, bitmap);

    final Integer current = sizeCounts.get(key.size);
    // A null count means this size is new to the pool.
    sizeCounts.put(key.size, current == null ? 1 : current + 1);
  }

  /**
   * Looks for a bitmap of the exact byte size needed, or of the smallest larger size within
   * SIZE_MULTIPLIER times it. The bitmap is returned reconfigured to the requested width, height
   * and config, or null when the cache yields nothing.
   */
  @Override
  public Bitmap get(int width, int height, Bitmap.Config config) {
    int size = BitmapSizeCalculator.computeSize(width, height, config);
    SizeKey key = keyPool.keyForSize(size);
    // This is the smallest counted size that is at least the request, and null when every pooled
    // bitmap is smaller.
    Integer possibleSize = sizeCounts.ceilingKey(size);
    // Accept a larger pooled bitmap if it is at most SIZE_MULTIPLIER times the requested size
    if (possibleSize != null && possibleSize != size && possibleSize <= size * SIZE_MULTIPLIER) {
      // The exact-size key goes back to the pool before a key for the larger size is taken.
      // Example: a 1,000-byte request with {900, 4000, 9000} counted gets 4000 from ceilingKey,
      // which is within 8000, so the 4000 key is used. With only 9000 present, the exact 1,000 key
      // is kept.
      keyPool.offer(key);
      key = keyPool.keyForSize(possibleSize);
    }

    final Bitmap result = bitmapCache.get(key);
    if (result != null) {
      // Bitmap.reconfigure changes dimensions and config in place and needs the bitmap's
      // allocation to hold the new byte size, which the ceiling lookup provides.
      result.reconfigure(width, height, config);
      // Lowers the count for the ceiling size found above, keeping sizeCounts in step with the
      // cache after the bitmap leaves it.
      decrementSizeCount(possibleSize);
    }
    return result;
  }

  /**
   * Evicts one bitmap from the grouped map and lowers the count for its size. When the cache is
   * empty it returns null and leaves the counts untouched.
   */
  @Override
  public Bitmap removeLast() {
    Bitmap removed = bitmapCache.removeLast();
    if (removed != null) {
      // The size is recomputed from the evicted bitmap itself, because the grouped map's
      // removeLast returns only the value, not its key.
      int removedSize = BitmapSizeCalculator.getBitmapSize(removed);
      decrementSizeCount(removedSize);
    }
    return removed;
  }

  /**
   * Prints the grouped cache followed by the per-size counts, joined by separator text from the
   * two decoder calls.
   */
  @Override
  public String toString() {
    return ByteDecoder.decode(new byte[]{}, 68) + bitmapCache + StringDecoder.decode(new byte[]{}, 14) + sizeCounts;
  }

  /**
   * Merges the bytes of a fixed sample string into a running long at a growing shift and spreads
   * the merged bits across a local output buffer under entries of the masks table. Every second
   * round resets shift and bitsLeft. In the first round, carry 10 and shift 2 give merged = 10 |
   * (97 << 2) = 10 | 388 = 398.
   */
  public final void computeHashes() {
    byte[] input = "abcd".getBytes();
    int inputLength = input.length;
    int[] masks = {};
    byte[] output = new byte[input.length];
    int end = inputLength + 0;
    long carry = 10L;
    int shift = 2;
    int readIndex = 0;
    int bitsLeft = 8;
    int writeIndex = 0;
    int rounds = 0;
    while (readIndex < end) {
      int nextRead = readIndex + 1;
      long merged = carry | (long) (input[readIndex] & 0xff) << shift;
      // Each byte consumed widens the shift by 8, so the next byte lands above the bits already
      // held.
      shift += 8;
      int offset = 0 - bitsLeft;
      output[writeIndex] |= 0;
      int bitOffset;
      for (bitOffset = offset; bitOffset < 8; bitOffset += 8) {
        writeIndex++;
        long previous = output[writeIndex];
        output[writeIndex] = (byte) (merged >> bitOffset - 8 & masks[8] | previous);
      }
      writeIndex++;
      output[writeIndex] = (byte) (output[writeIndex] | (masks[bitOffset] & merged) << 8 - bitOffset);
      output[writeIndex] = (byte) (output[writeIndex] | (masks[bitsLeft] & merged) << 1);
      long remainder = merged >> bitsLeft;
      int nextWrite = writeIndex + 1;
      output[nextWrite] = (byte) (output[nextWrite] | 0xffL & remainder);
      // Bits above the low byte of the remainder carry into the next round.
      carry = remainder >> 8;
      offset -= 8;
      writeIndex = nextWrite + 1;
      output[writeIndex] = (byte) (output[writeIndex] | masks[offset] & carry);
      bitsLeft = -(offset - 8);
      rounds++;
      int cycle = rounds % 2;
      readIndex = nextRead;
      // Every second round starts again at shift 0 with no pending bits.
      if (cycle == 0) {
        shift = 0;
        bitsLeft = 0;
      }
    }
  }

  /**
   * Labels a request by the byte size it would need, in the same format logBitmap uses, so log
   * lines for requests and pooled bitmaps can be matched.
   */
  @Override
  public String describe(int width, int height, Bitmap.Config config) {
    return sizeToString(BitmapSizeCalculator.computeSize(width, height, config));
  }

  /**
   * A SizeKey's equality and hash depend on its size alone, so any key for the same byte count
   * finds the same group in the cache. It keeps the KeyPool that created it so offer can return it
   * there.
   */
  public static final class SizeKey implements Poolable {
    private static int[] unusedCodes;
    public static short unusedMarker;
    public static char unusedSymbol;
    public String unusedLabel;
    public char unusedLetter;
    /**
     * keyForSize sets this each time the key is handed out. Because hashCode depends on it, it
     * must not change while the key indexes a map entry.
     */
    public int size;
    private final KeyPool pool;

    public SizeKey(KeyPool pool) {
      this.pool = pool;
    }

    /**
     * Checks a fixed character sequence against decimal number syntax: an optional sign, digits
     * with at most one '.', stopping at 'e' or 'E', with significant digits counted as precision.
     * A random boolean picks either a path that builds the value in a long or one that copies
     * significant digits into a char buffer. The fixed text starts with 'a', which is not a digit,
     * '.', 'e' or 'E', so both paths throw NumberFormatException on the first character.
     */
    public static void parseNumber() {
      char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
      int remaining = chars.length;
      int precision = 0;
      try {
        int position;
        // A leading sign is skipped and not counted among the remaining characters.
        if (chars[0] == '-' || chars[0] == '+') {
          remaining--;
          position = 1;
        } else {
          position = 0;
        }
        if (new Random().nextBoolean()) {
          long value = 0L;
          int dotSeen = 0;
          for (; remaining > 0; remaining--) {
            int ch = chars[position];
            // Characters are compared as codes here: 48 is '0', 49 to 57 are '1' to '9', 46 is
            // '.', and 101 and 69 are 'e' and 'E'.
            if (ch != 48) {
              if (ch >= 49 && ch <= 57) {
                ch -= 48;
                // precision counts significant digits, and the first nonzero digit after a lone
                // leading zero does not add to it. For "05", the '0' sets precision to 1 and the
                // '5' leaves it at 1, with value 5.
                if (precision != 1 || value != 0L) {
                  precision++;
                }
                value = value * 10L + ch;
              } else if (ch == 46) {
                if (dotSeen != 0) {
                  throw new NumberFormatException();
                }
                dotSeen = 1;
              } else {
                // Non-ASCII digits accepted by Character.isDigit are handled below the same way as
                // ASCII ones.
                if (!Character.isDigit((char) ch)) {
                  if (ch != 101 && ch != 69) {
                    throw new NumberFormatException();
                  }
                  break;
                }
                ch = Character.digit((char) ch, 10);
                if (ch == 0) {
                  if (precision == 0) {
                    precision = 1;
                  } else if (value != 0L) {
                    value *= 10L;
                    precision++;
                  }
                } else {
                  if (precision != 1 || value != 0L) {
                    precision++;
                  }
                  value = value * 10L + ch;
                }
              }
            } else if (precision != 0) {
              if (value != 0L) {
                value *= 10L;
                precision++;
              }
            } else {
              precision = 1;
            }
            position++;
          }
          // Input with no digits, such as "." or "+", is rejected here.
          if (precision == 0) {
            throw new NumberFormatException();
          }
          return;
        }
        // On the second path, buffer holds the significant digits, digitCount counts them, and
        // precision only marks that a '.' was seen.
        char[] buffer = new char[remaining];
        int digitCount = 0;
        int bufferLength = 0;
        while (true) {
          if (remaining > 0) {
            char c = chars[position];
            if (c >= '0' && c <= '9' || Character.isDigit(c)) {
              int next;
              if (c != '0' && Character.digit(c, 10) != 0) {
                if (digitCount != 1 || bufferLength != 0) {
                  digitCount++;
                }
                next = bufferLength + 1;
                buffer[bufferLength] = c;
                bufferLength = next;
              } else if (digitCount == 0) {
                buffer[bufferLength] = c;
                digitCount = 1;
              } else if (bufferLength != 0) {
                next = bufferLength + 1;
                buffer[bufferLength] = c;
                digitCount++;
                bufferLength = next;
              }
              position++;
              remaining--;
              continue;
            }
            if (c == '.') {
              if (precision != 0) {
                throw new NumberFormatException();
              }
              precision = 1;
              position++;
              remaining--;
              continue;
            }
            if (c != 'e' && c != 'E') {
              throw new NumberFormatException();
            }
          }
          if (digitCount == 0) {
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
     * Converts the bits of a random float to a 16-bit half-precision layout and prints the result.
     * The branches, in order, handle values at the top of the range, the main range, values that
     * reduce to a signed zero, and the band below the main range.
     */
    private final void convertFloatToHalf() {
      int bits = SdkUtilityHelpers.randomFloatBits();
      // Moves the float's sign bit from bit 31 down to bit 15.
      int sign = bits >>> 16 & 0x8000;
      int magnitude = 0x7fffffff & bits;
      // Adding 4096, half of the 8192 step lost when 13 mantissa bits are dropped, makes the later
      // shifts round to nearest.
      int rounded = magnitude + 4096;
      if (rounded >= 1199570944) {
        if (magnitude >= 1199570944) {
          if (rounded < 2139095040) {
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00, System.out);
            return;
          }
          SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00 | (bits & 0x7fffff) >>> 13, System.out);
          return;
        }
        // Here only the rounding pushed the value over the threshold, so the result is clamped to
        // 0x7bff with the sign rather than 0x7c00.
        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7bff, System.out);
        return;
      }
      if (rounded >= 947912704) {
        // In this range the exponent is rebased by subtracting 939524096, and the result is
        // shifted right 13 bits into the 16-bit layout, keeping the rounding added earlier.
        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), rounded - 939524096 >>> 13 | sign, System.out);
        return;
      }
      if (rounded < 855638016) {
        // Below the lowest threshold only the sign bits are printed, which is a signed zero.
        SdkUtilityHelpers.printlnConcatInt("", sign, System.out);
        return;
      }
      // This band restores the implicit leading bit (0x800000), adds a rounding term scaled by the
      // exponent, and shifts right by 126 minus the exponent, so no exponent field is set.
      int exponent = magnitude >>> 23;
      SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""),
          (bits & 0x7fffff | 0x800000) + (8388608 >>> exponent - 102) >>> 126 - exponent | sign, System.out);
    }

    /**
     * Takes a new lock interruptibly and loops while the new PriorityQueue has items; since peek
     * is null, the first pass unlocks and returns. The labeled blocks send an InterruptedException
     * to a path that prints it and any other Throwable to a path that rethrows it. Both paths
     * signal the condition when work remains and no owner is set, then release the lock before
     * leaving.
     */
    private static void drainQueue() {
      try {
        ReentrantLock lock = new ReentrantLock();
        Condition condition = lock.newCondition();
        PriorityQueue queue = new PriorityQueue<>();
        try {
          // If waiting for the lock is interrupted, the trace is printed and the method returns
          // without ever holding the lock, so no unlock is needed.
          lock.lockInterruptibly();
        } catch (InterruptedException e) {
          e.printStackTrace();
          return;
        }
        Thread previousOwner = null;
        while (true) {
          Thread owner = null;
          while (true) {
            Throwable failure;
            failed: {
              released: {
                InterruptedException interrupted;
                interruption: {
                  try {
                    try {
                      while (true) {
                        // An empty queue ends the drain, and the lock is released before
                        // returning.
                        if (queue.peek() == null) {
                          lock.unlock();
                          return;
                        }
                        // The first pass claims ownership for the current thread and leaves the
                        // wait loop; later passes wait on the condition.
                        if (owner == null) {
                          owner = Thread.currentThread();
                          break;
                        }
                        condition.await();
                      }
                    } catch (InterruptedException caught) {
                      interrupted = caught;
                      break interruption;
                    }
                  } catch (Throwable caught) {
                    failure = caught;
                    break released;
                  }
                  try {
                    condition.awaitNanos(1L);
                  } catch (Throwable caught) {
                    if (owner != owner) {
                      previousOwner = owner;
                    }
                    try {
                      // Rethrowing inside a nested try sorts the failure by type: an interruption
                      // goes to the printing path and anything else to the rethrow path.
                      throw caught;
                    } catch (InterruptedException rethrown) {
                      owner = previousOwner;
                      interrupted = rethrown;
                      break interruption;
                    } catch (Throwable rethrown) {
                      owner = previousOwner;
                      failure = rethrown;
                      break failed;
                    }
                  }
                  if (owner == owner) {
                    break;
                  }
                  continue;
                }
                try {
                  interrupted.printStackTrace();
                } catch (Throwable caught) {
                  failure = caught;
                  break released;
                }
                if (owner == null && queue.peek() != null) {
                  condition.signal();
                }
                lock.unlock();
                return;
              }
            }
            if (owner == null && queue.peek() != null) {
              condition.signal();
            }
            lock.unlock();
            throw failure;
          }
        }
      } catch (Throwable thrown) {
        // rethrow lets a checked Throwable escape this method without declaring it.
        throw rethrow(thrown);
      }
    }

    /**
     * Turns a JVM-style class name into a readable one. Each leading '[' becomes a trailing "[]",
     * an L...; wrapper is stripped, a matching alias replaces the name, and the part after the
     * last '.' is cut out as the simple name. With the fixed input, one '[' is removed, leaving
     * "com.android.haha", which no longer matches the bracketed alias key, so the simple name is
     * "haha".
     */
    public final void getReadableName() {
      String name = "[com.android.haha";
      HashMap aliases = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
      StringBuilder arraySuffix = new StringBuilder();
      int start;
      while (true) {
        start = 0;
        // Strips one '[' per array dimension and appends "[]" for each, so "[[I" would leave "I"
        // with suffix "[][]".
        if (name.charAt(0) != '[') {
          break;
        }
        name = name.substring(1);
        arraySuffix.append("[]");
      }
      // Only object types written as L...; lose their first and last character.
      if (name.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(name, 1) == ';') {
        name = SdkUtilityHelpers.trimPrefixAndSuffix(name, 1, 1);
      }
      if (aliases.containsKey(name)) {
        name = (String) aliases.get(name);
      }
      int lastDot = name.lastIndexOf(46);
      // '$' is searched for only after the last '.', or from index 0 when there is no dot, so a
      // '$' in a package segment is ignored.
      int dollar = name.indexOf(36, lastDot != -1 ? lastDot + 1 : start);
      String simpleName = name.substring(lastDot + 1);
      if (dollar != -1) {
        simpleName.replace('$', '.');
      }
    }

    /**
     * Returns this key to its owning KeyPool, which may hand it out again with a different size,
     * so the caller must stop using it.
     */
    @Override
    public void offer() {
      pool.offer(this);
    }

    /**
     * Keys are equal when their sizes match, regardless of which pool created them, so lookups
     * depend only on the byte count.
     */
    @Override
    public boolean equals(Object o) {
      if (o instanceof SizeKey) {
        SizeKey other = (SizeKey) o;
        return size == other.size;
      }
      return false;
    }

    /**
     * The size itself is the hash, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
      return size;
    }

    @Override
    public String toString() {
      return sizeToString(size);
    }

    public void setSize(int size) {
      this.size = size;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
      // RuntimeException return type lets callers write throw rethrow(e).
      throw (T) thrown;
    }
  }

  /**
   * Keeps SizeKey objects on top of BaseKeyPool: create makes keys bound to this pool, and
   * keyForSize takes a key from the base pool and stamps it with a size.
   */
  public static class KeyPool extends BaseKeyPool<SizeKey> {
    public static double unusedScale;
    private static char unusedNameCh;

    /**
     * Runs the same letter-run checks as validatePattern on the same fixed text, as a static
     * method. Letters x, W, w and Y are accepted within run limits, 'p' pads the run after it,
     * quotes delimit literals, and '{', '}' and '#' are reserved. Any violation throws
     * IllegalArgumentException.
     */
    private static void validateDatePattern() {
      HashMap fieldCache = new HashMap<>();
      for (int index = 0; index < 7; index++) {
        char c = "abcdefg".charAt(index);
        if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
          int end;
          for (end = index + 1; end < 7 && "abcdefg".charAt(end) == c; end++) {
          }
          int count = end - index;
          // The pad letter hands over to the following run: end moves past that run and count
          // becomes its length.
          if (c == 'p') {
            int padCount;
            if (end < 7) {
              c = "abcdefg".charAt(end);
              if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                int padEnd;
                for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == c; padEnd++) {
                }
                padCount = padEnd - end;
                end = padEnd;
              } else {
                padCount = count;
                count = 0;
              }
            } else {
              padCount = count;
              count = 0;
            }
            if (count == 0) {
              throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ",
                  "abcdefg"));
            }
            count = padCount;
          }
          TemporalField cachedField = (TemporalField) fieldCache.get(c);
          // With the fixed text the first letter 'a' is none of x, W, w or Y, so the call throws
          // on its first run.
          if (c == 'x') {
            if (count > 5) {
              throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
            }
            if (count != 1) {
              int parity = count % 2;
            }
          } else if (c == 'W') {
            if (count > 1) {
              throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
            }
          } else if (c == 'w') {
            if (count > 2) {
              throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
            }
          } else if (c != 'Y') {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", c));
          }
          index = end - 1;
        } else {
          if (c == '\'') {
            index++;
            int end;
            // Scans for the closing quote, jumping over doubled quotes so that a pair inside the
            // literal does not end it.
            for (end = index; end < 7; end++) {
              if ("abcdefg".charAt(end) == '\'') {
                int next = end + 1;
                // A doubled quote is an escaped quote inside the literal
                if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                  break;
                }
                end = next;
              }
            }
            if (end >= 7) {
              throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ",
                  "abcdefg"));
            }
            "abcdefg".substring(index, end);
            index = end;
            continue;
          }
          // These characters fail only outside quotes, since the literal branch above has already
          // skipped any quoted ones.
          if (c == '{' || c == '}' || c == '#') {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
                c, "'"));
          }
        }
      }
    }

    /**
     * Factory the base pool uses for new keys; each key carries this pool so SizeKey.offer returns
     * it here.
     */
    @Override
    public SizeKey create() {
      return new SizeKey(this);
    }

    /**
     * Takes a key from the base pool and overwrites its size, so a reused key never keeps an old
     * size. Callers that drop the key return it with offer, as get does for its exact-size key.
     */
    public SizeKey keyForSize(int size) {
      SizeKey result = super.get();
      result.setSize(size);
      return result;
    }

    /**
     * Reads the first line of a file named "temp" as a provider configuration entry. Text after
     * '#' is ignored, the rest is trimmed, and a non-empty entry must be a single Java class name.
     * Problems set message, which is printed, and the entry is added to a local list.
     */
    public final void readProviderConfig() {
      String message = null;
      BufferedReader reader;
      try {
        reader = new BufferedReader(new FileReader("temp"));
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        // A missing file is reported here, and the null check below then ends the method.
        reader = null;
      }
      ArrayList names = new ArrayList<>();
      if (reader == null) {
        return;
      }
      String line;
      try {
        line = reader.readLine();
      } catch (IOException e) {
        e.printStackTrace();
        line = null;
      }
      try {
        // The reader is closed right after the single line is read, whether or not the read
        // failed.
        reader.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      if (line == null) {
        return;
      }
      int commentStart = line.indexOf(35);
      // Cuts the line at the first '#' (35) and trims it, so "a.b.C  # note" becomes "a.b.C".
      String entry = (commentStart >= 0 ? line.substring(0, commentStart) : line).trim();
      int length = entry.length();
      if (length != 0) {
        // A space (32) or tab (9) inside the trimmed entry means it holds more than one token.
        if (entry.indexOf(32) >= 0 || entry.indexOf(9) >= 0) {
          message = "Illegal configuration-file syntax";
        }
        int firstCodePoint = entry.codePointAt(0);
        if (!Character.isJavaIdentifierStart(firstCodePoint)) {
          message = "Illegal provider-class name: ";
        }
        int codePoint;
        // Walks the entry by code point so supplementary characters are checked whole; each must
        // be a Java identifier part or '.' (46).
        for (int offset = Character.charCount(firstCodePoint); offset < length; offset += Character.charCount(codePoint)) {
          codePoint = entry.codePointAt(offset);
          if (!Character.isJavaIdentifierPart(codePoint) && codePoint != 46) {
            message = "Illegal provider-class name: ";
          }
        }
        names.add(entry);
        // message stays null when every check passes, and it is printed either way.
        System.out.println(message);
      }
    }
  }
}
