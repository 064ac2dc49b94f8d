/*
 * Turns Android Uris into load requests: handles() accepts a Uri only when its scheme is file,
 * android.resource or content, and buildLoadData() pairs an ObjectKey of the Uri with a
 * DataFetcher made by the DataFetcherFactory given to the constructor. Three nested factories, for
 * AssetFileDescriptor, ParcelFileDescriptor and InputStream data, each keep a ContentResolver,
 * build their own fetcher type from it, and return from create() a new UriModelLoader wrapping
 * themselves. Control runs create(), then handles(uri), then buildLoadData(), which calls back
 * into the factory's buildFetcher(uri). Alongside the loaders sit standalone routines that scan
 * pattern strings, number characters, byte buffers or a file stream held in local variables; none
 * of them reads or writes the resolver or factory fields.
 */
package com.chartboost.heliumsdk.impl;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.temporal.TemporalField;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * A {@link ModelLoader} for {@link Uri}s that delegates to a {@link DataFetcher} created by a
 * {@link DataFetcherFactory}, for {@link Uri}s whose scheme is in the supported set.
 *
 * @param <Data> The type of data that can be streamed from the returned {@link DataFetcher}.
 */
public class UriModelLoader<Data> implements ModelLoader<Uri, Data> {
  private static boolean unusedFlag;

  /**
   * Factory for loaders that open {@link AssetFileDescriptor}s for {@link Uri}s.
   */
  public static final class AssetFileDescriptorLoader
      implements TeardownHandler<Uri, AssetFileDescriptor>,
          UriModelLoader.DataFetcherFactory<AssetFileDescriptor> {
    public String tempPath;

    public static String cacheKey;

    /**
     * Keeps the resolver that each fetcher built by buildFetcher() receives.
     */
    public AssetFileDescriptorLoader(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    /**
     * Opens the stream at a fixed path, gets a Cipher and feeds it the file in 512-byte chunks
     * until update() yields a non-empty result or the stream ends. Every failure path prints the
     * stack trace and returns. Nothing is handed back to the caller, and the last update() result
     * is held only in the local cipherData.
     */
    public final void readTempApk() { // 读取临时apk
      Cipher cipher = null;
      InputStream apk_is;
      try {
        // A missing file returns here, before the try/finally, so there is no stream to close.
        apk_is = new FileInputStream("/temp/temp.apk");
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        apk_is = null;
        return;
      }
      // The finally block closes the stream on every exit after it was opened, including the early
      // returns inside and any runtime exception from update().
      try {
      byte[] cipherData = new byte[0];
      try {
        cipher = Cipher.getInstance("");
      } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
        e.printStackTrace();
        return;
      }
      // Cipher.update may keep input buffered and return null or an empty array until a whole
      // block is available, so reading repeats while outputLength stays 0.
      byte[] buffer = new byte[512];
      int outputLength = 0;
      // 直到 cipher 产生输出或读到流末尾
      while (outputLength == 0) {
        int len;
        try {
          len = apk_is.read(buffer);
        } catch (IOException e) {
          e.printStackTrace();
          len = 0;
          return;
        }
        // read() returns -1 at end of stream, and the method stops here even if the cipher never
        // produced output.
        if (len == -1) {
          if (cipherData != null && cipherData.length == 0) {

          }
          return;
        }
        // Each call replaces cipherData with only the output for this chunk, so output from
        // earlier chunks is not accumulated.
        cipherData = cipher.update(buffer, 0, len);
        if (cipherData != null) {
          outputLength = cipherData.length;
        }
      }
      } finally {
        if (apk_is != null) {
          try {
            apk_is.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }

    /**
     * Walks the bytes of a fixed sample string and ORs shifted pieces of each into a local output
     * array of the same length. For the first byte, 'a' is 97, bitCount is 2 and skipByte is 10,
     * so curData is 10 | (97 << 2) = 10 | 388 = 398.
     */
    public final void packBits() { // 按位重新打包字节数组，结果不保留
      String srcText = "abcd";
      byte[] byte_text = srcText.getBytes();//转换成byte
      int str_length = byte_text.length;//字节长度
      int[] intData = new int[]{};
      byte[] bytes = new byte[byte_text.length];
      int mLength = str_length + 0;
      long skipByte = 10L;
      int bitCount = 2;
      int readIndex = 0;
      int curByte = 8;
      int index = 0;
      int totalByte = 0;
      while (readIndex < mLength) {
        int nextRead = readIndex + 1;
        // skipByte carries the bits shifted out above the low byte in the previous step (shifted
        // >> 8), so each new byte is combined with that carry before being split.
        long curData = skipByte | (long) (byte_text[readIndex] & 0xFF) << bitCount;
        // Each input byte widens the next shift by 8 bits until the reset below.
        bitCount += 8;//每个字节8位
        int bitOffset = 0 - curByte;
        bytes[index] |= 0;
        int nextIndex;
        for (nextIndex = bitOffset; nextIndex < 8; nextIndex += 8) {
          index++;
          long previous = bytes[index];
          bytes[index] = (byte) (curData >> nextIndex - 8 & intData[8] | previous);
        }
        index++;
        bytes[index] = (byte) (bytes[index] | (intData[nextIndex] & curData) << 8 - nextIndex);
        bytes[index] = (byte) (bytes[index] | (intData[curByte] & curData) << 1);
        long shifted = curData >> curByte;
        int lowIndex = index + 1;
        bytes[lowIndex] = (byte) (bytes[lowIndex] | 0xFFL & shifted);
        skipByte = shifted >> 8;
        bitOffset -= 8;
        index = lowIndex + 1;
        bytes[index] = (byte) (bytes[index] | intData[bitOffset] & skipByte);
        curByte = -(bitOffset - 8);
        totalByte++;
        // On every second input byte (totalByte even), bitCount and curByte go back to 0, so the
        // shifts restart from zero.
        int remainder = totalByte % 2;
        readIndex = nextRead;
        if (remainder == 0) {
          bitCount = 0;
          curByte = 0;
        }
      }

    }

    /**
     * The factory holds nothing that needs releasing, so teardown does nothing.
     */
    @Override
    public void teardown() {
    }

    /**
     * Each call builds a new AssetFileDescriptorFetcher over the shared resolver and the given
     * Uri.
     */
    @Override
    public DataFetcher<AssetFileDescriptor> buildFetcher(Uri model) {
      return new AssetFileDescriptorFetcher(contentResolver, model);
    }

    /**
     * multiFactory is not consulted; the returned loader calls back into this factory for every
     * Uri it builds load data for.
     */
    @Override
    public ModelLoader<Uri, AssetFileDescriptor> create(MultiModelLoaderFactory multiFactory) {
      return new UriModelLoader<>(this);
    }

    /**
     * Shared by every fetcher this factory builds and set once in the constructor.
     */
    private final ContentResolver contentResolver;
    private byte cacheMode;
    public static byte cacheFlag;
    public static long cacheTimestamp;
  }
  /**
   * Factory for loaders that open {@link android.os.ParcelFileDescriptor}s for {@link Uri}s.
   */
  public static class ParcelFileDescriptorLoader
      implements TeardownHandler<Uri, ParcelFileDescriptor>,
          UriModelLoader.DataFetcherFactory<ParcelFileDescriptor> {
    public static double ratio;
    public float scale;

    /**
     * Stores the resolver passed to each ParcelFileDescriptor fetcher this factory builds.
     */
    public ParcelFileDescriptorLoader(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    /**
     * Takes a fresh ReentrantLock, its Condition and a local PriorityQueue, then runs an owner
     * hand-off wait: while the queue has a head, the first pass claims the current thread as
     * owner, and otherwise the thread waits on the condition. Labeled blocks route the outcome. On
     * an interruption, the trace is printed, the next waiter is signalled if there is no owner and
     * the queue is non-empty, the lock is released and the method returns. Any other throwable
     * takes the same signal-and-unlock path and is rethrown through sneakyThrow.
     */
    private static void runWithQueue() { // 在条件变量上等待队列
      try {
        Lock lock = new ReentrantLock();
        Condition condition = lock.newCondition();

        Queue<String> queue = new PriorityQueue<>() ;

        Thread thread = null;
        try {
          // lockInterruptibly lets an interrupt abort the acquire; that path returns without
          // unlock() because the lock was never held.
          lock.lockInterruptibly();
        } catch (InterruptedException e) {
          e.printStackTrace();
          return;
        }
        while (true) {
          Thread mThread = null;
          while (true) {
            Throwable failure;
            unlockAndRethrow:
            {
              failed:
              {
                InterruptedException interruption;
                interrupted:
                {
                  try {
                    try {
                      while (true) {
                        // An empty queue ends the wait, and the lock is released here because this
                        // return bypasses the cleanup blocks below.
                        if (queue.peek() == null) {
                          lock.unlock();
                          return;
                        }
                        // On the first pass mThread is still null, so the current thread claims
                        // ownership and leaves the wait loop without calling await().
                        if (mThread == null) {
                          mThread = Thread.currentThread();
                          break;
                        }
                        condition.await();
                      }
                    } catch (InterruptedException caught) {
                      interruption = caught;
                      break interrupted;
                    }
                  } catch (Throwable caught) {
                    failure = caught;
                    break failed;
                  }
                  try {
                    // awaitNanos(1L) releases the lock, times out almost at once and reacquires it
                    // before returning, so other threads can take the lock briefly.
                    condition.awaitNanos(1L);
                  } catch (Throwable caught) {
                    if (mThread != mThread) {
                      thread = mThread;
                    }
                    try {
                      throw caught;
                    } catch (InterruptedException rethrown) {
                      mThread = thread;
                      interruption = rethrown;
                      break interrupted;
                    } catch (Throwable rethrown) {
                      mThread = thread;
                      failure = rethrown;
                      break unlockAndRethrow;
                    }
                  }
                  if (mThread == mThread) {
                    break;
                  }
                  continue;
                }
                try {
                  interruption.printStackTrace();
                } catch (Throwable caught) {
                  failure = caught;
                  break failed;
                }
                // One waiter is woken only when no thread holds ownership and items remain, so no
                // waiter is woken to an empty queue.
                if (mThread == null && queue.peek() != null) {
                  condition.signal();
                }
                lock.unlock();
                return;
              }
            }
            if (mThread == null && queue.peek() != null) {
              condition.signal();//唤醒下一个
            }
            // The lock is released before rethrowing, so a failure does not leave it held.
            lock.unlock();
            throw failure;
          }
        }
      } catch (Throwable thrown) {
        // Checked and unchecked throwables alike pass through sneakyThrow, so the method needs no
        // throws clause.
        throw sneakyThrow(thrown);
      }
    }

    /**
     * Parses a ChoiceFormat-style pattern of limit#text entries separated by '|', using buffer 0
     * for the limit and buffer 1 for the text; results go into local limits and choices arrays of
     * 30 slots. For "1#one|2#two", '#' parses 1.0, which passes because any comparison with the
     * initial NaN is false. '|' then stores limits[0]=1.0 and choices[0]="one". The next '#'
     * parses 2.0, accepted since 2.0 > 1.0, and the end of input stores limits[1]=2.0 and
     * choices[1]="two".
     */
    public static void parseNumber() { // 解析选择格式的模式串
      StringBuffer[] tempString = new StringBuffer[2];
      for (int i = 0; i < tempString.length; i++) {
        tempString[i] = new StringBuffer();
      }
      double[] limits = new double[30];
      String[] choices = new String[30];
      double previousNum = Double.NaN; //上一个数字
      double num = 0.0;  //当前数字
      String segment = "abcdefghijk";
      boolean quoteOpen = false;
      int keep = 0;//当前写入的缓冲区
      int count = 0;
      int position = 0;
      while (position < segment.length()) {
        char ch = segment.charAt(position);
        if (ch == '\'') {
          // A doubled quote writes one literal quote and skips the second; a single quote toggles
          // quoting.
          if ((position + 1 < segment.length()) && segment.charAt(position + 1) == ch) { //两个单引号表示一个单引号
            tempString[keep].append(ch);
            position++;
          } else {
            quoteOpen = !quoteOpen;
          }
        } else if (quoteOpen) {
          tempString[keep].append(ch);
        } else if (ch == '<' ||  ch == '≤' || ch == '#') {
          // A separator with no limit text before it is rejected.
          if (tempString[0].length() == 0) {
            throw new IllegalArgumentException();
          }
          try {
            String temp = tempString[0].toString();
            if (temp.equals("")) { //无穷大
              num = java.lang.Double.POSITIVE_INFINITY;
            } else if (temp.equals("")) { //无穷小
              num = java.lang.Double.NEGATIVE_INFINITY;
            } else {
              num = java.lang.Double.parseDouble(tempString[0].toString());
            }
          } catch (Exception e) {
            throw new IllegalArgumentException();
          }
          if (ch == '<' && num != java.lang.Double.POSITIVE_INFINITY) {
            int order = num > java.lang.Double.NEGATIVE_INFINITY ? 1 : num == java.lang.Double.NEGATIVE_INFINITY ? 0 : -1;
          }
          // Limits must strictly increase, so a limit equal to or smaller than the previous entry
          // throws. previousNum starts as NaN, so the first limit never fails this check.
          if (num <= previousNum) {
            throw new IllegalArgumentException();
          }
          // The limit buffer is cleared and writing switches to the text buffer until the next
          // '|'.
          tempString[0].setLength(0);
          keep = 1;
        } else if (ch == '|') { //一项结束
          // A 31st entry would index past the 30-slot arrays and throw
          // ArrayIndexOutOfBoundsException.
          limits[count] = num;
          choices[count] = tempString[1].toString();
          count++;
          tempString[1].setLength(0);
          previousNum = num;
          keep = 0;
        } else {
          tempString[keep].append(ch);
        }
        position++;
      }//扫描结束，把剩余的加到表中
      // A final entry needs no trailing '|': if text was being collected, it is stored at the
      // current count without incrementing it.
      if (keep == 1) {
        limits[count] = num;
        choices[count] = tempString[1].toString();
      }
    }

    private final ContentResolver contentResolver;

    /**
     * Nothing is held that needs releasing.
     */
    @Override
    public void teardown() {
    }

    /**
     * Builds a new AssetFileLoader over the shared resolver and Uri; this is the fetcher the
     * factory hands out for ParcelFileDescriptor data.
     */
    @Override
    public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri model) {
      return new AssetFileLoader(contentResolver, model);
    }

    /**
     * multiFactory is not consulted; the new loader delegates each fetcher request back to this
     * factory.
     */
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> create(MultiModelLoaderFactory multiFactory) {
      return new UriModelLoader<>(this);
    }
    /**
     * Checks a date-time pattern. Each run of one ASCII letter is counted, and a 'p' run must be
     * followed by another letter run. Only x (up to 5), W (1), w (up to 2) and Y pass; any other
     * letter throws. Quoted text is skipped with '' as an escaped quote, and '{', '}' and '#'
     * outside quotes are rejected. In "ppww", the p-run has length 2; the following w-run length 2
     * becomes count and c becomes 'w', which allows 2, so the pattern passes.
     */
    private static void validatePattern() {// 校验日期格式的模式串
      HashMap<Character, TemporalField> fields = new HashMap<>();
      String srcString = "abcdefg";
      int length = srcString.length(); //字符串长度
      for (int i = 0; i < length; i++) {
        char c = srcString.charAt(i);
        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
          int j;
          // The empty loop only advances j to the end of the run of identical letters, so count =
          // j - i is the run length; "xxx" gives 3.
          for (j = i + 1; j < length && srcString.charAt(j) == c; j++) {
          }
          int count = j - i;
          if (c == 'p') {  //填充字母 p
            int pad = 0;
            // A 'p' run at the end of the pattern, or one followed by a non-letter, leaves count
            // at 0 and throws below; "pp" alone fails this way.
            if (j < length) {
              c = srcString.charAt(j);
              if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                int end;
                for (end = j + 1; end < length && srcString.charAt(end) == c; end++) {
                }
                pad = end - j;
                j = end;
              } else {
                pad = count;
                count = 0;
              }
            } else {
              pad = count;
              count = 0;
            }
            if (count == 0) {
              throw new IllegalArgumentException("Pad letter 'p' must be followed by valid pad pattern: " + srcString);
            }
            // From here count is the length of the letter run after the pad and c is that letter,
            // so the checks below apply to it and not to 'p'.
            count = pad;
          }
          TemporalField fld = fields.get(c);

          if (c == 'x') {
            if (count > 5) {
              throw new IllegalArgumentException("Too many pattern letters: " + c);
            }
            if (count != 1) {
              int parity = count % 2;
            }
          } else if (c == 'W'){
            if (count > 1) {
              throw new IllegalArgumentException("Too many pattern letters: " + c);
            }
          } else if (c == 'w') {
            if (count > 2) {
              throw new IllegalArgumentException("Too many pattern letters: " + c);
            }
          } else if (c != 'Y') {
            throw new IllegalArgumentException("Unknown pattern letter: " + c);
          }
          // Setting i to j - 1 makes the loop's i++ land on the first character after the run.
          i = j - 1;
        } else {
          if (c == '\'') {
            int next = i + 1;

            // Scans from just after the opening quote to the closing one; two quotes in a row are
            // an escaped quote and are stepped over together.
            for (i = next; i < length; i++) {
              if (srcString.charAt(i) == '\'') {
                if (i + 1 < length && srcString.charAt(i + 1) == '\'') {
                  i++;
                } else {
                  break;
                }
              }
            }

            // Running off the end means the literal was never closed.
            if (i >= length) {
              throw new IllegalArgumentException("Pattern ends with an incomplete string literal: " + srcString);
            }
            srcString.substring(next, i);
          } else if (c == '{' || c == '}' || c == '#') {
            throw new IllegalArgumentException("Pattern includes reserved character: '" + c + "'");
          }
        }
      }
    }

    /**
     * The cast to T is erased at run time, so the throwable is rethrown as is while the compiler
     * treats it as unchecked. The RuntimeException return type lets callers write throw
     * sneakyThrow(t) to end a branch.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Factory for loaders that open {@link java.io.InputStream}s for {@link Uri}s.
   */
  public static class InputStreamLoader implements TeardownHandler<Uri, InputStream>,
      UriModelLoader.DataFetcherFactory<InputStream> {

    /**
     * Validates a sequence of number characters. It strips one leading sign, then a random coin
     * flip picks between two scans. The first accumulates digits into a long and counts
     * significant digits in precision; the second copies significant digits into a char array and
     * uses precision only as a decimal-point flag. Both allow one '.', stop at 'e' or 'E', reject
     * other characters and throw NumberFormatException if no digit was seen.
     */
    public static void parseNumberChars() {// 解析数值字符
      char[] parsingBuffer = "abcdefthijklmnopqrstuvwxyz".toCharArray();
      int length = parsingBuffer.length;
      int precision = 0;

      try {
        int startPos;
        if (parsingBuffer[0] == '-' || parsingBuffer[0] == '+') {
          // length counts the characters still to read, so dropping the sign shortens it and
          // startPos skips past it.
          length --;
          startPos = 1;
        } else {
          startPos = 0;
        }
        // The branch is chosen at random, not from the input.
        boolean assumeHex = (new Random()).nextBoolean();
        if (assumeHex) {
          long result = 0;
          boolean dot = false;
          // For "120", '1' sets precision 1 and result 1, and '2' gives precision 2 and result 12.
          // '0' arrives with a non-zero result, so result becomes 120 and precision 3. For "007",
          // the leading zeros only set precision to 1, and '7' keeps it at 1 because result is
          // still 0.
          for (; length > 0; length--) {
            int c = parsingBuffer[startPos];
            if (c != '0') {
              if (c >= '1' && c <= '9') {
                c -= '0';
                if (precision != 1 || result != 0L) {
                  precision++;
                }
                result = result * 10L + c;
              } else if (c == '.') {
                if (dot) { //出现过就不行了
                  throw new NumberFormatException();
                }
                dot = true;
              } else {
                // Non-ASCII characters that Character.isDigit accepts are converted with
                // Character.digit and treated like the ASCII digits above.
                if (!Character.isDigit((char) c)) {
                  if (c != 'e' && c != 'E') {
                    throw new NumberFormatException();
                  }
                  break;
                }
                c = Character.digit((char) c, 10);
                if (c == 0) {
                  if (precision == 0) {
                    precision = 1;
                  } else if (result != 0L) {
                    result *= 10L;
                    precision++;
                  }
                } else {
                  if (precision != 1 || result != 0L) {
                    precision++;
                  }
                  result = result * 10L + c;
                }
              }
            } else if (precision != 0) {
              if (result != 0L) {
                result *= 10L;
                precision++;
              }
            } else {
              precision = 1;
            }
            startPos++;
          }
          // precision stays 0 only when no digit was read at all, as with "." or "-".
          if (precision == 0) {
            throw new NumberFormatException();
          }
          return;
        }
        // cpy is sized to the characters left after the sign, which is enough for every digit
        // copied.
        char[] cpy = new char[length];
        int digitCount = 0;
        int num = 0;
        // 此分支中 precision 用作小数点标记
        while (true) {
          if (length > 0) {
            char c = parsingBuffer[startPos];
            if (c >= '0' && c <= '9' || Character.isDigit(c)) {
              // For "0.05", the first '0' is stored at cpy[0] with digitCount 1 while num stays 0,
              // and '.' sets the flag. The next '0' is skipped because num is 0. '5' then
              // overwrites cpy[0], num becomes 1 and digitCount stays 1.
              if (c != '0' && Character.digit(c, 10) != 0) {
                if (digitCount != 1 || num != 0) {
                  digitCount++;
                }
                cpy[num++] = c;
              } else if (digitCount == 0) {
                cpy[num] = c;
                digitCount = 1;
              } else if (num != 0) {
                cpy[num++] = c;
                digitCount++;
              }
              startPos++;
              length--;
              continue;
            }
            if (c == '.') {
              // A second '.' is rejected.
              if (precision != 0) {
                throw new NumberFormatException();
              }
              precision = 1;
              startPos++;
              length--;
              continue;
            }
            if (c != 'e' && c != 'E') {
              throw new NumberFormatException();
            }
          }
          // Reached when the input is used up or an 'e'/'E' stops the scan; either way at least
          // one digit is required.
          if (digitCount == 0) {
            throw new NumberFormatException();
          }
          break;
        }
        return;
      } catch (ArrayIndexOutOfBoundsException e) {
        throw new NumberFormatException();
      } catch (NegativeArraySizeException e) {
        throw new NumberFormatException();
      }
    }

    /**
     * Stores the resolver handed to every InputStreamFetcher this factory builds.
     */
    public InputStreamLoader(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }
    /**
     * No resources are held, so teardown does nothing.
     */
    @Override
    public void teardown() {
    }
    /**
     * Each call builds a new InputStreamFetcher over the shared resolver and the requested Uri.
     */
    @Override
    public DataFetcher<InputStream> buildFetcher(Uri model) {
      return new InputStreamFetcher(contentResolver, model);
    }
    /**
     * multiFactory is not consulted; the returned loader routes every fetcher request back here.
     */
    @Override
    public ModelLoader<Uri, InputStream> create(MultiModelLoaderFactory multiFactory) {
      return new UriModelLoader<>(this);
    }
    private final ContentResolver contentResolver;
    private long position;
  }
  /**
   * Matching is exact and case-sensitive on the scheme string. A Uri with no scheme gives null,
   * for which HashSet.contains returns false, so such Uris are not handled. The unmodifiable
   * wrapper keeps the set fixed after class initialisation.
   */
  private static final Set<String> SUPPORTED_SCHEMES =
          Collections.unmodifiableSet(
                  new HashSet<String>(
                          Arrays.asList(
                                  new String[]{ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT}
                          )));
  /**
   * Set at construction and used for every buildLoadData call; it decides which DataFetcher type
   * this loader produces.
   */
  private final DataFetcherFactory<Data> fetcherFactory;
  public UriModelLoader(DataFetcherFactory<Data> factory) {
    this.fetcherFactory = factory;
  }

  /**
   * Same owner hand-off wait as ParcelFileDescriptorLoader.runWithQueue, with its own fresh lock,
   * condition and queue per call and this class's sneakyThrow for rethrowing.
   */
  private final void awaitQueue() { // 在条件变量上等待队列
    try {
      Lock lock = new ReentrantLock();
      Condition condition = lock.newCondition();

      Queue<String> queue = new PriorityQueue<>() ;

      Thread thread = null;
      try {
        lock.lockInterruptibly();
      } catch (InterruptedException e) {
        e.printStackTrace();
        return;
      }
      while (true) {
        Thread mThread = null;
        while (true) {
          Throwable failure;
          unlockAndRethrow:
          {
            failed:
            {
              InterruptedException interruption;
              interrupted:
              {
                try {
                  try {
                    while (true) {
                      // With no queued head, the lock is released right here, because this return
                      // skips the unlock calls further down.
                      if (queue.peek() == null) {
                        lock.unlock();
                        return;
                      }
                      if (mThread == null) {
                        mThread = Thread.currentThread();
                        break;
                      }
                      condition.await();
                    }
                  } catch (InterruptedException caught) {
                    interruption = caught;
                    break interrupted;
                  }
                } catch (Throwable caught) {
                  failure = caught;
                  break failed;
                }
                try {
                  // The one-nanosecond timed wait releases and reacquires the lock. The outer loop
                  // then clears mThread and checks the queue again.
                  condition.awaitNanos(1L);
                } catch (Throwable caught) {
                  if (mThread != mThread) {
                    thread = mThread;
                  }
                  try {
                    throw caught;
                  } catch (InterruptedException rethrown) {
                    mThread = thread;
                    interruption = rethrown;
                    break interrupted;
                  } catch (Throwable rethrown) {
                    mThread = thread;
                    failure = rethrown;
                    break unlockAndRethrow;
                  }
                }
                if (mThread == mThread) {
                  break;
                }
                continue;
              }
              try {
                interruption.printStackTrace();
              } catch (Throwable caught) {
                failure = caught;
                break failed;
              }
              // Cleanup after an interruption wakes one waiter if work remains and no owner is
              // set, then releases the lock.
              if (mThread == null && queue.peek() != null) {
                condition.signal();
              }
              lock.unlock();
              return;
            }
          }
          if (mThread == null && queue.peek() != null) {
            condition.signal();//唤醒下一个
          }
          lock.unlock();
          // The failure is rethrown only after the lock is released.
          throw failure;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Same ChoiceFormat-style scan as ParcelFileDescriptorLoader.parseNumber, as an instance method:
   * limit text, a '<', '≤' or '#' separator, choice text, then '|'.
   */
  private final void parseChoicePattern() { // 解析选择格式的模式串
    StringBuffer[] tempString = new StringBuffer[2];
    for (int i = 0; i < tempString.length; i++) {
      tempString[i] = new StringBuffer();
    }
    double[] limits = new double[30];
    String[] choices = new String[30];
    double previousNum = Double.NaN; //上一个数字
    double num = 0.0;  //当前数字
    String segment = "abcdefghijk";
    boolean quoteOpen = false;
    int keep = 0;//当前写入的缓冲区
    int count = 0;
    int position = 0;
    while (position < segment.length()) {
      char ch = segment.charAt(position);
      if (ch == '\'') {
        if ((position + 1 < segment.length()) && segment.charAt(position + 1) == ch) { //两个单引号表示一个单引号
          tempString[keep].append(ch);
          position++;
        } else {
          quoteOpen = !quoteOpen;
        }
      } else if (quoteOpen) {
        tempString[keep].append(ch);
      } else if (ch == '<' ||  ch == '≤' || ch == '#') {
        if (tempString[0].length() == 0) {
          throw new IllegalArgumentException();
        }
        try {
          String temp = tempString[0].toString();
          if (temp.equals("")) { //无穷大
            num = java.lang.Double.POSITIVE_INFINITY;
          } else if (temp.equals("")) { //无穷小
            num = java.lang.Double.NEGATIVE_INFINITY;
          } else {
            num = java.lang.Double.parseDouble(tempString[0].toString());
          }
        } catch (Exception e) {
          throw new IllegalArgumentException();
        }
        if (ch == '<' && num != java.lang.Double.POSITIVE_INFINITY) {
          int order = num > java.lang.Double.NEGATIVE_INFINITY ? 1 : num == java.lang.Double.NEGATIVE_INFINITY ? 0 : -1;
        }
        if (num <= previousNum) {
          throw new IllegalArgumentException();
        }
        tempString[0].setLength(0);
        keep = 1;
      } else if (ch == '|') { //一项结束
        // Records the entry and resets the text buffer; previousNum now holds this limit for the
        // next ordering check.
        limits[count] = num;
        choices[count] = tempString[1].toString();
        count++;
        tempString[1].setLength(0);
        previousNum = num;
        keep = 0;
      } else {
        tempString[keep].append(ch);
      }
      position++;
    }//扫描结束，把剩余的加到表中
    // Stores the trailing entry that had no closing '|'.
    if (keep == 1) {
      limits[count] = num;
      choices[count] = tempString[1].toString();
    }
  }

  // 按格式生成模式字符串
  public static void buildFormatPattern() {
    // Builds MessageFormat-style suffixes for a local array of ten Format slots, appending a
    // suffix for each non-null slot and then '}' for every slot. A number format equal to one of
    // the standard instances gets ",number", optionally with currency, percent or integer. Any
    // other DecimalFormat or ChoiceFormat appends its own toPattern().
    String defaultPattern = "";
    String[] styleNames = new String[] {defaultPattern, "short", "medium", "long", "full"};
    int[] styles = new int[]{};
    Format format[] = new Format[10];
    StringBuilder builder = new StringBuilder();

    for (int k = 0; k < format.length; k++) {
      // A null slot appends no suffix, only the closing brace below.
      Format f = format[k];//也可能为空
      if (f != null) {
        if (f instanceof NumberFormat) {  //数字类
          if (f.equals(NumberFormat.getInstance(null))) {
            builder.append(",number");
          } else if (f.equals(NumberFormat.getCurrencyInstance(null))) {
            builder.append(",number,currency");
          } else if (f.equals(NumberFormat.getPercentInstance(null))) {
            builder.append(",number,percent");
          } else if (f.equals(NumberFormat.getIntegerInstance(null))) {
            builder.append(",number,integer");
          } else if (f instanceof DecimalFormat) {
            builder.append(",number,");
            builder.append(((DecimalFormat) f).toPattern());
          } else if (f instanceof ChoiceFormat) {
            builder.append(",choice,");
            builder.append(((ChoiceFormat) f).toPattern());
          }
        } else if (f instanceof DateFormat) {
          // 判断时间类
          int index = 0;
          // Tries the five style slots in order and appends ",date" or ",time" at the first date
          // or time instance the format equals.
          for (; index < 5; index ++) {
            if (f.equals(DateFormat.getDateInstance(styles[index], null))) { //日期类型
              builder.append(",date");
              break;
            } else if (f.equals(DateFormat.getTimeInstance(styles[index], null))) {
              builder.append(",time");
              break;
            }
          }
          // index reaches 5 only when no style matched; a SimpleDateFormat then appends its full
          // pattern after ",date,".
          if (index >=5) { //都没对上
            if (f instanceof SimpleDateFormat) {
              builder.append(",date,");
              builder.append(((SimpleDateFormat) f).toPattern());
            }
          } else if (index != 0) {
            builder.append(',');
            builder.append(styleNames[index]);
          }
        }
      }
      // Appended for every slot, null ones included.
      builder.append('}');
    }
  }

  /**
   * Width, height and options are not read: the load data is keyed by an ObjectKey over the Uri
   * and fetched by whatever the factory builds for that Uri.
   */
  @Override
  public LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
    return new LoadData<>(new ObjectKey(model), fetcherFactory.buildFetcher(model));
  }

  /**
   * Instance form of the date-time pattern check in ParcelFileDescriptorLoader.validatePattern,
   * with the same letter limits.
   */
  public final void checkPattern() {// 校验日期格式的模式串
    HashMap<Character, TemporalField> fields = new HashMap<>();
    String srcString = "abcdefg";
    int length = srcString.length(); //字符串长度
    for (int i = 0; i < length; i++) {
      char c = srcString.charAt(i);
      if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
        int j;
        for (j = i + 1; j < length && srcString.charAt(j) == c; j++) {
        }
        int count = j - i;
        // For 'p', count is replaced by the length of the letter run that follows, and that letter
        // is checked instead.
        if (c == 'p') {  //填充字母 p
          int pad = 0;
          if (j < length) {
            c = srcString.charAt(j);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
              int end;
              for (end = j + 1; end < length && srcString.charAt(end) == c; end++) {
              }
              pad = end - j;
              j = end;
            } else {
              pad = count;
              count = 0;
            }
          } else {
            pad = count;
            count = 0;
          }
          // A trailing 'p' run and a 'p' run followed by a non-letter both end here.
          if (count == 0) {
            throw new IllegalArgumentException("Pad letter 'p' must be followed by valid pad pattern: " + srcString);
          }
          count = pad;
        }
        TemporalField fld = fields.get(c);

        // Limits per letter are 'x' at most 5, 'W' at most 1, 'w' at most 2 and 'Y' any count;
        // "www" throws Too many pattern letters.
        if (c == 'x') {
          if (count > 5) {
            throw new IllegalArgumentException("Too many pattern letters: " + c);
          }
          if (count != 1) {
            int parity = count % 2;
          }
        } else if (c == 'W'){
          if (count > 1) {
            throw new IllegalArgumentException("Too many pattern letters: " + c);
          }
        } else if (c == 'w') {
          if (count > 2) {
            throw new IllegalArgumentException("Too many pattern letters: " + c);
          }
        } else if (c != 'Y') {
          throw new IllegalArgumentException("Unknown pattern letter: " + c);
        }
        i = j - 1;
      } else {
        if (c == '\'') {
          int next = i + 1;

          for (i = next; i < length; i++) {
            if (srcString.charAt(i) == '\'') {
              if (i + 1 < length && srcString.charAt(i + 1) == '\'') {
                i++;
              } else {
                break;
              }
            }
          }

          // i reaches length only when no closing quote was found.
          if (i >= length) {
            throw new IllegalArgumentException("Pattern ends with an incomplete string literal: " + srcString);
          }
          srcString.substring(next, i);
        } else if (c == '{' || c == '}' || c == '#') {
          throw new IllegalArgumentException("Pattern includes reserved character: '" + c + "'");
        }
      }
    }
  }

  /**
   * Decides from the scheme alone; the Uri's path and authority are not examined.
   */
  @Override
  public boolean handles(Uri uri) {
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  /**
   * Erasure makes the cast unchecked, so checked throwables escape without a throws clause;
   * callers write throw sneakyThrow(t) so the branch ends for the compiler.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public char separator;
  public static long timestamp;
  /**
   * Implemented by the three nested loaders; buildLoadData calls buildFetcher once per request,
   * with the same Uri it wraps in the key.
   */
  public interface DataFetcherFactory<Data> {
    DataFetcher<Data> buildFetcher(Uri uri);
  }
}
