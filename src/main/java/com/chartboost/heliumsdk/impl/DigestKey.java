/*
 * Pairs a non-empty name with an optional value and a DigestFunction, so that updateDigest hands
 * the function the name's bytes and a caller-supplied value. The name is encoded with
 * CacheKey.CHARSET and the bytes are cached after first use. Four static factories choose between
 * a given function or a shared function whose apply does nothing, and between a stored value or
 * none. Equality and hashing depend on the name alone. The class also holds standalone routines
 * that read fixed file paths, check a hard-coded pattern or descriptor, or verify an APK's
 * signers, and none of them read or change the key's fields.
 */
package com.chartboost.heliumsdk.impl;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * A named key whose name bytes and a value are passed to a {@link DigestFunction} to update a digest.
 */
public final class DigestKey<T>
{
  public static boolean enabled;

  /**
   * Must be non-empty. It is the sole basis of equals and hashCode and the source of the bytes
   * passed to the function.
   */
  private final String name;
  /**
   * May be null. Only getValue returns it, because updateDigest takes the value as its own
   * argument.
   */
  private final T value;
  private final DigestFunction<T> function;
  /**
   * Filled lazily by getNameBytes. Volatile lets a thread see the array reference once another
   * thread has written it; if two threads both compute it, they produce equal arrays from the same
   * name and charset.
   */
  private volatile byte[] cachedBytes;

  public int flags;
  private byte mode;

  /**
   * Passes the name and function through the Preconditions checks and stores what they return; the
   * value is stored as given, null included.
   */
  private DigestKey(String name, T value, DigestFunction<T> function) {
    this.name = Preconditions.checkNotEmpty(name);
    this.value = value;
    this.function = Preconditions.checkNotNull(function);
  }

  /**
   * Name the key and function that uses no value parameter
   */
  public static <T> DigestKey<T> createWithFunction(String name, DigestFunction<T> function) {
    // The stored value is null, so getValue returns null for keys built here.
    return new DigestKey<T>(name, null, function);
  }

  /**
   * Works on a fixed array-style descriptor: each leading '[' is removed and recorded as "[]" in
   * sb, an L...; wrapper is trimmed, a matching map key is replaced by its value, and the simple
   * name after the last dot is taken. Nothing is returned or stored.
   */
  public static void parseTypeName() {
        String typeName = "[com.android.haha";
        HashMap<String, String> map = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
        StringBuilder sb = new StringBuilder();
        int index = 0;
        // Traced: one '[' is removed, leaving "com.android.haha", which starts with 'c', so the
        // loop stops after one pass.
        while (typeName.charAt(index) == '[') {
          typeName = typeName.substring(1);
          sb.append("[]");
        }
        if (typeName.charAt(index) == 'L' && SdkUtilityHelpers.charFromEnd(typeName, 1) == ';') {
          typeName = SdkUtilityHelpers.trimPrefixAndSuffix(typeName,1,1);
        }
        // The map key keeps its leading '[', so the stripped "com.android.haha" is not found and
        // stays as it is; the substring after the last dot is then "haha".
        if (map.containsKey(typeName)) {
          typeName = map.get(typeName);
        }
        int dot = typeName.lastIndexOf('.');
        int dollar = typeName.indexOf('$', dot != -1 ? dot + 1 : index);
        String name = typeName.substring(dot + 1);
        if (dollar != -1) {
          name.replace('$', '.');
        }
  }


  /**
   * Name the key and pass value to the function
   */
  public static <T> DigestKey<T> createWithValue(String name, T value, DigestFunction<T> function) {
    return new DigestKey<T>(name, value, function);
  }

  /**
   * Encodes the name on the first call and reuses the same array on later calls.
   */
  private byte[] getNameBytes() {
    if (cachedBytes == null) {
      cachedBytes = name.getBytes(CacheKey.CHARSET);
    }
    return cachedBytes;
  }

  /**
   * Name the key and use the default function, which does nothing
   */
  public static <T> DigestKey<T> createNamed(String name) {
    // Uses the shared NO_OP function, so updateDigest on this key leaves the digest unchanged.
    return new DigestKey<T>(name, null, defaultFunction());
  }

  /**
   * Opens a fixed APK path and feeds it in chunks to a Cipher for a fixed transformation name. It
   * stops at the first update that yields a non-empty block, at end of stream, or on a read error.
   * A missing file or an unavailable cipher prints a stack trace and returns.
   */
  public static void digestApkFile() {
    InputStream fis = null;
    try {
      fis = new FileInputStream("/temp/temp.apk");
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      return;
    }

    // Once the stream is open, every exit from this block, including the early returns, passes
    // through the finally that closes it.
    try {
    String algorithm="aab";
    Cipher cipher = null;
    try {
      cipher = Cipher.getInstance(algorithm);
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      e.printStackTrace();
      return;
    }
    // Reads at most 512 bytes per pass, and cipher.update takes only the len bytes actually read.
    byte[] buf = new byte[512];
    int len;
    byte[] result = {};
    // keep reading until the cipher produces output or the stream ends
    boolean appSigner = false;
    while (!appSigner) {
      try {
        len = fis.read(buf);
      } catch (IOException e) {
        e.printStackTrace();
        // A failed read ends the loop.
        len = 0;
        return;
      }
      // read returns -1 at end of stream, which ends the method without further output.
      if (len == -1) {
        return;
      }
      result = cipher.update(buf, 0, len);
      // result may be null if there are not enough
      // bytes in the input to result a return object
      if (result != null)
        appSigner = (result.length > 0);
    }
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Casts the single shared NO_OP instance to the caller's type. Its apply ignores all of its
   * arguments, so one instance serves every T.
   */
  private static <T> DigestFunction<T> defaultFunction() {
    return (DigestFunction<T>) NO_OP;
  }

  /**
   * Name the key and pass value to the default function
   */
  public static <T> DigestKey<T> createNamedWithValue(String name, T value) {
    // Keeps the value for getValue, but the digest stays unchanged because the function does
    // nothing.
    return new DigestKey<T>(name, value, defaultFunction());
  }


  /**
   * Reads only the first line of the file "temp", closes the reader, and then checks that line
   * like a provider-configuration entry. Text after '#' is dropped and whitespace is trimmed, and
   * an empty result returns. Otherwise the last failed rule sets error, which is printed as null
   * when all rules pass. For example, "com.x.Y # note" becomes "com.x.Y", which passes every rule.
   */
  public final void readProviderConfig() {
        String error = null;
        BufferedReader r = null;
        try {
          r = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
          e.printStackTrace();
          return;
        }
        ArrayList<String> names = new ArrayList<String>();

        String ln = null;
        try {
          ln = r.readLine();
        } catch (IOException e) {
          e.printStackTrace();
        }
        try {
          // The reader is closed before any checks, whether or not readLine succeeded.
          r.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
        // A null line means the file was empty or the read failed, so there is nothing to check.
        if (ln == null) {
          return;
        }
        int x = ln.indexOf('#');
        if (x >= 0) {
          ln = ln.substring(0, x);
        }
        ln = ln.trim();
        int Msgsg = ln.length();
        if (Msgsg != 0) {
          // The inner space or tab check runs after trimming, so only whitespace inside the name
          // counts.
          if ((ln.indexOf(' ') >= 0) || (ln.indexOf('\t') >= 0))
            error = "Illegal configuration-file syntax";

          // The first code point must be able to start a Java identifier, which rules out a
          // leading digit or '.'.
          int cp = ln.codePointAt(0);
          if (!Character.isJavaIdentifierStart(cp))
            error = "Illegal provider-class name: ";

          // Starts after the first code point and advances by Character.charCount, so a
          // supplementary character that spans two chars is checked as one unit.
          for (int i = Character.charCount(cp); i < Msgsg; i += Character.charCount(cp)) {
            cp = ln.codePointAt(i);
            if (!Character.isJavaIdentifierPart(cp) && (cp != '.'))
              error = "Illegal provider-class name: ";
          }

          // names is local, so the added line is not kept after the method returns.
          names.add(ln);
          System.out.println(error);
        }
      }

  public T getValue() {
    return value;
  }

  /**
   * Compares names only and ignores the value and function. A DigestKey with any type parameter
   * can match.
   */
  @Override public boolean equals(Object o) {
    if (o instanceof DigestKey) {
      DigestKey<?> other = (DigestKey<?>) o;
      return name.equals(other.name);
    }
    return false;
  }

  /**
   * Hashes the name alone, which keeps hashCode consistent with equals.
   */
  @Override public int hashCode() {
    return name.hashCode();
  }

  /**
   * Passes the argument value rather than the stored one, so the value returned by getValue and
   * the value fed to the digest can differ.
   */
  public void updateDigest(T value, MessageDigest digest) {
    function.apply(getNameBytes(), value, digest);
  }

  @Override
  public String toString()
  {
    // The prefix text comes from ByteDecoder applied to this array. The name, a single quote and
    // '}' are then passed to appendAndBuild.
    byte[] objectClass = new byte[]{79,63,73,45,74,26,115,-77,-10,-29,-20,82};
    return SdkUtilityHelpers.appendAndBuild(new StringBuilder().append(ByteDecoder.decode(objectClass,24)),
        name, '\'', '}');
  }

  /**
   * Shared function whose apply does nothing. It also holds static helpers and fields that apply
   * never reaches.
   */
  private static final DigestFunction<Object> NO_OP = new DigestFunction<Object>() {

    public static float xHeader;
    public char cachedBytes;
    private int cachedBytesName;

    // Tries to create an SSLSocketFactory from a fixed class name, first with Class.forName and
    // then with the thread's context loader or, failing that, the system loader. On any exception
    // it falls back to the socket factory of SSLContext.getDefault(). Both results are dropped.
    private static void tryLoadSocketFactory() {
        SSLSocketFactory old;
        try
        {
            Class<?> sslSocketFactoryClass = null;
            try
            {
              sslSocketFactoryClass = Class.forName("ssl.SocketFactory.provider");
            }
            catch (ClassNotFoundException e)
            {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                if (cl == null)
                {
                    cl = ClassLoader.getSystemClassLoader();
                }
                if (cl != null)
                {
                    sslSocketFactoryClass = Class.forName("ssl.SocketFactory.provider", true, cl);
                }
            }
            // A null class from the lookup makes this call throw, which is caught below and leads
            // to the SSLContext path.
            old = (SSLSocketFactory) sslSocketFactoryClass.newInstance();
        }
        catch (Exception e)
        {
            try
            {
                SSLContext context = SSLContext.getDefault();
                 if (context != null) {
                   context.getSocketFactory();
                 }
            }
            catch (NoSuchAlgorithmException e1) {
            }
        }
    }

    // Opens a relative APK path and loops while offset = 5 - b is positive. The first pass adds
    // min(5, 5) = 5 to b, so offset becomes 0 and the loop ends after one pass. Within that pass,
    // a random value below 5 returns at once, and an open stream with no bytes available also
    // returns. The file is closed in finally.
    private static void drainTempApk() {
        InputStream   fis= null;
        try {
          fis = new FileInputStream("temp/temp.apk");
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        }
        try {
        int b=0;
        int offset;
        offset = 5-b;
        while (offset > 0 || offset > 0) {
           b += Math.min(offset,5);
           if (SdkUtilityHelpers.randomInt() >= 5) {
             if (fis != null) {
               try {
                 if (!(fis.available() > 0)) {
                   return;
                 }
               } catch (IOException e) {
                 e.printStackTrace();
               }
             }
           } else {
             return;
           }
           offset = 5-b;
        }
        } finally {
          if (fis != null) {
            try {
              fis.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
    }

    // Applies the same steps as parseTypeName to the same fixed input, and its results are
    // likewise kept only in locals.
    public static void parseDescriptor() {
        String descriptor = "[com.android.haha";
        HashMap<String, String> map = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
        StringBuilder sb = new StringBuilder();
        int index = 0;
        while (descriptor.charAt(index) == '[') {
          descriptor = descriptor.substring(1);
          sb.append("[]");
        }
        if (descriptor.charAt(index) == 'L' && SdkUtilityHelpers.charFromEnd(descriptor, 1) == ';') {
          descriptor = SdkUtilityHelpers.trimPrefixAndSuffix(descriptor,1,1);
        }
        if (map.containsKey(descriptor)) {
          descriptor = map.get(descriptor);
        }
        int dot = descriptor.lastIndexOf('.');
        int dollar = descriptor.indexOf('$', dot != -1 ? dot + 1 : index);
        String name = descriptor.substring(dot + 1);
        if (dollar != -1) {
          name.replace('$', '.');
        }
    }

      // Scans the fixed pattern "abcdefg" using date-time style rules: quoted literals, the
      // reserved characters '{', '}' and '#', 'p' pad prefixes, and letter runs that must be x, W,
      // w or Y within count limits. letters stays empty, so field is null. Traced: the first run
      // is one 'a', which is none of the allowed letters, so an IllegalArgumentException is thrown
      // at once.
      public static void buildPatternMap() {
        HashMap<Character, TemporalField> letters = new HashMap<Character, TemporalField>();
        // iterate the chars in the pattern
        int length = "abcdefg".length();
        int pos = 0;
        while (pos < length) {
          // get current char
          char cur;
          cur = "abcdefg".charAt(pos);
          if ((cur < 'A' || cur > 'Z') && (cur < 'a' || cur > 'z')) {

            // not a letter
            if (cur == '\'') {
              // supports embedded quote
              int start = pos + 1;
              int end = start;
              while (end < length) {
                if ("abcdefg".charAt(end) == '\'') {
                  // check two consecutive end quotes to support embedded quote
                  if (end + 1 < length && "abcdefg".charAt(end + 1) == cur) {
                    end++;
                  } else {
                    break;
                  }
                }
                end++;
              }
              // Reaching the end of the pattern without a closing quote is rejected.
              if (end >= length) {
                throw new IllegalArgumentException(SdkUtilityHelpers.joinStrings("Pattern ends with an incomplete string literal: ",
     "abcdefg"));
              }
              String embeddedText = "abcdefg".substring(start, end);
              pos = end;
            } else if (cur == '{' || cur == '}' || cur == '#') {
              throw new IllegalArgumentException(SdkUtilityHelpers.wrapChar("Pattern includes reserved character: '",
     cur, "'"));
            }
          } else {
            // count number of continuation characters
            int start = pos;
            int end = start + 1;
            while (end < length && "abcdefg".charAt(end) == cur) {
              end++;
            }
            int count = end - start;
            // 'p' must be followed by another letter run. pad keeps the number of p's and count
            // becomes the length of the following run, so "ppH" gives pad 2 and count 1.
            if (cur == 'p') {
              // handle embedded pad char
              int pad = 0;
              if (end < length) {
                cur = "abcdefg".charAt(end);
                if ((cur >= 'A' && cur <= 'Z') || (cur >= 'a' && cur <= 'z')) {
                  pad = count;
                  start = end;
                  end++;
                  while (end < length && "abcdefg".charAt(end) == cur) {
                    end++;
                  }
                  count = end - start;
                }
              }
              if (pad == 0) {
                throw new IllegalArgumentException(
                    SdkUtilityHelpers.joinStrings("Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
              }
            }
            TemporalField field = letters.get(cur);
            if (cur == 'x') {
              if (count > 5) {
                throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", cur));
              }
              // Count 1 gives 0, and other counts give count % 2, so count 4 gives 0 and count 3
              // gives 1.
              int width = count == 1 ? 0 : count % 2;
            } else if (cur == 'W') {
              if (count > 1) {
                throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", cur));
              }
            } else if (cur == 'w') {
              if (count > 2) {
                throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", cur));
              }
            } else if (cur != 'Y') {
              throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Unknown pattern letter: ", cur));
            }
            // Points at the last char of the run, so that the pos++ below lands on the next unread
            // char.
            pos = end - 1;
          }
          pos++;
        }
      }

    /**
     * Shifts the bytes of a fixed sample into a bit buffer
     */
    public final void computeBits() {
      byte[] BAOS = "abcd".getBytes();
      int N = BAOS.length;

        // exp[n] is a mask of the low n bits, 2^n - 1, so exp[8] is 255 and exp[32] is -1, which
        // covers all 32 bits.
        int[] exp = new int[]{0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071,
            262143, 524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727,
            268435455, 536870911, 1073741823, Integer.MAX_VALUE, -1};
        byte[] baos_cache = new byte[BAOS.length];

        int limit = N + 0;
        long moreCapableUnaryOperatorSec = 10L;
        int j = 2;
        int i = 0;
        int baos = 8;
        int j1 = 0;
        int rounds = 0;

        while (i < limit) {
            int next = i + 1;
            // Places the current unsigned byte j bits above the bits carried over from the
            // previous round; j then grows by 8 for the next byte.
            long bits = moreCapableUnaryOperatorSec | (long) (BAOS[i] & 0xff) << j;
            j += 8;
            int shift = 0 - baos;
            baos_cache[j1] |= 0b00000000;
            int k;
            for (k = shift; k < 8; k += 8) {
                j1++;
                long prev = baos_cache[j1];
                baos_cache[j1] = (byte) (bits >> k - 8 & exp[8] | prev);
            }
            j1++;
            baos_cache[j1] = (byte) (baos_cache[j1] | (exp[k] & bits) << 8 - k);
            baos_cache[j1] = (byte) (baos_cache[j1] | (exp[baos] & bits) << 1);
            long rest = bits >> baos;
            int following = j1 + 1;
            baos_cache[following] = (byte) (baos_cache[following] | 0xffL & rest);
            moreCapableUnaryOperatorSec = rest >> 8;
            shift -= 8;
            j1 = following + 1;
            baos_cache[j1] = (byte) (baos_cache[j1] | exp[shift] & moreCapableUnaryOperatorSec);
            baos = -(shift - 8);
            rounds++;
            int remainder = rounds % 2;
            i = next;
            // Every second round resets j and baos to 0, so the shift pattern restarts in pairs of
            // bytes.
            if (remainder == 0) {
                j = 0;
                baos = 0;
            }
        }

    }

      // Ignores the key, value and digest, so the digest is left as it was.
      @Override public void apply(byte[] key, Object value, MessageDigest digest) {}
    };

  /**
   * A function that feeds a key's name bytes and a value into a digest
   */
  public interface DigestFunction<T> {

    /**
     * keyBytes comes from getNameBytes and value is the argument given to updateDigest.
     */
    void apply(byte[] keyBytes, T value, MessageDigest digest);
  }

  /**
   * Verifies a fixed APK path with apksig's ApkVerifier. If it verifies and a random flag is set,
   * prints each signer certificate's subject, key algorithm and key size; the digest lines print
   * labels without values. A failed verification prints to stderr, and exceptions are caught.
   */
  public final void verifySigners() {
        boolean printCerts = SdkUtilityHelpers.randomBoolean();
        File apk = new File("/temp/apk");
        try {
          com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apk).build().verify();
          boolean verified = result.isVerified();
          if (verified) {
            ArrayList<X509Certificate> certs = new ArrayList<>(result.getSignerCertificates());
            if (printCerts) {
              System.out.println("using");
              System.out.println(" using v1 scheme (JAR signing): ");
              System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
              System.out.println("Number of signers: " + certs.size());

              int signerNumber = 0;
              Iterator iterator = certs.iterator();

              while(iterator.hasNext()) {
                X509Certificate cert = (X509Certificate)iterator.next();
                ++signerNumber;
                String signerPrefix = "Signer #" + signerNumber + " ";
                System.out.println(signerPrefix + "certificate DN: " + cert.getSubjectDN());
                byte[] encodedCert = cert.getEncoded();
                System.out.println(signerPrefix + "certificate SHA-256 digest: ");
                System.out.println(signerPrefix + "certificate SHA-1 digest: ");
                System.out.println(signerPrefix + "certificate MD5 digest: ");
                PublicKey publicKey = cert.getPublicKey();
                System.out.println(signerPrefix + "key algorithm: " + publicKey.getAlgorithm());
                // Key size is the RSA modulus bit length, the EC curve order bit length, or the
                // bit length of DSA prime p. It stays -1, printed as n/a, for other key types or
                // for DSA keys without params. For example, a 2048-bit RSA modulus prints 2048.
                int keySize = -1;
                if (publicKey instanceof RSAKey) {
                  RSAKey rsaPublicKey = (RSAKey)publicKey;
                  keySize = rsaPublicKey.getModulus().bitLength();
                } else if (publicKey instanceof ECKey) {
                  ECKey ecPublicKey = (ECKey)publicKey;
                  keySize = ecPublicKey.getParams().getOrder().bitLength();
                } else if (publicKey instanceof DSAKey) {
                  DSAKey dsaPublicKey = (DSAKey)publicKey;
                  DSAParams dsaParams = dsaPublicKey.getParams();
                  if (dsaParams != null) {
                    keySize = dsaParams.getP().bitLength();
                  }
                }

                System.out.println(signerPrefix + "key size (bits): " + (keySize != -1 ? String.valueOf(keySize) : "n/a"));
                byte[] encodedKey = publicKey.getEncoded();
                System.out.println(signerPrefix + "public key SHA-256 digest: ");
                System.out.println(signerPrefix + "public key SHA-1 digest: ");
                System.out.println(signerPrefix + "public key MD5 digest: ");
              }
            }
          }else{
            System.err.println("DOES NOT VERIFY");
          }
          // The method returns early only when verification failed.
          if (!verified) {
            return;
          }
        } catch (Exception e) {
          e.getMessage().endsWith(".");
        }
      }
}
