/*
 * Decodes one frame of a video into a pooled Bitmap resource, with the source given as an asset
 * descriptor, a byte buffer or a parcel descriptor. Each factory method pairs the decoder with a
 * matching initializer that points a MediaMetadataRetriever at the source. decode reads the frame
 * time, frame option and downsample strategy from Options, builds a fresh retriever, lets the
 * initializer set its data source, and extracts a frame. It releases the retriever in a finally
 * block, then wraps the bitmap with the pool. The two option keys digest their values so cache
 * keys differ per frame time and index; the other helper routines work on their own local data and
 * never touch decoding state.
 */
package com.chartboost.heliumsdk.impl;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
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
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * A {@link ResourceDecoder} that decodes {@link Bitmap}s from video files using
 * {@link MediaMetadataRetriever}.
 *
 * @param <T> The type of the source object containing the video file (for example,
 *            {@link ParcelFileDescriptor}).
 */
public class VideoBitmapDecoder<T> implements ResourceDecoder<T, Bitmap> {

  /**
   * Frame time meaning that no particular frame time was requested.
   */
  public static final long FRAME_TIME_UNSET = -1L;

  /**
   * Used as the frame option when the options carry none; it is passed straight to getFrameAtTime,
   * where 2 is MediaMetadataRetriever.OPTION_CLOSEST_SYNC.
   */
  public static final int DEFAULT_FRAME_INDEX = 2;

  private static short shortField;

  public static byte byteField;

  public static int intField;

  /**
   * Option key whose default is FRAME_TIME_UNSET, so a decode without a requested time asks for
   * -1. Its digest function writes the key bytes and then the time as eight bytes, so two requests
   * for different times produce different cache keys.
   */
  public static final DigestKey<Long> FRAME_TIME_OPTION = DigestKey.createWithValue(StringDecoder.decode(new byte[] {}, 206), FRAME_TIME_UNSET, new DigestKey.DigestFunction<Long>() {

      public long counter;

      // Eight bytes hold exactly one long. This one buffer is shared by every apply call on this
      // key, which is why apply locks on it.
      private final ByteBuffer buffer = ByteBuffer.allocate(8);

      // Scans the fixed literal "abcdefg" as a date-time style pattern. Quoted text is skipped,
      // the reserved characters '{', '}' and '#' are rejected, and each run of one repeated letter
      // is counted and checked against a per-letter limit. As written, the first letter 'a' forms
      // a run of one, matches none of x, W, w or Y, and so reaches the unknown-letter exception.
      private final void parsePattern() {
          HashMap map = new HashMap();
          for (int i = 0; i < 7; i++) {
              char charAt = "abcdefg".charAt(i);
              // Only letters form pattern fields. Of the other characters, only a quote or a
              // reserved character changes anything; all other punctuation passes through.
              if ((charAt < 'A' || charAt > 'Z') && (charAt < 'a' || charAt > 'z')) {
                  // Searches for the closing quote. Two quotes in a row inside a literal stand for
                  // one escaped quote, so i1 jumps past the second one and the search goes on.
                  if (charAt == '\'') {
                      int i1 = i + 1;
                      while (i1 < 7) {
                          if ("abcdefg".charAt(i1) == '\'') {
                              int i2 = i1 + 1;
                              if (i2 < 7 && "abcdefg".charAt(i2) == '\'') {
                                  i1 = i2;
                              } else {
                                  break;
                              }
                          }
                          i1++;
                      }
                      // i1 below 7 means a closing quote was found. If i1 ran to the end, the
                      // literal was never closed and the method throws instead.
                      if (i1 < 7) {
                          String ignored = "abcdefg".substring(i + 1, i1);
                          // Setting i to the closing quote lets the loop's i++ resume on the
                          // character after it.
                          i = i1;
                          continue;
                      } else {
                          throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", "abcdefg"));
                      }
                  } else if (charAt == '{' || charAt == '}' || charAt == '#') {
                      throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", charAt, "'"));
                  }
              } else {
                  // Counts the run of identical letters starting at i; for "yyyy" starting at i,
                  // i1 ends at i + 4 and i2 is 4.
                  int i1 = i + 1;
                  while (i1 < 7 && "abcdefg".charAt(i1) == charAt) {
                      i1++;
                  }
                  int i2 = i1 - i;
                  // A pad letter 'p' must be directly followed by another letter run. That run's
                  // length replaces i2, and i1 moves past it, so in "ppHH" the checks that follow
                  // see 'H' with a count of 2.
                  if (charAt == 'p') {
                      if (i1 < 7) {
                          charAt = "abcdefg".charAt(i1);
                          if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                              int i4 = i1 + 1;
                              while (i4 < 7 && "abcdefg".charAt(i4) == charAt) {
                                  i4++;
                              }
                              int i3 = i4 - i1;
                              i1 = i4;
                              i2 = i3;
                          } else {
                              i2 = 0;
                          }
                      } else {
                          i2 = 0;
                      }
                      // i2 is zero only when 'p' sits at the end or is followed by a non-letter,
                      // so those two cases share one exception.
                      if (i2 == 0) {
                          throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
                      }
                  }
                  TemporalField field = (TemporalField) map.get(charAt);
                  // Limits per letter: 'x' allows up to five letters, 'W' one, 'w' two, and 'Y'
                  // any count. Every other letter is rejected as unknown.
                  if (charAt == 'x') {
                      if (i2 <= 5) {
                          if (i2 != 1) {
                              int i4 = i2 % 2;
                          }
                      } else {
                          throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                      }
                  } else if (charAt == 'W') {
                      if (i2 > 1) {
                          throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                      }
                  } else if (charAt == 'w') {
                      if (i2 > 2) {
                          throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                      }
                  } else if (charAt != 'Y') {
                      throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", charAt));
                  }
                  // The loop's own i++ then lands on the first character after the run, so no
                  // letter is counted twice.
                  i = i1 - 1;
              }
          }
      }

      // Works on a fresh lock, condition and empty priority queue. Because the queue starts empty,
      // the first peek returns null and the method returns at once; the finally block then sees no
      // head element and only unlocks.
      private final void runQueue() {
          ReentrantLock lock = new ReentrantLock();
          Condition condition = lock.newCondition();
          PriorityQueue queue = new PriorityQueue();
          try {
              // If the thread is interrupted while waiting for the lock, it returns before
              // entering the try. This keeps the finally block from calling unlock on a lock this
              // thread never got, which would throw IllegalMonitorStateException.
              lock.lockInterruptibly();
          } catch (InterruptedException e) {
              e.printStackTrace();
              return;
          }
          Thread first = null;
          try {
              while (true) {
                  // The outer loop marks this thread as the leader on its first pass with a
                  // non-empty queue. Later passes wait on the condition until they are signalled.
                  first = null;
                  while (true) {
                      if (queue.peek() == null) {
                          return;
                      }
                      if (first == null) {
                          first = Thread.currentThread();
                          break;
                      }
                      condition.await();
                  }
                  try {
                      // A one-nanosecond timed wait briefly releases and re-takes the lock before
                      // the outer loop checks the queue again.
                      condition.awaitNanos(1L);
                  } catch (Throwable t) {
                      // Clearing first before rethrowing lets the finally block pass the signal on
                      // to another waiter.
                      first = null;
                      throw t;
                  }
              }
          } catch (InterruptedException e) {
              e.printStackTrace();
          } finally {
              // Hand the signal on if this thread did not take the head element.
              if (first == null && queue.peek() != null) {
                  condition.signal();
              }
              lock.unlock();
          }
      }

    // Feeds the key bytes and then the time into the digest. ByteBuffer defaults to big-endian, so
    // a time of -1 adds eight 0xFF bytes and a time of 1 adds seven zero bytes then 0x01.
    @Override
    public void apply(
        byte[] bytes, Long time, MessageDigest messageDigest) {
      messageDigest.update(bytes);
      // The lock keeps concurrent callers from overwriting each other's value in the shared
      // buffer. Resetting the position to 0 makes putLong write at the start, and the cast to
      // Buffer binds the call to Buffer.position, which exists on every Java runtime.
      synchronized (buffer) {
        ((Buffer) buffer).position(0);
        // array() hands over the whole eight-byte backing array, which is exactly the long just
        // written.
        messageDigest.update(buffer.putLong(time).array());
      }
    }
  });
  /**
   * Option key for the frame option passed to the retriever, defaulting to DEFAULT_FRAME_INDEX.
   * Its digest function writes the key bytes followed by the value as four bytes.
   */
  public static final DigestKey<Integer> FRAME_INDEX_OPTION = DigestKey.createWithValue(ByteDecoder.decode(new byte[] {}, 38), DEFAULT_FRAME_INDEX, new DigestKey.DigestFunction<Integer>() {

      public short offset;

      // Four bytes hold one int, shared by all apply calls on this key.
      private final ByteBuffer buffer = ByteBuffer.allocate(4);

      // Parses the fixed literal as a choice-style pattern. Each entry is limit text, then one of
      // '<', '#' or '≤', then format text, and '|' separates entries. Quotes switch literal mode,
      // and two quotes in a row add one quote. The literal "abcdefghijk" has no separator, so
      // every character goes into buffers[0] and, with part still 0, nothing is stored.
      private final void parseDecimal() {
          StringBuffer[] buffers = new StringBuffer[2];
          for (int i = 0; i < 2; i++) {
              buffers[i] = new StringBuffer();
          }
          // Room for thirty limit and format pairs; count indexes the next free slot.
          double[] limits = new double[30];
          String[] formats = new String[30];
          double d = 0.0;
          // previous starts as NaN, and any comparison with NaN is false, so the first limit
          // always passes the ordering check.
          double previous = Double.NaN;
          int part = 0;
          int count = 0;
          int inQuote = 0;
          for (int i = 0; i < 11; i++) {
              char ch = "abcdefghijk".charAt(i);
              if (ch == '\'') {
                  int next = i + 1;
                  if (next < 11 && "abcdefghijk".charAt(next) == ch) {
                      buffers[part].append(ch);
                      i = next;
                  } else {
                      // A lone quote flips between literal and pattern mode; inside a literal even
                      // separators are copied as text.
                      inQuote ^= 1;
                  }
              } else if (inQuote != 0) {
                  buffers[part].append(ch);
              } else if (ch != '<' && ch != '#' && ch != '\u2264') {
                  // A bar closes an entry: the current limit and format are stored, the format
                  // buffer is cleared, and parsing returns to limit text.
                  if (ch == '|') {
                      limits[count] = d;
                      formats[count] = buffers[1].toString();
                      count++;
                      buffers[1].setLength(0);
                      previous = d;
                      part = 0;
                  } else {
                      buffers[part].append(ch);
                  }
              } else {
                  // A separator with no limit text before it has nothing to parse, so it is
                  // rejected.
                  if (buffers[0].length() == 0) {
                      throw new IllegalArgumentException();
                  }
                  try {
                      String str = buffers[0].toString();
                      if (str.equals("")) {
                          d = Double.POSITIVE_INFINITY;
                      } else if (str.equals("")) {
                          d = Double.NEGATIVE_INFINITY;
                      } else {
                          d = Double.parseDouble(buffers[0].toString());
                      }
                  } catch (Exception e) {
                      throw new IllegalArgumentException();
                  }
                  if (ch == '<' && d != Double.POSITIVE_INFINITY) {
                      int sign = d > Double.NEGATIVE_INFINITY ? 1 : d == Double.NEGATIVE_INFINITY ? 0 : -1;
                  }
                  // Limits must strictly rise. In "2#a|1#b" the second limit 1 is not above 2, so
                  // the method throws.
                  if (d <= previous) {
                      throw new IllegalArgumentException();
                  }
                  buffers[0].setLength(0);
                  part = 1;
              }
          }
          // The last entry has no trailing bar. It is stored here only when parsing ended inside
          // format text.
          if (part == 1) {
              limits[count] = d;
              formats[count] = buffers[1].toString();
          }
      }

      // The three lists start empty, so the loop does not run, hasAdditions is false and nothing
      // is posted. With holders present, the first holder of the merged additions and moves would
      // get a zero-delay animation callback on its itemView.
      private static void runPendingAnimations() {
          ArrayList pending = new ArrayList<>();
          ArrayList additions = new ArrayList<>();
          ArrayList moves = new ArrayList<>();
          boolean empty = pending.isEmpty();
          int parity = 1;
          boolean hasPending = !empty;
          boolean hasAdditions = !additions.isEmpty();
          // parity starts at 1 and flips once per pending holder; it ends at 1 for an even count
          // and 0 for an odd count.
          for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) pending) {
              parity ^= 1;
          }
          pending.clear();
          if (hasAdditions) {
              ArrayList merged = SdkUtilityHelpers.mergeLists(additions, moves);
              if (!hasPending && parity == 0) {
                  throw null;
              }
              // Both terms are zero, so the delay is always 0 ms.
              long delay = Math.max(0L, 0L) + 0L;
              ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) merged.get(0)).itemView, null, delay);
          }
      }

      // Reads the first four bytes as a byte order mark. 00 00 FE FF gives UTF_32BE, EF BB BF
      // gives UTF_8, FF FE 00 00 gives UTF_32LE, FE FF gives UTF_16BE and FF FE gives UTF_16LE. A
      // freshly allocated array is all zero, so no mark matches, encoding stays null and the loop
      // prints one empty line for each of the ten bytes.
      private final void detectBomCharset() {
          byte[] bytes = new byte[10];
          int index = 0;
          int b0 = bytes[0] & 0xff;
          int b1 = bytes[1] & 0xff;
          int b2 = bytes[2] & 0xff;
          int b3 = bytes[3] & 0xff;
          String encoding;
          // The four-byte marks are tested before the two-byte ones sharing their prefix, so FF FE
          // 00 00 is read as UTF_32LE rather than UTF_16LE.
          if (b0 == 0) {
              if (b1 == 0 && b2 == 254 && b3 == 255) {
                  encoding = "UTF_32BE";
              } else if (b1 == 0 && b2 == 255 && b3 == 254) {
                  encoding = "";
              } else {
                  encoding = null;
              }
          } else if (b0 == 239) {
              if (b1 == 187 && b2 == 191) {
                  encoding = "UTF_8";
              } else {
                  encoding = null;
              }
          } else if (b0 == 254) {
              if (b1 == 255 && b2 == 0 && b3 == 0) {
                  encoding = "";
              } else if (b1 == 255) {
                  encoding = "UTF_16BE";
              } else {
                  encoding = null;
              }
          } else if (b0 == 255) {
              if (b1 == 254 && b2 == 0 && b3 == 0) {
                  encoding = "UTF_32LE";
              } else if (b1 == 254) {
                  encoding = "UTF_16LE";
              } else {
                  encoding = null;
              }
          } else {
              encoding = null;
          }
          if (encoding != null) {
              return;
          }
          for (; index < 10; index++) {
              int b = bytes[index] & 0xff;
              // Bytes with the high bit set, other than 160, take the first branch; both branches
              // print an empty line.
              if ((b & 0x80) != 0 && b != 160) {
                  System.out.println();
              } else {
                  System.out.println();
              }
          }
      }

      // Same steps as the private runQueue in the frame time key: with its fresh empty queue it
      // returns on the first peek and only unlocks.
      public final void runQueue() {
          ReentrantLock lock = new ReentrantLock();
          Condition condition = lock.newCondition();
          PriorityQueue queue = new PriorityQueue();
          try {
              lock.lockInterruptibly();
          } catch (InterruptedException e) {
              e.printStackTrace();
              return;
          }
          Thread first = null;
          try {
              while (true) {
                  first = null;
                  while (true) {
                      if (queue.peek() == null) {
                          return;
                      }
                      if (first == null) {
                          first = Thread.currentThread();
                          break;
                      }
                      condition.await();
                  }
                  try {
                      condition.awaitNanos(1L);
                  } catch (Throwable t) {
                      first = null;
                      throw t;
                  }
              }
          } catch (InterruptedException e) {
              e.printStackTrace();
          } finally {
              // Hand the signal on if this thread did not take the head element.
              if (first == null && queue.peek() != null) {
                  condition.signal();
              }
              lock.unlock();
          }
      }

    // Adds the option to the digest only when a value is present. A null value leaves the digest
    // untouched, so the key bytes are skipped too.
    @Override
    public void apply(
        byte[] bytes,
        Integer integerOption,
        MessageDigest messageDigest) {
      if (integerOption == null) {
        return;
      }

      messageDigest.update(bytes);
      // Locked for the same reason as the time key: every caller of this key shares the four-byte
      // buffer.
      synchronized (buffer) {
        ((Buffer) buffer).position(0);
        // Writes the value big-endian, so the default 2 adds the bytes 00 00 00 02.
        messageDigest.update(buffer.putInt(integerOption).array());
      }
    }

    // Checks whether a fixed character array reads as a decimal number, using one of two scanners
    // picked at random. Both skip a leading sign, allow one '.', stop at 'e' or 'E', reject any
    // other non-digit and throw if no digit was seen. The literal starts with 'a', which is no
    // digit, dot or exponent mark, so either scanner throws NumberFormatException at once.
    public final void validatePattern() {
        char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int remaining = chars.length;
        int state = 0;
        try {
            int index;
            // A leading sign is stepped over and takes one character off the count to scan.
            if (chars[0] == '-' || chars[0] == '+') {
                remaining--;
                index = 1;
            } else {
                index = 0;
            }
            // new Random().nextBoolean() picks the scanner, so the two paths run about equally
            // often.
            if (new Random().nextBoolean()) {
                long value = 0L;
                int dotSeen = 0;
                for (; remaining > 0; remaining--) {
                    int c = chars[index];
                    // In this scanner, state counts significant digits. "007" ends with state 1:
                    // the first zero sets it to 1, the second is ignored while value is 0, and '7'
                    // does not raise it because state is 1 and value 0. "70" ends with state 2 and
                    // value 70.
                    if (c != '0') {
                        if (c >= '1' && c <= '9') {
                            c -= '0';
                            if (state != 1 || value != 0L) {
                                state++;
                            }
                            value = value * 10L + c;
                        } else if (c == '.') {
                            if (dotSeen != 0) {
                                throw new NumberFormatException();
                            }
                            dotSeen = 1;
                        } else {
                            // Character.digit also accepts non-ASCII digits, which follow the same
                            // zero and non-zero rules as ASCII ones.
                            if (!Character.isDigit((char) c)) {
                                if (c != 'e' && c != 'E') {
                                    throw new NumberFormatException();
                                }
                                // An exponent mark ends the scan; whatever follows it is not
                                // checked.
                                break;
                            }
                            c = Character.digit((char) c, 10);
                            if (c == 0) {
                                if (state == 0) {
                                    state = 1;
                                } else if (value != 0L) {
                                    value *= 10L;
                                    state++;
                                }
                            } else {
                                if (state != 1 || value != 0L) {
                                    state++;
                                }
                                value = value * 10L + c;
                            }
                        }
                    } else if (state != 0) {
                        if (value != 0L) {
                            value *= 10L;
                            state++;
                        }
                    } else {
                        state = 1;
                    }
                    index++;
                }
                // state 0 means no digit of any kind was seen, such as after "+." alone, so the
                // input is rejected.
                if (state == 0) {
                    throw new NumberFormatException();
                }
                return;
            }
            // This scanner copies significant digits into digitChars, which is sized to the
            // characters left so it cannot overflow. Here state only records whether a '.' was
            // seen.
            char[] digitChars = new char[remaining];
            int count = 0;
            int pos = 0;
            while (true) {
                if (remaining > 0) {
                    char c = chars[index];
                    if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                        // A non-zero digit is always stored, and count rises except when the only
                        // thing seen so far is a single leading zero.
                        if (c != '0' && Character.digit(c, 10) != 0) {
                            if (count != 1 || pos != 0) {
                                count++;
                            }
                            digitChars[pos++] = c;
                        } else if (count == 0) {
                            digitChars[pos] = c;
                            count = 1;
                        } else if (pos != 0) {
                            digitChars[pos++] = c;
                            count++;
                        }
                        index++;
                        remaining--;
                        continue;
                    }
                    if (c == '.') {
                        if (state != 0) {
                            throw new NumberFormatException();
                        }
                        state = 1;
                        index++;
                        remaining--;
                        continue;
                    }
                    // The scanner leaves the loop on an exponent mark or when no characters
                    // remain, and then requires at least one digit.
                    if (c != 'e' && c != 'E') {
                        throw new NumberFormatException();
                    }
                }
                if (count == 0) {
                    throw new NumberFormatException();
                }
                break;
            }
            return;
        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
            throw new NumberFormatException();
        }
    }
  });
  /**
   * Shared by every decoder built with the two-argument constructor. build returns a new retriever
   * on each call, so no retriever is ever shared.
   */
  private static final RetrieverFactory DEFAULT_RETRIEVER_FACTORY = new RetrieverFactory();

  private static final String LOG_TAG = StringDecoder.decode(new byte[] {}, 71);
  public boolean flag;
  /**
   * Pool handed to BitmapResource.of with each decoded frame.
   */
  private final BitmapPool2 bitmapPool;
  /**
   * Sets the retriever's data source from the typed source object; this is the only part that
   * differs between the three factory variants.
   */
  private final RetrieverInitializer<T> initializer;
  /**
   * Creates one retriever per decode call; decode releases it afterwards.
   */
  private final RetrieverFactory retrieverFactory;

  /**
   * Creates a new instance of this decoder using the default factory
   *
   * @see #VideoBitmapDecoder(BitmapPool2, RetrieverInitializer,
   * VideoBitmapDecoder.RetrieverFactory)
   */
  public VideoBitmapDecoder(BitmapPool2 bitmapPool, RetrieverInitializer<T> initializer) {
    // Delegates with the default factory, whose build returns a plain new MediaMetadataRetriever.
    this(bitmapPool, initializer, DEFAULT_RETRIEVER_FACTORY);
  }

  /**
   * Creates a new instance of this decoder that decodes bitmaps from video files.
   *
   * @param bitmapPool An {@link BitmapPool2} to use to pool thumbnails.
   * @param factory    An factory class for accessing the retriever that will actually extract frames.
   */
  public VideoBitmapDecoder(BitmapPool2 bitmapPool,
                            RetrieverInitializer<T> initializer, RetrieverFactory factory) {
    this.bitmapPool = bitmapPool;
    this.initializer = initializer;
    this.retrieverFactory = factory;
  }

  /**
   * Creates a decoder for {@link AssetFileDescriptor} sources.
   */
  public static ResourceDecoder<AssetFileDescriptor, Bitmap> createAssetDecoder(
      BitmapPool2 bitmapPool) {
    // Pairs the decoder with the offset-aware asset initializer.
    return new VideoBitmapDecoder<>(bitmapPool, new AssetFileDescriptorInitializer());
  }

  /**
   * Creates a decoder for {@link ByteBuffer} sources.
   */
  public static ResourceDecoder<ByteBuffer, Bitmap> createByteBufferDecoder(
      BitmapPool2 bitmapPool) {
    // Pairs the decoder with the initializer that exposes the buffer through a MediaDataSource.
    return new VideoBitmapDecoder<>(bitmapPool, new ByteBufferInitializer());
  }

  /**
   * Creates a decoder for {@link ParcelFileDescriptor} sources.
   */
  public static ResourceDecoder<ParcelFileDescriptor, Bitmap> createParcelFileDescriptorDecoder(
      BitmapPool2 bitmapPool) {
    // Pairs the decoder with the initializer that passes the whole file descriptor.
    return new VideoBitmapDecoder<>(bitmapPool, new ParcelFileDescriptorInitializer());
  }

  /**
   * Verifies the APK at a fixed path with the apksig ApkVerifier. When it verifies and
   * checkCondition is true, it prints the signer count and, for each certificate, its subject DN,
   * key algorithm and key size; the digest lines print their labels only. A failed verification
   * prints "DOES NOT VERIFY" to standard error, and any exception is caught.
   */
  public static void printSignerInfo() {
      // Read before verification, it only decides whether the details are printed; verification
      // runs either way.
      boolean enabled = SdkUtilityHelpers.checkCondition();
      File apkFile = new File("/temp/apk");
      try {
          com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
          boolean verified = result.isVerified();
          if (verified) {
              ArrayList list = new ArrayList<>(result.getSignerCertificates());
              if (enabled) {
                  System.out.println("using");
                  System.out.println(" using v1 scheme (JAR signing): ");
                  System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                  System.out.println("Number of signers: " + list.size());
                  Iterator iterator = list.iterator();
                  int signer = 0;
                  while (iterator.hasNext()) {
                      X509Certificate certificate = (X509Certificate) iterator.next();
                      signer++;
                      System.out.println("Signer #" + signer + " certificate DN: " + certificate.getSubjectDN());
                      certificate.getEncoded();
                      System.out.println("Signer #" + signer + " certificate SHA-256 digest: ");
                      System.out.println("Signer #" + signer + " certificate SHA-1 digest: ");
                      System.out.println("Signer #" + signer + " certificate MD5 digest: ");
                      PublicKey publicKey = certificate.getPublicKey();
                      System.out.println("Signer #" + signer + " key algorithm: " + publicKey.getAlgorithm());
                      int bitLength;
                      // Key size comes from the modulus for RSA, the group order for EC and the
                      // prime P for DSA. A 2048-bit RSA key, for example, prints "key size (bits):
                      // 2048".
                      if (publicKey instanceof RSAKey) {
                          bitLength = ((RSAKey) publicKey).getModulus().bitLength();
                      } else if (publicKey instanceof ECKey) {
                          bitLength = ((ECKey) publicKey).getParams().getOrder().bitLength();
                      } else if (publicKey instanceof DSAKey) {
                          DSAParams params = ((DSAKey) publicKey).getParams();
                          if (params != null) {
                              bitLength = params.getP().bitLength();
                          } else {
                              // A DSA key without parameters, like any other key type, gets -1,
                              // which the print below turns into an empty size.
                              bitLength = -1;
                          }
                      } else {
                          bitLength = -1;
                      }
                      System.out.println(new StringBuilder().append("Signer #").append(signer).append(" key size (bits): ")
                              .append(bitLength != -1 ? String.valueOf(bitLength) : "").toString());
                      publicKey.getEncoded();
                      System.out.println("Signer #" + signer + " public key SHA-256 digest: ");
                      System.out.println("Signer #" + signer + " public key SHA-1 digest: ");
                      System.out.println("Signer #" + signer + " public key MD5 digest: ");
                  }
              }
          } else {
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
   * Walks the bytes of a fixed four-character string, combining each byte with carried-over bits
   * and OR-ing masked pieces into out at a moving position. After every second byte, both the
   * shift and the width return to zero.
   */
  public static void packBits() {
      byte[] bytes = "abcd".getBytes();
      int length = bytes.length;
      int[] masks = {};
      byte[] out = new byte[bytes.length];
      int end = length + 0;
      long bits = 10L;
      int shift = 2;
      int index = 0;
      int width = 8;
      int pos = 0;
      int count = 0;
      while (index < end) {
          int next = index + 1;
          // Each byte is shifted left by shift and merged with the carried bits. On the first
          // pass, 'a' is 97, 97 << 2 is 388, and 388 | 10 gives 398.
          long value = bits | (long) (bytes[index] & 0xff) << shift;
          shift += 8;
          int offset = 0 - width;
          out[pos] |= 0;
          int bitShift;
          for (bitShift = offset; bitShift < 8; bitShift += 8) {
              pos++;
              long previous = out[pos];
              out[pos] = (byte) (value >> bitShift - 8 & masks[8] | previous);
          }
          pos++;
          out[pos] = (byte) (out[pos] | (masks[bitShift] & value) << 8 - bitShift);
          out[pos] = (byte) (out[pos] | (masks[width] & value) << 1);
          long rest = value >> width;
          int after = pos + 1;
          out[after] = (byte) (out[after] | 0xffL & rest);
          bits = rest >> 8;
          offset -= 8;
          pos = after + 1;
          out[pos] = (byte) (out[pos] | masks[offset] & bits);
          width = -(offset - 8);
          count++;
          int remainder = count % 2;
          index = next;
          // count % 2 is zero after the second, fourth and later bytes, which restarts the bit
          // layout.
          if (remainder == 0) {
              shift = 0;
              width = 0;
          }
      }
  }

  /**
   * Same steps as the static variant in the frame index key: with its lists created empty, nothing
   * is merged or posted.
   */
  public final void runPendingAnimations() {
      ArrayList pending = new ArrayList<>();
      ArrayList additions = new ArrayList<>();
      ArrayList moves = new ArrayList<>();
      boolean empty = pending.isEmpty();
      int parity = 1;
      boolean hasPending = !empty;
      boolean hasAdditions = !additions.isEmpty();
      for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) pending) {
          parity ^= 1;
      }
      pending.clear();
      if (hasAdditions) {
          ArrayList merged = SdkUtilityHelpers.mergeLists(additions, moves);
          if (!hasPending && parity == 0) {
              throw null;
          }
          long delay = Math.max(0L, 0L) + 0L;
          ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) merged.get(0)).itemView, null, delay);
      }
  }

  /**
   * Same pattern scan as the one in the frame time key, over the same "abcdefg" literal, so it
   * also stops on the unknown letter 'a'.
   */
  public final void parsePattern() {
      HashMap map = new HashMap();
      for (int i = 0; i < 7; i++) {
          char charAt = "abcdefg".charAt(i);
          if ((charAt < 'A' || charAt > 'Z') && (charAt < 'a' || charAt > 'z')) {
              if (charAt == '\'') {
                  int i1 = i + 1;
                  while (i1 < 7) {
                      if ("abcdefg".charAt(i1) == '\'') {
                          int i2 = i1 + 1;
                          if (i2 < 7 && "abcdefg".charAt(i2) == '\'') {
                              i1 = i2;
                          } else {
                              break;
                          }
                      }
                      i1++;
                  }
                  if (i1 < 7) {
                      String ignored = "abcdefg".substring(i + 1, i1);
                      i = i1;
                      continue;
                  } else {
                      throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", "abcdefg"));
                  }
              } else if (charAt == '{' || charAt == '}' || charAt == '#') {
                  throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", charAt, "'"));
              }
          } else {
              int i1 = i + 1;
              while (i1 < 7 && "abcdefg".charAt(i1) == charAt) {
                  i1++;
              }
              int i2 = i1 - i;
              if (charAt == 'p') {
                  if (i1 < 7) {
                      charAt = "abcdefg".charAt(i1);
                      if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                          int i4 = i1 + 1;
                          while (i4 < 7 && "abcdefg".charAt(i4) == charAt) {
                              i4++;
                          }
                          int i3 = i4 - i1;
                          i1 = i4;
                          i2 = i3;
                      } else {
                          i2 = 0;
                      }
                  } else {
                      i2 = 0;
                  }
                  if (i2 == 0) {
                      throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
                  }
              }
              TemporalField field = (TemporalField) map.get(charAt);
              if (charAt == 'x') {
                  if (i2 <= 5) {
                      if (i2 != 1) {
                          int i4 = i2 % 2;
                      }
                  } else {
                      throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                  }
              } else if (charAt == 'W') {
                  if (i2 > 1) {
                      throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                  }
              } else if (charAt == 'w') {
                  if (i2 > 2) {
                      throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                  }
              } else if (charAt != 'Y') {
                  throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", charAt));
              }
              i = i1 - 1;
          }
      }
  }

  /**
   * No source is turned away here, so every check happens inside decode.
   */
  @Override
  public boolean handles(T source, Options options) {
    return true;
  }

  @Override
  public Resource<Bitmap> decode(
      T resource, int outWidth, int outHeight, Options options)
      throws IOException {
    // A negative time other than FRAME_TIME_UNSET is rejected, with the value appended to the
    // message. A value of -5 throws, while -1 passes on to the retriever.
    final long frameTimeMicros = options.get(FRAME_TIME_OPTION);
    if (frameTimeMicros < 0 && frameTimeMicros != FRAME_TIME_UNSET) {
      throw new IllegalArgumentException(ByteDecoder.decode(new byte[] {}, 9)
          + frameTimeMicros);
    }
    // A missing index falls back to DEFAULT_FRAME_INDEX, so extractFrame always receives a
    // concrete option.
    Integer frameIndex = options.get(FRAME_INDEX_OPTION);
    if (frameIndex == null) {
      frameIndex = DEFAULT_FRAME_INDEX;
    }
    // Without a strategy the default one is used, so the scaled path below still has a strategy to
    // call.
    DownsampleStrategy strategy = options.get(DownsampleStrategy.OPTION);
    if (strategy == null) {
      strategy = DownsampleStrategy.DEFAULT;
    }

    Bitmap result;
    // Each decode gets its own retriever, so concurrent decodes never share retriever state.
    MediaMetadataRetriever mediaMetadataRetriever = retrieverFactory.build();
    try {
      // The data source must be set before any frame or metadata request. Extraction finishes
      // inside the try, so the bitmap exists before the retriever is released.
      initializer.initialize(mediaMetadataRetriever, resource);
      result =
          extractFrame(
              mediaMetadataRetriever, frameTimeMicros, frameIndex, outWidth, outHeight, strategy);
    } finally {
      // Released even when initialization or extraction throws, so a failed decode does not keep
      // the retriever's resources.
      mediaMetadataRetriever.release();
    }
    // Wraps the frame with the pool so the bitmap can go back to the pool when the resource is
    // recycled.
    return BitmapResource.of(result, bitmapPool);
  }

  private static Bitmap extractFrame(
      MediaMetadataRetriever mediaMetadataRetriever,
      long frameTimeMicros,
      int frameOption,
      int outWidth,
      int outHeight,
      DownsampleStrategy strategy) {
    // Scaled extraction needs getScaledFrameAtTime, which starts at API 27, and real target sizes.
    // Integer.MIN_VALUE in either dimension, or the NONE strategy, goes straight to the full-size
    // frame.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
        && outWidth != Integer.MIN_VALUE
        && outHeight != Integer.MIN_VALUE
        && strategy != DownsampleStrategy.NONE) {
      Bitmap result =
          extractScaledFrame(
              mediaMetadataRetriever, frameTimeMicros, frameOption, outWidth, outHeight, strategy);
      // A null from the scaled path, including after any error it caught, falls through to the
      // unscaled call rather than failing.
      if (result != null) {
        return result;
      }
    }

    Bitmap result = getFrameAtTime(mediaMetadataRetriever, frameTimeMicros, frameOption);
    // Both paths came back empty, so the failure is reported as an unchecked
    // FrameLoadFailedException instead of a null bitmap.
    if (result == null) {
      throw new FrameLoadFailedException();
    }
    return result;
  }

  private static Bitmap getFrameAtTime(
      MediaMetadataRetriever mediaMetadataRetriever, long frameTimeMicros, int frameOption) {
    // Time and option pass through unchanged, so the default option 2 picks the sync frame closest
    // to the requested time.
    return mediaMetadataRetriever.getFrameAtTime(frameTimeMicros, frameOption);
  }

  @TargetApi(Build.VERSION_CODES.O_MR1)
  private static Bitmap extractScaledFrame(
      MediaMetadataRetriever mediaMetadataRetriever,
      long frameTimeMicros,
      int frameOption,
      int outWidth,
      int outHeight,
      DownsampleStrategy strategy) {
    // Any Throwable, such as parseInt failing on missing metadata, is caught and logged, and the
    // method returns null so the caller can fall back to an unscaled frame.
    try {
      int width =
          Integer.parseInt(
              mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
      int height =
          Integer.parseInt(
              mediaMetadataRetriever.extractMetadata(
                  MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
      int orientation =
          Integer.parseInt(
              mediaMetadataRetriever.extractMetadata(
                  MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
      // A rotation of 90 or 270 swaps the stored sizes, so the scale is worked out against the
      // frame as displayed. A 1920x1080 video rotated 90 becomes 1080 wide and 1920 high.
      int inWidth = orientation == 90 || orientation == 270 ? height : width;
      int inHeight = orientation == 90 || orientation == 270 ? width : height;

      // The same factor applies to both sides, keeping the aspect ratio. With a factor of 0.5,
      // that 1080x1920 frame is requested as 540x960, each side rounded to the nearest pixel.
      float scale = strategy.getScaleFactor(inWidth, inHeight, outWidth, outHeight);
      return mediaMetadataRetriever.getScaledFrameAtTime(
          frameTimeMicros,
          frameOption,
          Math.round(scale * inWidth),
          Math.round(scale * inHeight));
    } catch (Throwable t) {
      // Logs the caught error only when the tag is loggable at level 3, so quiet builds skip the
      // message.
      if (LogUtil.isLoggable(StringDecoder.decode(new byte[] {}, 230), 3)) {
        LogUtil.debug(ByteDecoder.decode(new byte[] {}, 121), ByteDecoder.decode(new byte[] {}, 94), t);
      }
    }
    return null;
  }

  /**
   * Holds the build method decode uses to get a retriever; a subclass passed to the three-argument
   * constructor can supply a different one.
   */
  public static class RetrieverFactory {
    public long longValue;

    public char firstChar;

    public float firstFloat;

    public float secondFloat;

    public char secondChar;

    private double doubleValue;

    /**
     * Reads the first line of the file "temp", cuts everything from '#' on and trims it, then
     * checks that the rest forms a Java class name. It prints the last error found, or "null" when
     * the name passes. For "a b", the space first sets the syntax error, and then the space fails
     * the identifier check and overwrites it with the provider-class message.
     */
    private final void readProviderConfig() {
        String error = null;
        BufferedReader reader;
        try {
            reader = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        ArrayList list = new ArrayList<>();
        String line;
        try {
            line = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            line = null;
        }
        // The reader is closed right after the one line is read, whether or not the read
        // succeeded, and before any checking starts.
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (line == null) {
            return;
        }
        int commentStart = line.indexOf('#');
        String className = (commentStart >= 0 ? line.substring(0, commentStart) : line).trim();
        int length = className.length();
        if (length != 0) {
            if (className.indexOf(' ') >= 0 || className.indexOf('\t') >= 0) {
                error = "Illegal configuration-file syntax";
            }
            int codePoint = className.codePointAt(0);
            if (!Character.isJavaIdentifierStart(codePoint)) {
                error = "Illegal provider-class name: ";
            }
            int nextCodePoint;
            // Stepping by Character.charCount treats a supplementary character as one code point
            // rather than two chars.
            for (int n = Character.charCount(codePoint); n < length; n += Character.charCount(nextCodePoint)) {
                nextCodePoint = className.codePointAt(n);
                if (!Character.isJavaIdentifierPart(nextCodePoint) && nextCodePoint != '.') {
                    error = "Illegal provider-class name: ";
                }
            }
            list.add(className);
            System.out.println(error);
        }
    }

    /**
     * Same verification and printing steps as the public printSignerInfo of the outer class.
     */
    private static void printSignerInfo() {
        boolean enabled = SdkUtilityHelpers.checkCondition();
        File apkFile = new File("/temp/apk");
        try {
            com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
            boolean verified = result.isVerified();
            if (verified) {
                ArrayList list = new ArrayList<>(result.getSignerCertificates());
                if (enabled) {
                    System.out.println("using");
                    System.out.println(" using v1 scheme (JAR signing): ");
                    System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                    System.out.println("Number of signers: " + list.size());
                    Iterator iterator = list.iterator();
                    int signer = 0;
                    while (iterator.hasNext()) {
                        X509Certificate certificate = (X509Certificate) iterator.next();
                        signer++;
                        System.out.println("Signer #" + signer + " certificate DN: " + certificate.getSubjectDN());
                        certificate.getEncoded();
                        System.out.println("Signer #" + signer + " certificate SHA-256 digest: ");
                        System.out.println("Signer #" + signer + " certificate SHA-1 digest: ");
                        System.out.println("Signer #" + signer + " certificate MD5 digest: ");
                        PublicKey publicKey = certificate.getPublicKey();
                        System.out.println("Signer #" + signer + " key algorithm: " + publicKey.getAlgorithm());
                        int bitLength;
                        if (publicKey instanceof RSAKey) {
                            bitLength = ((RSAKey) publicKey).getModulus().bitLength();
                        } else if (publicKey instanceof ECKey) {
                            bitLength = ((ECKey) publicKey).getParams().getOrder().bitLength();
                        } else if (publicKey instanceof DSAKey) {
                            DSAParams params = ((DSAKey) publicKey).getParams();
                            if (params != null) {
                                bitLength = params.getP().bitLength();
                            } else {
                                bitLength = -1;
                            }
                        } else {
                            bitLength = -1;
                        }
                        System.out.println(new StringBuilder().append("Signer #").append(signer)
                                .append(" key size (bits): ")
                                .append(bitLength != -1 ? String.valueOf(bitLength) : "").toString());
                        publicKey.getEncoded();
                        System.out.println("Signer #" + signer + " public key SHA-256 digest: ");
                        System.out.println("Signer #" + signer + " public key SHA-1 digest: ");
                        System.out.println("Signer #" + signer + " public key MD5 digest: ");
                    }
                }
            } else {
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
     * Checks five classes as interface candidates. Each must load by name through the bootstrap
     * loader as the same Class object, must be an interface, and must not repeat. The array holds
     * String.class five times, which loads fine but is no interface, so the first pass throws the
     * "is not an interface" error.
     */
    public static void checkInterfaces() {
        Class[] interfaces = {String.class, String.class, String.class, String.class, String.class};
        IdentityHashMap seen = new IdentityHashMap<>(5);
        int i = 0;
        Object loaded;
        while (true) {
            Class loadedClass = null;
            loaded = null;
            if (i >= 5) {
                break;
            }
            Class type = interfaces[i];
            try {
                // initialize is false and the loader is null, so the lookup does not run static
                // initializers. A ClassNotFoundException leaves loaded null, and the identity
                // check below then reports the class as not visible.
                loadedClass = Class.forName(type.getName(), false, null);
                loaded = loadedClass;
            } catch (ClassNotFoundException e) {
            }
            if (loaded != type) {
                throw new IllegalArgumentException(SdkUtilityHelpers.concatClassString(type, " is not visible from class loader"));
            }
            if (!loadedClass.isInterface()) {
                throw new IllegalArgumentException(SdkUtilityHelpers.appendClassString(loadedClass, new StringBuilder(),
                        " is not an interface"));
            }
            // IdentityHashMap.put returns the earlier value for a key already present, so a second
            // copy of the same Class yields non-null and is rejected.
            if (seen.put(loaded, Boolean.TRUE) != null) {
                throw new IllegalArgumentException(SdkUtilityHelpers.appendClass(loadedClass, SdkUtilityHelpers.newBuilder("repeated interface: ")));
            }
            i++;
        }
        // 17 is Modifier.PUBLIC plus Modifier.FINAL. A non-public type drops the flags to FINAL
        // alone (16) and records its package prefix, ending in the dot.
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
                    packageName = name.substring(0, lastDot);
                }
                // The first loop's final pass leaves loaded null, so it becomes a package name
                // only through a non-public type, and the flags are printed only when it stays
                // null.
                if (loaded == null) {
                    loaded = packageName;
                }
            }
            j++;
        }
        if (loaded == null) {
            SdkUtilityHelpers.printIntString(accessFlags, "", System.out);
        }
    }

    /**
     * Opens a fixed file and feeds it in 512-byte chunks to cipher.update until a call returns
     * non-empty output or the stream ends. The outer try ensures the stream is closed on every
     * path after it opened, including the early returns.
     */
    public static void readCipherStream() {
        Cipher cipher = null;
        InputStream stream;
        try {
            stream = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        try {
        byte[] output = new byte[0];
        try {
            cipher = Cipher.getInstance("");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            return;
        }
        byte[] data = new byte[512];
        int produced = 0;
        // produced stays 0 while update returns null or an empty array, so reading goes on until
        // real output appears.
        while (produced == 0) {
            int read;
            try {
                read = stream.read(data);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // read returns -1 at the end of the stream, which stops the loop with a return.
            if (read == -1) {
                if (output != null && output.length == 0) {
                }
                return;
            }
            output = cipher.update(data, 0, read);
            if (output != null) {
                produced = output.length;
            }
        }
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gets a keystore of the platform default type, since the provider stays null. For each key
     * entry among the aliases from SdkUtilityHelpers.listAliases, it prints a message with the
     * length of that entry's certificate chain. The charsets array has one element when a default
     * charset exists, otherwise none.
     */
    private final void listKeyEntries() throws KeyStoreException, NoSuchProviderException {
        String defaultType = KeyStore.getDefaultType();
        String provider = null;
        KeyStore keyStore;
        if (provider != null) {
            keyStore = KeyStore.getInstance(defaultType, provider);
        } else {
            keyStore = KeyStore.getInstance(defaultType);
        }
        Charset charset = Charset.defaultCharset();
        Charset[] charsets = charset != null ? new Charset[]{charset} : new Charset[0];
        Enumeration aliases = SdkUtilityHelpers.listAliases("  for ", new ArrayList<>(), keyStore);
        if (aliases != null) {
            while (aliases.hasMoreElements()) {
                String alias = (String) aliases.nextElement();
                if (keyStore.isKeyEntry(alias)) {
                    if (!keyStore.isKeyEntry(alias)) {
                        SdkUtilityHelpers.printWithCount(SdkUtilityHelpers.concatFour(" entry \"", null, "\" does not contain a ", alias),
                                charsets.length, System.out);
                    }
                    // The chain length becomes the count printed with the message for this alias.
                    Certificate[] certificateChain = keyStore.getCertificateChain(alias);
                    SdkUtilityHelpers.printWithCount(SdkUtilityHelpers.concatThree(" entry \"", null, "\" does not contain a "),
                            certificateChain.length, System.out);
                }
            }
        }
    }

    /**
     * Returns a new retriever on every call; the caller owns it and must release it, as decode
     * does in its finally block.
     */
    public MediaMetadataRetriever build() {
      return new MediaMetadataRetriever();
    }
  }

  /**
   * Sets up the retriever from an AssetFileDescriptor. Its constructor is private, so it is
   * created only inside the outer class through createAssetDecoder.
   */
  public static final class AssetFileDescriptorInitializer
      implements RetrieverInitializer<AssetFileDescriptor> {
    public boolean active;

    public int counter;

    public boolean flag;

    private String label;

    public short flagShort;

    private static double flagDouble;

    private AssetFileDescriptorInitializer() { }

    /**
     * Same bit-packing walk as the outer packBits, over the same four-byte input.
     */
    public static void packBits() {
        byte[] bytes = "abcd".getBytes();
        int length = bytes.length;
        int[] masks = {};
        byte[] out = new byte[bytes.length];
        int end = length + 0;
        long bits = 10L;
        int shift = 2;
        int index = 0;
        int width = 8;
        int pos = 0;
        int count = 0;
        while (index < end) {
            int next = index + 1;
            long value = bits | (long) (bytes[index] & 0xff) << shift;
            shift += 8;
            int offset = 0 - width;
            out[pos] |= 0;
            int bitShift;
            for (bitShift = offset; bitShift < 8; bitShift += 8) {
                pos++;
                long previous = out[pos];
                out[pos] = (byte) (value >> bitShift - 8 & masks[8] | previous);
            }
            pos++;
            out[pos] = (byte) (out[pos] | (masks[bitShift] & value) << 8 - bitShift);
            out[pos] = (byte) (out[pos] | (masks[width] & value) << 1);
            long rest = value >> width;
            int after = pos + 1;
            out[after] = (byte) (out[after] | 0xffL & rest);
            bits = rest >> 8;
            offset -= 8;
            pos = after + 1;
            out[pos] = (byte) (out[pos] | masks[offset] & bits);
            width = -(offset - 8);
            count++;
            int remainder = count % 2;
            index = next;
            if (remainder == 0) {
                shift = 0;
                width = 0;
            }
        }
    }

    /**
     * The descriptor may cover a larger file, so the start offset and length limit the retriever
     * to this asset's bytes. Passing only the descriptor would read the whole file from its start.
     */
    @Override
    public void initialize(
        MediaMetadataRetriever retriever,
        AssetFileDescriptor assetFileDescriptor) {
      retriever.setDataSource(
          assetFileDescriptor.getFileDescriptor(),
          assetFileDescriptor.getStartOffset(),
          assetFileDescriptor.getLength());
    }

    /**
     * Same chunked cipher feed as the factory's readCipherStream, except that the end of the
     * stream breaks out of the loop rather than returning. The stream is closed in the finally
     * block either way.
     */
    public final void readCipherStream() {
        InputStream is = null;
        try {
            is = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        try {
        byte[] input = new byte[]{};
        int hasMore = 0;
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            return;
        }
        byte[] data = new byte[512];
        while (hasMore == 0) {
            int n = 0;
            try {
                n = is.read(data);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            // Both branches break, so an end of stream ends the loop whatever input holds.
            if (n == -1) {
                if (input == null || input.length == 0) {
                    break;
                }
                break;
            }

            byte[] prov = cipher.update(data, 0, n);
            if (prov != null) {
                hasMore = prov.length;
            }
        }
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
  }

  /**
   * Sets up the retriever from a ParcelFileDescriptor, reading its whole file.
   */
  public static final class ParcelFileDescriptorInitializer
      implements RetrieverInitializer<ParcelFileDescriptor> {
    private short flagShort;

    public static boolean flag;

    private static float ratio;

    public static byte flagByte;

    /**
     * Same one-line provider name check as in RetrieverFactory, here as a static method.
     */
    public static void readProviderConfig() {
        String error = null;
        BufferedReader reader;
        try {
            reader = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        ArrayList list = new ArrayList<>();
        String line;
        try {
            line = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            line = null;
        }
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (line == null) {
            return;
        }
        int commentStart = line.indexOf('#');
        String className = (commentStart >= 0 ? line.substring(0, commentStart) : line).trim();
        int length = className.length();
        if (length != 0) {
            if (className.indexOf(' ') >= 0 || className.indexOf('\t') >= 0) {
                error = "Illegal configuration-file syntax";
            }
            int codePoint = className.codePointAt(0);
            if (!Character.isJavaIdentifierStart(codePoint)) {
                error = "Illegal provider-class name: ";
            }
            int nextCodePoint;
            for (int n = Character.charCount(codePoint); n < length; n += Character.charCount(nextCodePoint)) {
                nextCodePoint = className.codePointAt(n);
                if (!Character.isJavaIdentifierPart(nextCodePoint) && nextCodePoint != '.') {
                    error = "Illegal provider-class name: ";
                }
            }
            list.add(className);
            System.out.println(error);
        }
    }

    @Override
    public void initialize(MediaMetadataRetriever retriever,
                           ParcelFileDescriptor resource) {
      // Passes only the descriptor with no offset or length, so the retriever reads the whole file
      // it refers to.
      retriever.setDataSource(resource.getFileDescriptor());
    }

    /**
     * Opens /proc/net/arp and reads lines while the split test holds. An array length is never
     * below zero, so the test is false after the first read and only one line is read. Errors are
     * printed, and the reader is closed in finally if it was opened.
     */
    public static void readArpTable() {
        BufferedReader b = null;
        try {
            b = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            do {
                line = b.readLine();
            } while (line != null && line.split(" +").length < 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (b != null) {
                    b.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
  }

  /**
   * Exposes a ByteBuffer to the retriever as a MediaDataSource that reads straight from that
   * buffer.
   */
  public static final class ByteBufferInitializer
      implements RetrieverInitializer<ByteBuffer> {

    private int count;
    private int[] table;
    private float ratio;

    public static char flagChar;

    public static int[] lookupTable;

    /**
     * Same two-scanner decimal check as validatePattern in the frame index key, over the same
     * literal, so it throws NumberFormatException on the leading 'a'.
     */
    public final void validateNumber() {
        char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int remaining = chars.length;
        int state = 0;
        try {
            int index;
            if (chars[0] == '-' || chars[0] == '+') {
                remaining--;
                index = 1;
            } else {
                index = 0;
            }
            if (new Random().nextBoolean()) {
                long value = 0L;
                int dotSeen = 0;
                for (; remaining > 0; remaining--) {
                    int c = chars[index];
                    if (c != '0') {
                        if (c >= '1' && c <= '9') {
                            c -= '0';
                            if (state != 1 || value != 0L) {
                                state++;
                            }
                            value = value * 10L + c;
                        } else if (c == '.') {
                            if (dotSeen != 0) {
                                throw new NumberFormatException();
                            }
                            dotSeen = 1;
                        } else {
                            if (!Character.isDigit((char) c)) {
                                if (c != 'e' && c != 'E') {
                                    throw new NumberFormatException();
                                }
                                break;
                            }
                            c = Character.digit((char) c, 10);
                            if (c == 0) {
                                if (state == 0) {
                                    state = 1;
                                } else if (value != 0L) {
                                    value *= 10L;
                                    state++;
                                }
                            } else {
                                if (state != 1 || value != 0L) {
                                    state++;
                                }
                                value = value * 10L + c;
                            }
                        }
                    } else if (state != 0) {
                        if (value != 0L) {
                            value *= 10L;
                            state++;
                        }
                    } else {
                        state = 1;
                    }
                    index++;
                }
                if (state == 0) {
                    throw new NumberFormatException();
                }
                return;
            }
            char[] digitChars = new char[remaining];
            int count = 0;
            int pos = 0;
            while (true) {
                if (remaining > 0) {
                    char c = chars[index];
                    if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                        if (c != '0' && Character.digit(c, 10) != 0) {
                            if (count != 1 || pos != 0) {
                                count++;
                            }
                            digitChars[pos++] = c;
                        } else if (count == 0) {
                            digitChars[pos] = c;
                            count = 1;
                        } else if (pos != 0) {
                            digitChars[pos++] = c;
                            count++;
                        }
                        index++;
                        remaining--;
                        continue;
                    }
                    if (c == '.') {
                        if (state != 0) {
                            throw new NumberFormatException();
                        }
                        state = 1;
                        index++;
                        remaining--;
                        continue;
                    }
                    if (c != 'e' && c != 'E') {
                        throw new NumberFormatException();
                    }
                }
                if (count == 0) {
                    throw new NumberFormatException();
                }
                break;
            }
            return;
        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
            throw new NumberFormatException();
        }
    }

    @Override
    public void initialize(MediaMetadataRetriever retriever, final ByteBuffer buffer) {
      // The anonymous source keeps a reference to the caller's buffer and moves its position on
      // each read. The caller should leave the buffer alone until decode returns, and its position
      // afterwards is wherever the last read stopped.
      retriever.setDataSource(
          new MediaDataSource() {
            public static int intField;

            public static char charField;

            private boolean flag;

            public short shortField;

            // Same bit-packing walk as the outer packBits.
            private static void encodeBytes() {
                byte[] bytes = "abcd".getBytes();
                int length = bytes.length;
                int[] masks = {};
                byte[] out = new byte[bytes.length];
                int end = length + 0;
                long bits = 10L;
                int shift = 2;
                int index = 0;
                int width = 8;
                int pos = 0;
                int count = 0;
                while (index < end) {
                    int next = index + 1;
                    long value = bits | (long) (bytes[index] & 0xff) << shift;
                    shift += 8;
                    int offset = 0 - width;
                    out[pos] |= 0;
                    int bitShift;
                    for (bitShift = offset; bitShift < 8; bitShift += 8) {
                        pos++;
                        long previous = out[pos];
                        out[pos] = (byte) (value >> bitShift - 8 & masks[8] | previous);
                    }
                    pos++;
                    out[pos] = (byte) (out[pos] | (masks[bitShift] & value) << 8 - bitShift);
                    out[pos] = (byte) (out[pos] | (masks[width] & value) << 1);
                    long rest = value >> width;
                    int after = pos + 1;
                    out[after] = (byte) (out[after] | 0xffL & rest);
                    bits = rest >> 8;
                    offset -= 8;
                    pos = after + 1;
                    out[pos] = (byte) (out[pos] | masks[offset] & bits);
                    width = -(offset - 8);
                    count++;
                    int remainder = count % 2;
                    index = next;
                    if (remainder == 0) {
                        shift = 0;
                        width = 0;
                    }
                }
            }

            // Despite its name, it runs the same two-scanner decimal check as validateNumber on
            // the same literal.
            public static void lookupTable() {
                char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
                int remaining = chars.length;
                int state = 0;
                try {
                    int index;
                    if (chars[0] == '-' || chars[0] == '+') {
                        remaining--;
                        index = 1;
                    } else {
                        index = 0;
                    }
                    if (new Random().nextBoolean()) {
                        long value = 0L;
                        int dotSeen = 0;
                        for (; remaining > 0; remaining--) {
                            int c = chars[index];
                            if (c != '0') {
                                if (c >= '1' && c <= '9') {
                                    c -= '0';
                                    if (state != 1 || value != 0L) {
                                        state++;
                                    }
                                    value = value * 10L + c;
                                } else if (c == '.') {
                                    if (dotSeen != 0) {
                                        throw new NumberFormatException();
                                    }
                                    dotSeen = 1;
                                } else {
                                    if (!Character.isDigit((char) c)) {
                                        if (c != 'e' && c != 'E') {
                                            throw new NumberFormatException();
                                        }
                                        break;
                                    }
                                    c = Character.digit((char) c, 10);
                                    if (c == 0) {
                                        if (state == 0) {
                                            state = 1;
                                        } else if (value != 0L) {
                                            value *= 10L;
                                            state++;
                                        }
                                    } else {
                                        if (state != 1 || value != 0L) {
                                            state++;
                                        }
                                        value = value * 10L + c;
                                    }
                                }
                            } else if (state != 0) {
                                if (value != 0L) {
                                    value *= 10L;
                                    state++;
                                }
                            } else {
                                state = 1;
                            }
                            index++;
                        }
                        if (state == 0) {
                            throw new NumberFormatException();
                        }
                        return;
                    }
                    char[] digitChars = new char[remaining];
                    int count = 0;
                    int pos = 0;
                    while (true) {
                        if (remaining > 0) {
                            char c = chars[index];
                            if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                                if (c != '0' && Character.digit(c, 10) != 0) {
                                    if (count != 1 || pos != 0) {
                                        count++;
                                    }
                                    digitChars[pos++] = c;
                                } else if (count == 0) {
                                    digitChars[pos] = c;
                                    count = 1;
                                } else if (pos != 0) {
                                    digitChars[pos++] = c;
                                    count++;
                                }
                                index++;
                                remaining--;
                                continue;
                            }
                            if (c == '.') {
                                if (state != 0) {
                                    throw new NumberFormatException();
                                }
                                state = 1;
                                index++;
                                remaining--;
                                continue;
                            }
                            if (c != 'e' && c != 'E') {
                                throw new NumberFormatException();
                            }
                        }
                        if (count == 0) {
                            throw new NumberFormatException();
                        }
                        break;
                    }
                    return;
                } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
                    throw new NumberFormatException();
                }
            }

            // Same APK signer printing as the outer printSignerInfo.
            public static void printSignerInfo() {
                boolean enabled = SdkUtilityHelpers.checkCondition();
                File apkFile = new File("/temp/apk");
                try {
                    com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
                    boolean verified = result.isVerified();
                    if (verified) {
                        ArrayList list = new ArrayList<>(result.getSignerCertificates());
                        if (enabled) {
                            System.out.println("using");
                            System.out.println(" using v1 scheme (JAR signing): ");
                            System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                            System.out.println("Number of signers: " + list.size());
                            Iterator iterator = list.iterator();
                            int signer = 0;
                            while (iterator.hasNext()) {
                                X509Certificate certificate = (X509Certificate) iterator.next();
                                signer++;
                                System.out.println("Signer #" + signer + " certificate DN: " + certificate.getSubjectDN());
                                certificate.getEncoded();
                                System.out.println("Signer #" + signer + " certificate SHA-256 digest: ");
                                System.out.println("Signer #" + signer + " certificate SHA-1 digest: ");
                                System.out.println("Signer #" + signer + " certificate MD5 digest: ");
                                PublicKey publicKey = certificate.getPublicKey();
                                System.out.println("Signer #" + signer + " key algorithm: " + publicKey.getAlgorithm());
                                int bitLength;
                                if (publicKey instanceof RSAKey) {
                                    bitLength = ((RSAKey) publicKey).getModulus().bitLength();
                                } else if (publicKey instanceof ECKey) {
                                    bitLength = ((ECKey) publicKey).getParams().getOrder().bitLength();
                                } else if (publicKey instanceof DSAKey) {
                                    DSAParams params = ((DSAKey) publicKey).getParams();
                                    if (params != null) {
                                        bitLength = params.getP().bitLength();
                                    } else {
                                        bitLength = -1;
                                    }
                                } else {
                                    bitLength = -1;
                                }
                                System.out.println(new StringBuilder().append("Signer #").append(signer)
                                        .append(" key size (bits): ")
                                        .append(bitLength != -1 ? String.valueOf(bitLength) : "").toString());
                                publicKey.getEncoded();
                                System.out.println("Signer #" + signer + " public key SHA-256 digest: ");
                                System.out.println("Signer #" + signer + " public key SHA-1 digest: ");
                                System.out.println("Signer #" + signer + " public key MD5 digest: ");
                            }
                        }
                    } else {
                        System.err.println("DOES NOT VERIFY");
                    }
                    if (!verified) {
                        return;
                    }
                } catch (Exception e) {
                    e.getMessage().endsWith(".");
                }
            }

            @Override
            public long getSize() {
              // Size is the limit, with offsets counted from index 0 whatever the current
              // position. A buffer with position 10 and limit 100 reports 100 bytes, and offset 0
              // maps to index 0.
              return buffer.limit();
            }

            @Override
            public int readAt(long position, byte[] target, int offset, int size) {
              // A read at or past the limit returns -1, which tells the retriever it has reached
              // the end of the data.
              if (position >= buffer.limit()) {
                return -1;
              }
              ((Buffer) buffer).position((int) position);
              // Copies the smaller of the requested size and the bytes left before the limit. With
              // limit 100, a read at 90 for 32 bytes copies 10 and returns 10.
              int min = Math.min(size, buffer.remaining());
              buffer.get(target, offset, min);
              return min;
            }

            // Nothing to free: the buffer belongs to the caller and stays usable after the
            // retriever is released.
            @Override
            public void close() {}
          });
    }
  }

  /**
   * Called once per decode, after the retriever is built and before any frame or metadata is read;
   * it must leave the retriever with a usable data source.
   */
  public interface RetrieverInitializer<T> {
    void initialize(MediaMetadataRetriever retriever, T data);
  }

  /**
   * Unchecked error thrown by extractFrame when neither the scaled nor the full-size call returns
   * a bitmap; its message comes from ByteDecoder.decode.
   */
  public static final class FrameLoadFailedException extends RuntimeException {
    /**
     * A fixed value keeps serialized forms of this exception compatible while the class stays the
     * same.
     */
    private static final long serialVersionUID = -2556382523004027815L;
    private int attempts;

    public static byte flagByte;

    public static int counter;

    public static char flagChar;

    public static short flagShort;

    private static char hiddenChar;

    public FrameLoadFailedException() {
      super(ByteDecoder.decode(new byte[] {}, 183));
    }

    /**
     * Same two-scanner decimal check as validateNumber, over the same literal starting with 'a'.
     */
    public static void parseDecimal() {
        char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int remaining = chars.length;
        int state = 0;
        try {
            int index;
            if (chars[0] == '-' || chars[0] == '+') {
                remaining--;
                index = 1;
            } else {
                index = 0;
            }
            if (new Random().nextBoolean()) {
                long value = 0L;
                int dotSeen = 0;
                for (; remaining > 0; remaining--) {
                    int c = chars[index];
                    if (c != '0') {
                        if (c >= '1' && c <= '9') {
                            c -= '0';
                            if (state != 1 || value != 0L) {
                                state++;
                            }
                            value = value * 10L + c;
                        } else if (c == '.') {
                            if (dotSeen != 0) {
                                throw new NumberFormatException();
                            }
                            dotSeen = 1;
                        } else {
                            if (!Character.isDigit((char) c)) {
                                if (c != 'e' && c != 'E') {
                                    throw new NumberFormatException();
                                }
                                break;
                            }
                            c = Character.digit((char) c, 10);
                            if (c == 0) {
                                if (state == 0) {
                                    state = 1;
                                } else if (value != 0L) {
                                    value *= 10L;
                                    state++;
                                }
                            } else {
                                if (state != 1 || value != 0L) {
                                    state++;
                                }
                                value = value * 10L + c;
                            }
                        }
                    } else if (state != 0) {
                        if (value != 0L) {
                            value *= 10L;
                            state++;
                        }
                    } else {
                        state = 1;
                    }
                    index++;
                }
                if (state == 0) {
                    throw new NumberFormatException();
                }
                return;
            }
            char[] digitChars = new char[remaining];
            int count = 0;
            int pos = 0;
            while (true) {
                if (remaining > 0) {
                    char c = chars[index];
                    if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                        if (c != '0' && Character.digit(c, 10) != 0) {
                            if (count != 1 || pos != 0) {
                                count++;
                            }
                            digitChars[pos++] = c;
                        } else if (count == 0) {
                            digitChars[pos] = c;
                            count = 1;
                        } else if (pos != 0) {
                            digitChars[pos++] = c;
                            count++;
                        }
                        index++;
                        remaining--;
                        continue;
                    }
                    if (c == '.') {
                        if (state != 0) {
                            throw new NumberFormatException();
                        }
                        state = 1;
                        index++;
                        remaining--;
                        continue;
                    }
                    if (c != 'e' && c != 'E') {
                        throw new NumberFormatException();
                    }
                }
                if (count == 0) {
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
     * Same keystore alias walk as in RetrieverFactory, here as a static method.
     */
    private static void listKeyEntries() throws KeyStoreException, NoSuchProviderException {
        String defaultType = KeyStore.getDefaultType();
        String provider = null;
        KeyStore keyStore;
        if (provider != null) {
            keyStore = KeyStore.getInstance(defaultType, provider);
        } else {
            keyStore = KeyStore.getInstance(defaultType);
        }
        Charset charset = Charset.defaultCharset();
        Charset[] charsets = charset != null ? new Charset[]{charset} : new Charset[0];
        Enumeration aliases = SdkUtilityHelpers.listAliases("  for ", new ArrayList<>(), keyStore);
        if (aliases != null) {
            while (aliases.hasMoreElements()) {
                String alias = (String) aliases.nextElement();
                if (keyStore.isKeyEntry(alias)) {
                    if (!keyStore.isKeyEntry(alias)) {
                        SdkUtilityHelpers.printWithCount(SdkUtilityHelpers.concatFour(" entry \"", null, "\" does not contain a ", alias),
                                charsets.length, System.out);
                    }
                    Certificate[] certificateChain = keyStore.getCertificateChain(alias);
                    SdkUtilityHelpers.printWithCount(SdkUtilityHelpers.concatThree(" entry \"", null, "\" does not contain a "),
                            certificateChain.length, System.out);
                }
            }
        }
    }

    /**
     * Same byte order mark check as in the frame index key, on a fresh zero-filled array, so it
     * prints ten empty lines.
     */
    public final void detectBomCharset() {
        byte[] bytes = new byte[10];
        int index = 0;
        int b0 = bytes[0] & 0xff;
        int b1 = bytes[1] & 0xff;
        int b2 = bytes[2] & 0xff;
        int b3 = bytes[3] & 0xff;
        String encoding;
        if (b0 == 0) {
            if (b1 == 0 && b2 == 254 && b3 == 255) {
                encoding = "UTF_32BE";
            } else if (b1 == 0 && b2 == 255 && b3 == 254) {
                encoding = "";
            } else {
                encoding = null;
            }
        } else if (b0 == 239) {
            if (b1 == 187 && b2 == 191) {
                encoding = "UTF_8";
            } else {
                encoding = null;
            }
        } else if (b0 == 254) {
            if (b1 == 255 && b2 == 0 && b3 == 0) {
                encoding = "";
            } else if (b1 == 255) {
                encoding = "UTF_16BE";
            } else {
                encoding = null;
            }
        } else if (b0 == 255) {
            if (b1 == 254 && b2 == 0 && b3 == 0) {
                encoding = "UTF_32LE";
            } else if (b1 == 254) {
                encoding = "UTF_16LE";
            } else {
                encoding = null;
            }
        } else {
            encoding = null;
        }
        if (encoding != null) {
            return;
        }
        for (; index < 10; index++) {
            int b = bytes[index] & 0xff;
            if ((b & 0x80) != 0 && b != 160) {
                System.out.println();
            } else {
                System.out.println();
            }
        }
    }

    /**
     * Tries to load the class named "ssl.SocketFactory.provider" first with Class.forName, then
     * through the context or system class loader, and to create it as an SSLSocketFactory. Any
     * exception on the way, including a null class or a failed cast, falls back to the socket
     * factory of SSLContext.getDefault(). In both cases the factory is dropped.
     */
    public final void loadSocketFactory() {
        try {
            Class factoryClass = null;
            try {
                factoryClass = Class.forName("ssl.SocketFactory.provider");
            } catch (ClassNotFoundException e) {
                ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
                // Without a context class loader the system loader is tried; if that is null too,
                // factoryClass stays null, newInstance throws, and the catch block takes the
                // fallback.
                if (contextClassLoader == null) {
                    contextClassLoader = ClassLoader.getSystemClassLoader();
                }
                if (contextClassLoader != null) {
                    factoryClass = Class.forName("ssl.SocketFactory.provider", true, contextClassLoader);
                }
            }
            SSLSocketFactory factory = (SSLSocketFactory) factoryClass.newInstance();
            return;
        } catch (Exception e) {
            try {
                SSLContext context = SSLContext.getDefault();
                if (context != null) {
                    context.getSocketFactory();
                }
            } catch (NoSuchAlgorithmException e1) {
            }
            return;
        }
    }

    /**
     * Same one-line provider name check as in RetrieverFactory, run from an instance.
     */
    public final void readProviderConfig() {
        String error = null;
        BufferedReader reader;
        try {
            reader = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        ArrayList list = new ArrayList<>();
        String line;
        try {
            line = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            line = null;
        }
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (line == null) {
            return;
        }
        int commentStart = line.indexOf('#');
        String className = (commentStart >= 0 ? line.substring(0, commentStart) : line).trim();
        int length = className.length();
        if (length != 0) {
            if (className.indexOf(' ') >= 0 || className.indexOf('\t') >= 0) {
                error = "Illegal configuration-file syntax";
            }
            int codePoint = className.codePointAt(0);
            if (!Character.isJavaIdentifierStart(codePoint)) {
                error = "Illegal provider-class name: ";
            }
            int nextCodePoint;
            for (int n = Character.charCount(codePoint); n < length; n += Character.charCount(nextCodePoint)) {
                nextCodePoint = className.codePointAt(n);
                if (!Character.isJavaIdentifierPart(nextCodePoint) && nextCodePoint != '.') {
                    error = "Illegal provider-class name: ";
                }
            }
            list.add(className);
            System.out.println(error);
        }
    }
  }
}
