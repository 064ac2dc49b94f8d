/*
 * Maps an integer Android resource id to a Uri built from the resource's package, type and entry
 * names, then hands that Uri to a wrapped Uri loader, which produces the actual load data.
 * buildLoadData calls resourceIdToUri first and returns null without touching the wrapped loader
 * when the id cannot be resolved. Each nested factory holds a Resources object and, in create,
 * pairs it with a Uri loader for one data type: three obtain that loader from the
 * MultiModelLoaderFactory passed in, while UriFactory uses ApkSigner.getInstance. The remaining
 * static and instance routines parse patterns, read files or verify an APK, and none of them is
 * called by the loading path.
 */
package com.chartboost.heliumsdk.impl;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * A {@link ModelLoader} for translating raw resource {@link Integer}s into a content
 * {@link Uri} using the given {@link Resources}, and delegates to an internal
 * {@link ModelLoader} to obtain an {@link InputStream}, {@link AssetFileDescriptor}, etc.
 *
 * @param <Data> The type of data that will be loaded from the returned {@link Uri} (i.e.
 *     {@link InputStream}, {@link ParcelFileDescriptor}, etc).
 */
public class ResourceUriLoader<Data> implements ModelLoader<Integer, Data> {

  public static short sequence;
  private static final String TAG = ByteDecoder.decode(new byte[]{}, 39);
  public boolean teardownComplete;
  /**
   * Source of the package, type and entry names for every id passed to buildLoadData.
   */
  private final Resources resources;
  /**
   * Receives the Uri built from each resource id, and its load data is what buildLoadData returns.
   */
  private final ModelLoader<Uri, Data> uriModelLoader;

  /**
   * Stores both collaborators as given, without checks.
   */
  public ResourceUriLoader(Resources resources, ModelLoader<Uri, Data> uriModelLoader) {
    this.resources = resources;
    this.uriModelLoader = uriModelLoader;
  }

  /**
   * Verifies the APK at a fixed path with apksig's ApkVerifier and, when
   * SdkUtilityHelpers.randomBoolean returns true, prints each signer's subject DN, key algorithm
   * and key size to standard output.
   */
  private static void printCertificates() {
    boolean printDetails = SdkUtilityHelpers.randomBoolean();
    File apkFile = new File("/temp/apk");

    try {
      // Builder(file).build().verify() checks the APK's signatures, and any failure while reading
      // or parsing the file goes to the catch block below.
      com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
      boolean verified = result.isVerified();
      if (verified) {
        // Copies the signer certificates into a list so they can be walked with a running index.
        ArrayList<X509Certificate> signerCerts = new ArrayList<>(result.getSignerCertificates());
        if (printDetails) {
          System.out.println("using");
          System.out.println(
                  " using v1 scheme (JAR signing): ");
          System.out.println(
                  " using v2 scheme (APK Signature Scheme v2): ");

          System.out.println("Number of signers: " + signerCerts.size());
          int index = 0;
          for (X509Certificate signerCert : signerCerts) {
            // The index is incremented before printing, so the first signer is labelled #1.
            index++;
            System.out.println("Signer #" + index + " certificate DN: "
                    + signerCert.getSubjectDN());
            signerCert.getEncoded();
            System.out.println("Signer #" + index + " certificate SHA-256 digest: ");
            System.out.println("Signer #" + index + " certificate SHA-1 digest: ");
            System.out.println("Signer #" + index + " certificate MD5 digest: ");
            PublicKey publicKey = signerCert.getPublicKey();
            System.out.println("Signer #" + index + " key algorithm: "
                    + publicKey.getAlgorithm());
            // -1 marks a key type whose size is not derived here, and it prints as an empty value.
            int keySize = -1;
            if (publicKey instanceof RSAKey) {
              // RSA size is the modulus bit length, so a 2048-bit modulus prints 2048.
              keySize = ((RSAKey) publicKey).getModulus().bitLength();
            } else if (publicKey instanceof ECKey) {
              ECKey ecPublicKey = (ECKey) publicKey;
              // EC size is the bit length of the curve group's order, so a P-256 key prints 256.
              keySize = ecPublicKey.getParams().getOrder().bitLength();
            } else if (publicKey instanceof DSAKey) {
              DSAParams publicKeyParams =
                      ((DSAKey) publicKey).getParams();
              // A DSA key may carry no parameters, in which case the size stays -1.
              if (publicKeyParams != null) {
                keySize = publicKeyParams.getP().bitLength();
              }
            }
            System.out.println("Signer #" + index + " key size (bits): "
                    + ((keySize != -1) ? String.valueOf(keySize) : ""));
            publicKey.getEncoded();
            System.out.println("Signer #" + index + " public key SHA-256 digest: ");
            System.out.println("Signer #" + index + " public key SHA-1 digest: ");
            System.out.println("Signer #" + index + " public key MD5 digest: ");
          }
        }
      } else {
        // An APK that fails verification prints only this line, to standard error.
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
   * Walks a ten-slot Format array and, for each entry, appends a MessageFormat-style type suffix
   * such as ",number,percent" or ",date,short" to a buffer, closing every slot with '}'. Every
   * slot of the freshly created array is null, so each pass appends just '}' and the buffer ends
   * as ten closing braces.
   */
  public static void buildFormatPattern() {
    // The keyword at index i names the date style matched at index i of jDateStyles. Index 0 has
    // no keyword, so a match there adds no style suffix.
    String[] jDateStyleKeywords = {
            "", "short", "medium", "long", "full"
    };
    int[] jDateStyles = {};

    Format[] formats = new Format[10];

    // Convert the format array into a string
    StringBuilder buf = new StringBuilder();
    for (int offset = 0; offset < formats.length; ++offset) {
      Format f = formats[offset];
      if (f != null) {
        // The predefined number formats are tested by equality first, so a DecimalFormat equal to
        // the default instance is written as ",number" rather than as its pattern.
        if (f instanceof NumberFormat) {
          if (f.equals(NumberFormat.getInstance(null))) {
            buf.append(",number");
          } else if (f.equals(NumberFormat.getCurrencyInstance(null))) {
            buf.append(",number,currency");
          } else if (f.equals(NumberFormat.getPercentInstance(null))) {
            buf.append(",number,percent");
          } else if (f.equals(NumberFormat.getIntegerInstance(null))) {
            buf.append(",number,integer");
          } else if (f instanceof DecimalFormat) {
            buf.append(",number,");
            buf.append(((DecimalFormat) f).toPattern());
          } else if (f instanceof ChoiceFormat) {
            buf.append(",choice,");
            buf.append(((ChoiceFormat) f).toPattern());
          }
        } else if (f instanceof DateFormat) {
          // i outlives the loop: a value below 5 is the matched style index, and 5 means no
          // predefined date or time style matched.
          int i;
          for (i = 0; i < 5; ++i) {
            if (f.equals(DateFormat.getDateInstance(jDateStyles[i], null))) {
              buf.append(",date");
              break;
            }
            if (f.equals(DateFormat.getTimeInstance(jDateStyles[i], null))) {
              buf.append(",time");
              break;
            }
          }
          if (i >= 5) {
            // Only a SimpleDateFormat can fall back to an explicit pattern, so any other unmatched
            // DateFormat adds nothing.
            if (f instanceof SimpleDateFormat) {
              buf.append(",date,");
              buf.append(((SimpleDateFormat) f).toPattern());
            }
          } else if (i != 0) {
            // Style 0 is the default and gets no keyword after ",date" or ",time".
            buf.append(',');
            buf.append(jDateStyleKeywords[i]);
          }
        }
      }
      // Closes the slot whether or not a format was present in it.
      buf.append('}');
    }
  }

  /**
   * Joins a decoded prefix with the id's package, type and entry names separated by '/'. An id
   * whose names are com.example, drawable and icon gives the prefix followed by
   * "com.example/drawable/icon". If any of the three lookups throws NotFoundException, the method
   * returns null.
   */
  private Uri resourceIdToUri(Integer resourceId) {
    try {
      return Uri.parse(
              ByteDecoder.decode(new byte[]{}, 153)
                      + resources.getResourcePackageName(resourceId)
                      + '/'
                      + resources.getResourceTypeName(resourceId)
                      + '/'
                      + resources.getResourceEntryName(resourceId));
    } catch (Resources.NotFoundException e) {
      // The warning is written only when LogHelper.isLoggable reports level 5 enabled for the
      // decoded tag.
      if (LogHelper.isLoggable(StringDecoder.decode(new byte[]{}, 13), 5)) {
        LogHelper.warn(ByteDecoder.decode(new byte[]{}, 36), ByteDecoder.decode(new byte[]{}, 122) + resourceId, e);
      }

      // null tells buildLoadData to give up on this id.
      return null;
    }
  }

  /**
   * Returns null for an unresolvable id instead of calling the wrapped loader. Width, height and
   * options pass to it unchanged.
   */
  @Override
  public LoadData<Data> buildLoadData(Integer model, int width, int height, Options options) {
    Uri uri = resourceIdToUri(model);
    return (uri == null) ? null : uriModelLoader.buildLoadData(uri, width, height, options);
  }

  // Shifts the bits of a sample byte string into an output buffer.
  public final void packBytes() {
    byte[] input = "abcd".getBytes();
    int length = input.length;
    int[] masks = {};
    byte[] output = new byte[input.length];
    int end = length + 0;
    long carry = 10L;
    int shift = 2;
    int inIndex = 0;
    int bitsLeft = 8;
    int outIndex = 0;
    int processed = 0;
    while (inIndex < end) {
      int nextIndex = inIndex + 1;
      // acc joins the bits left over from the previous byte (carry) with the current byte shifted
      // left by shift. For the first byte 'a' (0x61) with carry 10 and shift 2, this gives 10 |
      // 0x184 = 0x18E.
      long acc = carry | (long) (input[inIndex] & 0xff) << shift;
      shift += 8;
      int start = 0 - bitsLeft;
      output[outIndex] |= 0;
      int position;
      for (position = start; position < 8; position += 8) {
        outIndex++;
        long previous = output[outIndex];
        output[outIndex] = (byte) (acc >> position - 8 & masks[8] | previous);
      }
      outIndex++;
      output[outIndex] = (byte) (output[outIndex] | (masks[position] & acc) << 8 - position);
      output[outIndex] = (byte) (output[outIndex] | (masks[bitsLeft] & acc) << 1);
      long rest = acc >> bitsLeft;
      int afterIndex = outIndex + 1;
      output[afterIndex] = (byte) (output[afterIndex] | 0xffL & rest);
      // carry keeps whatever sits above the byte just written, and it feeds the next iteration's
      // acc.
      carry = rest >> 8;
      start -= 8;
      outIndex = afterIndex + 1;
      output[outIndex] = (byte) (output[outIndex] | masks[start] & carry);
      bitsLeft = -(start - 8);
      processed++;
      // After every second byte, shift and bitsLeft reset to zero, so the packing restarts on a
      // two-byte cycle.
      int remainder = processed % 2;
      inIndex = nextIndex;
      if (remainder == 0) {
        shift = 0;
        bitsLeft = 0;
      }
    }
  }

  /**
   * Scans a fixed seven-character pattern the way a date-time formatter pattern is parsed: runs of
   * one letter are counted, 'p' pads are checked, quoted literals are skipped and reserved
   * characters are rejected. With this pattern, the first letter 'a' is not x, W, w or Y, so the
   * call ends with an IllegalArgumentException naming 'a'.
   */
  public final void validatePattern() {
    final String pattern = "abcdefg";
    HashMap fieldMap = new HashMap<>();
    for (int index = 0; index < 7; index++) {
      char letter = pattern.charAt(index);
      if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
        int end;
        // end stops at the first character that differs from letter, so count is the run length;
        // "xxx" gives 3.
        for (end = index + 1; end < 7 && pattern.charAt(end) == letter; end++) {}
        int count = end - index;
        // A 'p' run must be followed by another letter run. letter becomes that follower and its
        // run length replaces count. A missing or non-letter follower sets count to 0, which
        // throws.
        if (letter == 'p') {
          int followCount;
          if (end < 7) {
            letter = pattern.charAt(end);
            if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
              int followEnd;
              for (followEnd = end + 1; followEnd < 7 && pattern.charAt(followEnd) == letter; followEnd++) {}
              followCount = followEnd - end;
              end = followEnd;
            } else {
              followCount = count;
              count = 0;
            }
          } else {
            followCount = count;
            count = 0;
          }
          if (count == 0) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pad letter 'p' must be followed by valid pad pattern: ",
                    pattern));
          }
          count = followCount;
        }
        TemporalField field = (TemporalField) fieldMap.get(letter);
        // Allowed run lengths are up to 5 for 'x', 1 for 'W' and up to 2 for 'w'. 'Y' takes any
        // length, and every other letter is rejected.
        if (letter == 'x') {
          if (count > 5) {
            throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", letter));
          }
          if (count != 1) {
            int parity = count % 2;
          }
        } else if (letter == 'W') {
          if (count > 1) {
            throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", letter));
          }
        } else if (letter == 'w') {
          if (count > 2) {
            throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", letter));
          }
        } else if (letter != 'Y') {
          throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Unknown pattern letter: ", letter));
        }
        // Jumps to the run's last character, so the loop's index++ lands on the first character
        // after the run.
        index = end - 1;
      } else {
        // Inside a quoted literal, a doubled quote is an escaped quote and does not end the
        // literal. Reaching the end with no closing quote throws.
        if (letter == '\'') {
          index++;
          int end;
          for (end = index; end < 7; end++) {
            if (pattern.charAt(end) == '\'') {
              int next = end + 1;
              if (next >= 7 || pattern.charAt(next) != '\'') {
                break;
              }
              end = next;
            }
          }
          if (end >= 7) {
            throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pattern ends with an incomplete string literal: ",
                    pattern));
          }
          pattern.substring(index, end);
          // index moves to the closing quote, and the loop's index++ then resumes after it.
          index = end;
          continue;
        }
        // Characters that are neither letters nor quotes pass silently, except these three.
        if (letter == '{' || letter == '}' || letter == '#') {
          throw new IllegalArgumentException(SdkUtilityHelpers.surround("Pattern includes reserved character: '",
                  letter, "'"));
        }
      }
    }
  }

  /**
   * Claims every model, so whether an id can be resolved is only discovered in buildLoadData.
   */
  @Override
  public boolean handles(Integer model) {
    // We handle all integer resource ids.
    return true;
  }

  /** A factory creating {@link ResourceUriLoader}s that load {@link Uri}s. */
  public static class UriFactory implements TeardownHandler<Integer, Uri> {
    public static boolean useFirstFlag;
    public static boolean useSecondFlag;
    public float scale;
    public String label;
    /**
     * Handed to each loader this factory creates.
     */
    private final Resources resources;

    public UriFactory(Resources resources) {
      this.resources = resources;
    }

    /**
     * Streams a fixed file through a Cipher in 512-byte chunks. It stops at end of file or at the
     * first update call that yields a non-empty output block.
     */
    public final void copyTempApk() {
      InputStream jin = null;
      try {
        jin = new FileInputStream("/temp/temp.apk");
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        // If the open fails, the method returns before the try/finally, since there is no stream
        // to close.
        return;
      }

      try {
      byte[] text = new byte[0];

      Cipher cipher = null;
      boolean done = false;
      try {
        cipher = Cipher.getInstance("");
      } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
        e.printStackTrace();
        return;
      }

      int bytesRead;
      byte[] input = new byte[512];
      // done becomes true as soon as cipher.update returns output, so no further input is read
      // after that.
      while (!done) {
        try {
          bytesRead = jin.read(input);
        } catch (IOException e) {
          e.printStackTrace();
          bytesRead = 0;
          return;
        }

        // read returns -1 at end of stream, which ends the loop.
        if (bytesRead == -1) {
          if (text != null && text.length == 0) {
          }

          break;
        }

        // For a block cipher, update returns null when the input is too short to finish a block.
        // The null check keeps done false in that case.
        text = cipher.update(input, 0, bytesRead);
        if (text != null) {
          done = text.length != 0;
        }
      }
      } finally {
        // Closes the stream on every exit after it was opened, including the early returns above.
        if (jin != null) {
          try {
            jin.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }

    /**
     * Ignores multiFactory and wraps the instance from ApkSigner.getInstance, typed for Uri
     * output.
     */
    @Override
    public ModelLoader<Integer, Uri> create(MultiModelLoaderFactory multiFactory) {
      return new ResourceUriLoader<>(resources, ApkSigner.<Uri>getInstance());
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /** A factory creating {@link ResourceUriLoader}s that load {@link AssetFileDescriptor}s. */
  public static final class AssetFileDescriptorFactory
          implements TeardownHandler<Integer, AssetFileDescriptor> {
    private char flag;
    public long offset;
    /**
     * Handed to each loader this factory creates.
     */
    private final Resources resources;

    public AssetFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    /**
     * Performs the same chunked cipher read of the fixed file as UriFactory.copyTempApk, but is
     * private to this factory.
     */
    private final void copyTempApk() {
      InputStream jin = null;
      try {
        jin = new FileInputStream("/temp/temp.apk");
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        return;
      }

      try {
      byte[] text = new byte[0];

      Cipher cipher = null;
      boolean done = false;
      try {
        cipher = Cipher.getInstance("");
      } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
        e.printStackTrace();
        return;
      }

      int bytesRead;
      byte[] input = new byte[512];
      while (!done) {
        try {
          bytesRead = jin.read(input);
        } catch (IOException e) {
          e.printStackTrace();
          bytesRead = 0;
          return;
        }

        // End of stream breaks out of the loop, and the finally block still closes the file.
        if (bytesRead == -1) {
          if (text != null && text.length == 0) {
          }

          break;
        }

        text = cipher.update(input, 0, bytesRead);
        if (text != null) {
          done = text.length != 0;
        }
      }
      } finally {
        if (jin != null) {
          try {
            jin.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }

    /**
     * Asks multiFactory for a Uri-to-AssetFileDescriptor loader on every call, so the new loader
     * delegates to whatever that registry builds.
     */
    @Override
    public ModelLoader<Integer, AssetFileDescriptor> create(
            MultiModelLoaderFactory multiFactory) {
      return new ResourceUriLoader<>(resources, multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * A factory creating {@link ResourceUriLoader}s that load {@link ParcelFileDescriptor}s.
   */
  public static class ParcelFileDescriptorFactory
          implements TeardownHandler<Integer, ParcelFileDescriptor> {
    public static double ratio;
    private static int[] lookupTable;
    public int[] sizes;
    /**
     * Handed to each loader this factory creates.
     */
    private final Resources resources;

    public ParcelFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    /**
     * Uses a lock, condition and queue that are local to this call, so no other thread can signal
     * or fill them. The queue starts empty, so the first peek returns null and the call returns
     * once finally has released the lock.
     */
    private final void waitForTurn() {
      ReentrantLock lock = new ReentrantLock();
      Condition myCondition = lock.newCondition();
      PriorityQueue queue = new PriorityQueue<>();

      try {
        // lockInterruptibly lets an interrupt abort the acquisition, and the method then returns
        // without holding the lock.
        lock.lockInterruptibly();
      } catch (InterruptedException e) {
        e.printStackTrace();
        return;
      }

      while (true) {
        Thread lead = null;
        // An empty queue, an interruption or a failure ends the wait and releases the lock.
        boolean release = true;
        try {
          while (true) {
            if (queue.peek() == null) {
              return;
            }
            // The first pass that finds work with no leader makes the current thread the leader
            // and leaves the inner loop. Otherwise it waits on the condition.
            if (lead == null) {
              lead = Thread.currentThread();
              break;
            }
            myCondition.await();
          }

          try {
            // If the timed wait fails, leadership is cleared before rethrowing, so the finally
            // block can hand the turn to another waiter.
            myCondition.awaitNanos(1L);
          } catch (Throwable t) {
            lead = null;
            throw t;
          }
          // Reaching this point keeps the lock held and repeats the outer loop.
          release = false;
        } catch (InterruptedException i) {
          i.printStackTrace();
        } finally {
          // Before unlocking, a waiter is signalled only when no leader holds the turn and the
          // queue still has work.
          if (release) {
            if (lead == null && queue.peek() != null) {
              myCondition.signal();
            }
            lock.unlock();
          }
        }
        if (release) {
          return;
        }
      }
    }

    /**
     * Runs the same letter-run scan as validatePattern over the same fixed pattern, so it also
     * stops with an IllegalArgumentException for 'a'.
     */
    private final void parseDatePattern() {
      final String pattern = "abcdefg";
      HashMap fields = new HashMap<>();
      for (int index = 0; index < 7; index++) {
        char letter = pattern.charAt(index);
        if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
          int end;
          for (end = index + 1; end < 7 && pattern.charAt(end) == letter; end++) {}
          int count = end - index;
          if (letter == 'p') {
            int followCount;
            if (end < 7) {
              letter = pattern.charAt(end);
              if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                int followEnd;
                for (followEnd = end + 1; followEnd < 7 && pattern.charAt(followEnd) == letter; followEnd++) {}
                followCount = followEnd - end;
                end = followEnd;
              } else {
                followCount = count;
                count = 0;
              }
            } else {
              followCount = count;
              count = 0;
            }
            if (count == 0) {
              throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pad letter 'p' must be followed by valid pad pattern: ",
                      pattern));
            }
            count = followCount;
          }
          TemporalField field = (TemporalField) fields.get(letter);
          if (letter == 'x') {
            if (count > 5) {
              throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", letter));
            }
            if (count != 1) {
              int parity = count % 2;
            }
          } else if (letter == 'W') {
            if (count > 1) {
              throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", letter));
            }
          } else if (letter == 'w') {
            if (count > 2) {
              throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", letter));
            }
          } else if (letter != 'Y') {
            throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Unknown pattern letter: ", letter));
          }
          index = end - 1;
        } else {
          if (letter == '\'') {
            index++;
            int end;
            for (end = index; end < 7; end++) {
              if (pattern.charAt(end) == '\'') {
                int next = end + 1;
                if (next >= 7 || pattern.charAt(next) != '\'') {
                  break;
                }
                end = next;
              }
            }
            if (end >= 7) {
              throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pattern ends with an incomplete string literal: ",
                      pattern));
            }
            pattern.substring(index, end);
            index = end;
            continue;
          }
          if (letter == '{' || letter == '}' || letter == '#') {
            throw new IllegalArgumentException(SdkUtilityHelpers.surround("Pattern includes reserved character: '",
                    letter, "'"));
          }
        }
      }
    }

    /**
     * Splits a ChoiceFormat-style pattern into limit and format pairs. Text before '<', '#' or '≤'
     * is a limit, text after it up to '|' is the format, and single quotes toggle literal mode.
     * The fixed input holds none of these characters, so every letter lands in the limit buffer
     * and no pair is recorded.
     */
    public final void parseChoicePattern() {
      final int PART_START = 0;
      final int PART_LIMIT = 1;
      // part[PART_START] collects the limit text and part[PART_LIMIT] collects the format text.
      // partState picks which buffer receives characters.
      StringBuffer[] part = new StringBuffer[2];
      String ASCIIChoiceLimits = "abcdefghijk";
      for (int i = 0; i < 2; ++i) {
        part[i] = new StringBuffer();
      }

      // There is room for 30 choices, and choiceCount indexes the next free slot.
      double[] choiceLimits = new double[30];
      String[] choiceFormats = new String[30];
      double startValue = 0;
      // NaN compares false with every value, so the first limit always passes the ascending check
      // below.
      double oldStartValue = Double.NaN;
      int partState = PART_START;
      int choiceCount = 0;
      int inQuote = 0;

      for (int i = 0; i < 11; ++i) {
        char ch = ASCIIChoiceLimits.charAt(i);
        if (ch == '\'') {
          // A doubled quote adds one literal quote and skips the second, while a lone quote
          // toggles inQuote.
          if (i + 1 < 11 && ASCIIChoiceLimits.charAt(i + 1) == ch) {
            part[partState].append(ch);
            i += 1;
          } else {
            inQuote ^= 1;
          }
        } else if (inQuote != 0) {
          part[partState].append(ch);
        } else if (ch != '<' && ch != '#' && ch != '\u2264') {
          if (ch == '|') {
            // '|' closes a choice. The current limit and the collected format are stored, and that
            // limit becomes the lower bound that the next limit must exceed.
            choiceLimits[choiceCount] = startValue;
            choiceFormats[choiceCount] = part[PART_LIMIT].toString();
            choiceCount += 1;
            part[PART_LIMIT].setLength(0);
            oldStartValue = startValue;
            partState = PART_START;
          } else {
            part[partState].append(ch);
          }
        } else {
          // A separator with no limit text before it is rejected.
          if (part[PART_START].length() == 0) {
            throw new IllegalArgumentException();
          }
          // Any failure to parse the limit as a double is turned into an IllegalArgumentException.
          try {
            String temp = part[PART_START].toString();
            if (temp.equals("")) {
              startValue = Double.POSITIVE_INFINITY;
            } else if (temp.equals("")) {
              startValue = Double.NEGATIVE_INFINITY;
            } else {
              startValue = Double.parseDouble(part[PART_START].toString());
            }
          } catch (Exception e) {
            throw new IllegalArgumentException();
          }
          if (ch == '<' && startValue != Double.POSITIVE_INFINITY) {
            int direction = startValue > Double.NEGATIVE_INFINITY ? 1 : startValue == Double.NEGATIVE_INFINITY ? 0 : -1;
          }

          // Limits must strictly increase. For "1#a|1#b", the second '#' finds startValue 1 not
          // above oldStartValue 1, so it throws.
          if (startValue <= oldStartValue) {
            throw new IllegalArgumentException();
          }
          part[PART_START].setLength(0);
          partState = PART_LIMIT;
        }
      }
      // A final choice that has no closing '|' is stored here.
      if (partState == PART_LIMIT) {
        choiceLimits[choiceCount] = startValue;
        choiceFormats[choiceCount] = part[PART_LIMIT].toString();
      }
    }

    /**
     * Builds a fresh Uri-to-ParcelFileDescriptor loader from multiFactory on every call.
     */
    @Override
    public ModelLoader<Integer, ParcelFileDescriptor> create(MultiModelLoaderFactory multiFactory) {
      return new ResourceUriLoader<>(resources, multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /** A factory creating {@link ResourceUriLoader}s that load {@link InputStream}s. */
  public static class InputStreamFactory implements TeardownHandler<Integer, InputStream> {
    private static String configLine;
    private float weight;
    public short sequence;
    /**
     * Handed to each loader this factory creates.
     */
    private final Resources resources;

    public InputStreamFactory(Resources resources) {
      this.resources = resources;
    }

    /**
     * Reads only the first line of a file named temp in the working directory and checks it like a
     * service-provider configuration entry. Text after '#' is dropped, the rest is trimmed, and
     * what remains must be a dotted Java identifier with no spaces or tabs.
     */
    public static void readConfigLine() {
      String validationError = null;
      BufferedReader jin = null;
      try {
        jin = new BufferedReader(new FileReader("temp"));
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        return;
      }

      ArrayList<String> names = new ArrayList<String>();
      // This local shadows the static configLine field, which stays untouched.
      String configLine = null;

      try {
        configLine = jin.readLine();
      } catch (IOException e) {
        e.printStackTrace();
      }
      try {
        // Closes the reader right after the single read, whether or not the read failed.
        jin.close();
      } catch (IOException e) {
        e.printStackTrace();
      }

      // An empty file or a failed read leaves configLine null and ends the method here.
      if (configLine == null) {
        return;
      }

      // "com.x.Impl # note" becomes "com.x.Impl " here and then "com.x.Impl" after the trim.
      int comment = configLine.indexOf('#');
      if (comment >= 0) {
        configLine = configLine.substring(0, comment);
      }

      configLine = configLine.trim();
      int startIndex = configLine.length();
      if (startIndex == 0) {
        return;
      }
      if ((configLine.indexOf(' ') >= 0) || (configLine.indexOf('\t') >= 0)) {
        validationError = "Illegal configuration-file syntax";
      }
      // The first code point must be able to start an identifier. The loop then steps by
      // Character.charCount, so a surrogate pair is checked as one code point.
      int cp = configLine.codePointAt(0);
      if (!Character.isJavaIdentifierStart(cp)) {
        validationError = "Illegal provider-class name: ";
      }
      for (int i = Character.charCount(cp); i < startIndex; i += Character.charCount(cp)) {
        cp = configLine.codePointAt(i);
        // Dots are allowed between identifier parts, so "a.b.C" passes but "a-b" sets the error.
        if (!Character.isJavaIdentifierPart(cp) && (cp != '.')) {
          validationError = "Illegal provider-class name: ";
        }
      }

      names.add(configLine);

      // Only the last error found is kept and printed, and a valid name prints "null".
      System.out.println(validationError);
    }

    /**
     * Opens /proc/net/arp and reads from it. An array length can never be below zero, so the loop
     * condition fails after the first readLine and only one line is read.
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
        // Closes the reader if it was opened, also after a read failure.
        try {
          if (br != null) br.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    /**
     * Builds a fresh Uri-to-InputStream loader from multiFactory on every call.
     */
    @Override
    public ModelLoader<Integer, InputStream> create(MultiModelLoaderFactory multiFactory) {
      return new ResourceUriLoader<>(resources, multiFactory.build(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
