/*
 * Collects routines that each run on fixed data held in locals: a date-time pattern letter
 * checker, a byte-packing loop, a choice-pattern splitter and two nested AbstractInfoProvider
 * subclasses. NetworkSslUtils obtains an SSL socket factory with a fallback to the default
 * context, walks key store aliases, reads the ARP table file and lists an asset folder joined
 * through FormatDescriber.INSTANCE. ApkTools lists another asset folder through
 * ProviderConfigReader.INSTANCE, scans number text, checks a provider configuration line and
 * prints signer details from apksig verification of an APK. Both listAssets overrides rethrow any
 * failure unchecked through their own sneakyThrow.
 */
package com.chartboost.heliumsdk.impl;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class PatternUtils {
  public static final PatternUtils INSTANCE = new PatternUtils();
  public static boolean verbose;
  public float ratio;
  public boolean active;
  public boolean pending;
  private static float scale;
  private static boolean debugMode;

  /**
   * Applies letter-run rules: x up to 5 letters, W up to 1, w up to 2 and Y any length. Other
   * letters are rejected, quoted text is skipped, and {, } or # is rejected.
   */
  public static void checkPattern() {
    HashMap map = new HashMap<>();
    for (int i = 0; i < 7; i++) {
      char cur = "abcdefg".charAt(i);
      if (cur >= 'A' && cur <= 'Z' || cur >= 'a' && cur <= 'z') {
        // Count the run of the same pattern letter
        int end;
        // Empty loop body; it only advances end to the first character that differs from cur, so
        // len is the run length.
        for (end = i + 1; end < 7 && "abcdefg".charAt(end) == cur; end++) {
        }
        int len = end - i;
        if (cur == 'p') {
          // 'p' must be followed by the letter run it pads
          int padLen;
          // If the p run is last, or is followed by a non-letter, len is set to 0 so the pad error
          // fires; otherwise cur and len are replaced by the following letter run, e.g. pYYY
          // checks Y with length 3.
          if (end < 7) {
            cur = "abcdefg".charAt(end);
            if (cur >= 'A' && cur <= 'Z' || cur >= 'a' && cur <= 'z') {
              int padEnd;
              for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == cur; padEnd++) {
              }
              padLen = padEnd - end;
              end = padEnd;
            } else {
              padLen = len;
              len = 0;
            }
          } else {
            padLen = len;
            len = 0;
          }
          if (len == 0) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ",
              "abcdefg"));
          }
          len = padLen;
        }
        TemporalField fieldObj = (TemporalField) map.get(cur);
        if (cur == 'x') {
          if (len > 5) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", cur));
          }
          if (len != 1) {
            int parity = len % 2;
          }
        } else if (cur == 'W') {
          if (len > 1) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", cur));
          }
        } else if (cur == 'w') {
          if (len > 2) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", cur));
          }
        } else if (cur != 'Y') {
          throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", cur));
        }
        // Subtract one because the loop increment then moves i to end.
        i = end - 1;
      } else {
        if (cur == '\'') {
          // Skip a quoted literal; two quotes in a row stand for one
          i++;
          // Starts just after the opening quote; a pair of quotes is stepped over as one literal
          // quote, so 'it''s' ends at its final quote.
          int end;
          for (end = i; end < 7; end++) {
            if ("abcdefg".charAt(end) == '\'') {
              int next = end + 1;
              if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                break;
              }
              end = next;
            }
          }
          // Reaching the end without a lone quote means the literal is unterminated.
          if (end >= 7) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ",
              "abcdefg"));
          }
          "abcdefg".substring(i, end);
          // i lands on the closing quote and the loop increment moves past it.
          i = end;
          continue;
        }
        // Apart from these three reserved characters, any other non-letter is accepted as literal
        // text.
        if (cur == '{' || cur == '}' || cur == '#') {
          throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
            cur, "'"));
        }
      }
    }
  }

  /**
   * Packs each input byte into a running long: the byte is shifted left by shift and ORed into
   * value, which carries bits left over from the previous round. shift grows by 8 per byte and,
   * together with bit, resets to 0 after every second byte.
   */
  public static void vectorize() {
    // getBytes() encodes with the platform default charset.
    byte[] bytes = "abcd".getBytes();
    int length = bytes.length;
    int[] masks = {};
    byte[] buffer = new byte[bytes.length];
    int end = length + 0;
    long value = 10L;
    int shift = 2;
    int index = 0;
    int bit = 8;
    int bufferIndex = 0;
    int groupIndex = 0;
    while (index < end) {
      int nextIndex = index + 1;
      // & 0xff turns the signed byte into 0..255 before the shift, so a byte of -1 contributes 255
      // rather than a run of sign bits.
      long current = value | (long) (bytes[index] & 0xff) << shift;
      shift += 8;
      int shiftV = 0 - bit;
      buffer[bufferIndex] |= 0;
      int pos;
      // pos starts at -bit and steps by 8, writing whole bytes of current into successive buffer
      // slots until fewer than 8 bits remain.
      for (pos = shiftV; pos < 8; pos += 8) {
        bufferIndex++;
        long previous = buffer[bufferIndex];
        buffer[bufferIndex] = (byte) (current >> pos - 8 & masks[8] | previous);
      }
      bufferIndex++;
      buffer[bufferIndex] = (byte) (buffer[bufferIndex] | (masks[pos] & current) << 8 - pos);
      buffer[bufferIndex] = (byte) (buffer[bufferIndex] | (masks[bit] & current) << 1);
      // Get remaining bits
      long remaining = current >> bit;
      // The byte above the remaining bits goes into the next slot, and the rest, shifted down a
      // further 8, becomes the carry value for the next input byte.
      int carryIndex = bufferIndex + 1;
      buffer[carryIndex] = (byte) (buffer[carryIndex] | 0xffL & remaining);
      value = remaining >> 8;
      shiftV -= 8;
      bufferIndex = carryIndex + 1;
      buffer[bufferIndex] = (byte) (buffer[bufferIndex] | masks[shiftV] & value);
      // bit is derived from the decremented shiftV and sets where the next round starts.
      bit = -(shiftV - 8);
      groupIndex++;
      // groupIndex counts bytes; on every second one shift and bit go back to 0, so bytes are
      // handled in pairs.
      int groupRemainder = groupIndex % 2;
      index = nextIndex;
      if (groupRemainder == 0) {
        shift = 0;
        bit = 0;
      }
    }
  }

  // Splits a choice pattern into limits and their texts.
  public final void parseChoicePattern() {
    // tits[0] collects the limit being read and tits[1] the text that follows it; state selects
    // the target buffer, and oldLimits and realTokens are filled in step at index count.
    StringBuffer[] tits = new StringBuffer[2];

    for (int titIndex = 0; titIndex < 2; titIndex++) {
      tits[titIndex] = new StringBuffer();
    }

    // Fixed room for 30 entries; storing a 31st throws ArrayIndexOutOfBoundsException.
    double[] oldLimits = new double[30];
    String[] realTokens = new String[30];
    double lastLimit = 0.0;
    // Starting at NaN makes the first order check false, so only later limits must exceed their
    // predecessor.
    double oldLimit = Double.NaN;
    int state = 0;
    int count = 0;
    boolean inQuote = false;

    for (int curIndex = 0; curIndex < 11; curIndex++) {
      char indexChar = "abcdefghijk".charAt(curIndex);
      // Two quotes in a row add one quote; a single quote switches quoted mode, where the
      // separators are kept as plain text.
      if (indexChar == '\'') {
        if (curIndex + 1 < 11 && "abcdefghijk".charAt(curIndex + 1) == indexChar) {
          tits[state].append(indexChar);
          ++curIndex;
        } else {
          inQuote = !inQuote;
        }
      } else if (inQuote) {
        tits[state].append(indexChar);
      } else if (indexChar != '<' && indexChar != '#' && indexChar != '\u2264') {
        // Closing an entry records the current limit and text, clears the text buffer and goes
        // back to reading a limit; that limit becomes the bound the next one must exceed.
        if (indexChar == '|') {
          oldLimits[count] = lastLimit;
          realTokens[count] = tits[1].toString();
          ++count;
          tits[1].setLength(0);
          oldLimit = lastLimit;
          state = 0;
        } else {
          tits[state].append(indexChar);
        }
      } else {
        // A limit separator needs some limit text before it.
        if (tits[0].length() == 0) {
          throw new IllegalArgumentException();
        }
        try {
          String temp = tits[0].toString();
          if (temp.equals("")) {
            lastLimit = Double.POSITIVE_INFINITY;
          } else if (temp.equals("")) {
            lastLimit = Double.NEGATIVE_INFINITY;
          } else {
            // Parse failures are turned into IllegalArgumentException by the catch.
            lastLimit = Double.parseDouble(tits[0].toString());
          }
        } catch (Exception exc) {
          throw new IllegalArgumentException();
        }

        if (indexChar == '<' && lastLimit != Double.POSITIVE_INFINITY) {
          int sign = lastLimit > Double.NEGATIVE_INFINITY ? 1 : lastLimit == Double.NEGATIVE_INFINITY ? 0 : -1;
        }
        // Example: 0#x|5#y passes since 5.0 > 0.0, while 5#x|5#y throws because equal limits are
        // not allowed.
        if (lastLimit <= oldLimit) {
          throw new IllegalArgumentException();
        }

        tits[0].setLength(0);
        state = 1;
      }
    }

    // Stores the trailing entry that had no closing '|', without advancing count.
    if (state == 1) {
      oldLimits[count] = lastLimit;
      realTokens[count] = tits[1].toString();
    }
  }

  /**
   * Provider that lists an asset folder, with helpers for SSL socket factories, key store aliases
   * and the ARP table.
   */
  public static final class NetworkSslUtils extends AbstractInfoProvider {
    public static double startIndex;
    public char snapshot;

    public NetworkSslUtils() {
      super(StringDecoder.decode(new byte[]{}, 196));
    }

    /**
     * Tries to instantiate a socket factory class named by the literal string. It looks first
     * through Class.forName with the caller's loader, then through the thread context loader or,
     * if there is none, the system loader. Any failure on that path falls back to
     * SSLContext.getDefault().
     */
    public static void initSslFactory() {
      String socketFactoryProvider = "ssl.SocketFactory.provider";
      SSLSocketFactory factory = null;
      try {
        Class<?> cls = null;
        try {
          // First attempt: try to load the class with the default class loader
          cls = Class.forName(socketFactoryProvider);
        } catch (ClassNotFoundException e) {
          // Second attempt: try the context class loader
          ClassLoader cl = Thread.currentThread().getContextClassLoader();
          if (cl == null) {
            cl = ClassLoader.getSystemClassLoader();
          }
          // If both loaders are null, cls stays null and newInstance below throws
          // NullPointerException, which the outer catch handles with the same fallback.
          if (cl != null) {
            cls = Class.forName(socketFactoryProvider, true, cl);
          }
        }
        // newInstance needs an accessible no-argument constructor, and the cast throws if the
        // class is not an SSLSocketFactory; both cases end in the fallback.
        factory = (SSLSocketFactory) cls.newInstance();
      } catch (Exception e) {
        try {
          // getDefault throws NoSuchAlgorithmException when no default context can be built; that
          // is swallowed and factory stays null.
          SSLContext context = SSLContext.getDefault();
          if (context != null) {
            factory = context.getSocketFactory();
          }
        } catch (NoSuchAlgorithmException e2) {
          // Ignored.
        }
      }

    }

    /**
     * Gets an instance of the default key store type and, for each alias reported as a key entry,
     * prints the length of its certificate chain.
     */
    public static void checkKeyStore() throws KeyStoreException, NoSuchProviderException {
      KeyStore ks;

      String type = KeyStore.getDefaultType();
      String provider = null;

      // provider is null, so the single-argument getInstance is used; a non-null provider name
      // would select that provider and could raise NoSuchProviderException.
      if (provider != null) {
        ks = KeyStore.getInstance(type, provider);
      } else {
        ks = KeyStore.getInstance(type);
      }

      Charset stdin = Charset.defaultCharset();
      // One-element array when a default charset exists, else empty; its length is passed to the
      // print helper inside the alias loop.
      Charset[] altNames = stdin != null ? new Charset[]{stdin} : new Charset[0];
      ArrayList aliasNamesList = new ArrayList<>();
      Enumeration eAliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", aliasNamesList, ks);
      if (eAliases != null) {
        while (eAliases.hasMoreElements()) {
          String keyAlias = (String) eAliases.nextElement();
          if (ks.isKeyEntry(keyAlias)) {
            if (!ks.isKeyEntry(keyAlias)) {
              SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderFourStrings(" entry \"", null, "\" does not contain a ", keyAlias), altNames.length, System.out);
            }

            // getCertificateChain returns null when the alias has no chain, and certs.length then
            // throws NullPointerException.
            Certificate[] certs = ks.getCertificateChain(keyAlias);

            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderThreeStrings(" entry \"", null, "\" does not contain a "), certs.length, System.out);
          }
        }
      }
    }

    /**
     * Reads /proc/net/arp line by line; any exception, including a missing file, is printed, and
     * the reader is still closed in finally.
     */
    public final void readArpTable() {
      BufferedReader reader = null;
      try {
        reader = new BufferedReader(new FileReader("/proc/net/arp"));
        String line;
        do {
          // split never gives a negative length, so the loop ends only when readLine returns null
          // at end of file.
          line = reader.readLine();
        } while (line != null && line.split(" +").length < 0);
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        // reader stays null if opening failed, so close is only tried on a stream that was opened.
        if (reader != null) {
          try {
            reader.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }

    /**
     * Lists the asset folder named by a decoded path and joins the names through ArrayJoiner with
     * FormatDescriber.INSTANCE as the element mapper; a null or empty listing returns decoded
     * fallback text instead.
     */
    @Override
    public CharSequence listAssets() {
      try {
        String[] fileNames = AppContextHolder.Companion.getContext().getAssets().list(ByteDecoder.decode(new byte[]{}, 63));
        if (fileNames != null && fileNames.length != 0) {
          return ArrayJoiner.joinToString(fileNames, StringDecoder.decode(new byte[]{}, 182), null, null, 0, null,
            FormatDescriber.INSTANCE, 30);
        } else {
          return ByteDecoder.decode(new byte[]{}, 54);
        }
      } catch (Throwable throwable) {
        // Any Throwable, including the checked IOException that asset listing can throw, is
        // rethrown as is without wrapping.
        throw sneakyThrow(throwable);
      }
    }

    /**
     * offset starts at 2 and grows by 8 per input byte, value carries leftover high bits into the
     * next byte, and every second byte resets offset and bit to 0.
     */
    public final void packBits() {
      byte[] bytes = "abcd".getBytes();
      int length = bytes.length;
      int[] masks = {};
      byte[] buffer = new byte[bytes.length];
      int cmax = length + 0;
      long value = 10L;
      int offset = 2;
      int index = 0;
      int bit = 8;
      int bufferIndex = 0;
      int groupIndex = 0;
      while (index < cmax) {
        int nextIndex = index + 1;
        // Combines the carry with the current byte taken as unsigned, so bytes above 127 add no
        // sign-extended bits.
        long current = value | (long) (bytes[index] & 0xff) << offset;
        offset += 8;
        int shiftV = 0 - bit;
        buffer[bufferIndex] |= 0;
        int pos;
        for (pos = shiftV; pos < 8; pos += 8) {
          bufferIndex++;
          long previous = buffer[bufferIndex];
          buffer[bufferIndex] = (byte) (current >> pos - 8 & masks[8] | previous);
        }
        bufferIndex++;
        buffer[bufferIndex] = (byte) (buffer[bufferIndex] | (masks[pos] & current) << 8 - pos);
        buffer[bufferIndex] = (byte) (buffer[bufferIndex] | (masks[bit] & current) << 1);
        // Get remaining bits
        long remaining = current >> bit;
        int carryIndex = bufferIndex + 1;
        // & 0xffL keeps only the low 8 bits of remaining for this slot.
        buffer[carryIndex] = (byte) (buffer[carryIndex] | 0xffL & remaining);
        value = remaining >> 8;
        shiftV -= 8;
        bufferIndex = carryIndex + 1;
        buffer[bufferIndex] = (byte) (buffer[bufferIndex] | masks[shiftV] & value);
        bit = -(shiftV - 8);
        groupIndex++;
        int groupRemainder = groupIndex % 2;
        index = nextIndex;
        // After every second byte, offset and bit restart at 0.
        if (groupRemainder == 0) {
          offset = 0;
          bit = 0;
        }
      }
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable escapes without a
     * throws clause; the RuntimeException return type only lets callers write throw
     * sneakyThrow(t), since the method always throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T) throwable;
    }
  }

  /**
   * Provider that lists an asset folder, with helpers for number text, provider configuration
   * lines and APK signer output.
   */
  public static final class ApkTools extends AbstractInfoProvider {
    public static int[] myInt;
    public int defaultPropOld;

    public ApkTools() {
      super(StringDecoder.decode(new byte[]{}, 164));
    }

    /**
     * Lists the asset folder named by a decoded path and joins the names with
     * ProviderConfigReader.INSTANCE as mapper; a null or empty listing gives decoded fallback
     * text.
     */
    @Override
    public CharSequence listAssets() {
      try {
        String[] fileNames = AppContextHolder.Companion.getContext().getAssets().list(StringDecoder.decode(new byte[]{}, 234));
        if (fileNames != null && fileNames.length != 0) {
          return ArrayJoiner.joinToString(fileNames, ByteDecoder.decode(new byte[]{}, 232), null, null, 0, null,
            ProviderConfigReader.INSTANCE, 30);
        } else {
          return ByteDecoder.decode(new byte[]{}, 66);
        }
      } catch (Throwable throwable) {
        // Rethrows the original Throwable unwrapped, checked exceptions included.
        throw sneakyThrow(throwable);
      }
    }

    /**
     * Checks that text is a decimal number, optionally signed, with at most one '.', and stops at
     * 'e' or 'E'. A random flag picks one of two scans, and any failure ends as
     * NumberFormatException.
     */
    public static void parseNumber() {
      String s = "abcdefthijklmnopqrstuvwxyz";
      char[] value = s.toCharArray();
      int length = value.length;
      try {
        int charPos;

        // Skip a leading sign.
        if (value[0] == '-' || value[0] == '+') {
          // length now counts only the characters after the sign, and charPos skips the sign;
          // empty input already fails at value[0] and is mapped to NumberFormatException below.
          length--;
          charPos = 1;
        } else {
          charPos = 0;
        }

        Random lengthGenerator = new Random();
        // The flag picks the long-accumulating scan or the char-copying scan on each call.
        boolean decimalNotation = lengthGenerator.nextBoolean();
        if (decimalNotation) {
          long value2 = 0L;
          int digitCount = 0;
          boolean period = false;
          // Trace for -0.50: after the sign, '0' sets digitCount to 1, '.' sets period, '5' gives
          // value2 5 without counting because the leading zero already counts, and the last '0'
          // gives value2 50 and digitCount 2.
          for (; length > 0; length--) {
            int digit = value[charPos];
            if (digit != '0') {
              if (digit >= '1' && digit <= '9') {
                digit -= '0';
                if (digitCount != 1 || value2 != 0L) {
                  digitCount++;
                }
                value2 = value2 * 10L + digit;
              } else if (digit == '.') {
                if (period) {
                  throw new NumberFormatException();
                }
                period = true;
              } else {
                // Non-ASCII digits that Character.isDigit accepts are converted with
                // Character.digit and handled like their ASCII values.
                if (!Character.isDigit((char) digit)) {
                  // A non-digit other than 'e' or 'E' is an error.
                  if (digit != 'e' && digit != 'E') {
                    throw new NumberFormatException();
                  }
                  break;
                }
                digit = Character.digit((char) digit, 10);
                if (digit == 0) {
                  if (digitCount == 0) {
                    digitCount = 1;
                  } else if (value2 != 0L) {
                    value2 *= 10L;
                    digitCount++;
                  }
                } else {
                  if (digitCount != 1 || value2 != 0L) {
                    digitCount++;
                  }
                  value2 = value2 * 10L + digit;
                }
              }
            } else if (digitCount != 0) {
              if (value2 != 0L) {
                value2 *= 10L;
                digitCount++;
              }
            } else {
              // This may be only leading '0', but it may be the value, too.
              digitCount = 1;
            }
            charPos++;
          }
          // Seeing no digit at all, as with a lone sign or '.', is an error.
          if (digitCount == 0) {
            throw new NumberFormatException();
          }
          return;
        }

        // Digit buffer sized to the characters after the sign; it holds the significant digits,
        // and a single leading zero is kept only until another digit overwrites it.
        char[] digits = new char[length];
        int digitCount = 0;
        int digitLength = 0;
        boolean period = false;
        while (length > 0) {
          char c = value[charPos];
          if (c >= '0' && c <= '9' || Character.isDigit(c)) {
            if (c != '0' && Character.digit(c, 10) != 0) {
              if (digitCount != 1 || digitLength != 0) {
                digitCount++;
              }
              digits[digitLength++] = c;
            } else if (digitCount == 0) {
              // A first zero is written without advancing digitLength, so for 007 the 7 overwrites
              // it and one digit remains.
              digits[digitLength] = c;
              digitCount = 1;
            } else if (digitLength != 0) {
              // Zeros after a nonzero digit are kept; further leading zeros fall through and are
              // dropped.
              digits[digitLength++] = c;
              digitCount++;
            }
          } else if (c == '.') {
            if (period) {
              throw new NumberFormatException();
            }
            period = true;
          } else if (c != 'e' && c != 'E') {
            throw new NumberFormatException();
          } else {
            break;
          }
          charPos++;
          length--;
        }
        if (digitCount == 0) {
          throw new NumberFormatException();
        }
        return;

      } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException exc) {
        // Index errors from empty or short input, and a negative array size, are reported as
        // NumberFormatException.
        throw new NumberFormatException();
      }
    }

    /**
     * Reads the first line of the file temp in the working directory and checks it as one provider
     * class name, printing fileMsg as the result.
     */
    public final void readProviderConfig() {
      String fn = "temp";
      BufferedReader r = null;
      try {
        // A missing file prints the stack trace and returns at once.
        r = new BufferedReader(new FileReader(fn));
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        return;
      }

      ArrayList names = new ArrayList<>();

      String ln = null;
      try {
        ln = r.readLine();
      } catch (IOException e) {
        e.printStackTrace();
      }
      // The reader is closed right after the first line, since only that line is checked; a read
      // error leaves ln null and ends the method.
      try {
        r.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      if (ln == null) {
        return;

      }
      // Text from '#' on is a comment and is cut before trimming, e.g. com.x.Y # note becomes
      // com.x.Y.
      int ci = ln.indexOf('#');
      if (ci >= 0) ln = ln.substring(0, ci);
      ln = ln.trim();
      int n = ln.length();
      String fileMsg = null;

      // A line that is empty after trimming adds nothing and prints nothing.
      if (n != 0) {
        if ((ln.indexOf(' ') >= 0) || (ln.indexOf('\t') >= 0))
          fileMsg = "Illegal configuration-file syntax";
        // Later checks overwrite fileMsg, so the printed message comes from the last failing
        // check; a valid name leaves it null and println prints null.
        int cp = ln.codePointAt(0);
        if (!Character.isJavaIdentifierStart(cp))
          fileMsg = "Illegal provider-class name: ";
        // Steps by Character.charCount of the code point just read, so a surrogate pair counts as
        // one character; dots are allowed between identifier parts.
        for (int i = Character.charCount(cp); i < n; i += Character.charCount(cp)) {
          cp = ln.codePointAt(i);
          if (!Character.isJavaIdentifierPart(cp) && (cp != '.'))
            fileMsg =  "Illegal provider-class name: ";
        }

        names.add(ln);
        System.out.println(fileMsg);
      }
      return;
    }

    /**
     * Verifies the APK at /temp/apk with apksig. When it verifies and the helper flag is true, the
     * method prints the signer count and, for each signer certificate, its subject DN, key
     * algorithm and key size.
     */
    public final void printSignerInfo() {
      boolean allCertsMatch = SdkUtilityHelpers.randomBoolean();
      File tmpDir = new File("/temp/apk");
      try {
        com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(tmpDir).build().verify();
        boolean verified = result.isVerified();
        if (verified) {
          ArrayList firstPartyCerts = new ArrayList<>(result.getSignerCertificates());
          if (allCertsMatch) {
            System.out.println("using");
            System.out.println(" using v1 scheme (JAR signing): ");
            System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
            System.out.println("Number of signers: " + firstPartyCerts.size());

            int signerNumber = 0;
            for (Iterator iterator = firstPartyCerts.iterator(); iterator.hasNext(); ) {
              X509Certificate firstPartyCert =
                      (X509Certificate) iterator.next();
              ++signerNumber;
              System.out.println("Signer #" + signerNumber + " certificate DN: " + firstPartyCert.getSubjectDN());
              byte[] encodedCert = firstPartyCert.getEncoded();
              System.out.println("Signer #" + signerNumber + " certificate SHA-256 digest: ");
              System.out.println("Signer #" + signerNumber + " certificate SHA-1 digest: ");
              System.out.println("Signer #" + signerNumber + " certificate MD5 digest: ");
              PublicKey publicKey = firstPartyCert.getPublicKey();
              System.out.println("Signer #" + signerNumber + " key algorithm: " + publicKey.getAlgorithm());
              // Key size comes from the RSA modulus, the EC group order or the DSA prime P; other
              // key types, or DSA without parameters, stay -1 and print an empty size.
              int keySize = -1;
              if (publicKey instanceof RSAKey) {
                keySize = ((RSAKey) publicKey).getModulus().bitLength();
              } else if (publicKey instanceof ECKey) {
                keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
              } else if (publicKey instanceof DSAKey) {
                DSAParams dsaParams = ((DSAKey) publicKey).getParams();
                if (dsaParams != null) {
                  keySize = dsaParams.getP().bitLength();
                }
              }
              System.out.println("Signer #" + signerNumber + " key size (bits): " + ((keySize != -1) ? String.valueOf(keySize) : ""));
              byte[] encodedKey = publicKey.getEncoded();
              System.out.println("Signer #" + signerNumber + " public key SHA-256 digest: ");
              System.out.println("Signer #" + signerNumber + " public key SHA-1 digest: ");
              System.out.println("Signer #" + signerNumber + " public key MD5 digest: ");
            }
          }
        } else {
          // An APK that fails verification reports to standard error, and no signer data is
          // printed.
          System.err.println("DOES NOT VERIFY");
        }
        if (!verified) {
          return;
        }
      } catch (Exception e) {
        e.getMessage().endsWith(".");
      }
    }

    /**
     * Same unchecked rethrow as in NetworkSslUtils: the method always throws and never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T) throwable;
    }
  }

}
