/*
 * Keeps a pool of reusable Bitmaps, bounded by a byte budget. put accepts only mutable bitmaps
 * that fit the budget and have an allowed config, hands them to the LruPoolStrategy, adds their
 * size to currentSize and then evicts down to maxSize. get and getDirty take a matching bitmap out
 * of the strategy or create a new one, and trimToSize recycles bitmaps from strategy.removeLast
 * until currentSize fits. The tracker is told of each bitmap entering and leaving the strategy,
 * and pool state changes inside synchronized methods. The other helpers scan fixed text, files,
 * classes or a local queue and do not touch the pool.
 */
package com.chartboost.heliumsdk.impl;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A bitmap pool that keeps reusable {@link Bitmap}s up to a maximum size in bytes and evicts
 * them through a {@link LruPoolStrategy} when that size is exceeded.
 */
public class LruBitmapPool implements BitmapPool2 {
  private static String label;
  private static String description;
  public static double ratio;
  /**
   * Stands in for a null config, both when looking up a pooled bitmap and when creating a new one.
   */
  private static final Bitmap.Config defaultConfig = Bitmap.Config.ARGB_8888;
  private static final String LOG_TAG = ByteDecoder.decode(new byte[]{}, 133);

  /**
   * Incremented in findBitmap each time the strategy has no match; like the other counters it is
   * only read by the getters and logStats.
   */
  private int missCount;
  /**
   * Running total of strategy.getSize over the bitmaps held by the strategy: raised in put,
   * lowered on a hit in findBitmap and on each eviction, and forced to 0 if the strategy runs dry
   * while this is still positive.
   */
  private long currentSize;
  private int hitCount;
  private int evictionCount;
  private int putCount;
  public long snapshotSize;
  /**
   * Base for setSizeMultiplier, so multipliers do not compound: with 1000 bytes, multiplier 0.5
   * gives 500, and a later 2 gives 2000, not 1000.
   */
  private final long initialMaxSize;
  private long maxSize;
  private final LruPoolStrategy strategy;
  /**
   * put recycles any bitmap whose getConfig() is not in this set; the default set includes null.
   */
  private final Set<Bitmap.Config> allowedConfigs;
  private final BitmapTracker tracker;

  /**
   * Hook told of pool membership: add is called right after strategy.put, and remove is called
   * when a bitmap leaves on a hit or an eviction.
   */
  public interface BitmapTracker {
    void add(Bitmap bitmap);

    void remove(Bitmap bitmap);
  }

  /**
   * Constructs a new pool that will not grow larger than the given initial max size and uses the
   * default {@link LruPoolStrategy} and the default set of allowed {@link Bitmap.Config}s.
   *
   * @param maxSize The initial maximum size of the pool in bytes.
   */
  public LruBitmapPool(long maxSize) {
    this(maxSize, createDefaultStrategy(), defaultAllowedConfigs());
  }

  /**
   * Constructs a new pool that will not grow larger than the given initial max size, uses the
   * default {@link LruPoolStrategy} and the given set of allowed {@link Bitmap.Config}s.
   *
   * @param maxSize The initial maximum size of the pool in bytes.
   * @param allowedConfigs The {@link Bitmap.Config}s that are allowed to be put in the pool.
   */
  public LruBitmapPool(long maxSize, Set<Bitmap.Config> allowedConfigs) {
    this(maxSize, createDefaultStrategy(), allowedConfigs);
  }

  /**
   * The tracker is always a NullBitmapTracker here, whatever strategy and configs are passed; both
   * of those are stored as given.
   */
  public LruBitmapPool(long maxSize, LruPoolStrategy strategy, Set<Bitmap.Config> allowedConfigs) {
    this.initialMaxSize = maxSize;
    this.maxSize = maxSize;
    this.strategy = strategy;
    this.allowedConfigs = allowedConfigs;
    this.tracker =  new NullBitmapTracker();
  }

  @Override
  public synchronized void setSizeMultiplier(float sizeMultiplier) {
    // Budget is recomputed from the initial size, not the current one, e.g. 1000 * 0.25 gives 250;
    // trimToMaxSize then evicts if the pool now holds more than that.
    maxSize = Math.round(initialMaxSize * sizeMultiplier);
    trimToMaxSize();
  }

  @Override
  public synchronized void put(Bitmap bit) {
    // Null and recycled bitmaps are refused with an exception instead of being pooled.
    if (bit == null) {
      throw new NullPointerException(ByteDecoder.decode(new byte[]{}, 204));
    }
    if (bit.isRecycled()) {
      throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 69));
    }

    // A rejected bitmap is recycled on the spot, so once put returns the caller must not use the
    // bitmap in either case: it is either recycled or owned by the pool.
    if (!bit.isMutable()
        || strategy.getSize(bit) > maxSize
        || !allowedConfigs.contains(bit.getConfig())) {
      if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 1), 2)) {
        LogWrapper.debug(ByteDecoder.decode(new byte[]{}, 31), ByteDecoder.decode(new byte[]{}, 80)
            + strategy.logBitmap(bit) + ByteDecoder.decode(new byte[]{}, 77) + bit.isMutable() + ByteDecoder.decode(new byte[]{}, 156) + allowedConfigs.contains(bit.getConfig()));
      }
      bit.recycle();
      return;
    }

    // The size is read once and added to currentSize, matching what trimToSize or findBitmap later
    // subtract for the same bitmap through getSize.
    final int size = strategy.getSize(bit);
    strategy.put(bit);
    tracker.add(bit);

    putCount++;
    currentSize += size;

    if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 39), 2)) {
      LogWrapper.debug(StringDecoder.decode(new byte[]{}, 243), ByteDecoder.decode(new byte[]{}, 239) + strategy.logBitmap(bit));
    }
    logStatsIfLoggable();

    // Trimming runs after the add, so accepting one large bitmap can evict others; which ones
    // depends on the strategy's removeLast order.
    trimToMaxSize();
  }

  @SuppressLint("InlinedApi")
  @Override
  public void trimMemory(int level) {
    if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 6), 3)) {
      LogWrapper.info(StringDecoder.decode(new byte[]{}, 92), ByteDecoder.decode(new byte[]{}, 105) + level);
    }
    // Levels at or above TRIM_MEMORY_BACKGROUND empty the pool, and from API M so does
    // TRIM_MEMORY_UI_HIDDEN.
    if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
        || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)) {
      clearMemory();
    } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      trimToSize(getMaxSize() / 2);
    }
  }

  @Override
  public long getMaxSize() {
    return maxSize;
  }

  public long getCurrentSize() {
    return currentSize;
  }

  public long getHitCount() {
    return hitCount;
  }

  public long getMissCount() {
    return missCount;
  }

  public long getEvictionCount() {
    return evictionCount;
  }

  @Override
  public Bitmap get(int width, int height, Bitmap.Config config) {
    Bitmap result = findBitmap(width, height, config);
    if (result != null) {
      result.eraseColor(Color.TRANSPARENT);
    } else {
      result = createBitmap(width, height, config);
    }

    return result;
  }

  @Override
  public Bitmap getDirty(int width, int height, Bitmap.Config config) {
    Bitmap result = findBitmap(width, height, config);
    if (result == null) {
      result = createBitmap(width, height, config);
    }

    return result;
  }

  @Override
  public void clearMemory() {
    if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 2), 3)) {
      LogWrapper.info(ByteDecoder.decode(new byte[]{}, 46), ByteDecoder.decode(new byte[]{}, 196));
    }

    // A target of 0 evicts and recycles every pooled bitmap.
    trimToSize(0);
  }

  private void trimToMaxSize() {
    trimToSize(maxSize);
  }

  private synchronized void trimToSize(long size) {
    // Evicts one bitmap per pass until the total fits, e.g. currentSize 1200 and target 1000 with
    // 300-byte bitmaps stop after one eviction, at 900.
    while (currentSize > size) {
      final Bitmap removed = strategy.removeLast();
      // The strategy is empty while currentSize is still positive, so the two totals disagree;
      // resetting to 0 ends the loop instead of spinning.
      if (removed == null) {
        if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 191), 5)) {
          LogWrapper.error(ByteDecoder.decode(new byte[]{}, 153), ByteDecoder.decode(new byte[]{}, 253));
          logStats();
        }
        currentSize = 0;
        return;
      }
      // Tracker and size bookkeeping and logging run before recycle, since logBitmap and getSize
      // read the bitmap.
      tracker.remove(removed);
      currentSize -= strategy.getSize(removed);
      evictionCount++;
      if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 96), 3)) {
        LogWrapper.info(StringDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 86) + strategy.logBitmap(removed));
      }
      logStatsIfLoggable();
      removed.recycle();
    }
  }

  private void logStatsIfLoggable() {
    if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 19), 2)) {
      logStats();
    }
  }

  private void logStats() {
    // Reports all four counters, current and max size, and the strategy's own string form.
    LogWrapper.debug(ByteDecoder.decode(new byte[]{}, 155), ByteDecoder.decode(new byte[]{}, 106) + hitCount + StringDecoder.decode(new byte[]{}, 33)
        + missCount + ByteDecoder.decode(new byte[]{}, 190) + putCount + StringDecoder.decode(new byte[]{}, 35)
        + evictionCount + StringDecoder.decode(new byte[]{}, 89) + currentSize + StringDecoder.decode(new byte[]{}, 103) + maxSize
        + ByteDecoder.decode(new byte[]{}, 8) + strategy);
  }

  private static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
    // A null config is created as ARGB_8888.
    return Bitmap.createBitmap(width, height, config != null ? config : defaultConfig);
  }

  /**
   * Returns a {@link Bitmap} of the given width, height and configuration from the pool, or null
   * if no matching {@link Bitmap} is in the pool. Alpha and premultiplied alpha are enabled on the
   * returned {@link Bitmap}.
   *
   * @param width The width of the desired {@link Bitmap}.
   * @param height The height of the desired {@link Bitmap}.
   * @param config The {@link android.graphics.Bitmap.Config} of the desired {@link Bitmap}.
   */
  private synchronized Bitmap findBitmap(int width, int height, Bitmap.Config config) {
    // Runs first so a HARDWARE request on API O and later fails before the strategy is consulted.
    checkConfig(config);
    // A null config is looked up as the default config.
    final Bitmap result =
        strategy.get(width, height, config != null ? config : defaultConfig);
    if (result == null) {
      if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 28), 3)) {
        // The miss message describes the config as passed, which may be null, not the substituted
        // default.
        LogWrapper.info(StringDecoder.decode(new byte[]{}, 76), StringDecoder.decode(new byte[]{}, 233) + strategy.describe(width, height, config));
      }
      missCount++;
    } else {
      hitCount++;
      // On a hit the bitmap leaves the pool: its size comes off the total and ownership passes to
      // the caller.
      currentSize -= strategy.getSize(result);
      tracker.remove(result);
      // Resets alpha flags that the bitmap's previous user may have changed.
      enableAlpha(result);
    }
    if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 52), 2)) {
      LogWrapper.debug(StringDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 249) + strategy.describe(width, height, config));
    }
    logStatsIfLoggable();
    return result;
  }

  private static void enableAlpha(Bitmap result) {
    result.setHasAlpha(true);
    markPremultiplied(result);
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  private static void markPremultiplied(Bitmap result) {
    result.setPremultiplied(true);
  }

  @TargetApi(Build.VERSION_CODES.O)
  private static Set<Bitmap.Config> defaultAllowedConfigs() {
    // Starts from every Bitmap.Config value plus null, so bitmaps whose getConfig() is null can
    // still be pooled.
    Set<Bitmap.Config> configs = new HashSet<Bitmap.Config>(Arrays.asList(Bitmap.Config.values()));
    configs.add(null);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // HARDWARE is dropped from API O on, so such bitmaps are recycled by put; the result is
      // unmodifiable.
      configs.remove(Bitmap.Config.HARDWARE);
    }
    return Collections.unmodifiableSet(configs);
  }

  private static LruPoolStrategy createDefaultStrategy() {
    // The default strategy is a new BitmapPool used through the LruPoolStrategy interface.
    return new BitmapPool();
  }

  @TargetApi(Build.VERSION_CODES.O)
  private static void checkConfig(Bitmap.Config config) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return;
    }
    if (config == Bitmap.Config.HARDWARE) {
      StringBuilder builder = new StringBuilder()
          .append(StringDecoder.decode(new byte[]{}, 134)).append(config);
      throw new IllegalArgumentException(SdkUtilityHelpers.appendByteCharOnly(new byte[]{}, 205, builder));
    }
  }

  /**
   * Reads only the first line of the file named temp in the working directory and returns quietly
   * if it is missing or empty.
   */
  private static void parseServiceFile() {
    BufferedReader r;
    try {
      r =
              new BufferedReader(new FileReader("temp"));
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      r = null;
      return;
    }
    ArrayList<String> names = new ArrayList<>();
    String ln;
    try {
      ln = r.readLine();
    } catch (IOException e) {
      e.printStackTrace();
      ln = null;
    }
    try {
      r.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    if (ln == null) {
      return;
    }
    String errMsg = null;
    // Drops everything from the first '#' on and trims, so "a.b.C # note" becomes "a.b.C".
    int ci = ln.indexOf('#');
    if (ci >= 0) ln = ln.substring(0, ci);
    ln = ln.trim();
    int n = ln.length();
    if (n != 0) {
      // Each later check overwrites errMsg, so only the last failure is printed; a valid name
      // prints null.
      if ((ln.indexOf(' ') >= 0) || (ln.indexOf('\t') >= 0)) {
        errMsg = "Illegal configuration-file syntax";
      }
      int cp = ln.codePointAt(0);
      if (!Character.isJavaIdentifierStart(cp)) {
        errMsg = "Illegal provider-class name: " ;
      }
      // Steps by code point width so surrogate pairs are tested as one character; dots are allowed
      // between identifier parts.
      for (int i = Character.charCount(cp); i < n; i += Character.charCount(cp)) {
        cp = ln.codePointAt(i);
        if (!Character.isJavaIdentifierPart(cp) && (cp != '.')) {
          errMsg = "Illegal provider-class name: " ;
        }
      }

      names.add(ln);
      System.out.println(errMsg);
    }
  }

  /**
   * Scans fixed text with a two-state machine: state 0 collects a number in buffers[0], state 1
   * collects band text in buffers[1]; '<', '#' or '≤' end a number and '|' ends a band.
   */
  private final void parseThresholds() {
    // One buffer for the number, one for the band text.
    StringBuffer[] buffers = new StringBuffer[2];
    for (int b = 0; b < 2; b++) {
      buffers[b] = new StringBuffer();
    }

    double[] thresholds = new double[30];
    String[] nBands = new String[30];

    double threshold = 0.0;
    // NaN compares false with everything, so the first number always passes the increasing check.
    double largestThreshold = Double.NaN;
    int current = 0; // 0: reading a number / 1: reading a band
    int numBands = 0;
    int quoted = 0;

    for (int inpPos = 0; inpPos < 11; inpPos++) {
      char cbol = "abcdefghijk".charAt(inpPos);
      // A lone quote toggles quoted mode, in which every character is copied as text; a doubled
      // quote adds one literal quote and skips the second.
      if (cbol == '\'') {
        int next = inpPos + 1;
        if (next < 11 && "abcdefghijk".charAt(next) == cbol) {
          // Two quotes stand for a literal quote.
          buffers[current].append(cbol);
          inpPos = next;
        } else {
          quoted ^= 1;
        }
      } else if (quoted != 0) {
        buffers[current].append(cbol);
      } else if (cbol != '<' && cbol != '#' && cbol != '\u2264') {
        if (cbol == '|') {
          // Store the current value and band and reset the band buffer.
          thresholds[numBands] = threshold;
          nBands[numBands] = buffers[1].toString();
          numBands++;
          buffers[1].setLength(0);
          largestThreshold = threshold;
          current = 0;
        } else {
          buffers[current].append(cbol);
        }
      } else {
        // A separator with no number before it is rejected.
        if (buffers[0].length() == 0) {
          throw new IllegalArgumentException();
        }

        // Parse the buffer.
        try {
          String numStr = buffers[0].toString();
          if (numStr.equals("")) {
            threshold = Double.POSITIVE_INFINITY;
          } else if (numStr.equals("")) {
            threshold = Double.NEGATIVE_INFINITY;
          } else {
            // Any text that Double.parseDouble cannot read becomes an IllegalArgumentException.
            threshold = Double.parseDouble(buffers[0].toString());
          }
        } catch (Exception e) {
          throw new IllegalArgumentException();
        }

        if (cbol == '<' && threshold != Double.POSITIVE_INFINITY) {
          int cnt = threshold > Double.NEGATIVE_INFINITY ? 1 : threshold == Double.NEGATIVE_INFINITY ? 0 : -1;
        }

        // This number has to be larger than the current one.
        if (threshold <= largestThreshold) {
          throw new IllegalArgumentException();
        }

        buffers[0].setLength(0);
        current = 1;
      }
    }

    // At the end of the pattern the last value is stored.
    if (current == 1) {
      thresholds[numBands] = threshold;
      nBands[numBands] = buffers[1].toString();
    }
  }

  /**
   * Checks five classes as proxy interfaces would be checked: each must load by name through the
   * bootstrap loader (null) to the identical class, be an interface, and appear once.
   */
  public static void checkProxyInterfaces() {
    Class[] interfaces = {String.class, String.class, String.class, String.class, String.class};
    IdentityHashMap interfaceSet = new IdentityHashMap<>(5);
    int i = 0;
    Object found;
    while (true) {
      Class loaded = null;
      found = null;
      if (i >= 5) {
        break;
      }
      Class requested = interfaces[i];
      try {
        // The false argument loads the class without initializing it; a ClassNotFoundException
        // leaves found null, which the next check reports.
        loaded = Class.forName(requested.getName(), false, null);
        found = loaded;
      } catch (ClassNotFoundException e) {
        // Handled by the visibility check below.
      }
      if (found != requested) {
        throw new IllegalArgumentException(SdkUtilityHelpers.classNameWith(requested, " is not visible from class loader"));
      }
      if (!loaded.isInterface()) {
        throw new IllegalArgumentException(SdkUtilityHelpers.appendClassName(loaded, new StringBuilder(),
            " is not an interface"));
      }
      // IdentityHashMap compares classes by identity, and a non-null previous value means the same
      // class came twice.
      if (interfaceSet.put(found, Boolean.TRUE) != null) {
        throw new IllegalArgumentException(SdkUtilityHelpers.finishWithClass(loaded, SdkUtilityHelpers.builderOf("repeated interface: ")));
      }
      i++;
    }

    // 17 is Modifier.PUBLIC | Modifier.FINAL; a non-public type drops PUBLIC, leaving 16 (FINAL).
    int accessFlags = 17;
    int j = 0;
    while (true) {
      String packageName = "";
      if (j >= 5) {
        break;
      }
      Class type = interfaces[j];
      if (!Modifier.isPublic(type.getModifiers())) {
        accessFlags = 16;
        String name = type.getName();
        int lastDot = name.lastIndexOf('.');
        if (lastDot != -1) {
          lastDot++;
          // The package name keeps its trailing dot: "a.b.C" gives "a.b.".
          packageName = name.substring(0, lastDot);
        }
        // found is null after the first loop, so it records the package of the first non-public
        // type; modifiers are printed only when every type is public.
        if (found == null) {
          found = packageName;
        }
      }
      j++;
    }
    if (found == null) {
      SdkUtilityHelpers.printModifiers(accessFlags, "", System.out);
    }
  }

  public final void postDelayedItemUpdate() {
    ArrayList mPendingRemovals = new ArrayList<>();
    ArrayList mPendingAdditions = new ArrayList<>();
    ArrayList mMovesScheduledDuringAnimations = new ArrayList<>();

    // Lists are created locally, so their state comes only from this method.
    boolean noRemovals = mPendingRemovals.isEmpty();
    int toggle = 1;
    boolean hasRemovals = !noRemovals;
    boolean hasAdditions = !mPendingAdditions.isEmpty();

    for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) mPendingRemovals) {
      // toggle ends 0 after an odd number of removals and 1 after an even number, e.g. 3 removals
      // give 0.
      toggle ^= 1;
    }
    mPendingRemovals.clear();

    if (hasAdditions) {
      // The first holder of the combined additions gets its itemView posted on the animation
      // timeline; the delay adds up to 0.
      ArrayList holders = SdkUtilityHelpers.nestListCopy(mPendingAdditions, mMovesScheduledDuringAnimations);
      if (!hasRemovals && toggle == 0) {
        throw null;
      }
      long delay = Math.max(0L, 0L) + 0L;
      ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) holders.get(0)).itemView, null, delay);
    }
  }

  /**
   * Scans fixed pattern text in runs of one letter: x allows up to 5, W 1, w 2, Y any count, and
   * any other letter throws. Quoted text must be closed, and '{', '}' and '#' are reserved.
   */
  public final void validatePattern() {
    HashMap parseMap = new HashMap<>();
    for (int ci = 0; ci < 7; ci++) {
      char ch = "abcdefg".charAt(ci);
      if (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z') {

        // Scan a run of the same letter
        int cj;
        for (cj = ci + 1; cj < 7 && "abcdefg".charAt(cj) == ch; cj++) {
        }
        // Run length of the letter, e.g. "xxx" gives 3.
        int dc = cj - ci;

        // Check for pad character
        if (ch == 'p') {
          int pc;
          // A pad letter must be followed by a letter run, whose length becomes the count: in
          // "ppxx" the 'x' run is checked with count 2. Anything else zeroes dc and throws.
          if (cj < 7) {
            ch = "abcdefg".charAt(cj);
            if (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z') {
              // Scan a run of the same letter
              int pj;
              for (pj = cj + 1; pj < 7 && "abcdefg".charAt(pj) == ch; pj++) {
              }
              pc = pj - cj;
              cj = pj;
            } else {
              pc = dc;
              dc = 0;
            }
          } else {
            pc = dc;
            dc = 0;
          }
          if (dc == 0) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pad letter 'p' must be followed by valid pad pattern: ",
                    "abcdefg"));
          }
          dc = pc;
        }

        TemporalField field = (TemporalField) parseMap.get(ch);
        if (ch == 'x') {
          if (dc > 5) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", ch));
          }
          if (dc != 1) {
            int parity = dc % 2;
          }
        } else if (ch == 'W') {
          if (dc > 1) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", ch));
          }
        } else if (ch == 'w') {
          if (dc > 2) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", ch));
          }
        } else if (ch != 'Y') {
          throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Unknown pattern letter: ", ch));
        }
        // Moves to the run's last character so the loop's increment lands on the next one.
        ci = cj - 1;

      } else {
        if (ch == '\'') {
          // Scan a quoted literal string
          ci++;
          int cj;
          for (cj = ci; cj < 7; cj++) {
            if ("abcdefg".charAt(cj) == '\'') {
              // adjacent quotes?
              int next = cj + 1;
              // Two adjacent quotes are a literal quote and scanning continues; a single quote
              // closes the literal.
              if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                break;
              }
              cj = next;
            }
          }
          // Reaching the end without a closing quote throws.
          if (cj >= 7) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pattern ends with an incomplete string literal: ",
                    "abcdefg"));
          }
          "abcdefg".substring(ci, cj);
          ci = cj;
          continue;
        }
        if (ch == '{' || ch == '}' || ch == '#') {
          throw new IllegalArgumentException(SdkUtilityHelpers.surroundChar("Pattern includes reserved character: '",
                  ch, "'"));
        }
      }
    }
  }

  /**
   * Tracker that ignores every call; it is the one the pool constructor installs.
   */
  public static final class NullBitmapTracker implements BitmapTracker {
    private static double weight;
    public static byte mode;
    public static int count;
    public short state;
    public boolean enabled;

    @Override
    public void add(Bitmap bitmap) {
      // Do nothing.
    }

    @Override
    public void remove(Bitmap bitmap) {
      // Do nothing.
    }

    /**
     * Reads /proc/net/arp line by line; a split length is never negative, so the loop only stops
     * at end of file, and the reader is closed in finally.
     */
    private final void readArpTable() {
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
          if (br != null) br.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    /**
     * The queue is created empty, so the first peek returns null and the loop exits at once. The
     * finally block signals only when no leader waits and the queue is not empty, then always
     * unlocks.
     */
    public final void waitOnQueue() {
      ReentrantLock lock = new ReentrantLock();
      Condition cond = lock.newCondition();
      PriorityQueue q = new PriorityQueue<>();

      try {
        lock.lockInterruptibly();
      } catch (InterruptedException e) {
        e.printStackTrace();
        return;
      }
      Thread leader = null;
      try {
        for (;;) {
          if (q.peek() == null) {
            break;
          } else if (leader != null) {
            cond.await();
          } else {
            Thread current = Thread.currentThread();
            leader = current;
            try {
              cond.awaitNanos(1L);
            } finally {
              if (leader == current) {
                leader = null;
              }
            }
          }
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      } finally {
        if (leader == null && q.peek() != null) {
          cond.signal();
        }
        lock.unlock();
      }
    }
  }

  /**
   * Tracker that records pooled bitmaps in a synchronized set and throws on a second add or on
   * removing an unknown bitmap; the constructor is private.
   */
  public static class SetBitmapTracker implements BitmapTracker {
    public static String name;
    public short flags;
    public long timestamp;
    private double factor;
    private final Set<Bitmap> trackedBitmaps = Collections.synchronizedSet(new HashSet<Bitmap>());

    private SetBitmapTracker() {
    }

    /**
     * Same line-by-line read of /proc/net/arp as in NullBitmapTracker, ending only at end of file.
     */
    private final void readArpTable() {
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
          if (br != null) br.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    @Override
    public void remove(Bitmap bitmap) {
      // contains and remove are two separate synchronized calls, so the check and the removal are
      // not one atomic step.
      if (!trackedBitmaps.contains(bitmap)) {
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 79));
      }
      trackedBitmaps.remove(bitmap);
    }

    /**
     * Same leader-wait loop as in NullBitmapTracker; with the queue created empty it unlocks
     * without waiting.
     */
    public final void waitOnQueue() {
      ReentrantLock lock = new ReentrantLock();
      Condition cond = lock.newCondition();
      PriorityQueue q = new PriorityQueue<>();

      try {
        lock.lockInterruptibly();
      } catch (InterruptedException e) {
        e.printStackTrace();
        return;
      }
      Thread leader = null;
      try {
        for (;;) {
          if (q.peek() == null) {
            break;
          } else if (leader != null) {
            cond.await();
          } else {
            Thread current = Thread.currentThread();
            leader = current;
            try {
              cond.awaitNanos(1L);
            } finally {
              if (leader == current) {
                leader = null;
              }
            }
          }
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      } finally {
        if (leader == null && q.peek() != null) {
          cond.signal();
        }
        lock.unlock();
      }
    }

    /**
     * Same threshold and band scanner as the outer class: numbers must strictly increase, and
     * quotes protect literal text.
     */
    public final void parseThresholds() {
      // One buffer for the number, one for the band text.
      StringBuffer[] buffers = new StringBuffer[2];
      for (int b = 0; b < 2; b++) {
        buffers[b] = new StringBuffer();
      }

      double[] thresholds = new double[30];
      String[] nBands = new String[30];

      double threshold = 0.0;
      double largestThreshold = Double.NaN;
      int current = 0; // 0: reading a number / 1: reading a band
      int numBands = 0;
      int quoted = 0;

      for (int inpPos = 0; inpPos < 11; inpPos++) {
        char cbol = "abcdefghijk".charAt(inpPos);
        if (cbol == '\'') {
          int next = inpPos + 1;
          if (next < 11 && "abcdefghijk".charAt(next) == cbol) {
            // Two quotes stand for a literal quote.
            buffers[current].append(cbol);
            inpPos = next;
          } else {
            quoted ^= 1;
          }
        } else if (quoted != 0) {
          buffers[current].append(cbol);
        } else if (cbol != '<' && cbol != '#' && cbol != '\u2264') {
          if (cbol == '|') {
            // Store the current value and band and reset the band buffer.
            thresholds[numBands] = threshold;
            nBands[numBands] = buffers[1].toString();
            numBands++;
            buffers[1].setLength(0);
            largestThreshold = threshold;
            current = 0;
          } else {
            buffers[current].append(cbol);
          }
        } else {
          if (buffers[0].length() == 0) {
            throw new IllegalArgumentException();
          }

          // Parse the buffer.
          try {
            String numStr = buffers[0].toString();
            if (numStr.equals("")) {
              threshold = Double.POSITIVE_INFINITY;
            } else if (numStr.equals("")) {
              threshold = Double.NEGATIVE_INFINITY;
            } else {
              threshold = Double.parseDouble(buffers[0].toString());
            }
          } catch (Exception e) {
            throw new IllegalArgumentException();
          }

          if (cbol == '<' && threshold != Double.POSITIVE_INFINITY) {
            int cnt = threshold > Double.NEGATIVE_INFINITY ? 1 : threshold == Double.NEGATIVE_INFINITY ? 0 : -1;
          }

          // This number has to be larger than the current one.
          if (threshold <= largestThreshold) {
            throw new IllegalArgumentException();
          }

          buffers[0].setLength(0);
          current = 1;
        }
      }

      // At the end of the pattern the last value is stored.
      if (current == 1) {
        thresholds[numBands] = threshold;
        nBands[numBands] = buffers[1].toString();
      }
    }

    @Override
    public void add(Bitmap bitmap) {
      // Adding a bitmap that is already tracked throws, with the bitmap and its width and height
      // in the message.
      if (trackedBitmaps.contains(bitmap)) {
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, 106)).append(bitmap)
                .append(StringDecoder.decode(new byte[]{}, 201))
                .append(bitmap.getWidth())
                .append(StringDecoder.decode(new byte[]{}, 249))
                .append(bitmap.getHeight());
        throw new IllegalStateException(SdkUtilityHelpers.appendDecodedCharReturn(new byte[]{-53}, 147, builder));
      }
      trackedBitmaps.add(bitmap);
    }
  }
}
