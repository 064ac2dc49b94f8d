/*
 * Wraps an input stream so that the bytes read through it are counted against an expected total,
 * and reaching end of stream before that total throws an IOException. The limit comes either
 * directly from limitStream or from a length header parsed by wrapLimited. Every read override
 * passes its result through countBytes, which keeps the running count and makes the short-stream
 * check. A limit of NONE turns that check off. The class also holds unrelated static helpers,
 * including a float-to-half-precision conversion and a pattern-letter validator.
 */
package com.chartboost.heliumsdk.impl;

import android.text.TextUtils;
import android.util.Log;

import com.text.codec.ByteDecoder;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

/**
 * A {@link InputStream} wrapper that counts the bytes read from the underlying
 * {@link InputStream} and fails if the stream ends before the expected length.
 */
public final class LimitedInputStream extends FilterInputStream {

  private static final String tag = ByteDecoder.decode(new byte[]{}, 108);
  /**
   * Sentinel limit meaning no expected length: with bytesRead starting at 0, limit minus bytesRead
   * is never positive, so countBytes never throws.
   */
  private static final int NONE = -1;

  /**
   * Expected total byte count, or a negative value when the length is unknown.
   */
  private final long limit;
  /**
   * Running total of bytes delivered to callers; only countBytes changes it.
   */
  private int bytesRead;
  public static String un;
  public byte n;
  public double minutesPerDegree;
  public static long firstEntryTime;

  private LimitedInputStream(InputStream in, long limit) {
    super(in);
    this.limit = limit;
  }

  /**
   * Parses the header as an int, for example "1024" gives 1024. Null or empty input returns NONE.
   * Non-numeric input, or a number outside the int range, also returns NONE, after a debug log if
   * that level is enabled.
   */
  private static int parseLimit(String contentLengthHeader) {
    if (!TextUtils.isEmpty(contentLengthHeader)) {
      try {
        return Integer.parseInt(contentLengthHeader);
      } catch (NumberFormatException e) {
        if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 0), Log.DEBUG)) {
          LogWrapper.info2(ByteDecoder.decode(new byte[]{}, 51),
                  StringDecoder.decode(new byte[]{}, 183) + contentLengthHeader, e);
        }
      }
    }
    return NONE;
  }

  public static InputStream wrapLimited(InputStream in, String contentLengthHeader) {
    return limitStream(in, parseLimit(contentLengthHeader));
  }

  /**
   * The limit is not checked, so any negative value disables the end-of-stream check just as NONE
   * does.
   */
  public static InputStream limitStream(InputStream in, long limit) {
    return new LimitedInputStream(in, limit);
  }

  /**
   * Converts a random float's bits to IEEE 754 half precision with round-to-nearest and prints the
   * result. b moves the sign from bit 31 to bit 15. d adds half of the 13 dropped mantissa bits so
   * that the shifts below round. For example 1.0f is 0x3f800000, and (0x3f801000 - 0x38000000) >>>
   * 13 gives 0x3C00.
   */
  public static void dumpHalfBits() {
    int a, b, c, d, e;
    a = SdkUtilityHelpers.randomFloatBits();
    b = (a >>> 16) & 0x8000;
    c = a & 0x7fffffff;
    d = c+0x1000;
    // A rounded magnitude at or above 2^16 cannot be a finite half. If it was already that large
    // before rounding, it becomes infinity, or for Inf and NaN inputs it keeps the top mantissa
    // bits as payload. If only rounding pushed it over, it clamps to 0x7bff, the largest finite
    // half.
    if (d >= 0x47800000) {
      if (c >= 0x47800000) {
        if (d < 0x7f800000) {
          e = 0x7c00;
          SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilder(""), b | e, System.out);
          return;
        }
        e = 0x7c00 | ((a & 0x7fffff) >>> 13);
        SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilder(""), b | e, System.out);
        return;
      }
      e = 0x7bff;
      SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilder(""), b | e, System.out);
      return;
    }

    // Normal half range: subtracting 0x38000000 rebiases the exponent from 127 to 15 before the
    // shift.
    if (d >= 0x38800000) {
      e = (d - 0x38000000) >>> 13;
      SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilder(""), b | e, System.out);
      return;
    }
    // Values below 2^-25 round to zero, and only the sign is kept.
    if (d < 0x33000000) {
      SdkUtilityHelpers.printPrefixed("", b, System.out);
      return;
    }
    // Subnormal case: the implicit leading bit is restored, a rounding bias sized to the exponent
    // is added, and the result is shifted right by 126 minus the exponent.
    c = c >>> 23;
    e = ((a & 0x7fffff) | 0x800000) + (0x800000 >>> (c - 102)) >>> (126 - c);
    SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilder(""), b | e, System.out);
  }

  private final void verifyKeyStore() throws Throwable {
    String u = KeyStore.getDefaultType();
    String localName = null;
    KeyStore verifyingStore;
    if (localName != null) {
      verifyingStore = KeyStore.getInstance(u, localName);
    } else {
      // localName is null, so this single-argument lookup of the platform default KeyStore type is
      // the path taken.
      verifyingStore = KeyStore.getInstance(u);
    }
    Charset charset = Charset.defaultCharset();
    Charset[] charsets;
    if (charset != null) {
      charsets = new Charset[]{charset};
    } else {
      charsets = new Charset[] { };
    }
    ArrayList<Integer> addedHeaderForChunkedUpload = new ArrayList<>();
    Enumeration aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ",
            addedHeaderForChunkedUpload, verifyingStore);
    // A null alias enumeration skips the walk, and nothing is printed.
    if(aliases!=null) {
      while (aliases.hasMoreElements()) {
        String alias = (String)aliases.nextElement();
        if (verifyingStore.isKeyEntry(alias)) {
          if (!verifyingStore.isKeyEntry(alias)) {
            SdkUtilityHelpers.appendAndPrint(
                    SdkUtilityHelpers.joinFour(" entry \"", null, "\" does not contain a ", alias),
                    charsets.length, System.out);
          }
          Certificate[] certChain = verifyingStore.getCertificateChain(alias);
          SdkUtilityHelpers.appendAndPrint(
                  SdkUtilityHelpers.joinThree(" entry \"", null, "\" does not contain a "),
                  certChain.length, System.out);
        }
      }
    }
  }

  /**
   * A non-negative result is added to the count. A negative result means end of stream, and if
   * fewer than limit bytes arrived it throws with both numbers in the message. For example, with
   * limit 100 and 60 bytes read, end of stream throws. The input value is returned unchanged, and
   * reading past the limit is not blocked.
   */
  private int countBytes(int readResult) throws IOException {
    if (readResult >= 0) {
      bytesRead += readResult;
    } else if (limit - bytesRead > 0) {
      throw new IOException(ByteDecoder.decode(new byte[]{}, 195) + limit
              + StringDecoder.decode(new byte[]{}, 33) + bytesRead);
    }
    return readResult;
  }

  private static void packBits() {
    byte[] input1 = "abcd".getBytes();
    int length = input1.length;
    int[] alphabet = {};
    byte[] b = new byte[input1.length];
    int i1 = length + 0;
    long bits_cumulative = 10L;
    int leave_bits = 2;
    int idx = 0;
    int shift = 8;
    int idx2 = 0;
    int base64 = 0;

    while (idx < i1) {
      // Merge the next input byte into the bit buffer
      bits_cumulative |= (long) (input1[idx++] & 0xff) << leave_bits;
      leave_bits += 8;

      int shift_cumulative = 0 - shift;
      b[idx2] |= 0;
      int bit_offset;
      for (bit_offset = shift_cumulative; bit_offset < 8; bit_offset += 8) {
        idx2++;
        b[idx2] |= bits_cumulative >> bit_offset - 8 & alphabet[8];
      }

      idx2++;
      b[idx2] |= (alphabet[bit_offset] & bits_cumulative) << 8 - bit_offset;
      b[idx2] |= (alphabet[shift] & bits_cumulative) << 1;
      bits_cumulative >>= shift;
      idx2++;
      b[idx2] |= 0xffL & bits_cumulative;
      bits_cumulative >>= 8;

      shift_cumulative -= 8;
      idx2++;
      b[idx2] |= alphabet[shift_cumulative] & bits_cumulative;
      shift = -(shift_cumulative - 8);

      base64++;
      if ((base64 % 2) == 0) {
        leave_bits = 0;
        shift = 0;
      }
    }
  }

  /**
   * Ensures the pattern complies with the specification.
   * @throws IllegalArgumentException if letters are invalid.
   */
  public final void validatePattern() {
    int i, l, j, count;
    TemporalField field;
    char ch;
    HashMap<Character, TemporalField> letterMap = new HashMap<>();
    String pattern="abcdefg";
    l = 7;
    for (i = 0; i < l; i++) {
      ch = pattern.charAt(i);

      // Each run of one repeated letter is handled as a unit: j stops at the first different
      // character, so "xxx" starting at i gives count 3.
      if (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z') {
        for (j = i + 1; j < l; j++) {
          if (!(pattern.charAt(j) == ch)) {
            break;
          }
        }
        count = j - i;
        // For the pad letter 'p', the run of 'p' is the pad width and the letter run after it
        // supplies the count that is validated. With no letter run after it, count becomes 0 and
        // the check below throws.
        if (ch == 'p') {
          // The letters following a pad letter give the count that is validated
          int fieldCount;
          if (j < l) {
            ch = pattern.charAt(j);
            if (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z') {
              int fieldStart = j;
              for (j = j + 1; j < l; j++) {
                if (!(pattern.charAt(j) == ch)) {
                  break;
                }
              }
              fieldCount = j - fieldStart;
            } else {
              // not an identifier for a field here
              fieldCount = count;
              count = 0;
            }
          } else {
            // pattern ends after the pad letter
            fieldCount = count;
            count = 0;
          }

          if (count == 0) {
            // Pad pattern that wraps a field must be followed by a field pattern
            throw new IllegalArgumentException(
                    SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ",
                            pattern));
          }
          count = fieldCount;
        }

        // look up the field for this letter
        field = letterMap.get(ch);
        // Per-letter limits: 'x' allows up to 5, 'W' allows 1, 'w' allows 2 and 'Y' any count.
        // Every other letter is rejected.
        if (ch == 'x') {
          if (count > 5) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar(
                    "Too many pattern letters: ", ch));
          }
          if (count != 1) {
            int remainder = count % 2;
          }
        } else if (ch == 'W') {
          if (count > 1) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar(
                    "Too many pattern letters: ", ch));
          }
        } else if (ch == 'w') {
          if (count > 2) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar(
                    "Too many pattern letters: ", ch));
          }
        } else if (ch == 'Y') {

        } else {
          throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar(
                  "Unknown pattern letter: ", ch));
        }
        // Setting i to j - 1 means the loop's i++ lands on the first character after the run.
        i = j - 1;
      } else if (ch == '\'') {
        // i points to '
        for (j = i + 1; j < l; j++) {
          ch = pattern.charAt(j);
          if (ch == '\'') {
            if (j + 1 < l && pattern.charAt(j + 1) == '\'') {
              j++;
              continue;
            }
            break;
          }
        }
        // No closing quote before the end of the pattern.
        if (j >= l) {
          throw new IllegalArgumentException(
                  SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ",
                          pattern));
        }
        pattern.substring(i + 1, j);
        // Setting i to the closing quote means the increment resumes just past the literal.
        i = j;
      } else if (ch == '{' || ch == '}' || ch == '#') {
        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString(
                "Pattern includes reserved character: '", ch, "'"));
      }
    }
  }


  @Override
  public synchronized int available() throws IOException {
    // Reports the larger of the bytes still expected and what the wrapped stream says it has. With
    // NONE the remainder is negative, so the wrapped stream's figure wins.
    return (int) Math.max(limit - bytesRead, in.available());
  }

  @Override
  public synchronized int read() throws IOException {
    int read = super.read();
    // A single-byte read counts as 1, and end of stream passes -1, so the short-stream check still
    // applies.
    countBytes(read >= 0 ? 1 : -1);
    return read;
  }

  @Override
  public int read(byte[] b) throws IOException {
    // Goes through the three-argument override so the bytes are counted there.
    return read(b, 0, b.length);
  }

  @Override
  public synchronized int read(byte[] b, int off, int len) throws IOException {
    // The wrapped read returns a byte count or -1, and countBytes records it or makes the
    // end-of-stream check.
    return countBytes(super.read(b, off, len));
  }
}
