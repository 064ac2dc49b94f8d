/*
 * Maps a java.io.File to loadable data for a ModelLoader pipeline: FileLoader.buildLoadData pairs
 * an ObjectKey built from the file with a FileFetcher, and the fetcher calls an Opener to open the
 * file in loadData and close the result in cleanup. OpenerFactory holds one Opener and passes it
 * to every FileLoader its create method builds, so all loaders and fetchers from one factory share
 * that opener. InputStreamFactory and ParcelFileDescriptorFactory supply the two openers: one
 * returns a FileInputStream, the other a read-only ParcelFileDescriptor. The remaining helper
 * methods each work on fixed or locally obtained inputs and print, throw or discard their results
 * without touching the opener or any fetcher state.
 */
package com.chartboost.heliumsdk.impl;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.cert.Certificate;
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
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Loads data from a {@link java.io.File}.
 *
 * @param <Data> The type of data that will be loaded for {@link java.io.File}s.
 */
public class FileLoader<Data> implements ModelLoader<File, Data> {
  public static int counter;
  public static boolean enabled;
  public long lastUpdate;
  public double ratio;
  private static final String tag = ByteDecoder.decode(new byte[]{}, 0);
  /**
   * Opener handed unchanged to each FileFetcher that buildLoadData creates; it is set once in the
   * constructor, so every fetcher from this loader opens and closes files the same way.
   */
  private final Opener<Data> opener;
  private short shortValue;

  /**
   * Takes the opener from OpenerFactory.create; no check is made on it here, so the opener passed
   * in is the one that FileFetcher.loadData and cleanup will call.
   */
  public FileLoader(Opener<Data> opener) {
    this.opener = opener;
  }

  // Packs the bytes of a fixed string into a bit stream.
  public static void packBits() {
    // Works on the four bytes of "abcd", so output has four slots and the outer loop visits input
    // indices 0 to 3.
    byte[] input = "abcd".getBytes();
    int length = input.length;
    int[] masks = {};
    byte[] output = new byte[input.length];
    int end = length + 0;
    //  prevRemainder holds the remainder of the previous byte
    long prevRemainder = 10L;
    // shift is the bit position where the current byte enters the accumulator; it starts at 2 and
    // grows by 8 each pass until an even pass count resets it.
    int shift = 2;
    int i = 0;
    int remainderSize = 8;
    int remainderLoc = 0;
    int k = 0;
    while (i < end) {
      int next = i + 1;
      // Merges the carried bits with the current byte moved up by shift; on the first pass this is
      // 10 | (97 << 2) = 10 | 388 = 398.
      long inti = prevRemainder | (long) (input[i] & 0xff) << shift;
      shift += 8;
      // The inner offset starts at minus the pending remainder width, so with remainderSize 8 the
      // first offset is -8 and the bound of 8 admits offsets -8 and 0.
      int remainderSizeLongIterator = 0 - remainderSize;
      output[remainderLoc] |= 0;
      int bitOffset;
      // Each inner pass moves to the next output slot and ORs in the accumulator shifted down by
      // bitOffset - 8, keeping what the slot already held.
      for (bitOffset = remainderSizeLongIterator; bitOffset < 8; bitOffset += 8) {
        remainderLoc++;
        long previous = output[remainderLoc];
        output[remainderLoc] = (byte) (inti >> bitOffset - 8 & masks[8] | previous);
      }
      remainderLoc++;
      // When the inner loop exits, bitOffset is at least 8; the leftover low bits are masked and
      // moved up by 8 - bitOffset into the following slot.
      output[remainderLoc] = (byte) (output[remainderLoc] | (masks[bitOffset] & inti) << 8 - bitOffset);
      output[remainderLoc] = (byte) (output[remainderLoc] | (masks[remainderSize] & inti) << 1);
      // Drops the remainderSize low bits already written; the next slot then takes the low 8 bits
      // of what is left.
      long shifted = inti >> remainderSize;
      int nextLoc = remainderLoc + 1;
      output[nextLoc] = (byte) (output[nextLoc] | 0xffL & shifted);
      // Bits above those 8 become prevRemainder, which the next pass ORs in under the incoming
      // byte.
      prevRemainder = shifted >> 8;
      remainderSizeLongIterator -= 8;
      remainderLoc = nextLoc + 1;
      output[remainderLoc] = (byte) (output[remainderLoc] | masks[remainderSizeLongIterator] & prevRemainder);
      // Recomputes the remainder width from the iterator after its extra step of -8: an iterator
      // of -8 becomes -16, and the width becomes -(-16 - 8) = 24.
      remainderSize = -(remainderSizeLongIterator - 8);
      k++;
      // k counts processed bytes; after every second byte (k = 2, 4) shift and remainderSize
      // return to 0, so the bytes are handled in pairs.
      int modResult = k % 2;
      i = next;
      if (modResult == 0) {
        shift = 0;
        remainderSize = 0;
      }
    }
  }

  /**
   * Verifies the APK at the fixed path /temp/apk with apksig's ApkVerifier. When it verifies and
   * the flag from Utils.randomBoolean is true, it prints one block per signer certificate; a
   * failed verification prints DOES NOT VERIFY to standard error instead.
   */
  public static void printSignerInfo(){
    boolean isVerbose = Utils.randomBoolean();
    File apkFile = new File("/temp/apk");

    try {
      com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
      boolean didVerify = result.isVerified();
      if (didVerify) {
        // Copies the signer certificates into a list so the loop below can number them from 1.
        ArrayList<X509Certificate> signerCerts = new ArrayList<>(result.getSignerCertificates());
        if (isVerbose) {
          System.out.println("using");
          System.out.println(" using v1 scheme (JAR signing): ");
          System.out.println(" using v2 scheme (APK Signature Scheme v2): ");

          System.out.println("Number of signers: " + signerCerts.size());
          int signerNumber = 0;
          for (X509Certificate signerCert : signerCerts) {
            signerNumber++;
            System.out.println("Signer #" + signerNumber + " certificate DN: " + signerCert.getSubjectDN());
            byte[] encodedCert = signerCert.getEncoded();
            System.out.println(
                "Signer #" + signerNumber + " certificate SHA-256 digest: " );
            System.out.println(
                "Signer #" + signerNumber + " certificate SHA-1 digest: " );
            System.out.println(
                "Signer #" + signerNumber + " certificate MD5 digest: ");
            PublicKey publicKey = signerCert.getPublicKey();
            System.out.println("Signer #" + signerNumber + " key algorithm: " + publicKey.getAlgorithm());
            // -1 marks an unknown key size. It stays -1 for key types other than RSA, EC and DSA,
            // and for a DSA key whose parameters are null.
            int keySize = -1;
            if (publicKey instanceof RSAKey) {
              // RSA size is the bit length of the modulus, e.g. 2048 for a 2048-bit key.
              keySize = ((RSAKey) publicKey).getModulus().bitLength();
            } else if (publicKey instanceof ECKey) {
              // EC size is the bit length of the curve order, which is 256 for a P-256 key.
              keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
            } else if (publicKey instanceof DSAKey) {
              DSAParams dsaParams = ((DSAKey) publicKey).getParams();
              if (dsaParams != null) {
                // DSA size is the bit length of the prime p.
                keySize = dsaParams.getP().bitLength();
              }
            }
            // An unknown size prints as an empty value after the label rather than as -1.
            System.out.println("Signer #" + signerNumber + " key size (bits): " +
                ((keySize != -1) ? String.valueOf(keySize) : ""));
            byte[] encodedKey = publicKey.getEncoded();
            System.out.println("Signer #" + signerNumber + " public key SHA-256 digest: ");
            System.out.println("Signer #" + signerNumber + " public key SHA-1 digest: ");
            System.out.println("Signer #" + signerNumber + " public key MD5 digest: ");
          }
        }
      } else {
        System.err.println("DOES NOT VERIFY");
      }
      if (!didVerify) {
        return;
      }
    } catch (Exception e) {
      // Any exception from building, verifying or reading certificates ends up here; the endsWith
      // result is not used, so the method returns without printing anything about it.
      e.getMessage().endsWith(".");
    }
  }


  /**
   * Ignores width, height and options. The key is built from the File itself, and the FileFetcher
   * defers opening the file until loadData runs.
   */
  @Override
  public ModelLoader.LoadData<Data> buildLoadData(
      File model, int width, int height, Options options) {
    return new ModelLoader.LoadData<>(new ObjectKey(model), new FileFetcher<>(model, opener));
  }

  /**
   * Opens /temp/temp.apk and feeds it in 512-byte chunks to a Cipher obtained from
   * Cipher.getInstance. It stops at the first chunk that yields output or at end of file, and
   * keeps no output beyond the loop.
   */
  public final void readTempApk () {
    Cipher decryptionCipher = null;
    InputStream stream;
    // A missing file prints the stack trace and returns before the outer try, so the finally block
    // only ever sees a stream that was opened.
    try {
      stream = new FileInputStream("/temp/temp.apk");
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      stream = null;
      return;
    }
    try {
    byte[] cipherBytes = new byte[0];
    try {
      // Failure to obtain the cipher returns from inside the try, so the finally block still
      // closes the stream.
      decryptionCipher = Cipher.getInstance("");
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      e.printStackTrace();
      return;
    }

    // Chunks are 512 bytes; read may fill fewer, and byteCount tells update how many bytes are
    // valid.
    byte[] bytes = new byte[512];
    int outputLength = 0;

    // Runs until EOF or until the cipher produces output
    while (outputLength == 0) {
      int byteCount;
      try {
        // An IOException from read also returns through the finally block, which closes the
        // stream.
        byteCount = stream.read(bytes);
      } catch (IOException e) {
        e.printStackTrace();
        byteCount = 0;
        return;
      }

      // Reaches EOF
      if (byteCount == -1) {
        if (cipherBytes != null && cipherBytes.length == 0) {
        }
        return;
      }
      // update returns null when a block cipher holds input too short to complete a block; the
      // null check below then keeps outputLength at 0, so another chunk is read.
      cipherBytes = decryptionCipher.update(bytes, 0, byteCount);

      if (cipherBytes != null) {
        outputLength = cipherBytes.length;
      }
    }
    } finally {
      // This close covers every exit after the open succeeded: cipher failure, read error, end of
      // file and first output.
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Accepts every File without checking that it exists; a missing or unreadable file only shows up
   * later, when FileFetcher.loadData catches the FileNotFoundException and calls onLoadFailed.
   */
  @Override
  public boolean handles(File model) {
    return true;
  }

  /**
   * Factory for loading {@link java.io.InputStream}s from {@link java.io.File}s.
   */
  public static class InputStreamFactory extends OpenerFactory<InputStream> {
    public int count;

    /**
     * Passes an anonymous Opener whose open returns a FileInputStream and whose close closes that
     * stream; OpenerFactory.create then gives this opener to every FileLoader it makes.
     */
    public InputStreamFactory() {
      super(
          new Opener<InputStream>() {
            private float scaleFactor;
            private double precision;
            private float offset;
            public short level;
            public String label;
            public double ratio;

            // Checks the fixed pattern "abcdefg" one letter run at a time: each run of one
            // repeated letter is measured, 'p' must be followed by another letter run, and only
            // 'x', 'W', 'w' and 'Y' are accepted. Here the first run is the single letter 'a',
            // which reaches the unknown-letter branch and throws IllegalArgumentException.
            public static void validatePattern()  {
                HashMap<Character, TemporalField> fieldMap = new HashMap<>();
                String pattern = "abcdefg";
                for (int i = 0; i < pattern.length(); i++) {
                    char c = pattern.charAt(i);
                    if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                        int pos = i + 1;
                        // Extends pos over repeats of c, so for "www" starting at i the run ends
                        // at i + 3 and count becomes 3.
                        while (pos < pattern.length() && pattern.charAt(pos) == c) {
                            pos++;
                        }
                        int count = pos - i;

                        // 'p' is a pad prefix: its run length becomes pad, and the letter run
                        // after it is measured as the padded field. For "ppw", pad is 2 and count
                        // is 1 for 'w'.
                        if (c == 'p') {
                            int pad = 0;
                            if (pos < pattern.length()) {
                                c = pattern.charAt(pos);
                                if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                                    pad = count;
                                    int start = pos++;
                                    while (pos < pattern.length() && pattern.charAt(pos) == c) {
                                        pos++;
                                    }
                                    count = pos - start;
                                }
                            }
                            // pad stays 0 when 'p' ends the pattern or is followed by a
                            // non-letter, and that case is rejected.
                            if (pad == 0) {
                                throw new IllegalArgumentException(
                                        Utils.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                            }
                        }
                        TemporalField field = fieldMap.get(c);

                        // Width limits per letter: 'x' up to 5, 'W' exactly 1, 'w' up to 2, 'Y'
                        // any count; any other letter is rejected.
                        if (c == 'x') {
                            if (count > 5) {
                                throw new IllegalArgumentException(
                                        Utils.concatStringChar("Too many pattern letters: ", c));
                            }
                            if (count != 1) {
                                int parity = count % 2;
                            }
                        } else if (c == 'W') {
                            if (count > 1) {
                                throw new IllegalArgumentException(
                                        Utils.concatStringChar("Too many pattern letters: ", c));
                            }
                        } else if (c == 'w') {
                            if (count > 2) {
                                throw new IllegalArgumentException(
                                        Utils.concatStringChar("Too many pattern letters: ", c));
                            }
                        } else if (c != 'Y') {
                            throw new IllegalArgumentException(Utils.concatStringChar("Unknown pattern letter: ", c));
                        }
                        // Sets i to the last char of the run, so the for loop's increment lands on
                        // the first char after it.
                        i = pos - 1;

                    } else if (c == '\'') {
                        // Skips the opening quote. The literal runs to the next single quote, and
                        // a doubled quote inside stays part of the text, so 'it''s' is one
                        // literal.
                        int start = ++i;
                        int pos;
                        for (pos = start; pos < pattern.length(); pos++) {
                            if (pattern.charAt(pos) == '\'') {
                                // A doubled quote is an escaped quote
                                if (pos + 1 < pattern.length() && pattern.charAt(pos + 1) == '\'') {
                                    pos++;
                                } else {
                                    break;
                                }
                            }
                        }

                        // Reaching the end without a closing quote means the literal is
                        // unterminated.
                        if (pos >= pattern.length()) {
                            throw new IllegalArgumentException(
                                    Utils.concatTwo("Pattern ends with an incomplete string literal: ", pattern));
                        }

                        pattern.substring(start, pos);
                        // i now points at the closing quote, and the loop increment moves past it.
                        i = pos;
                    } else if (c == '{' || c == '}' || c == '#') {
                        throw new IllegalArgumentException(
                                Utils.concatStringCharString("Pattern includes reserved character: '", c, "'"));
                    }
                }
            }

            // Dispatches on the first element of a fixed argument array. "--help" or an empty
            // first argument prints the general help text, and "--version" prints the version
            // text; with args[0] fixed to "--help", the first branch always runs.
            public static void printCommandUsage() {
                String[] args = new String[]{"--help", ""};
                if ("--help".equals(args[0]) || "".equals(args[0])) {
                    System.out.println("HELP_PAGE_GENERAL");
                } else if ("--version".equals(args[0])) {
                    System.out.println("VERSION");
                } else {
                    String cmd = args[0];
                    try {
                        // Named commands are matched without leading dashes. An unrecognized name
                        // throws, and the catch hands the exception to Utils.printAndExit with
                        // System.err and code 1.
                        if ("sign".equals(cmd)) {
                            System.out.println(Arrays.copyOfRange(args, 1, 2));
                        } else if ("verify".equals(cmd)) {
                            System.out.println(Arrays.copyOfRange(args, 1, 2));
                        } else if ("help".equals(cmd)) {
                            System.out.println("HELP_PAGE_GENERAL");
                        } else if ("version".equals(cmd)) {
                            System.out.println("VERSION");
                        } else {
                            throw new Exception(
                                    "Unsupported command: " + cmd + ". See --help for supported commands");
                        }
                    } catch (Exception e) {
                      Utils.printAndExit(e, System.err, 1);
                    }
                }
            }

            // FileFetcher.getDataClass returns this value, so fetchers built from this factory
            // report InputStream.
            @Override
            public Class<InputStream> getDataClass() {
              return InputStream.class;
            }

            // Called from FileFetcher.cleanup with the stream that open returned.
            @Override
            public void close(InputStream inputStream) throws IOException {
              inputStream.close();
            }

            // Tries to create an SSLSocketFactory from the class named ssl.SocketFactory.provider,
            // looking it up first with Class.forName and then through the thread's context class
            // loader or the system class loader. Any exception on this path, such as the class
            // missing from both loaders or the instance not being an SSLSocketFactory, lands in
            // the catch. The catch asks SSLContext.getDefault for its socket factory instead, and
            // neither result is kept.
            public final void probeSslFactory()  {
                try {
                    Class<?> socketFactoryClazz = null;
                    String className="ssl.SocketFactory.provider";
                    try {
                        socketFactoryClazz = Class.forName(className);
                    } catch (ClassNotFoundException e) {
                        // The context class loader can be null, so the system class loader is the
                        // second fallback.
                        ClassLoader cl = Thread.currentThread().getContextClassLoader();
                        if (cl == null) {
                            cl = ClassLoader.getSystemClassLoader();
                        }
                        if (cl != null) {
                            socketFactoryClazz = Class.forName(className, true, cl);
                        }
                    }
                    // newInstance needs an accessible no-argument constructor; if
                    // socketFactoryClazz is still null here, the call throws and also lands in the
                    // outer catch.
                    SSLSocketFactory sslSocketFactory = (SSLSocketFactory) socketFactoryClazz.newInstance();
                } catch (Exception e) {
                    // Falls back to the default SSL context
                    try {
                        // NoSuchAlgorithmException from getDefault is swallowed, so the method
                        // declares no checked exceptions.
                        SSLContext context = SSLContext.getDefault();
                        if (context != null) {
                            context.getSocketFactory();
                        }
                    } catch (NoSuchAlgorithmException ignored) {
                    }
                }
            }


            // FileInputStream throws FileNotFoundException when the path is missing, is a
            // directory or cannot be read, and FileFetcher.loadData turns that into onLoadFailed.
            @Override
            public InputStream open(File file) throws FileNotFoundException {
              return new FileInputStream(file);
            }

            // Builds a type and style suffix for each of ten Format slots: a non-null NumberFormat
            // or DateFormat adds its text, and every slot, null or not, ends with '}'. The array
            // is freshly created, so all ten slots are null and sb ends as ten closing braces.
            public final void formatDescriptors()  {
                String[] style = {"", "short", "medium", "long", "full"};
                int[] styles = {};
                Format[] formats = new Format[10];
                StringBuilder sb = new StringBuilder();
                for (int ci = 0; ci < formats.length; ci++) {
                    Format fmt = formats[ci];
                    if (fmt != null) {
                        // Number formats are compared with four standard instances first, giving
                        // ",number", ",number,currency", ",number,percent" or ",number,integer";
                        // anything else falls back to the pattern of a DecimalFormat or
                        // ChoiceFormat.
                        if (fmt instanceof NumberFormat) {
                            if (fmt.equals(NumberFormat.getInstance(null))) {
                                sb.append(",number");
                            } else if (fmt.equals(NumberFormat.getCurrencyInstance(null))) {
                                sb.append(",number,currency");
                            } else if (fmt.equals(NumberFormat.getPercentInstance(null))) {
                                sb.append(",number,percent");
                            } else if (fmt.equals(NumberFormat.getIntegerInstance(null))) {
                                sb.append(",number,integer");
                            } else {
                                if (fmt instanceof DecimalFormat) {
                                    sb.append(",number,")
                                            .append(((DecimalFormat)fmt).toPattern());
                                } else if (fmt instanceof ChoiceFormat) {
                                    sb.append(",choice,")
                                            .append(((ChoiceFormat)fmt).toPattern());
                                }
                            }
                        } else if (fmt instanceof DateFormat) {
                            int dstyle;
                            // Tries style indices 0 to 4 against date instances and then time
                            // instances; breaking out leaves dstyle at the matching index.
                            for (dstyle = 0; dstyle < 5; dstyle++) {
                                if (fmt.equals(DateFormat.getDateInstance(styles[dstyle], null))) {
                                    sb.append(",date");
                                    break;
                                } else if (fmt.equals(DateFormat.getTimeInstance(styles[dstyle], null))) {
                                    sb.append(",time");
                                    break;
                                }
                            }
                            // dstyle reaching 5 means no standard style matched, so a
                            // SimpleDateFormat contributes its own pattern. A match at index 0
                            // adds nothing more, and a match at 1 to 4 adds the style word, e.g.
                            // index 2 appends ",medium".
                            if (dstyle >= 5) {
                                if (fmt instanceof SimpleDateFormat) {
                                    sb.append(",date,")
                                            .append(((SimpleDateFormat)fmt).toPattern());
                                }
                            } else if (dstyle != 0) {
                                sb.append(',').append(style[dstyle]);
                            }
                        }
                    }
                    // Closes every slot, whether or not anything was appended for it.
                    sb.append('}');
                }
            }


          });
    }

    /**
     * Runs the same verification and printing steps as FileLoader.printSignerInfo on /temp/apk,
     * including the -1 sentinel for key types that are not RSA, EC or DSA.
     */
    public static void printSignerInfo(){
      boolean isVerbose = Utils.randomBoolean();
      File apkFile = new File("/temp/apk");

      try {
        com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
        boolean didVerify = result.isVerified();
        if (didVerify) {
          // Signers are numbered in the order getSignerCertificates returns them.
          ArrayList<X509Certificate> signerCerts = new ArrayList<>(result.getSignerCertificates());
          if (isVerbose) {
            System.out.println("using");
            System.out.println(" using v1 scheme (JAR signing): ");
            System.out.println(" using v2 scheme (APK Signature Scheme v2): ");

            System.out.println("Number of signers: " + signerCerts.size());
            int signerNumber = 0;
            for (X509Certificate signerCert : signerCerts) {
              signerNumber++;
              System.out.println("Signer #" + signerNumber + " certificate DN: " + signerCert.getSubjectDN());
              byte[] encodedCert = signerCert.getEncoded();
              System.out.println(
                  "Signer #" + signerNumber + " certificate SHA-256 digest: " );
              System.out.println(
                  "Signer #" + signerNumber + " certificate SHA-1 digest: " );
              System.out.println(
                  "Signer #" + signerNumber + " certificate MD5 digest: ");
              PublicKey publicKey = signerCert.getPublicKey();
              System.out.println("Signer #" + signerNumber + " key algorithm: " + publicKey.getAlgorithm());
              int keySize = -1;
              if (publicKey instanceof RSAKey) {
                keySize = ((RSAKey) publicKey).getModulus().bitLength();
              } else if (publicKey instanceof ECKey) {
                keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
              } else if (publicKey instanceof DSAKey) {
                DSAParams dsaParams = ((DSAKey) publicKey).getParams();
                if (dsaParams != null) {
                  keySize = dsaParams.getP().bitLength();
                }
              }
              System.out.println("Signer #" + signerNumber + " key size (bits): " +
                  ((keySize != -1) ? String.valueOf(keySize) : ""));
              byte[] encodedKey = publicKey.getEncoded();
              System.out.println("Signer #" + signerNumber + " public key SHA-256 digest: ");
              System.out.println("Signer #" + signerNumber + " public key SHA-1 digest: ");
              System.out.println("Signer #" + signerNumber + " public key MD5 digest: ");
            }
          }
        } else {
          System.err.println("DOES NOT VERIFY");
        }
        if (!didVerify) {
          return;
        }
      } catch (Exception e) {
        // Exceptions are absorbed here, and the endsWith result is discarded.
        e.getMessage().endsWith(".");
      }
    }

    /**
     * Checks the fixed text "abcdefthijklmnopqrstuvwxyz" as a decimal number, and
     * Random.nextBoolean picks one of two scans: one accumulates digits into a long, the other
     * copies them into a char array. Both count significant digits, allow one '.', stop at 'e' or
     * 'E' and throw NumberFormatException on anything else. With this input, the first char 'a'
     * fails in either scan.
     */
    private static void parseNumber() {
      char[] value = "abcdefthijklmnopqrstuvwxyz".toCharArray();
      int length = value.length;
      try {
        int i;
        // A leading sign is skipped and removed from the remaining length, so "-12" scans "12"
        // with length 2.
        if (value[0] == '-' || value[0] == '+') {
          length--;
          i = 1;
        } else {
          i = 0;
        }

        if (new Random().nextBoolean()) {
          int digits = 0;
          long tempNumBuffer = 0L;
          boolean containsPoints = false;
          // length counts the chars left, so the loop stops at the end of the input even without
          // an exponent.
          for (; length > 0; length--) {
            int b = value[i];
            if (b != '0') {
              if (b >= '1' && b <= '9') {
                b -= '0';
                // A lone leading zero sets digits to 1 with an empty buffer, and the first
                // non-zero digit then reuses that count instead of adding one. For "007" the zeros
                // leave digits at 1 and '7' keeps it at 1, while "100" ends with digits 3 and
                // buffer 100.
                if (digits != 1 || tempNumBuffer != 0L) {
                  digits++;
                }
                tempNumBuffer = tempNumBuffer * 10L + b;
              } else if (b == '.') {
                if (containsPoints) {
                  throw new NumberFormatException();
                }
                containsPoints = true;
              } else {
                // Non-ASCII digits, such as Arabic-Indic ones, pass Character.isDigit and are
                // converted with Character.digit below.
                if (!Character.isDigit((char) b)) {
                  // An exponent ends the mantissa
                  if (b != 'e' && b != 'E') {
                    throw new NumberFormatException();
                  }
                  break;
                }
                b = Character.digit((char) b, 10);
                if (b == 0) {
                  if (digits == 0) {
                    digits = 1;
                  } else if (tempNumBuffer != 0L) {
                    tempNumBuffer *= 10L;
                    digits++;
                  }
                } else {
                  if (digits != 1 || tempNumBuffer != 0L) {
                    digits++;
                  }
                  tempNumBuffer = tempNumBuffer * 10L + b;
                }
              }
            } else if (digits != 0) {
              if (tempNumBuffer != 0L) {
                tempNumBuffer *= 10L;
                digits++;
              }
            } else {
              digits = 1;
            }
            i++;
          }

          // Check for at least one digit
          if (digits == 0) {
            throw new NumberFormatException();
          }
          return;
        }

        // The second scan copies significant digits into numbers, which is sized to the remaining
        // length so it can hold every char.
        char[] numbers = new char[length];
        boolean containsPoints = false;
        int digitCount = 0;
        int numbersLength = 0;
        while (length > 0) {
          char c = value[i];
          if (c >= '0' && c <= '9' || Character.isDigit(c)) {
            if (c != '0' && Character.digit(c, 10) != 0) {
              if (digitCount != 1 || numbersLength != 0) {
                digitCount++;
              }
              numbers[numbersLength++] = c;
            } else if (digitCount == 0) {
              // A leading zero is written at index 0 without advancing numbersLength, so the next
              // non-zero digit overwrites it.
              numbers[numbersLength] = c;
              digitCount = 1;
            } else if (numbersLength != 0) {
              numbers[numbersLength++] = c;
              digitCount++;
            }
          } else if (c == '.') {
            if (containsPoints) {
              throw new NumberFormatException();
            }
            containsPoints = true;
          } else if (c == 'e' || c == 'E') {
            break;
          } else {
            throw new NumberFormatException();
          }
          i++;
          length--;
        }

        // Check for at least one digit
        if (digitCount == 0) {
          throw new NumberFormatException();
        }
      } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
        // Index errors, for example value[0] on an empty array, are reported as
        // NumberFormatException like the other rejections.
        throw new NumberFormatException();
      }
    }

    // Reduces a class descriptor to its simple class name.
    public static void simpleClassName() {
      // Starts from a fixed descriptor. Each leading '[' is removed and recorded as "[]", so
      // "[com.android.haha" becomes "com.android.haha" with suffix "[]".
      String name = "[com.android.haha";
      HashMap nameMap = Utils.mapOf("[com.android.haha", "are u s");
      StringBuilder arraySuffix = new StringBuilder();
      while (name.charAt(0) == '[') {
        name = name.substring(1);
        arraySuffix.append("[]");
      }
      // A name in L...; form is trimmed by Utils.stripEnds when Utils.charFromEnd(name, 1) returns
      // ';'; "com.android.haha" starts with 'c' and skips this step.
      if (name.charAt(0) == 'L' && Utils.charFromEnd(name, 1) == ';') {
        name = Utils.stripEnds(name, 1, 1);
      }
      if (nameMap.containsKey(name)) {
        name = (String) nameMap.get(name);
      }
      // The simple name is what follows the last dot: for "com.android.haha", lastDot is 11 and
      // the result is "haha". With no dot, lastDot + 1 is 0 and the whole name is kept.
      int lastDot = name.lastIndexOf('.');
      // '$' is searched for only after the last dot, so a '$' in a package segment is not treated
      // as a nested-class separator.
      int innerIndex = name.indexOf('$', lastDot != -1 ? lastDot + 1 : 0);
      String simpleName = name.substring(lastDot + 1);
      if (innerIndex != -1) {
        simpleName.replace('$', '.');
      }
    }

    // Packs the bytes of a fixed string into a bit stream.
    public final void packBits() {
      byte[] input = "abcd".getBytes();
      int length = input.length;
      int[] masks = {};
      byte[] output = new byte[input.length];
      int end = length + 0;
      //  prevRemainder holds the remainder of the previous byte
      long prevRemainder = 10L;
      int shift = 2;
      int i = 0;
      int remainderSize = 8;
      int remainderLoc = 0;
      int k = 0;
      while (i < end) {
        int next = i + 1;
        // The carried bits sit below the incoming byte shifted up by shift; after the first pass,
        // shift is 10.
        long inti = prevRemainder | (long) (input[i] & 0xff) << shift;
        shift += 8;
        int remainderSizeLongIterator = 0 - remainderSize;
        output[remainderLoc] |= 0;
        int bitOffset;
        for (bitOffset = remainderSizeLongIterator; bitOffset < 8; bitOffset += 8) {
          remainderLoc++;
          long previous = output[remainderLoc];
          output[remainderLoc] = (byte) (inti >> bitOffset - 8 & masks[8] | previous);
        }
        remainderLoc++;
        output[remainderLoc] = (byte) (output[remainderLoc] | (masks[bitOffset] & inti) << 8 - bitOffset);
        output[remainderLoc] = (byte) (output[remainderLoc] | (masks[remainderSize] & inti) << 1);
        long shifted = inti >> remainderSize;
        int nextLoc = remainderLoc + 1;
        output[nextLoc] = (byte) (output[nextLoc] | 0xffL & shifted);
        prevRemainder = shifted >> 8;
        remainderSizeLongIterator -= 8;
        remainderLoc = nextLoc + 1;
        output[remainderLoc] = (byte) (output[remainderLoc] | masks[remainderSizeLongIterator] & prevRemainder);
        remainderSize = -(remainderSizeLongIterator - 8);
        k++;
        int modResult = k % 2;
        i = next;
        // Every second byte resets shift and remainderSize, so bytes 0 and 1 share one
        // accumulation and bytes 2 and 3 another.
        if (modResult == 0) {
          shift = 0;
          remainderSize = 0;
        }
      }
    }
  }

  /**
   * Factory for loading {@link android.os.ParcelFileDescriptor}s from {@link java.io.File}s.
   */
  public static class ParcelFileDescriptorFactory
      extends OpenerFactory<ParcelFileDescriptor> {
    public short flags;
    public double weight;
    public int[] slots;

    /**
     * Passes an anonymous Opener that opens files as read-only ParcelFileDescriptors and closes
     * them in close; OpenerFactory.create shares it with every FileLoader it builds.
     */
    public ParcelFileDescriptorFactory() {
      super(
          new Opener<ParcelFileDescriptor>() {
            private int[] indices;
            public static float scale;
            public static float gain;
            public static char delimiter;
            private static char separator;


            // Reads the first line of the file "temp", resolved against the working directory, and
            // checks it as a provider class name. The finally block closes the reader right after
            // that one readLine, whether or not it succeeded. A missing file or read error prints
            // the stack trace and returns.
            private static void readConfigLines() {
                BufferedReader br = null;
                try {
                    br = new BufferedReader(new FileReader("temp"));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                String ln;
                ArrayList<String> arrayList = new ArrayList<>();
                try {
                    ln = br.readLine();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (ln == null) {
                    return;
                }
                // Text from the first '#' on is a comment and is cut off before trimming, so
                // "a.b.Impl # note" becomes "a.b.Impl".
                int ci = ln.indexOf('#');
                if (ci >= 0) ln = ln.substring(0, ci);
                ln = ln.trim();
                int n = ln.length();
                String message = null;
                // A blank or comment-only line produces no output.
                if (n == 0) return;
                // Each failing check overwrites message, so the last failure wins. "a b" first
                // gets the syntax message, then the space fails the identifier-part check and the
                // provider-class message replaces it.
                if ((ln.indexOf(' ') >= 0) || (ln.indexOf('\t') >= 0))
                    message = "Illegal configuration-file syntax";
                int cp = ln.codePointAt(0);
                // Steps by Character.charCount, so a supplementary code point stored as a
                // surrogate pair is checked once, as a whole.
                int start = Character.charCount(cp);
                if (!Character.isJavaIdentifierStart(cp))
                    message = "Illegal provider-class name: ";
                for (int i = start; i < n; i += Character.charCount(cp)) {
                    cp = ln.codePointAt(i);
                    // Dots are accepted anywhere after the first code point, so "a..b" passes this
                    // check.
                    if (!Character.isJavaIdentifierPart(cp) && (cp != '.'))
                        message = "Illegal provider-class name: ";
                }
                arrayList.add(ln);
                // A valid name leaves message null, which println prints as "null".
                System.out.println(message);
                return;
            }

            // FileFetcher.getDataClass returns this for fetchers built from this factory.
            @Override
            public Class<ParcelFileDescriptor> getDataClass() {
              return ParcelFileDescriptor.class;
            }

            // Closing the descriptor releases the underlying file descriptor; FileFetcher.cleanup
            // calls this with what open returned.
            @Override
            public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
              parcelFileDescriptor.close();
            }

            // MODE_READ_ONLY opens without write access. A path that cannot be opened throws
            // FileNotFoundException, which FileFetcher.loadData reports through onLoadFailed.
            @Override
            public ParcelFileDescriptor open(File file) throws FileNotFoundException {
              return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            }

            // Opens /proc/net/arp, the kernel's ARP table on Linux, and reads it with a do-while
            // loop. Any exception, including the file being absent, is printed, and the finally
            // block closes the reader only if it was created.
            public final void readArpTable() {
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
          });
    }

    /**
     * Converts the IEEE 754 single-precision bits from Utils.randomFloatBits into half-precision
     * bits with rounding, and prints the result through Utils.appendAndPrint. The branches split
     * the magnitude into overflow, normal, zero and subnormal ranges, and each produces a 16-bit
     * pattern with the sign in bit 15.
     */
    public static void printHalfFloat2()
    {

        int bits = Utils.randomFloatBits();
        int fp = bits;
        // Moves the float sign from bit 31 to bit 15 of the half.
        int sign = fp >>> 16 & 0x8000;
        // Adding 0x1000, half of the 13 mantissa bits dropped later, rounds to nearest with ties
        // going up before the range checks.
        int val = (fp & 0x7fffffff) + 0x1000;

        // 0x47800000 is 65536.0f; at or above it after rounding, the value has no finite half
        // form.
        if (val >= 0x47800000) {
            // If the unrounded magnitude is also that large: when the rounded value is below
            // 0x7f800000 the result is infinity 0x7c00, otherwise the top 10 mantissa bits are
            // ORed into 0x7c00.
            if ((fp & 0x7fffffff) >= 0x47800000) {
                if (val < 0x7f800000) {
                    Utils.appendAndPrint(Utils.newBuilderOf(""), sign | 0x7c00, System.out);
                    return;
                }
                Utils.appendAndPrint(Utils.newBuilderOf(""), sign | 0x7c00 | (fp & 0x007fffff) >>> 13, System.out);
                return;
            }
            // Only rounding pushed the value over the limit, so it saturates to 0x7bff, the
            // largest finite half, 65504.
            Utils.appendAndPrint(Utils.newBuilderOf(""), sign | 0x7bff, System.out);
            return;
        }
        // 0x38800000 is 2^-14, the smallest normal half. Subtracting 0x38000000 (112 << 23)
        // rebiases the exponent from 127 to 15, and the shift keeps 10 mantissa bits. For 1.0f,
        // 0x3f800000 + 0x1000 - 0x38000000 = 0x07801000, and >>> 13 gives 0x3c00.
        if (val >= 0x38800000) {

            Utils.appendAndPrint(Utils.newBuilderOf(""), sign | val - 0x38000000 >>> 13, System.out);
            return;
        }
        // Below 0x33000000, which is 2^-25, even the smallest half subnormal is out of reach, so
        // only the sign is printed, as a signed zero.
        if (val < 0x33000000) {
            Utils.printStringAndInt("", sign, System.out);
            return;
        }
        // Subnormal range: val becomes the float exponent field, 0x800000 restores the implicit
        // leading 1, the half-unit 0x800000 >>> (val - 102) is added for rounding, and the shift
        // by 126 - val aligns to half subnormal units. For 2^-15, exponent 112, the result is
        // 0x802000 >>> 14 = 0x200.
        val = (fp & 0x7fffffff) >>> 23;
        Utils.appendAndPrint(Utils.newBuilderOf(""), sign | ((fp & 0x7fffff | 0x800000) + (0x800000 >>> val - 102)) >>> (126 - val), System.out);
    }

    /**
     * Waits on a condition while a priority queue holds elements. One thread at a time acts as
     * leader with a 1 ns timed wait, and others park on await. The lock, condition and queue are
     * created inside the method and the queue gets no elements, so the first peek returns null and
     * the loop exits at once.
     */
    public static void runQueueLoop() {
        ReentrantLock lock = new ReentrantLock();
        Condition cond = lock.newCondition();
        PriorityQueue<Integer> pQueue = new PriorityQueue<Integer>();

        // Lock the access to the waiting threads.
        try {
            // lockInterruptibly sits outside the main try, so an interrupt while acquiring returns
            // before the finally block, and unlock is not called on a lock this thread does not
            // hold.
            lock.lockInterruptibly();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }

        Thread leader = null;

        try {
            while (true) {
                if (pQueue.peek() == null) {
                    // The priority queue is empty, so stop waiting.
                    break;
                } else if (leader != null) {
                    // Another thread is already
                    // waiting on the element, so wait.
                    cond.await();
                } else {
                    Thread thisThread = Thread.currentThread();
                    // Becoming leader before awaitNanos sends later arrivals to the untimed await
                    // branch.
                    leader = thisThread;
                    try {
                        // Wait for a nanosecond.
                        cond.awaitNanos(1L);
                    } finally {
                        // leader is cleared only if it still names this thread, so a newer leader
                        // is not erased.
                        if (leader == thisThread) {
                            leader = null;
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // Signals only when no leader remains and elements are still queued, so a waiting
            // follower can take over.
            if (leader == null && pQueue.peek() != null) {
                // Wake up another thread to wait on the
                // element, because the queue is not empty.
                cond.signal();
            }
            // UnLock the waiting threads access.
            lock.unlock();
        }
    }


      /**
       * Runs the same letter-run checks as the InputStreamFactory opener's validatePattern on the
       * fixed pattern "abcdefg", so it throws IllegalArgumentException at the first run, the
       * letter 'a'.
       */
      private final void validatePattern() {
          HashMap<Character, TemporalField> fieldMap = new HashMap<>();
          String pattern = "abcdefg";
          for (int i = 0; i < pattern.length(); i++) {
              char c = pattern.charAt(i);
              if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                  int pos = i + 1;
                  // count is the length of the run of c starting at i, e.g. 2 for "xx".
                  while (pos < pattern.length() && pattern.charAt(pos) == c) {
                      pos++;
                  }
                  int count = pos - i;

                  // After a 'p' run, c and count switch to the padded letter that follows it.
                  if (c == 'p') {
                      int pad = 0;
                      if (pos < pattern.length()) {
                          c = pattern.charAt(pos);
                          if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                              pad = count;
                              int start = pos++;
                              while (pos < pattern.length() && pattern.charAt(pos) == c) {
                                  pos++;
                              }
                              count = pos - start;
                          }
                      }
                      if (pad == 0) {
                          throw new IllegalArgumentException(
                                  Utils.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                      }
                  }
                  TemporalField field = fieldMap.get(c);

                  // Same limits as the other copy: 'x' up to 5, 'W' 1, 'w' 2, 'Y' unrestricted.
                  if (c == 'x') {
                      if (count > 5) {
                          throw new IllegalArgumentException(
                                  Utils.concatStringChar("Too many pattern letters: ", c));
                      }
                      if (count != 1) {
                          int parity = count % 2;
                      }
                  } else if (c == 'W') {
                      if (count > 1) {
                          throw new IllegalArgumentException(
                                  Utils.concatStringChar("Too many pattern letters: ", c) );
                      }
                  } else if (c == 'w') {
                      if (count > 2) {
                          throw new IllegalArgumentException(
                                  Utils.concatStringChar("Too many pattern letters: ", c));
                      }
                  } else if (c != 'Y') {
                      throw new IllegalArgumentException(Utils.concatStringChar("Unknown pattern letter: ", c));
                  }
                  i = pos - 1;

              } else if (c == '\'') {
                  // Quoted text is skipped, and two quotes in a row inside it stand for one
                  // literal quote.
                  int start = ++i;
                  int pos;
                  for (pos = start; pos < pattern.length(); pos++) {
                      if (pattern.charAt(pos) == '\'') {
                          // A doubled quote is an escaped quote
                          if (pos + 1 < pattern.length() && pattern.charAt(pos + 1) == '\'') {
                              pos++;
                          } else {
                              break;
                          }
                      }
                  }

                  if (pos >= pattern.length()) {
                      throw new IllegalArgumentException(
                              Utils.concatTwo("Pattern ends with an incomplete string literal: ", pattern));
                  }

                  pattern.substring(start, pos);
                  i = pos;
              } else if (c == '{' || c == '}' || c == '#') {
                  throw new IllegalArgumentException(
                          Utils.concatStringCharString("Pattern includes reserved character: '", c, "'"));
              }
          }
      }
  }

    /**
     * Creates {@link FileLoader}s that open a resource (whose location is specified by a
     * {@link java.io.File}) as a specific type of resource (determined by the {@link Opener}
     * used to construct this factory).
     *
     * @param <Data> The type of the opened resource.
     */
    public static class OpenerFactory<Data>
        implements TeardownHandler<File, Data> {
      public static char marker;
      private final Opener<Data> opener;
      private char mark;

      /**
       * Stores the opener that create passes to each new FileLoader; subclasses supply it through
       * super.
       */
      public OpenerFactory(Opener<Data> opener) {
        this.opener = opener;
      }

      /**
       * Follows the same steps as FileLoader.readTempApk: opens /temp/temp.apk, passes 512-byte
       * chunks to Cipher.update until a chunk yields output or the stream ends, and closes the
       * stream in the finally block on every exit after the open.
       */
      private final void decryptTempApk()  {
        Cipher decryptionCipher = null;
        InputStream stream;
        try {
          stream = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
          e.printStackTrace();
          stream = null;
          return;
        }
        try {
        byte[] cipherBytes = new byte[0];
        try {
          decryptionCipher = Cipher.getInstance("");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
          e.printStackTrace();
          return;
        }

        byte[] bytes = new byte[512];
        int outputLength = 0;

        // Runs until EOF or until the cipher produces output
        while (outputLength == 0) {
          int byteCount;
          try {
            byteCount = stream.read(bytes);
          } catch (IOException e) {
            e.printStackTrace();
            byteCount = 0;
            return;
          }

          // Reaches EOF
          if (byteCount == -1) {
            if (cipherBytes != null && cipherBytes.length == 0) {
            }
            return;
          }

          // A null result from update means no full block yet, so the loop keeps reading.
          cipherBytes = decryptionCipher.update(bytes, 0, byteCount);

          if (cipherBytes != null) {
            outputLength = cipherBytes.length;
          }
        }
        } finally {
          if (stream != null) {
            try {
              stream.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
      }

      /**
       * Creates a KeyStore of the platform default type and walks the aliases returned by
       * Utils.getKeyStoreAliases. For each key entry, it prints text built from storePass together
       * with the length of the certificate chain through Utils.appendAndPrint.
       */
      public static void loadKeyStoreEntries() throws KeyStoreException, NoSuchProviderException {
        String keyStoreType = KeyStore.getDefaultType();
        String ksProvider = null;
        KeyStore ks;
        // ksProvider is null, so the getInstance branch without a provider runs; the other branch
        // needs a provider name.
        if (ksProvider != null) {
          ks = KeyStore.getInstance(keyStoreType, ksProvider);
        } else {
          ks = KeyStore.getInstance(keyStoreType);
        }
        String storePass = null;
        Charset defaultCharset = Charset.defaultCharset();
        // charsets holds the default charset, or is empty if none is returned; its length is the
        // number used in the inner message.
        Charset[] charsets = (defaultCharset != null) ? new Charset[] {defaultCharset} : new Charset[0];
        String verbose = "  for ";
        Enumeration aliasesEnum = Utils.getKeyStoreAliases(verbose, new ArrayList<>(), ks);
        if (aliasesEnum != null) {
          while (aliasesEnum.hasMoreElements()) {
            String alias = (String) aliasesEnum.nextElement();
            if (ks.isKeyEntry(alias)) {
              // Key entry
              if (!ks.isKeyEntry(alias) ) {
                Utils.appendAndPrint(Utils.newBuilderFourStrings(" entry \"", storePass, "\" does not contain a ", alias), charsets.length, System.out);
              }
              // The chain is fetched for each key entry, and only its length is printed.
              Certificate[] chain = ks.getCertificateChain(alias);
              Utils.appendAndPrint(Utils.newBuilderThreeStrings(" entry \"", storePass, "\" does not contain a "), chain.length, System.out);
            }
          }
        }
      }



      /**
       * FileFetcher.cleanup closes each opened resource through the opener, so the factory itself
       * holds nothing to release.
       */
      @Override
      public final void teardown() {
        // Do nothing.
      }

      /**
       * Same first-line provider-name check as the ParcelFileDescriptor opener's readConfigLines.
       * It strips a '#' comment and trims, returns on a blank line, and prints the last validation
       * message, or "null" for a valid name.
       */
      private final void readConfigLines() {
        BufferedReader br = null;
        try {
          br = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
          e.printStackTrace();
          return;
        }
        String ln;
        ArrayList<String> arrayList = new ArrayList<>();
        try {
          ln = br.readLine();
        } catch (IOException e) {
          e.printStackTrace();
          return;
        } finally {
          try {
            br.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        if (ln == null) {
          return;
        }
        int ci = ln.indexOf('#');
        if (ci >= 0) ln = ln.substring(0, ci);
        ln = ln.trim();
        int n = ln.length();
        String message = null;
        if (n == 0) return;
        // A space or tab inside the name sets the syntax message, and later checks can overwrite
        // it.
        if ((ln.indexOf(' ') >= 0) || (ln.indexOf('\t') >= 0))
          message = "Illegal configuration-file syntax";
        int cp = ln.codePointAt(0);
        int start = Character.charCount(cp);
        if (!Character.isJavaIdentifierStart(cp))
          message = "Illegal provider-class name: ";
        for (int i = start; i < n; i += Character.charCount(cp)) {
          cp = ln.codePointAt(i);
          if (!Character.isJavaIdentifierPart(cp) && (cp != '.'))
            message = "Illegal provider-class name: ";
        }
        arrayList.add(ln);
        System.out.println(message);
        return;
      }



      /**
       * Opens the relative path temp/temp.apk, checks in a bounded loop whether bytes are
       * available, and closes the stream in finally. A missing file is printed and leaves stream
       * null, and the loop then runs without the available check.
       */
      public final void drainAvailable() {
        InputStream stream;
        try {
          stream = new FileInputStream("temp/temp.apk");
        } catch (FileNotFoundException e) {
          e.printStackTrace();
          stream = null;
        }
        try {
        int count = 0;

        while (true) {
          // count goes from 0 to 5 on the first pass (Math.min(5, 5)), so the second pass sees
          // remaining 0 and returns; the body runs at most once past this check.
          int remaining = 5 - count;
          if (remaining <= 0) {
            return;
          }
          count += Math.min(remaining, 5);
          // A value below 5 from Utils.randomInt ends the method early.
          if (Utils.randomInt() < 5) {
            return;
          }

          if (stream != null) {
            try {
              // No available bytes ends the method; an IOException is printed, and the next pass
              // returns on the count check.
              if (stream.available() <= 0) {
                return;
              }
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
        } finally {
          if (stream != null) {
            try {
              stream.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
      }

      /**
       * Performs the same float-to-half conversion as printHalfFloat2 on bits from
       * Utils.randomFloatBits: sign to bit 15, rounding by adding 0x1000, then overflow, normal,
       * zero or subnormal handling.
       */
      public final void printHalfFloat() {
        int fp = Utils.randomFloatBits();
        int sign = fp >>> 16 & 0x8000;
        int val = (fp & 0x7fffffff) + 0x1000;

        // At or above 65536.0f after rounding: infinity-based bits when the input was already that
        // large, otherwise the largest finite half 0x7bff.
        if (val >= 0x47800000) {
          if ((fp & 0x7fffffff) >= 0x47800000) {
            if (val < 0x7f800000) {
              Utils.appendAndPrint(Utils.newBuilderOf(""), sign | 0x7c00, System.out);
              return;
            }
            Utils.appendAndPrint(Utils.newBuilderOf(""), sign | 0x7c00 | (fp & 0x007fffff) >>> 13, System.out);
            return;
          }
          Utils.appendAndPrint(Utils.newBuilderOf(""), sign | 0x7bff, System.out);
          return;
        }
        // Normal halves: for 2.0f, 0x40000000 + 0x1000 - 0x38000000 = 0x08001000, and >>> 13 gives
        // 0x4000, which is half 2.0.
        if (val >= 0x38800000) {

          Utils.appendAndPrint(Utils.newBuilderOf(""), sign | val - 0x38000000 >>> 13, System.out);
          return;
        }
        if (val < 0x33000000) {
          Utils.printStringAndInt("", sign, System.out);
          return;
        }
        // Subnormal case: the mantissa with its implicit bit is rounded and shifted right by 126
        // minus the exponent field.
        val = (fp & 0x7fffffff) >>> 23;
        Utils.appendAndPrint(Utils.newBuilderOf(""), sign | ((fp & 0x7fffff | 0x800000) + (0x800000 >>> val - 102)) >>> (126 - val), System.out);
      }
      /**
       * Ignores the multi-model factory; each call returns a new FileLoader that shares this
       * factory's opener.
       */
      @Override
      public final ModelLoader<File, Data> create(
          MultiModelLoaderFactory unused) {
        return new FileLoader<>(opener);
      }
    }

    /**
     * An interface for opening and closing data from a file.
     *
     * @param <Data> The type of data that will be loaded for {@link java.io.File}s.
     */
    public interface Opener<Data> {
      /**
       * Open and return the data for the given {@link java.io.File}.
       *
       * @param file The file to load data from.
       */
      Data open(File file) throws FileNotFoundException;
      /**
       * Close and release the given data.
       *
       * @param data The data to close
       */
      void close(Data data) throws IOException;
      /** Returns the concrete data class that this opener produces. */
      Class<Data> getDataClass();
    }

    /**
     * Opens its file with the given opener when loadData runs and keeps the result so cleanup can
     * close it; the constructor only stores references and opens nothing.
     */
    public static final class FileFetcher<Data> implements DataFetcher<Data> {
      private final File file;
      private final Opener<Data> opener;
      /**
       * Set by a successful loadData. cleanup closes it when non-null, so cleanup must run after
       * loadData for the opened resource to be released.
       */
      private Data data;
      private byte state;


      public FileFetcher(File file, Opener<Data> opener) {
        this.file = file;
        this.opener = opener;
      }

      /**
       * Repeats the first-line check of the other readConfigLines methods on the file "temp"; it
       * reads no fetcher field.
       */
      private final void readConfigLines() {
        BufferedReader br = null;
        try {
          br = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
          e.printStackTrace();
          return;
        }
        String ln;
        ArrayList<String> arrayList = new ArrayList<>();
        try {
          ln = br.readLine();
        } catch (IOException e) {
          e.printStackTrace();
          return;
        } finally {
          try {
            br.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        if (ln == null) {
          return;
        }
        int ci = ln.indexOf('#');
        if (ci >= 0) ln = ln.substring(0, ci);
        ln = ln.trim();
        int n = ln.length();
        String message = null;
        if (n == 0) return;
        if ((ln.indexOf(' ') >= 0) || (ln.indexOf('\t') >= 0))
          message = "Illegal configuration-file syntax";
        int cp = ln.codePointAt(0);
        int start = Character.charCount(cp);
        if (!Character.isJavaIdentifierStart(cp))
          message = "Illegal provider-class name: ";
        for (int i = start; i < n; i += Character.charCount(cp)) {
          cp = ln.codePointAt(i);
          if (!Character.isJavaIdentifierPart(cp) && (cp != '.'))
            message = "Illegal provider-class name: ";
        }
        arrayList.add(ln);
        System.out.println(message);
        return;
      }

      @Override
      public void loadData(Priority priority, DataCallback<? super Data> callback) {
        // Opens synchronously on the calling thread. data is assigned before onDataReady, so a
        // later cleanup sees the opened resource.
        try {
          data = opener.open(file);
          callback.onDataReady(data);
        } catch (FileNotFoundException e) {
          // Only FileNotFoundException is caught, so other runtime exceptions from open or the
          // callback propagate to the caller. The debug log is written only when Log.isLoggable
          // allows level 3, which is Log.DEBUG.
          if (Log.isLoggable(ByteDecoder.decode(new byte[]{}, 47), 3)) {
            Log.d(ByteDecoder.decode(new byte[]{}, 175), ByteDecoder.decode(new byte[]{}, 74), e);
          }
          // Failure leaves data unchanged (null on a first load), so cleanup then has nothing to
          // close.
          callback.onLoadFailed(e);
        }
      }

      @Override
      public void cleanup() {
        // A close failure is ignored, so cleanup does not pass an IOException on to its caller.
        if (data != null) {
          try {
            opener.close(data);
          } catch (IOException ignored) {
            // Ignored.
          }
        }
      }

      /**
       * loadData finishes opening before it returns, so cancel has no pending work to stop.
       */
      @Override
      public void cancel() {
      }

      /**
       * Delegates to the opener, so the reported class matches what open returns.
       */
      @Override
      public Class<Data> getDataClass() {
        return opener.getDataClass();
      }

      /**
       * The data comes from a file on the device, so it is reported as local.
       */
      @Override
      public DataSource getDataSource() {
        return DataSource.LOCAL;
      }

        /**
         * Repeats the two-way number scan of InputStreamFactory.parseNumber on the same alphabet
         * text. Whichever branch Random picks, 'a' is not a digit, sign, point or exponent, so it
         * throws NumberFormatException.
         */
        public static void parseNumber()  {
            char[] value = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int length = value.length;
            try {
                int i;
                if (value[0] == '-' || value[0] == '+') {
                    length--;
                    i = 1;
                } else {
                    i = 0;
                }

                // The long-buffer branch returns after its own digit check and does not reach the
                // char-array scan.
                if (new Random().nextBoolean()) {
                    int digits = 0;
                    long tempNumBuffer = 0L;
                    boolean containsPoints = false;
                    for (; length > 0; length--) {
                        int b = value[i];
                        if (b != '0') {
                            if (b >= '1' && b <= '9') {
                                b -= '0';
                                if (digits != 1 || tempNumBuffer != 0L) {
                                    digits++;
                                }
                                tempNumBuffer = tempNumBuffer * 10L + b;
                            } else if (b == '.') {
                                if (containsPoints) {
                                    throw new NumberFormatException();
                                }
                                containsPoints = true;
                            } else {
                                if (!Character.isDigit((char) b)) {
                                    // An exponent ends the mantissa
                                    if (b != 'e' && b != 'E') {
                                        throw new NumberFormatException();
                                    }
                                    break;
                                }
                                b = Character.digit((char) b, 10);
                                if (b == 0) {
                                    if (digits == 0) {
                                        digits = 1;
                                    } else if (tempNumBuffer != 0L) {
                                        tempNumBuffer *= 10L;
                                        digits++;
                                    }
                                } else {
                                    if (digits != 1 || tempNumBuffer != 0L) {
                                        digits++;
                                    }
                                    tempNumBuffer = tempNumBuffer * 10L + b;
                                }
                            }
                        } else if (digits != 0) {
                            if (tempNumBuffer != 0L) {
                                tempNumBuffer *= 10L;
                                digits++;
                            }
                        } else {
                            digits = 1;
                        }
                        i++;
                    }

                    // Check for at least one digit
                    if (digits == 0) {
                        throw new NumberFormatException();
                    }
                    return;
                }

                // numbers can take every remaining char, since each step stores at most one.
                char[] numbers = new char[length];
                boolean containsPoints = false;
                int digitCount = 0;
                int numbersLength = 0;
                while (length > 0) {
                    char c = value[i];
                    if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                        if (c != '0' && Character.digit(c, 10) != 0) {
                            if (digitCount != 1 || numbersLength != 0) {
                                digitCount++;
                            }
                            numbers[numbersLength++] = c;
                        } else if (digitCount == 0) {
                            // The leading zero occupies slot 0 without moving numbersLength, so
                            // the next non-zero digit overwrites it.
                            numbers[numbersLength] = c;
                            digitCount = 1;
                        } else if (numbersLength != 0) {
                            numbers[numbersLength++] = c;
                            digitCount++;
                        }
                    } else if (c == '.') {
                        if (containsPoints) {
                            throw new NumberFormatException();
                        }
                        containsPoints = true;
                    } else if (c == 'e' || c == 'E') {
                        break;
                    } else {
                        throw new NumberFormatException();
                    }
                    i++;
                    length--;
                }

                // Check for at least one digit
                if (digitCount == 0) {
                    throw new NumberFormatException();
                }
            } catch (ArrayIndexOutOfBoundsException |
                    NegativeArraySizeException ignored) {
                // An index error, such as value[0] on an empty array, becomes
                // NumberFormatException like the other rejections.
                throw new NumberFormatException();
            }
        }

    }
}
