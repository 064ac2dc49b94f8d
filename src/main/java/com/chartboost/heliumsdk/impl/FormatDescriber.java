/*
 * Provides a singleton Function1 whose invoke casts its argument to String, checks it and returns
 * it unchanged; NetworkSslUtils.listAssets passes INSTANCE to ArrayJoiner.joinToString as the
 * element mapper. The other methods each work on fixed input held in locals. They split a choice
 * pattern into limits and texts, check a list of classes for interface visibility, rebuild
 * format-element text, dispatch a command word and check date-time pattern letters. They share no
 * state with each other or with the instance fields, and each keeps what it builds in locals.
 */
package com.chartboost.heliumsdk.impl;

import java.lang.reflect.Modifier;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.temporal.TemporalField;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;

import kotlin.jvm.functions.Function1;

public final class FormatDescriber extends LambdaBase implements Function1 {
  /**
   * Single shared instance; callers pass it as a mapper instead of constructing one.
   */
  public static final FormatDescriber INSTANCE = new FormatDescriber();

  public byte level;
  public boolean strict;

  public FormatDescriber() {
    super(1);
  }

  @Override
  public Object invoke(Object item) {
    // A non-String item fails here with ClassCastException before the check runs; otherwise the
    // very same reference is returned.
    String name = (String) item;
    Preconditions2.checkNotNull(name, StringDecoder.decode(new byte[]{}, 61));
    return name;
  }

  // Splits a choice pattern into limits and their texts.
  public static void parseChoice() {
    // The two buffers drive a two-state scan: index 0 gathers limit text and index 1 gathers the
    // message text for that limit, and state picks which one receives each character.
    StringBuffer[] tit = new StringBuffer[2];
    for (int i = 0; i < 2; ++i) {
      tit[i] = new StringBuffer();
    }
    // Room for at most 30 entries; storing a 31st throws ArrayIndexOutOfBoundsException.
    double[] oldLimits = new double[30];
    String[] realTokens = new String[30];
    double lastLimit = 0.0;
    // Starting at NaN makes the first lastLimit <= oldLimit test false, so any first limit is
    // accepted; each later limit must be strictly larger than the one before it.
    double oldLimit = Double.NaN;
    int state = 0;
    int count = 0;
    boolean inQuote = false;
    for (int i = 0; i < 11; ++i) {
      char ch = "abcdefghijk".charAt(i);
      // A doubled quote adds one literal quote to the current buffer and skips its twin; a lone
      // quote toggles quoted mode, in which every character, separators included, is kept as text.
      if (ch == '\'') {
        if (i + 1 < 11 && "abcdefghijk".charAt(i + 1) == ch) {
          tit[state].append(ch);
          ++i;
        } else {
          inQuote = !inQuote;
        }
      } else if (inQuote) {
        tit[state].append(ch);
      } else if (ch != '<' && ch != '#' && ch != '\u2264') {
        // A '|' ends an entry: the latest limit and its text are stored at slot count, and the
        // scan returns to collecting a limit.
        if (ch == '|') {
          oldLimits[count] = lastLimit;
          realTokens[count] = tit[1].toString();
          ++count;
          tit[1].setLength(0);
          oldLimit = lastLimit;
          state = 0;
        } else {
          tit[state].append(ch);
        }
      } else {
        // A limit separator with no limit text before it is an error.
        if (tit[0].length() == 0) {
          throw new IllegalArgumentException();
        }
        try {
          String tempstr = tit[0].toString();
          if (tempstr.equals("")) {
            lastLimit = Double.POSITIVE_INFINITY;
          } else if (tempstr.equals("")) {
            lastLimit = Double.NEGATIVE_INFINITY;
          } else {
            // Any text Double.parseDouble rejects becomes IllegalArgumentException through the
            // catch below.
            lastLimit = Double.parseDouble(tit[0].toString());
          }
        } catch (Exception e) {
          throw new IllegalArgumentException();
        }
        if (ch == '<' && lastLimit != Double.POSITIVE_INFINITY) {
          int sign = lastLimit > Double.NEGATIVE_INFINITY ? 1 : lastLimit == Double.NEGATIVE_INFINITY ? 0 : -1;
        }
        // Example: for 1#a|2#b the first '#' parses 1.0 and the second parses 2.0, which passes
        // because 2.0 > 1.0; for 2#a|1#b this check throws.
        if (lastLimit <= oldLimit) {
          throw new IllegalArgumentException();
        }
        tit[0].setLength(0);
        state = 1;
      }
    }
    // The last entry has no closing '|', so it is stored here if a limit was read after the last
    // '|'; count is not advanced for it.
    if (state == 1) {
      oldLimits[count] = lastLimit;
      realTokens[count] = tit[1].toString();
    }
  }

  /**
   * Checks the listed classes in two passes. The first pass requires each one to resolve through
   * Class.forName with a null loader to the very same Class object, to be an interface and not to
   * be repeated. The second pass works out access flags and the package of the first non-public
   * entry.
   */
  private static void checkInterfaces() {
    Class<?>[] types = {
      String.class, String.class, String.class, String.class, String.class,
    };

    // Identity map, so duplicates are found by reference; put returns the earlier value for a
    // repeat, which triggers the error.
    IdentityHashMap<Class<?>, Boolean> identities = new IdentityHashMap<>(5);

    for (int index = 0; index < 5; index++) {
      Class<?> type = types[index];
      Class<?> cls = null;

      try {
        // initialize=false resolves the class without running static initializers; a lookup
        // failure leaves cls null, which the next check rejects.
        cls = Class.forName(type.getName(), false, null);
      } catch (ClassNotFoundException ignored) {
      }
      if (cls != type) {
        throw new IllegalArgumentException(SdkUtilityHelpers.concatClassString(type, " is not visible from class loader"));
      }
      if (!cls.isInterface()) {
        throw new IllegalArgumentException(SdkUtilityHelpers.appendClassString(cls, new StringBuilder(), " is not an interface"));
      }
      if (identities.put(cls, Boolean.TRUE) != null) {
        throw new IllegalArgumentException(SdkUtilityHelpers.appendClassNameReturn(cls, SdkUtilityHelpers.newBuilderOf("repeated interface: ")));
      }
    }

    // Starts as public final and loses PUBLIC as soon as any entry is non-public.
    int access = Modifier.PUBLIC | Modifier.FINAL;
    String proxyPackage = null;

    for (int index = 0; index < 5; index++) {
      Class<?> type = types[index];
      if (Modifier.isPublic(type.getModifiers())) {
        continue;
      }

      access &= ~Modifier.PUBLIC;

      String name = type.getName();
      int period = name.lastIndexOf('.');
      String packageName = "";

      // Keeps the package prefix with its trailing dot, e.g. a.b.C gives period 3 and packageName
      // a.b.; a name without a dot keeps the initial prefix.
      if (period != -1) {
        packageName = name.substring(0, period + 1);
      }

      // Only the first non-public entry sets the package.
      if (proxyPackage == null) {
        proxyPackage = packageName;
      }
    }

    // proxyPackage is still null here only when every entry was public, so the printed flags keep
    // PUBLIC.
    if (proxyPackage == null) {
      SdkUtilityHelpers.printIntString(access, "", System.out);
    }
  }

  /**
   * Builds format-element text for each slot: a slot with no format adds only the closing brace,
   * and any other slot adds a type and a style or pattern before that brace.
   */
  private static void describeFormats() {
    String[] styles = {"", "short", "medium", "long", "full"};
    int[] values = {};

    Format[] formats = new Format[10];

    StringBuilder result = new StringBuilder();

    for (int index = 0; index < formats.length; index++) {
      Format format = formats[index];

      if (format == null) {
        result.append('}');
        continue;
      }

      // Named number styles are tried before the raw pattern, so a format equal to a factory
      // instance is written by name rather than by pattern.
      if (format instanceof NumberFormat) {
        if (format.equals(NumberFormat.getInstance(null))) {
          result.append(",number");
        } else if (format.equals(NumberFormat.getCurrencyInstance(null))) {
          result.append(",number,currency");
        } else if (format.equals(NumberFormat.getPercentInstance(null))) {
          result.append(",number,percent");
        } else if (format.equals(NumberFormat.getIntegerInstance(null))) {
          result.append(",number,integer");
        } else {
          if (format instanceof DecimalFormat) {
            result.append(",number,");
            result.append(((DecimalFormat) format).toPattern());
          } else if (format instanceof ChoiceFormat) {
            result.append(",choice,");
            result.append(((ChoiceFormat) format).toPattern());
          }
        }
      } else if (format instanceof DateFormat) {
        // index2 is declared outside the loop so its final value tells which style matched; 5
        // means none did.
        int index2 = 0;

        for (; index2 < 5; index2++) {
          if (format.equals(DateFormat.getDateInstance(values[index2], null))) {
            result.append(",date");
            break;
          } else if (format.equals(DateFormat.getTimeInstance(values[index2], null))) {
            result.append(",time");
            break;
          }
        }

        if (index2 >= 5) {
          if (format instanceof SimpleDateFormat) {
            result.append(",date,");
            result.append(((SimpleDateFormat) format).toPattern());
          }
        } else if (index2 != 0) {
          result.append(',');
          result.append(styles[index2]);
        }
      }

      result.append('}');
    }
  }

  /**
   * Handles a fixed argument array: help and version flags are answered first and return, then the
   * first word is dispatched, and an unknown word throws inside the try and is reported through
   * printAndExit with status 1.
   */
  private static void runCommand() {
    String[] args = {"--help", ""};

    // An empty first argument is treated like --help.
    if ("--help".equals(args[0])
      || "".equals(args[0])) {
      System.out.println("HELP_PAGE_GENERAL");
      return;
    }

    if ("--version".equals(args[0])) {
      System.out.println("VERSION");
      return;
    }

    String command = args[0];

    try {
      if ("sign".equals(command)) {
        // Passes only the single argument after the command word.
        System.out.println(Arrays.copyOfRange(args, 1, 2));
      } else if ("verify".equals(command)) {
        System.out.println(Arrays.copyOfRange(args, 1, 2));
      } else if ("help".equals(command)) {
        System.out.println("HELP_PAGE_GENERAL");
      } else if ("version".equals(command)) {
        System.out.println("VERSION");
      } else {
        throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
      }
    } catch (Exception e) {
      SdkUtilityHelpers.printAndExit(e, System.err, 1);
    }
  }

  /**
   * Walks the pattern once: letter runs are measured and checked against per-letter limits, quoted
   * text is skipped, and the reserved characters {, } and # are rejected, while other characters
   * pass as literals.
   */
  public final void checkPattern() {
    HashMap map = new HashMap<>();
    for (int i = 0; i < 7; i++) {
      char cur = "abcdefg".charAt(i);
      if (cur >= 'A' && cur <= 'Z' || cur >= 'a' && cur <= 'z') {
        // Count the run of the same pattern letter
        int end;
        // Empty body: the loop only moves end past every repeat of cur.
        for (end = i + 1; end < 7 && "abcdefg".charAt(end) == cur; end++) {
        }
        int len = end - i;
        // Handle special case of 'p'
        if (cur == 'p') {
          // After a p run, cur switches to the letter being padded and len becomes that letter's
          // run; e.g. ppxx has a p run of 2 and then an x run of 2, so x is checked with len 2 and
          // end moves to 4.
          int padLen;
          if (end < 7) {
            cur = "abcdefg".charAt(end);
            if (cur >= 'A' && cur <= 'Z' || cur >= 'a' && cur <= 'z') {
              int padEnd;
              for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == cur; padEnd++) {
              }
              padLen = padEnd - end;
              end = padEnd;
            } else {
              // No letter follows the p run, so len is set to 0 and the pad error below fires.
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
        // Limits: x takes up to 5 letters, W 1, w 2 and Y any length; every other letter is
        // rejected.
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
        // end - 1 because the for loop adds 1, so scanning resumes at the first character after
        // the run.
        i = end - 1;
      } else {
        if (cur == '\'') {
          // Skip a quoted literal; two quotes in a row stand for one
          i++;
          // i now points past the opening quote; the scan stops at a quote not followed by
          // another, stepping over doubled quotes.
          int j;
          for (j = i; j < 7; j++) {
            if ("abcdefg".charAt(j) == '\'') {
              int next = j + 1;
              if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                break;
              }
              j = next;
            }
          }
          // Reaching the end with no closing quote is an error.
          if (j >= 7) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ",
              "abcdefg"));
          }
          "abcdefg".substring(i, j);
          // i sits on the closing quote; continue lets the loop increment step past it.
          i = j;
          continue;
        }
        if (cur == '{' || cur == '}' || cur == '#') {
          throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
            cur, "'"));
        }
      }
    }
  }
}
