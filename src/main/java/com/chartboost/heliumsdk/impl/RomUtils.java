/*
 * Works out which device ROM family the phone runs, and its version, from the lowercased Build
 * brand and manufacturer. getRomInfo matches them against the knownBrands lists in a fixed order
 * and caches the RomInfo it builds. Version strings come from getProp, which tries several
 * system-property sources in turn and returns the first non-empty value. The isBrand helpers
 * compare the cached name with a list's first entry, so each check after the first costs only a
 * string comparison.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.strings.codec.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Properties;

public final class RomUtils {

  /**
   * Found lazily inside getProp under the class lock and reused afterwards; it stays null when the
   * lookup fails, so later calls repeat that lookup.
   */
  public static Method systemPropertyMethod;
  public static final String[] knownBrandsA = {};
  public static final String[] knownBrandsB = {};
  public static final String[] knownBrandsC = {};
  public static final String[] knownBrandsD = {};
  public static final String[] knownBrandsE = {};
  public static final String[] knownBrandsF = {};
  public static final String[] knownBrandsG = {};
  public static final String[] knownBrandsH = {};
  public static final String[] knownBrandsI = {};
  public static final String[] knownBrandsJ = {};
  public static final String[] knownBrandsK = {};
  public static final String[] knownBrandsL = {};
  public static final String[] knownBrandsM = {};
  public static final String[] knownBrandsN = {};
  public static final String[] knownBrandsO = {};
  public static final String[] knownBrandsP = {};
  public static final String[] knownBrandsQ = {};
  public static final String[] knownBrandsR = {ByteDecoder.decode(new byte[]{}, 228)};
  public static final String[] knownBrandsS = {};
  public static final String[] knownBrandsT = {};
  public static final String[] knownBrandsU = {};
  public static final String[] knownBrandsV;
  public static RomInfo cachedRomInfo;

  static {
    ByteDecoder.decode(new byte[]{}, 185);
    knownBrandsV = new String[]{};
    // Starting null makes the first getRomInfo call run the detection.
    cachedRomInfo = null;
    ByteDecoder.decode(new byte[]{}, 61);
    ByteDecoder.decode(new byte[]{}, 97);
    ByteDecoder.decode(new byte[]{}, 83);
    ByteDecoder.decode(new byte[]{}, 45);
    ByteDecoder.decode(new byte[]{}, 126);
    ByteDecoder.decode(new byte[]{}, 229);
    ByteDecoder.decode(new byte[]{}, 32);
    ByteDecoder.decode(new byte[]{}, 30);
    StringDecoder.decode(new byte[]{}, 15);
    StringDecoder.decode(new byte[]{}, 127);
  }

  // Resolved once and cached for later calls.
  public static RomInfo getRomInfo() {
    if (cachedRomInfo != null) {
      return cachedRomInfo;
    }
    cachedRomInfo = new RomInfo();
    String brand;
    try {
      brand = Build.BRAND;
      // Lowercasing makes the case-sensitive substring checks in containsAny independent of how
      // Build reports case; an empty or failing read uses a fixed default.
      brand = !TextUtils.isEmpty(brand) ? brand.toLowerCase() : ByteDecoder.decode(new byte[]{}, 78);
    } catch (Throwable throwable) {
      brand = ByteDecoder.decode(new byte[]{}, 78);
    }
    String manufacturer;
    try {
      manufacturer = Build.MANUFACTURER;
      manufacturer = !TextUtils.isEmpty(manufacturer) ? manufacturer.toLowerCase() : ByteDecoder.decode(new byte[]{}, 205);
    } catch (Throwable throwable) {
      manufacturer = ByteDecoder.decode(new byte[]{}, 205);
    }
    // The order of this else-if chain decides priority: if the strings match several lists, the
    // earliest list wins.
    if (containsAny(brand, manufacturer, knownBrandsA)) {
      // Within the first family, the name is B's first entry when either string contains it,
      // otherwise A's first entry.
      if (((brand != null && brand.contains(knownBrandsB[0])) || (manufacturer != null && manufacturer.contains(knownBrandsB[0])))) {
        cachedRomInfo.name = knownBrandsB[0];
      } else {
        cachedRomInfo.name = knownBrandsA[0];
      }
      String version = getProp(ByteDecoder.decode(new byte[]{}, 102));
      // split treats its argument as a regular expression. If the value splits into pieces [p0,
      // p1, p2], p1 is kept; a value with no separator is kept whole.
      String[] ver = version.split(StringDecoder.decode(new byte[]{}, 88));
      if (ver.length > 1) {
        cachedRomInfo.version = ver[1];
      } else {
        cachedRomInfo.version = version;
      }
      return cachedRomInfo;
    } else if (containsAny(brand, manufacturer, knownBrandsC)) {
      cachedRomInfo.name = knownBrandsC[0];
      cachedRomInfo.version = getProp(ByteDecoder.decode(new byte[]{}, 189));
      return cachedRomInfo;
    } else if (containsAny(brand, manufacturer, knownBrandsD)) {
      cachedRomInfo.name = knownBrandsD[0];
      cachedRomInfo.version = getProp(ByteDecoder.decode(new byte[]{}, 83));
      return cachedRomInfo;
    } else if (containsAny(brand, manufacturer, knownBrandsE)) {
      cachedRomInfo.name = knownBrandsE[0];
      cachedRomInfo.version = getProp(StringDecoder.decode(new byte[]{}, 61));
      return cachedRomInfo;
    } else if (containsAny(brand, manufacturer, knownBrandsF)) {
      cachedRomInfo.name = knownBrandsF[0];
      cachedRomInfo.version = getProp(StringDecoder.decode(new byte[]{}, 137));
      return cachedRomInfo;
    } else if (containsAny(brand, manufacturer, knownBrandsG)) {
      cachedRomInfo.name = knownBrandsG[0];
      cachedRomInfo.version = getProp(ByteDecoder.decode(new byte[]{}, 235));
      return cachedRomInfo;
    } else if (containsAny(brand, manufacturer, knownBrandsH)) {
      cachedRomInfo.name = knownBrandsH[0];
      cachedRomInfo.version = getProp(ByteDecoder.decode(new byte[]{}, 221));
      return cachedRomInfo;
    } else if (containsAny(brand, manufacturer, knownBrandsI)) {
      cachedRomInfo.name = knownBrandsI[0];
      cachedRomInfo.version = getProp(ByteDecoder.decode(new byte[]{}, 129));
      return cachedRomInfo;
    } else if (containsAny(brand, manufacturer, knownBrandsJ)) {
      cachedRomInfo.name = knownBrandsJ[0];
      cachedRomInfo.version = getProp(StringDecoder.decode(new byte[]{}, 99));
      return cachedRomInfo;
    } else if (containsAny(brand, manufacturer, knownBrandsK)) {
      cachedRomInfo.name = knownBrandsK[0];
    } else if (containsAny(brand, manufacturer, knownBrandsL)) {
      cachedRomInfo.name = knownBrandsL[0];
    } else if (containsAny(brand, manufacturer, knownBrandsM)) {
      cachedRomInfo.name = knownBrandsM[0];
    } else if (containsAny(brand, manufacturer, knownBrandsN)) {
      cachedRomInfo.name = knownBrandsN[0];
    } else if (containsAny(brand, manufacturer, knownBrandsO)) {
      cachedRomInfo.name = knownBrandsO[0];
    } else if (containsAny(brand, manufacturer, knownBrandsP)) {
      cachedRomInfo.name = knownBrandsP[0];
    } else if (containsAny(brand, manufacturer, knownBrandsQ)) {
      cachedRomInfo.name = knownBrandsQ[0];
    } else if (containsAny(brand, manufacturer, knownBrandsR)) {
      cachedRomInfo.name = knownBrandsR[0];
    } else if (containsAny(brand, manufacturer, knownBrandsS)) {
      cachedRomInfo.name = knownBrandsS[0];
    } else if (containsAny(brand, manufacturer, knownBrandsT)) {
      cachedRomInfo.name = knownBrandsT[0];
    } else if (containsAny(brand, manufacturer, knownBrandsU)) {
      cachedRomInfo.name = knownBrandsU[0];
    } else if (containsAny(brand, manufacturer, knownBrandsV)) {
      cachedRomInfo.name = knownBrandsV[0];
    } else {
      // When no list matches, the lowercased manufacturer (or its default) becomes the name.
      cachedRomInfo.name = manufacturer;
    }

    // Only branches K through V and the unmatched case reach here. With an empty key, getProp
    // skips the shell step and the file lookup finds nothing, so the version usually ends up as
    // the lowercased Build.DISPLAY or the final default.
    cachedRomInfo.version = getProp("");

    return cachedRomInfo;
  }

  public static boolean containsAny(String brand, String manufacturer, String... knownBrands) {
    for (String s : knownBrands) {
      // Substring match in either string; returns on the first matching entry, and an empty list
      // yields false.
      if (brand.contains(s) || manufacturer.contains(s)) {
        return true;
      }
    }
    return false;
  }

  public static String getProp(String key) {
    String ret = "";
    // The lock covers only the method lookup, so concurrent first calls do not both resolve and
    // store it.
    synchronized (RomUtils.class) {
      if (systemPropertyMethod == null) {
        Method clazzMethod = null;
        try {
          // Looks up a single-String-parameter method declared on Build; setAccessible allows it
          // to be called even when it is not public.
          clazzMethod = Build.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 150), String.class);
        } catch (NoSuchMethodException e) {
          e.printStackTrace();
        }
        if (clazzMethod != null) {
          clazzMethod.setAccessible(true);
          systemPropertyMethod = clazzMethod;
        }
      }
    }

    if (systemPropertyMethod != null) {

      try {
        // Invoked with a null receiver because the method is static; a non-empty result ends the
        // search, and exceptions fall through to the next source.
        ret = (String) systemPropertyMethod.invoke(null, key);
        if (!TextUtils.isEmpty(ret)) {
          return ret;
        }
      } catch (Exception ignored) {
      }
    }

    // Falls back to a shell command, then a properties file, then a reflective lookup.
    if (!TextUtils.isEmpty(key)) {
      BufferedReader bufferedReader = null;
      try {
        // The key is appended to a command string, and only the first line of the process output
        // is read.
        Process process = Runtime.getRuntime().exec(ByteDecoder.decode(new byte[]{}, 189) + key);
        bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
        ret = bufferedReader.readLine();
        // Both branches close the reader; a null line leaves ret null, which the isEmpty checks
        // below treat as empty.
        if (ret != null) {
          try {
            bufferedReader.close();
          } catch (IOException ignored) {
          }
        } else {
          try {
            bufferedReader.close();
          } catch (IOException ignored) {
          }
        }
      } catch (IOException e) {
        // A failed command counts as an empty result, so the properties file is tried next.
        ret = "";
        if (bufferedReader != null) {
          try {
            bufferedReader.close();
          } catch (IOException ignored) {
          }
        }

      } catch (Throwable throwable) {
        if (bufferedReader != null) {
          try {
            bufferedReader.close();
          } catch (IOException ignored) {
          }
        }

        // Errors other than IOException close the reader and then propagate out of getProp.
        throw throwable;
      }
    }

    if (TextUtils.isEmpty(ret)) {
      try {
        Properties prop = new Properties();
        // Reads a properties file under the system root directory. The "" default means a missing
        // key gives an empty string rather than null.
        prop.load(new FileInputStream(new File(Environment.getRootDirectory(), ByteDecoder.decode(new byte[]{}, 21))));
        ret = prop.getProperty(key, "");
      } catch (Exception e) {
        ret = "";
      }
    }
    // This reflective fallback runs only on releases before API 28.
    if (TextUtils.isEmpty(ret) && Build.VERSION.SDK_INT < 28) {
      try {
        Class clazz = Class.forName(ByteDecoder.decode(new byte[]{}, 131));
        // The second argument is the default value, so a missing property returns "" instead of
        // null.
        ret = (String) clazz.getMethod(ByteDecoder.decode(new byte[]{}, 247), String.class, String.class).invoke(clazz, key, "");
      } catch (Exception e) {
        ret = "";
      }
    }
    // An empty result, or one equal to a specific marker value, is replaced by the lowercased
    // Build.DISPLAY when that is available.
    if (TextUtils.isEmpty(ret) || ret.equals(StringDecoder.decode(new byte[]{}, 36))) {
      try {
        String display = Build.DISPLAY;
        if (!TextUtils.isEmpty(display)) {
          return display.toLowerCase();
        }
      } catch (Throwable ignored) {
      }
    }
    if (TextUtils.isEmpty(ret)) {
      // Fixed fallback used when every source came back empty.
      return ByteDecoder.decode(new byte[]{}, 51);
    }
    return ret;
  }

  public static boolean isBrandA() {
    // getRomInfo is called twice, but after the first call both calls return the cached object.
    return knownBrandsA[0].equals(getRomInfo().name)
            || knownBrandsB[0].equals(getRomInfo().name);
  }

  public static boolean isBrandD() {
    return knownBrandsD[0].equals(getRomInfo().name);
  }

  public static boolean isBrandC() {
    return knownBrandsC[0].equals(getRomInfo().name);
  }

  public static boolean isBrandE() {
    return knownBrandsE[0].equals(getRomInfo().name);
  }

  /**
   * Holds the detected family name and version. Both fields are filled by getRomInfo and shared
   * through the static cache, so changing them affects every later caller.
   */
  public static class RomInfo {
    public String name;
    public String version;

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder()
          .append(ByteDecoder.decode(new byte[]{}, 185)).append(this.name)
          .append(StringDecoder.decode(new byte[]{}, 216)).append(this.version);
      // Appends one more decoded piece to the name/version text before building the final string.
      return StringBuilderDecoder.appendAndBuild(new byte[]{43}, 51, builder);
    }
  }
}
