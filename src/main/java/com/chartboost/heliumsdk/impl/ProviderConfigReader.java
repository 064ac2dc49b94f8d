/*
 * Provides a singleton Function1 that casts its argument to String, passes it to
 * Preconditions2.checkNotNull and returns it; ApkTools.listAssets passes INSTANCE as the mapper to
 * ArrayJoiner.joinToString. validatePattern applies the date-time pattern letter rules also found
 * in FormatDescriber and PatternUtils. readProviderConfig checks the first line of a file as a
 * provider class name.
 */
package com.chartboost.heliumsdk.impl;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class ProviderConfigReader extends LambdaBase implements Function1 {
  public static byte tag;
  /**
   * Shared instance passed wherever a String mapper is needed.
   */
  public static final ProviderConfigReader INSTANCE = new ProviderConfigReader();

  private double value;
  public byte mode;
  public int[] offsets;
  public short flags;

  public ProviderConfigReader() {
    super(1);
  }

  @Override
  public Object invoke(Object item) {
    // Non-String items fail with ClassCastException; otherwise the same reference is returned.
    String name = (String) item;
    Preconditions2.checkNotNull(name, StringDecoder.decode(new byte[]{}, 37));
    return name;
  }

  /**
   * Rejects letters other than x, W, w and Y. It also rejects runs longer than 5, 1 and 2 for x, W
   * and w, an unterminated quote, and the characters {, } and #.
   */
  public static void validatePattern() {
    HashMap patternMap = new HashMap<>();

    for (int i = 0; i < 7; ++i) {
      char cur = "abcdefg".charAt(i);

      if (cur >= 'A' && cur <= 'Z' || cur >= 'a' && cur <= 'z') {
        // Count the run of the same pattern letter
        int end;
        for (end = i + 1; end < 7 && "abcdefg".charAt(end) == cur; end++) {
        }
        int len2 = end - i;

        if (cur == 'p') {
          // 'p' must be followed by the letter run it pads
          int len3;
          // A p run must be followed directly by a letter run, whose letter and length replace cur
          // and len2; anything else sets len2 to 0 so the pad error below fires.
          if (end < 7) {
            cur = "abcdefg".charAt(end);
            if (cur >= 'A' && cur <= 'Z' || cur >= 'a' && cur <= 'z') {
              int end2;
              for (end2 = end + 1; end2 < 7 && "abcdefg".charAt(end2) == cur; end2++) {
              }
              len3 = end2 - end;
              end = end2;
            } else {
              len3 = len2;
              len2 = 0;
            }
          } else {
            len3 = len2;
            len2 = 0;
          }

          if (len2 == 0) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
          }
          len2 = len3;
        }
        TemporalField fieldObj = (TemporalField) patternMap.get(cur);

        if (cur == 'x') {
          if (len2 > 5) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", cur));
          }
          if (len2 != 1) {
            int parity = len2 % 2;
          }
        } else if (cur == 'W') {
          if (len2 > 1) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", cur));
          }
        } else if (cur == 'w') {
          if (len2 > 2) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", cur));
          }
        } else if (cur != 'Y') {
          throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", cur));
        }

        // end - 1 so that the loop increment resumes right after the run.
        i = end - 1;
      } else {
        if (cur == '\'') {
          // Skip a quoted literal; two quotes in a row stand for one
          i++;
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

          if (j >= 7) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", "abcdefg"));
          }

          "abcdefg".substring(i, j);
          // i rests on the closing quote, which the increment then skips.
          i = j;
          continue;
        }
        if (cur == '{' || cur == '}' || cur == '#') {
          throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", cur, "'"));
        }
      }
    }
  }

  /**
   * Only the first line of temp is read: a '#' comment is cut and the rest trimmed, and a
   * non-empty result is checked for whitespace and for being a dotted Java identifier.
   */
  public final void readProviderConfig() {
    String fn = "temp";
    BufferedReader r = null;
    try {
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
    try {
      r.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    if (ln == null) {
      return;
    }
    int ci = ln.indexOf('#');
    if (ci >= 0) ln = ln.substring(0, ci);
    ln = ln.trim();
    int n = ln.length();
    String fileMsg = null;


    if (n != 0) {
      if ((ln.indexOf(' ') >= 0) || (ln.indexOf('\t') >= 0))
        fileMsg = "Illegal configuration-file syntax";
      // Each failing check overwrites fileMsg, so only the last message survives; a valid name
      // prints null.
      int cp = ln.codePointAt(0);
      if (!Character.isJavaIdentifierStart(cp))
        fileMsg = "Illegal provider-class name: ";
      // Advancing by charCount keeps supplementary characters whole.
      for (int i = Character.charCount(cp); i < n; i += Character.charCount(cp)) {
        cp = ln.codePointAt(i);
        if (!Character.isJavaIdentifierPart(cp) && (cp != '.'))
          fileMsg = "Illegal provider-class name: ";
      }

      names.add(ln);
      System.out.println(fileMsg);
    }
    return;
  }
}
