/*
 * Maps sets of view states to ValueAnimators and plays the animator for whichever set matches the
 * current state. addState wraps each pair in a Tuple and attaches one shared listener. setState
 * picks the first matching Tuple, cancels the previous animator when the match changes, and starts
 * the new one. The listener clears runningAnimator when that animator ends, and jumpToCurrentState
 * ends it at once. The other methods each work on fixed in-code inputs and touch neither tuples,
 * lastMatch nor runningAnimator: pattern and number scanning, half-float conversion, class-name
 * and byte-order-mark handling, bit packing, SSL lookup, reading /proc/net/arp, a command
 * dispatcher and a key store walk.
 */
package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import com.chartboost.heliumsdk.impl.SdkUtilityHelpers;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Random;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Utility class to synchronize state to {@link Animator} by mapping StateSets to Animators.
 */
public final class StateListAnimator {
  public static char separatorChar;
  private static String pendingLabel;
  public static long timestampNanos;
  public static int[] spareIndices;
  public static double scaleFactor;

  /**
   * A mapping between a Tuple of states and a corresponding animator that will be used when the
   * states change.
   */
  public static class Tuple {
    public static int[] spareSpecs;
    public static char markerChar;

    /** States to match to the View's drawable state */
    public final int[] specs;

    /**
     * Started by setState when specs match; addState registers the shared listener on it, so its
     * end clears runningAnimator.
     */
    public final ValueAnimator animator;

    /**
     * Both references are kept as given, so later changes to the specs array change what setState
     * matches.
     */
    public Tuple(int[] specs, ValueAnimator animator) {
      this.specs = specs;
      this.animator = animator;
    }

    /**
     * Walks the pattern left to right and throws IllegalArgumentException on the first rule
     * broken. A run of one ASCII letter is counted and checked, a quoted section is skipped as
     * literal text, and braces or '#' are rejected. Only Y, w, W and x are accepted letters: Y
     * with any count, w at most 2, W at most 1, x at most 5. For example "ww'at'x" passes as the
     * run "ww", the literal "at", then "x".
     */
    private final void validatePattern() {
      final HashMap<Character, TemporalField> patternMap = new HashMap<>();
      String pattern = "abcdefg";
      // check syntax of the pattern letters
      for (int i = 0, length = pattern.length(); i < length; ++i) {
        char letter = pattern.charAt(i);
        if (('A' <= letter && letter <= 'Z') || ('a' <= letter && letter <= 'z')) {
          // count is the length of the run of identical letters starting at i; for "xxx" it ends
          // at 3.
          int count = 1;
          for (int w = (i + 1); w < length; ++w) {
            char nextLetter = pattern.charAt(w);
            if (nextLetter != letter) {
              break;
            }
            ++count;
          }
          // A run of 'p' pads the run that follows, which must be letters. i then moves onto that
          // run's first letter and count takes its length, so the checks below apply to the padded
          // letter. For "ppx": count 2, camount 1, i advances by 2, count becomes 1, letter is
          // 'x'.
          if (letter == 'p') {
            int camount = 0;
            if (i + count < length) {
              letter = pattern.charAt(i + count);
              if (('A' <= letter && letter <= 'Z') || ('a' <= letter && letter <= 'z')) {
                camount = 1;
                for (int i2 = (i + count + 1); i2 < length; ++i2) {
                  char nextLetter = pattern.charAt(i2);
                  if (nextLetter != letter) {
                    break;
                  }
                  ++camount;
                }
              }
            }
            if (camount == 0) {
              throw new IllegalArgumentException(
                  SdkUtilityHelpers.concatTwo(
                      "Pad letter 'p' must be followed by valid pad pattern: ", pattern));
            }
            // skip the pad letters, the following run is checked below
            i += count;
            count = camount;
          }
          TemporalField field = patternMap.get(letter);
          if (letter == 'Y') {
          } else if (letter == 'w') {
            if (count > 2) {
              throw new IllegalArgumentException(
                  SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", letter));
            }
          } else if (letter == 'W') {
            if (count > 1) {
              throw new IllegalArgumentException(
                  SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", letter));
            }
          } else if (letter == 'x') {
            if (count > 5) {
              throw new IllegalArgumentException(
                  SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", letter));
            }
            if (count != 1) {
              int parity = count % 2;
            }
          } else {
            throw new IllegalArgumentException(
                SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", letter));
          }
          // Moves i to the last letter of the run so the loop's ++i lands on the next character.
          i += count - 1;
        } else if (letter == '\'') {
          // string literal, either a single quote or plain text inside
          int start = i + 1;
          int end;
          for (end = start; end < length; ++end) {
            if (pattern.charAt(end) == '\'') {
              // Two adjacent quotes inside a literal stand for one quote and do not close it; in
              // 'it''s' the scan steps past the pair.
              if (end + 1 < length && pattern.charAt(end + 1) == '\'') {
                ++end; // skip duplicate
              } else {
                break;
              }
            }
          }
          // The scan ran off the end without finding a closing quote.
          if (end >= length) {
            throw new IllegalArgumentException(
                SdkUtilityHelpers.concatTwo(
                    "Pattern ends with an incomplete string literal: ", pattern));
          }
          pattern.substring(start, end);
          // i rests on the closing quote, so ++i resumes just after the literal.
          i = end;
        } else if (letter == '{' || letter == '}' || letter == '#') {
          throw new IllegalArgumentException(
              SdkUtilityHelpers.concatStringCharString(
                  "Pattern includes reserved character: '", letter, "'"));
        }
      }
    }
  }

  /**
   * One listener instance is shared by every animator given to addState. Its only override is
   * onAnimationEnd.
   */
  private final ValueAnimator.AnimatorListener animationListener =
      new AnimatorListenerAdapter() {

        public static short maxStatusCode;
        public static short minStatusCode;
        private byte flagByte;
        private boolean isEnabled;
        public int pendingCount;
        public char delimiterChar;

        // Converts random float bits to half-float bits and prints them
        public static void printHalfFloatBits() {
          int float32Bits = SdkUtilityHelpers.randomFloatBits();
          // Moves the float's sign from bit 31 to the half-float sign position, bit 15.
          int sign = float32Bits >>> 16 & 0x8000;
          int absBits = float32Bits & 0x7FFFFFFF;
          // Half of the 0x2000 unit dropped by the later >>> 13 shift, so adding it rounds the
          // mantissa to nearest rather than truncating it.
          int bias = 0x1000;
          // True when the rounded magnitude is too large for a finite half-float exponent.
          boolean overflow = (absBits + bias) >= 0x47800000;
          if (overflow) {
            // Already out of range before rounding. A finite float becomes signed infinity
            // (0x7c00). Otherwise the exponent is all ones, and keeping the top ten mantissa bits
            // makes NaN stay NaN.
            if (absBits >= 0x47800000) {
              if ((absBits + bias) < 0x7f800000) {
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00, System.out);
                return;
              }
              SdkUtilityHelpers.printlnBuilderWithInt(
                  SdkUtilityHelpers.newBuilderOf(""),
                  sign | 0x7c00 | (float32Bits & 0x007FFFFF) >>> 13,
                  System.out);
              return;
            }
            // Overflow only through rounding clamps to the largest finite half value, 0x7bff.
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7bff, System.out);
            return;
          }
          // Normal range. Subtracting 0x38000000, which is 112 << 23, rebiases the exponent from
          // 127 to 15. For 1.0f: 0x3F800000 + 0x1000 - 0x38000000 = 0x07801000, and >>> 13 gives
          // 0x3C00, half-float 1.0.
          if ((absBits + bias) >= 0x38800000) {
            SdkUtilityHelpers.printlnBuilderWithInt(
                SdkUtilityHelpers.newBuilderOf(""), ((absBits + bias) - 0x38000000) >>> 13 | sign, System.out);
            return;
          }
          // Too small even for the smallest half subnormal, so the result is a signed zero.
          if ((absBits + bias) < 0x33000000) {
            SdkUtilityHelpers.printlnConcatInt("", sign, System.out);
            return;
          }
          // Subnormal result. The hidden leading bit is restored, a rounding half-unit scaled to
          // the shift is added, and the shift by 126 - exponent moves the mantissa into place.
          int exponent = absBits >>> 23;
          SdkUtilityHelpers.printlnBuilderWithInt(
              SdkUtilityHelpers.newBuilderOf(""),
              ((float32Bits & 0x007FFFFF | 0x00800000) + (0x00800000 >>> exponent - 102))
                      >>> 126 - exponent
                  | sign,
              System.out);
        }

        // Turns a class-name string into a readable form. Each leading '[' is removed and recorded
        // as "[]". An "L...;" wrapper is stripped, and the map may substitute a name. Only the
        // part after the last dot is kept, with '$' turned into '.'. Traced: "[com.android.haha"
        // becomes "com.android.haha" with brackets "[]". The map's key still has its bracket, so
        // it does not match, and the result is "haha".
        private final void resolveClassName() {
          String className = "[com.android.haha";
          HashMap<String, String> primitiveMap =
              SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
          String brackets = "";
          while (true) {
            Character currentChar = Character.valueOf(className.charAt(0));
            if ('[' != currentChar) {
              break;
            } else {
              className = className.substring(1);
              brackets += "[]";
            }
          }
          char char_0 = className.charAt(0);
          if ('L' == Character.valueOf(char_0) && ';' == SdkUtilityHelpers.charFromEnd(className, 1)) {
            className = SdkUtilityHelpers.trimEnds(className, 1, 1);
          }

          if (primitiveMap.containsKey(className)) {
            className = primitiveMap.get(className);
          }

          int lastDotIdx = className.lastIndexOf('.');

          // '$' is searched only after the last dot, so dots in the package never count;
          // Outer$Inner becomes Outer.Inner.
          int nestedClassIndex = className.indexOf('$', lastDotIdx != -1 ? (lastDotIdx + 1) : 0);
          className = className.substring(lastDotIdx + 1);
          if (nestedClassIndex != -1) {
            className = className.replace('$', '.');
          }
        }

        // Scans the characters of s as a decimal number, counting significant digits in firstdig.
        // A leading sign is skipped, a random choice picks between building a long and copying
        // digits into a char array, and scanning stops at 'e' or 'E'. A second '.', any other
        // non-digit, or having no digits at all throws NumberFormatException. With s starting at
        // 'a', either branch throws at the first character.
        private final void parseNumber() {
          String s = "abcdefthijklmnopqrstuvwxyz";
          char[] buf = s.toCharArray();
          int len = buf.length;
          int pos = 0;
          int firstdig = 0;
          boolean spotFloat1 = false;
          try {
            // An empty string fails here with an index error, which the catch below turns into
            // NumberFormatException.
            if ((buf[pos] == '-') || (buf[pos] == '+')) {
              pos++;
              len--;
            }
            Random random = new Random();
            if (random.nextBoolean()) {
              long num = 0;

              digitLoop:
              while (len > 0) {
                char digit = buf[pos];
                switch (digit) {
                  case '0':
                    {
                      // A first zero counts once as a digit. Further zeros before any non-zero
                      // digit are ignored, and zeros after one shift num left by a decimal place.
                      if (firstdig != 0) {
                        if (num != 0) {
                          num *= 10;
                          firstdig++;
                        }

                      } else {
                        firstdig++;
                      }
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
                    {
                      int tempDigit = digit - '0';
                      // A single counted leading zero is not counted again. For "05": '0' sets
                      // firstdig to 1, and '5' sees firstdig == 1 with num == 0, so firstdig stays
                      // 1 and num becomes 5.
                      if (firstdig != 1 || num != 0) {
                        firstdig++;
                      }
                      num *= 10;
                      num += tempDigit;
                    }
                    break;
                  case '.':
                    {
                      if (spotFloat1) {
                        throw new NumberFormatException();
                      }
                      spotFloat1 = true;
                    }
                    break;
                  case 'e':
                  case 'E':
                    break digitLoop;
                  default:
                    {
                      // Reached for characters outside '0'..'9'; Character.digit accepts other
                      // Unicode decimal digits with the same rules as above.
                      if (!Character.isDigit(digit)) {
                        throw new NumberFormatException();
                      }
                      int tempDigit = Character.digit(digit, 10);
                      if (tempDigit != 0) {
                        if ((firstdig != 1 || num != 0)) {
                          firstdig++;
                        }
                        num *= 10;
                        num += tempDigit;
                      } else {
                        if (firstdig != 0) {
                          if (num != 0) {
                            num *= 10;
                            firstdig++;
                          }
                        } else {
                          firstdig++;
                        }
                      }
                    }
                }
                pos++;
                len--;
              }
              if (firstdig == 0) {
                throw new NumberFormatException();
              }
            } else {
              // Sized from len after any sign was skipped, which bounds the number of digits that
              // can be stored.
              char[] digits = new char[len];
              int c = 0;
              int radix = 10;

              while (len > 0) {
                char digitsChar = buf[pos];
                if ('0' <= digitsChar && digitsChar <= '9' || Character.isDigit(digitsChar)) {
                  int tempDigit = Character.digit(digitsChar, radix);
                  if (digitsChar != '0' && tempDigit != 0) {
                    if ((firstdig != 1 || c != 0)) {
                      firstdig++;
                    }
                    digits[c++] = digitsChar;
                  } else {
                    if (firstdig == 0) {
                      // A leading zero is written without advancing c, so the next non-zero digit
                      // overwrites it.
                      digits[c] = digitsChar;
                      firstdig++;
                    } else {
                      if (c != 0) {
                        digits[c++] = digitsChar;
                        firstdig++;
                      }
                    }
                  }
                } else if (digitsChar == '.') {
                  if (spotFloat1) {
                    throw new NumberFormatException();
                  }
                  spotFloat1 = true;
                } else if (digitsChar == 'e' || digitsChar == 'E') {
                  break;
                } else {
                  throw new NumberFormatException();
                }
                pos++;
                len--;
              }
              if (firstdig == 0) {
                throw new NumberFormatException();
              }
            }
            return;
          } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
            throw new NumberFormatException();
          }
        }

        // Reads the first four bytes and matches them against byte-order marks, dispatching on the
        // first byte. Longer marks are tested before their shorter prefixes, e.g. FF FE 00 00 is a
        // 32-bit mark before FF FE alone is a 16-bit one.
        private static void detectBomCharset() {
          byte[] bomArray = new byte[10];
          int bom1 = 0xff & bomArray[0];
          int bom2 = 0xff & bomArray[1];
          int bom3 = 0xff & bomArray[2];
          int bom4 = 0xff & bomArray[3];
          String charsetOfBOM;
          switch (bom1) {
            case 0x00:
              {
                if (bom2 == 0x00 && bom3 == 0xFE && bom4 == 0xFF) {
                  charsetOfBOM = "UTF_32BE";
                } else if ((bom2 == 0x00 && bom3 == 0xFF) && bom4 == 0xFE) {
                  charsetOfBOM = "ISO_10646_UCS_4_2143";
                } else {
                  charsetOfBOM = null;
                }
              }
              break;
            case 0xEF:
              {
                if (!((bom2 == 0xBB) && (bom3 == 0xBF))) {
                  charsetOfBOM = null;
                  break;
                }
                charsetOfBOM = "UTF_8";
              }
              break;
            case 0xFE:
              {
                if (bom2 == 0xFF && bom3 == 0x00 && bom4 == 0x00) {
                  charsetOfBOM = "ISO_10646_UCS_4_3412";
                } else if (!(bom2 == 0xFF)) {
                  charsetOfBOM = null;
                  break;
                } else {
                  charsetOfBOM = "UTF_16BE";
                }
              }
              break;
            case 0xFF:
              {
                if (bom2 == 0xFE && bom3 == 0x00 && bom4 == 0x00) {
                  charsetOfBOM = "UTF_32LE";
                  break;
                }
                if (!(bom2 == 0xFE)) {
                  charsetOfBOM = null;
                  break;
                }
                charsetOfBOM = "UTF_16LE";
              }
              break;
            default:
              {
                charsetOfBOM = null;
              }
          }
          if (charsetOfBOM != null) {
            return;
          }
          // Only when no mark matched, each of the ten bytes is classed by its high bit, with 0xA0
          // excluded; both branches print an empty line.
          for (int i = 0; i < 10; i++) {
            int code = bomArray[i] & 0xff;
            boolean isHan = (code & 0x80) != 0;
            boolean illegal2Byte = (code == 0xa0);
            if (isHan && !illegal2Byte) {
              System.out.println();
            } else {
              System.out.println();
            }
          }
        }

        // Feeds the bytes of "abcd" one at a time into a bit accumulator, ORing pieces of it into
        // target; bits are only ever set, never cleared.
        private static void packBits() {
          byte[] range = "abcd".getBytes();
          int end = range.length + 0;
          // mask[n] is 2^n - 1 for n from 0 to 31, and mask[32] has all bits set, so mask[n] & x
          // keeps the low n bits of x.
          int[] mask = {0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071, 262143, 524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727, 268435455, 536870911, 1073741823, 2147483647, -1};
          byte[] target = new byte[range.length];
          long value = 10;
          int shift = 2;
          int pos1 = 0;
          int bitPos = 8;
          int pos = 0;
          int packedCount = 0;
          while (pos1 < end) {
            int nextPos1 = pos1 + 1;
            long merged = value | ((long) (range[pos1] & 0xff)) << shift;
            shift += 8;
            int shift2 = 0 - bitPos;
            target[pos] |= 0;
            int bitShift;
            for (bitShift = shift2; bitShift < 8; bitShift += 8) {
              pos++;
              long previous = target[pos];
              target[pos] = (byte) ((merged >> bitShift - 8) & mask[8] | previous);
            }
            pos++;
            target[pos] = (byte) (target[pos] | (mask[bitShift] & merged) << 8 - bitShift);
            target[pos] = (byte) (target[pos] | (mask[bitPos] & merged) << 1);
            long remaining = merged >> bitPos;
            int nextPos = pos + 1;
            target[nextPos] = (byte) (target[nextPos] | 0xffL & remaining);
            value = remaining >> 8;
            shift2 -= 8;
            pos = nextPos + 1;
            target[pos] = (byte) (target[pos] | mask[shift2] & value);
            bitPos = -(shift2 - 8);
            packedCount++;
            int remainder = packedCount % 2;
            pos1 = nextPos1;
            // After every second input byte, shift and bitPos start again at zero.
            if (remainder == 0) {
              shift = 0;
              bitPos = 0;
            }
          }
        }

        // Clears the reference only when the ending animator is the current one, so an older
        // animator finishing after a newer one started leaves the newer reference in place.
        @Override
        public void onAnimationEnd(Animator animation) {
          if (runningAnimator == animation) {
            runningAnimator = null;
          }
        }
      };

  private final ArrayList<Tuple> tuples = new ArrayList<>();

  private Tuple lastMatch = null;
  public ValueAnimator runningAnimator = null;

  /**
   * Dropping the reference after cancelling keeps jumpToCurrentState from acting on an animator
   * this class no longer runs.
   */
  private void cancel() {
    if (runningAnimator != null) {
      runningAnimator.cancel();
      runningAnimator = null;
    }
  }

  /**
   * Looks up the provider class by name, first with Class.forName, then through the thread's
   * context loader or, failing that, the system loader. It then instantiates and casts it to
   * SSLSocketFactory. Any exception, including a null class or failed cast, falls through to the
   * default SSLContext's socket factory.
   */
  public static void loadSocketFactory() {
    try {
      Class<?> scl = null;
      try {
        scl = Class.forName("ssl.SocketFactory.provider");
      } catch (ClassNotFoundException e) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) {
          cl = ClassLoader.getSystemClassLoader();
        }
        if (cl != null) {
          scl = Class.forName("ssl.SocketFactory.provider", true, cl);
        }
      }
      SSLSocketFactory scFactory = (SSLSocketFactory) scl.newInstance();
      return;
    } catch (Exception e) {
    }
    try {
      SSLContext context = SSLContext.getDefault();
      if (context != null) {
        context.getSocketFactory();
      }
    } catch (NoSuchAlgorithmException e) {
    }
  }

  /**
   * runningAnimator is set before start so the listener's identity check and cancel can both reach
   * it.
   */
  private void start(Tuple match) {
    runningAnimator = match.animator;
    runningAnimator.start();
  }

  /**
   * Reads /proc/net/arp line by line until readLine returns null; a split array's length is never
   * below 0, so the loop only stops at end of file. Errors are printed and the reader is closed in
   * finally.
   */
  public static void readArpTable() {
    BufferedReader br = null;
    try {
      br = new BufferedReader(new FileReader("/proc/net/arp"));
      String line;
      do {
        line = br.readLine();
      } while (line != null && line.split(" +").length < 0);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (br != null) {
          br.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Associates the given Animator with the provided StateSet
   *
   * @param specs the states set that needs to be satisfied in order for this animator to run
   * @param animator the animator to run when the specs are matched
   */
  public void addState(int[] specs, ValueAnimator animator) {
    // Order of calls matters: setState takes the first Tuple whose specs match, so a later Tuple
    // with the same specs is never chosen.
    Tuple tuple = new Tuple(specs, animator);
    animator.addListener(animationListener);
    tuples.add(tuple);
  }

  /** Sets the state to the given states array and find an associated animation for these states. */
  public void setState(int[] state) {
    Tuple match = null;
    // Matching follows StateSet.stateSetMatches, and the search stops at the first hit.
    for (int i = 0, count = tuples.size(); i < count; i++) {
      Tuple tuple = tuples.get(i);
      if (StateSet.stateSetMatches(tuple.specs, state)) {
        match = tuple;
        break;
      }
    }
    // Same match as last time, including no match both times, so a running animator is not
    // restarted by repeated calls with equivalent states.
    if (match == lastMatch) {
      return;
    }
    if (lastMatch != null) {
      cancel();
    }
    // Recorded even when null, so leaving all matching states means a later match counts as a
    // change and starts again.
    lastMatch = match;
    if (match != null) {
      start(match);
    }
  }

  /** If there is an animation running for the current state, jumps to the end of the animation. */
  public void jumpToCurrentState() {
    if (runningAnimator != null) {
      // end() jumps the animator to its final value instead of leaving it partway as cancel would.
      runningAnimator.end();
      runningAnimator = null;
    }
  }

  /**
   * Dispatches on the first entry of a fixed argument array: help and version flags print text,
   * and named commands go through the inner chain. An unknown command throws, and the helper gets
   * the exception, System.err and exit code 1. With args[0] equal to "--help", the help text is
   * printed.
   */
  public final void runCommandLine() {
    String[] args = {"--help", "-h"};

    String command;

    if ("--help".equals(args[0]) || "-h".equals(args[0])) {
      System.out.println("HELP_PAGE_GENERAL");
    } else if ("--version".equals(args[0])) {
      System.out.println(
          VERSION
              );
    } else {
      command = args[0];
      try {
        if ("sign".equals(command)) {
          // copyOfRange takes just the second argument; Arrays pads with null if it is missing.
          String[] commandArgs = Arrays.copyOfRange(args, 1, 2);
          System.out.println(commandArgs);
        } else if ("verify".equals(command)) {
          String[] commandArgs = Arrays.copyOfRange(args, 1, 2);
          System.out.println(commandArgs);
        } else if ("help".equals(command)) {
          System.out.println("HELP_PAGE_GENERAL");
        } else if ("version".equals(command)) {
          System.out.println(
              VERSION
                  );
        } else {
          throw new Exception(
              "Unsupported command: " + command + ". See --help for supported commands");
        }
      } catch (Exception e) {
        SdkUtilityHelpers.printAndExit(e, System.err, 1);
      }
    }
  }

  /**
   * Gets a key store of the platform default type, with no provider because key is null. Alias
   * enumeration comes from a helper, and a null result ends the walk. For each key entry, the
   * length of its certificate chain is printed after a fixed message.
   */
  public final void dumpKeyStoreEntries() throws KeyStoreException, NoSuchProviderException {
    String storeType = KeyStore.getDefaultType();
    String key = null;
    KeyStore ks;
    if (key != null) {
      ks = KeyStore.getInstance(storeType, key);
    } else {
      ks = KeyStore.getInstance(storeType);
    }
    Charset charset = Charset.defaultCharset();
    // Holds the default charset, or is empty if there is none.
    Charset[] charsets =
        charset != null ? new Charset[] {charset
                    } : new Charset[] {};
    String pwprompt = " entry \"";
    Enumeration aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", new ArrayList<>(), ks);
    if (aliases == null) {
      return;
    }
    while (aliases.hasMoreElements()) {
      String alias = (String) aliases.nextElement();
      if (ks.isKeyEntry(alias)) {
        String pw = null;
        if (!ks.isKeyEntry(alias)) {
          SdkUtilityHelpers.printlnBuilderWithInt(
              SdkUtilityHelpers.newBuilderFourStrings(pwprompt, null, "\" does not contain a ", alias),
              charsets.length,
              System.out);
        }
        Certificate[] chain = ks.getCertificateChain(alias);
        SdkUtilityHelpers.printlnBuilderWithInt(
            SdkUtilityHelpers.newBuilderThreeStrings(pwprompt, null, "\" does not contain a "),
            chain.length,
            System.out);
      }
    }
  }

  /**
   * Text printed by both the --version flag and the version command.
   */
  private static final String VERSION = "VERSION";
}
