/*
 * Animates a TextView's scale between two transition states. Both capture methods record the
 * view's current scaleX into the transition's value map. createAnimator compares the recorded
 * start and end values and, when they differ, returns a ValueAnimator whose update listener writes
 * each animated value to both scaleX and scaleY. The class also holds static and listener helpers
 * that parse fixed strings, print command text or query the runtime, and nothing on the capture
 * and animation path calls them.
 */
package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chartboost.heliumsdk.impl.SdkUtilityHelpers;
import com.chartboost.heliumsdk.impl.SceneTransition;
import com.chartboost.heliumsdk.impl.TransitionValues;
import com.chartboost.heliumsdk.impl.u300788iiiu30070u3007;
import com.text.decoding.ByteDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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
import java.util.Map;
import java.util.Random;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class TextScale extends SceneTransition {
  public static char lastChar;
  private static final String PROPNAME_SCALE = u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 36);
  public float scaleValue;
  private short shortCounter;
  public char charMarker;
  public double doubleTotal;
  public int intCount;

  /**
   * args is a fixed array whose first element is "--help", so the first test always succeeds and
   * the method prints HELP_PAGE_GENERAL; the version and subcommand branches are reached only if
   * args[0] changes.
   */
  private static void runCommand() {
    String[] args = {"--help", ""};
    if ("--help".equals(args[0]) || "".equals(args[0])) {
      System.out.println("HELP_PAGE_GENERAL");
    } else if ("--version".equals(args[0])) {
      System.out.println("VERSION");
    } else {
      String cmd = args[0];
      try {
        // For sign and verify, the printed value is the one-element slice after the command, taken
        // by Arrays.copyOfRange(args, 1, 2).
        if ("sign".equals(cmd)) {
          System.out.println(Arrays.copyOfRange(args, 1, 2));
        } else if ("verify".equals(cmd)) {
          System.out.println(Arrays.copyOfRange(args, 1, 2));
        } else if ("help".equals(cmd)) {
          System.out.println("HELP_PAGE_GENERAL");
        } else if ("version".equals(cmd)) {
          System.out.println("VERSION");
        } else {
          // An unrecognised command throws here so that the catch below handles it the same way as
          // any other failure in these branches.
          throw new Exception("Unsupported command: " + cmd + ". See --help for supported commands");
        }
      } catch (Exception e) {
        // Every exception from the subcommand branches is passed to the helper together with
        // System.err and exit status 1.
        SdkUtilityHelpers.printAndExit(e, System.err, 1);
      }
    }
  }

  /**
   * Scans the fixed pattern "abcdefg" as pattern letters, quoted literals and reserved characters;
   * for example 'a' at index 0 forms a run of length 1, is not x, W, w or Y, and so throws
   * "Unknown pattern letter: a" on the first character.
   */
  private static void validatePattern() {
    Map<Character, TemporalField> techFields = new HashMap<>();
    for (int i2 = 0; i2 < 7; i2++) {
      char workingChar = "abcdefg".charAt(i2);
      if (workingChar >= 'A' && workingChar <= 'Z' || workingChar >= 'a' && workingChar <= 'z') {
        int seqEnd3;
        // Moves seqEnd3 past every repeat of the current letter, so a run such as "xxx" gives
        // tokenLen 3.
        for (seqEnd3 = i2 + 1; seqEnd3 < 7 && "abcdefg".charAt(seqEnd3) == workingChar; seqEnd3++) {}
        int tokenLen = seqEnd3 - i2;
        // A 'p' run must be followed by another letter run, which replaces it: for "ppY"
        // workingChar becomes 'Y' and tokenLen ends as 1, the length of the Y run, and the count
        // of p letters is dropped.
        if (workingChar == 'p') {
          int padLen;
          if (seqEnd3 < 7) {
            workingChar = "abcdefg".charAt(seqEnd3);
            if (workingChar >= 'A' && workingChar <= 'Z' || workingChar >= 'a' && workingChar <= 'z') {
              int padEnd;
              for (padEnd = seqEnd3 + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == workingChar; padEnd++) {}
              padLen = padEnd - seqEnd3;
              seqEnd3 = padEnd;
            } else {
              padLen = tokenLen;
              tokenLen = 0;
            }
          } else {
            padLen = tokenLen;
            tokenLen = 0;
          }
          // tokenLen is 0 only when the p run is at the end or followed by a non-letter, and both
          // cases are rejected.
          if (tokenLen == 0) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
          }
          tokenLen = padLen;
        }
        TemporalField field = techFields.get(workingChar);
        // Letter limits: x allows at most 5, W at most 1, w at most 2, Y any length, and every
        // other letter is rejected.
        if (workingChar == 'x') {
          if (tokenLen > 5) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", workingChar));
          }
          if (tokenLen != 1) {
            int parity = tokenLen % 2;
          }
        } else if (workingChar == 'W') {
          if (tokenLen > 1) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", workingChar));
          }
        } else if (workingChar == 'w') {
          if (tokenLen > 2) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", workingChar));
          }
        } else if (workingChar != 'Y') {
          throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", workingChar));
        }
        // Leaves i2 on the last letter of the consumed run so the loop increment lands on the next
        // unread character.
        i2 = seqEnd3 - 1;
      } else if (workingChar == '\'') {
        // Skips the opening quote so the scan starts inside the literal.
        i2++;
        int seqEnd;
        for (seqEnd = i2; seqEnd < 7; seqEnd++) {
          if ("abcdefg".charAt(seqEnd) == '\'') {
            int seqEnd2 = seqEnd + 1;
            // A doubled quote is an escaped quote; a single one closes the literal.
            if (seqEnd2 >= 7 || "abcdefg".charAt(seqEnd2) != '\'') {
              break;
            }
            seqEnd = seqEnd2;
          }
        }
        // Reaching the end without a lone closing quote means the literal never closed.
        if (seqEnd >= 7) {
          throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", "abcdefg"));
        }
        "abcdefg".substring(i2, seqEnd);
        // Leaves i2 on the closing quote so the loop increment steps past it.
        i2 = seqEnd;
      } else if (workingChar == '{' || workingChar == '}' || workingChar == '#') {
        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", workingChar, "'"));
      }
    }
  }

  /**
   * Only TextViews are recorded; other views leave the map untouched, which later makes
   * createAnimator return null for them.
   */
  private void captureValues(TransitionValues transitionValues) {
    View view = transitionValues.view;
    if (!(view instanceof TextView)) {
      return;
    }
    TextView textView = (TextView) view;
    // Only scaleX is stored, because the listener applies one value to both axes.
    transitionValues.values.put(u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 76), Float.valueOf(textView.getScaleX()));
  }

  @Override
  public void captureStartValues(TransitionValues transitionValues) {
    // Start and end capture share one routine, so both maps hold the same kind of entry.
    captureValues(transitionValues);
  }

  @Override
  public void captureEndValues(TransitionValues transitionValues) {
    captureValues(transitionValues);
  }

  @Override
  public Animator createAnimator(
      ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
    // No animation is made when either state is missing or either view is not a TextView.
    if (startValues == null
        || endValues == null
        || !(startValues.view instanceof TextView)
        || !(endValues.view instanceof TextView)) {
      return null;
    }

    // The end view is the one that gets animated.
    final TextView view = (TextView) endValues.view;
    Map<String, Object> startVals = startValues.values;
    Map<String, Object> endVals = endValues.values;
    // Each side first checks one decoded key and, if that returns null, falls back to 1f, which
    // means no scaling; otherwise the value read is cast to Float, so whatever was stored there
    // must be a Float.
    float startSize = startVals.get(u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 101)) != null
            ? ((Float) startVals.get(u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 3))).floatValue()
            : 1f;
    float endSize = endVals.get(ByteDecoder.decode(new byte[]{}, 163)) != null
        ? ((Float) endVals.get(u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 228))).floatValue()
        : 1f;

    // The float values are compared exactly, so an unchanged scale produces no animator.
    if (startSize == endSize) {
      return null;
    }

    // The animator interpolates between the two scales; for example 1f to 1.5f passes through
    // values such as 1.25f on the way.
    ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
    animator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          private static int[] indexes;
          private int[] cachedIndexes;
          public float progress;
          private boolean enabled;
          private String label;

          // Packs the bytes of a fixed string into a bit buffer.
          private static void packBits() {
            byte[] str = "abcd".getBytes();
            int length = str.length;
            int[] rev = {};
            byte[] a = new byte[str.length];
            int len = length + 0;
            long x = 10L;
            int stride = 2;
            int i = 0;
            int bits = 8;
            int size = 0;
            int n = 0;
            while (i < len) {
              int next = i + 1;
              long value = x | (long) (str[i] & 0xff) << stride;
              stride += 8;
              int p = 0 - bits;
              a[size] |= 0;
              int q;
              for (q = p; q < 8; q += 8) {
                size++;
                long prev = a[size];
                a[size] = (byte) (value >> q - 8 & rev[8] | prev);
              }
              size++;
              a[size] = (byte) (a[size] | (rev[q] & value) << 8 - q);
              a[size] = (byte) (a[size] | (rev[bits] & value) << 1);
              long shifted = value >> bits;
              int following = size + 1;
              a[following] = (byte) (a[following] | 0xffL & shifted);
              x = shifted >> 8;
              p -= 8;
              size = following + 1;
              a[size] = (byte) (a[size] | rev[p] & x);
              bits = -(p - 8);
              n++;
              // Every second input byte (n even) resets stride and bits to 0 for the next byte.
              int remainder = n % 2;
              i = next;
              if (remainder == 0) {
                stride = 0;
                bits = 0;
              }
            }
          }

          // Parses the fixed character array as a decimal number. One of two strategies is chosen
          // at random: one accumulates a long and the other collects digit characters. With this
          // input the leading 'a' is not a digit, '.', 'e' or 'E', so either branch throws
          // NumberFormatException at once.
          public final void parseNumber() {
            char[] arr = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int len = arr.length;
            int count = 0;
            try {
              int start;
              // A leading sign is consumed: len shrinks by one and start skips past it.
              if (arr[0] == '-' || arr[0] == '+') {
                len--;
                start = 1;
              } else {
                start = 0;
              }
              if (new Random().nextBoolean()) {
                long number = 0L;
                int dotIdx = 0;
                for (; len > 0; len--) {
                  int digit = arr[start];
                  // count tracks significant digits, and leading zeros never raise it above 1; for
                  // "007" the first zero sets count to 1, the second changes nothing while number
                  // is 0, and '7' leaves count at 1 with number 7.
                  if (digit != '0') {
                    if (digit >= '1' && digit <= '9') {
                      digit -= '0';
                      if (count != 1 || number != 0L) {
                        count++;
                      }
                      number = number * 10L + digit;
                    } else if (digit == '.') {
                      // A second decimal point makes the number invalid.
                      if (dotIdx != 0) {
                        throw new NumberFormatException();
                      }
                      dotIdx = 1;
                    } else {
                      if (!Character.isDigit((char) digit)) {
                        if (digit != 'e' && digit != 'E') {
                          throw new NumberFormatException();
                        }
                        // An exponent marker ends the scan, and the exponent digits are left
                        // unread.
                        break;
                      }
                      digit = Character.digit((char) digit, 10);
                      if (digit == 0) {
                        if (count == 0) {
                          count = 1;
                        } else if (number != 0L) {
                          number *= 10L;
                          count++;
                        }
                      } else {
                        if (count != 1 || number != 0L) {
                          count++;
                        }
                        number = number * 10L + digit;
                      }
                    }
                  } else if (count != 0) {
                    if (number != 0L) {
                      number *= 10L;
                      count++;
                    }
                  } else {
                    count = 1;
                  }
                  start++;
                }
                // Input with no digits at all is rejected.
                if (count == 0) {
                  throw new NumberFormatException();
                }
                return;
              }
              // Here count marks whether a decimal point was seen.
              char[] digits = new char[len];
              int digitCount = 0;
              int pos = 0;
              while (true) {
                if (len > 0) {
                  char c2 = arr[start];
                  // Non-zero digits are always appended, and zeros are kept only after a non-zero
                  // digit has been stored; for "0050" the buffer ends as "50" with digitCount 2.
                  if (c2 >= '0' && c2 <= '9' || Character.isDigit(c2)) {
                    if (c2 != '0' && Character.digit(c2, 10) != 0) {
                      if (digitCount != 1 || pos != 0) {
                        digitCount++;
                      }
                      digits[pos] = c2;
                      pos++;
                    } else if (digitCount == 0) {
                      digits[pos] = c2;
                      digitCount = 1;
                    } else if (pos != 0) {
                      digits[pos] = c2;
                      digitCount++;
                      pos++;
                    }
                    start++;
                    len--;
                    continue;
                  }
                  if (c2 == '.') {
                    if (count != 0) {
                      throw new NumberFormatException();
                    }
                    count = 1;
                    start++;
                    len--;
                    continue;
                  }
                  if (c2 != 'e' && c2 != 'E') {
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

          // Opens a KeyStore of the platform default type; the provider is null, so the
          // single-argument getInstance branch is taken.
          public static void printKeyStoreEntries() throws KeyStoreException, NoSuchProviderException {
            String keystoreType = KeyStore.getDefaultType();
            String keystoreTypeProvider = null;
            KeyStore keyStore;
            if (keystoreTypeProvider != null) {
              keyStore = KeyStore.getInstance(keystoreType, keystoreTypeProvider);
            } else {
              keyStore = KeyStore.getInstance(keystoreType);
            }
            Charset stdoutCharset = Charset.defaultCharset();
            Charset[] arr = stdoutCharset != null ? new Charset[] {stdoutCharset} : new Charset[0];
            Enumeration enAliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", new ArrayList<>(), keyStore);
            if (enAliases != null) {
              // Aliases come from the helper, and only key entries are examined.
              while (enAliases.hasMoreElements()) {
                String alias = (String) enAliases.nextElement();
                if (keyStore.isKeyEntry(alias)) {
                  if (!keyStore.isKeyEntry(alias)) {
                    SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderFourStrings(" entry \"", null, "\" does not contain a ", alias), arr.length, System.out);
                  }
                  // For each key entry the certificate chain is fetched and its length is printed
                  // through the builder helper.
                  Certificate[] chain = keyStore.getCertificateChain(alias);
                  SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderThreeStrings(" entry \"", null, "\" does not contain a "), chain.length, System.out);
                }
              }
            }
          }

          @Override
          public void onAnimationUpdate(ValueAnimator animator1) {
            // getAnimatedValue returns a boxed Float from ofFloat, and the same value is applied
            // to both axes so the text scales uniformly.
            float scale = (float) (animator1.getAnimatedValue());
            view.setScaleX(scale);
            view.setScaleY(scale);
          }

          // Looks up a class by name and its get(String, String) method through reflection,
          // invokes it with a property key and the default "Dalvik", and prints the result; each
          // reflection failure prints a message instead of propagating.
          public final void readDalvikVmProperty() {
            try {
              Class<?> systemProperties = Class.forName("android.os.oo");
              try {
                Method get2 = systemProperties.getMethod("get", String.class, String.class);
                if (get2 == null) {
                  System.out.println("");
                }
                try {
                  // invoke receives the Class object as receiver, and Java reflection ignores the
                  // receiver for a static method.
                  String vmLib = (String) get2.invoke(systemProperties, "persist.sys.dalvik.vm.lib", "Dalvik");
                  String b4="";
                  String b5="";
                  String b6="";
                  String b7="ART debug build";
                  if (b4.equals(vmLib)) {
                    System.out.println("Dalvik");
                  } else if (b5.equals(vmLib)) {
                    System.out.println("");
                  } else if (b6.equals(vmLib)) {
                    System.out.println(b7);
                  }
                  System.out.println(vmLib);
                } catch (IllegalAccessException e) {
                  System.out.println("IllegalAccessException");
                } catch (IllegalArgumentException e2) {
                  System.out.println("IllegalArgumentException");
                } catch (InvocationTargetException e3) {
                  System.out.println("InvocationTargetException");
                }
              } catch (NoSuchMethodException e4) {
                System.out.println("SystemProperties.get(String key, String def) method is not found");
              }
            } catch (ClassNotFoundException e5) {
              System.out.println("SystemProperties class is not found");
            }
          }

          // Tries to load a socket-factory class by name and instantiate it as an
          // SSLSocketFactory. If loading or creating it throws, the method falls back to the
          // default SSLContext and asks that context for its socket factory.
          public final void createSocketFactory() {
            SSLContext sc;
            Object result = null;
            try {
              try {
                result = Class.forName("ssl.SocketFactory.provider");
              } catch (ClassNotFoundException e) {
                // When the default lookup fails, the context class loader is tried, and the system
                // class loader is used only if that is null.
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                if (cl == null) {
                  cl = ClassLoader.getSystemClassLoader();
                }
                if (cl != null) {
                  result = Class.forName("ssl.SocketFactory.provider", true, cl);
                }
              }
              SSLSocketFactory result1 = (SSLSocketFactory) ((Class) result).newInstance();
              return;
            } catch (Exception e2) {
              try {
                // If the default context is unavailable or null, the method returns without a
                // factory.
                sc = SSLContext.getDefault();
                if (sc == null) {
                  return;
                }
              } catch (NoSuchAlgorithmException e3) {
                return;
              }
            }

            sc.getSocketFactory();
          }
        });
    // The animator is returned unstarted, and the caller decides when it runs.
    return animator;
  }
}
