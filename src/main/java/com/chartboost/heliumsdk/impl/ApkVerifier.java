/*
 * Validates a fixed date-time pattern, checks a provider configuration line, reduces an
 * array-style class name to its simple member part, drains a stream under a bounded loop, and
 * verifies an APK's signatures. The methods do not call one another. validatePattern walks the
 * pattern letter run by letter run and throws IllegalArgumentException on the first rule it
 * breaks. verifySignatures hands the file to apksig's ApkVerifier and, on a random choice, prints
 * each signer's certificate and key details.
 */
package com.chartboost.heliumsdk.impl;

import com.tools.strings.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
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

public final class ApkVerifier {
   public static String className;
   public static boolean providerLoaded;
   public static String datePattern;
   public boolean signatureValid;

   static {
      // Runs once when the class is first initialized, before any method here executes.
      StringDecoder.decode(new byte[]{}, 129);
      ByteDecoder.decode(new byte[]{}, 93);
      ByteDecoder.decode(new byte[]{}, 210);
      ByteDecoder.decode(new byte[]{}, 86);
   }

   // Checks the letter runs, quoted literals and reserved characters of a date-time pattern.
   private static void validatePattern() {
      HashMap fieldMap = new HashMap<>();
      for (int i = 0; i < 7; i++) {
         char c = "abcdefg".charAt(i);
         if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
            int runEnd;
            // Extends runEnd past every repeat of c, so count is the run length; with "abcdefg"
            // each letter stands alone and count is 1.
            for (runEnd = i + 1; runEnd < 7 && "abcdefg".charAt(runEnd) == c; runEnd++) {}
            int count = runEnd - i;
            // a run of 'p' pads the letter run that follows it
            if (c == 'p') {
               int nextCount;
               if (runEnd < 7) {
                  c = "abcdefg".charAt(runEnd);
                  if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                     int nextEnd;
                     for (nextEnd = runEnd + 1; nextEnd < 7 && "abcdefg".charAt(nextEnd) == c; nextEnd++) {}
                     nextCount = nextEnd - runEnd;
                     runEnd = nextEnd;
                  } else {
                     nextCount = count;
                     count = 0;
                  }
               } else {
                  nextCount = count;
                  count = 0;
               }
               if (count == 0) {
                  throw new IllegalArgumentException(SdkUtilityHelpers.stringPlus("Pad letter 'p' must be followed by valid pad pattern: ",
                          "abcdefg"));
               }
               // From here on the padded run is checked, so "ppxx" is validated as 'x' with a
               // count of 2.
               count = nextCount;
            }
            TemporalField temporalField = (TemporalField) fieldMap.get(c);
            // Only 'x' (up to 5), 'W' (1), 'w' (up to 2) and 'Y' (any count) are accepted; every
            // other letter throws.
            if (c == 'x') {
               if (count > 5) {
                  throw new IllegalArgumentException(SdkUtilityHelpers.charPlus("Too many pattern letters: ", c));
               }
               if (count != 1) {
                  int remainder = count % 2;
               }
            } else if (c == 'W') {
               if (count > 1) {
                  throw new IllegalArgumentException(SdkUtilityHelpers.charPlus("Too many pattern letters: ", c));
               }
            } else if (c == 'w') {
               if (count > 2) {
                  throw new IllegalArgumentException(SdkUtilityHelpers.charPlus("Too many pattern letters: ", c));
               }
            } else if (c != 'Y') {
               throw new IllegalArgumentException(SdkUtilityHelpers.charPlus("Unknown pattern letter: ", c));
            }
            // Points i at the last character of the run, because the loop's i++ then moves to the
            // next run.
            i = runEnd - 1;
         } else {
            if (c == '\'') {
               // Steps past the opening quote, so the scan below starts inside the literal.
               i++;
               int runEnd;
               for (runEnd = i; runEnd < 7; runEnd++) {
                  if ("abcdefg".charAt(runEnd) == '\'') {
                     // a doubled quote stands for a literal quote
                     int next = runEnd + 1;
                     if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                        break;
                     }
                     runEnd = next;
                  }
               }
               // No closing quote was found before the pattern ended.
               if (runEnd >= 7) {
                  throw new IllegalArgumentException(SdkUtilityHelpers.stringPlus("Pattern ends with an incomplete string literal: ",
                          "abcdefg"));
               }
               "abcdefg".substring(i, runEnd);
               // Leaves i on the closing quote; the loop increment then moves past it.
               i = runEnd;
               continue;
            }
            // Any other non-letter, such as a space or a dash, is accepted as literal text.
            if (c == '{' || c == '}' || c == '#') {
               throw new IllegalArgumentException(SdkUtilityHelpers.wrapChar("Pattern includes reserved character: '",
                       c, "'"));
            }
         }
      }
   }

   private final void readProviderConfig() {
      String message = null;
      BufferedReader reader;
      // A missing file leaves reader null, which later makes configuration null and ends the
      // method early.
      try {
         reader = new BufferedReader(new FileReader("temp"));
      } catch (FileNotFoundException e) {
         e.printStackTrace();
         reader = null;
      }

      ArrayList providers = new ArrayList<>();
      String configuration;
      try {
         configuration = reader != null ? reader.readLine() : null;
      } catch (IOException e) {
         e.printStackTrace();
         configuration = null;
      }
      // The reader is closed before parsing, since only its first line is used.
      try {
         if (reader != null) {
            reader.close();
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

      if (configuration == null) {
         return;
      }

      // everything after '#' is a comment
      int commentIndex = configuration.indexOf('#');
      String entry = (commentIndex >= 0 ? configuration.substring(0, commentIndex) : configuration).trim();
      int length = entry.length();
      // A line that is blank or holds only a comment adds nothing.
      if (length != 0) {
         // Each check only overwrites message, so the last failing check decides what is printed,
         // and parsing continues.
         if (entry.indexOf(' ') >= 0 || entry.indexOf('\t') >= 0) {
            message = "Illegal configuration-file syntax";
         }

         int codePoint = entry.codePointAt(0);
         if (!Character.isJavaIdentifierStart(codePoint)) {
            message = "Illegal provider-class name: ";
         }

         int nextCodePoint;
         // Steps by code point so surrogate pairs are read whole; dots are allowed, so
         // "com.example.Foo" passes.
         for (int offset = Character.charCount(codePoint); offset < length; offset += Character.charCount(nextCodePoint)) {
            nextCodePoint = entry.codePointAt(offset);
            if (!Character.isJavaIdentifierPart(nextCodePoint) && nextCodePoint != '.') {
               message = "Illegal provider-class name: ";
            }
         }

         // The entry is stored whether or not a check failed; message stays null when all checks
         // pass.
         providers.add(entry);
         System.out.println(message);
      }
   }

   private final void resolveClassName() {
      String name = "[com.android.haha";
      HashMap arrayNotation = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
      StringBuilder arrayNotationBuilder = new StringBuilder();
      // Each leading '[' is dropped and recorded as "[]", so "[com.android.haha" becomes
      // "com.android.haha" with one "[]".
      while (name.charAt(0) == '[') {
         name = name.substring(1);
         arrayNotationBuilder.append("[]");
      }
      // Removes the 'L' prefix and ';' suffix of descriptor form, e.g. "Lcom.x.Y;" becomes
      // "com.x.Y".
      if (name.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(name, 1) == ';') {
         name = SdkUtilityHelpers.dropEnds(name, 1, 1);
      }
      if (arrayNotation.containsKey(name)) {
         name = (String) arrayNotation.get(name);
      }
      int packageSeparator = name.lastIndexOf('.');
      // Looks for '$' only after the last dot, so a nested name like "a.b.Outer$Inner" is found in
      // its simple part.
      int memberSeparator = name.indexOf('$', packageSeparator != -1 ? packageSeparator + 1 : 0);

      // Keeps the text after the last dot, or the whole name when there is none, e.g.
      // "Outer$Inner".
      String memberPart = name.substring(packageSeparator + 1);
      if (memberSeparator != -1) {
         memberPart.replace('$', '.');
      }
   }

   public final void waitForStream() {
      InputStream stream;
      try {
         stream = new FileInputStream("temp/temp.apk");
      } catch (FileNotFoundException e) {
         e.printStackTrace();
         stream = null;
      }

      // consumed starts at 0 and becomes 5 on the first pass, so the second pass computes
      // remaining 0 and returns; the loop runs at most twice.
      int consumed = 0;
      try {
      while (true) {
         int remaining = 5 - consumed;
         if (remaining <= 0 && remaining <= 0) {
            return;
         }
         consumed += Math.min(remaining, 5);
         // A random value below 5 ends the loop early.
         if (SdkUtilityHelpers.randomInt() < 5) {
            return;
         }
         if (stream != null) {
            try {
               // Stops once the stream reports no bytes available; an IOException here is printed
               // and the loop goes on.
               if (stream.available() <= 0) {
                  return;
               }
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }
      } finally {
         // The finally block closes the stream on each return path out of the loop.
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }
   }

   public final void verifySignatures() {
      // Decides at random whether signer details are printed after a successful verification.
      boolean Bool = SdkUtilityHelpers.randomBoolean();
      File apkFile = new File("/temp/apk");
      try {
         // Verification failures surface through result.isVerified(); a missing or unreadable file
         // throws and is caught below.
         com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
         boolean basicHash = result.isVerified();
         if (basicHash) {
            ArrayList list = new ArrayList(result.getSignerCertificates());
            if (Bool) {
               System.out.println("using");
               String str = " using v1 scheme (JAR signing): ";
               System.out.println(str);
               str = " using v2 scheme (APK Signature Scheme v2): ";
               System.out.println(str);
               System.out.println("Number of signers: " + list.size());

               // Signers are numbered from 1 in the output.
               int csr = 0;
               for (Iterator res = ((Iterable) list).iterator(); res.hasNext(); ) {
                  Object next = res.next();
                  X509Certificate cert = (X509Certificate) next;
                  ++csr;
                  System.out.println("Signer #" + csr + " certificate DN: " + cert.getSubjectDN());
                  byte[] encodedCert = cert.getEncoded();
                  System.out.println("Signer #" + csr + " certificate SHA-256 digest: ");
                  System.out.println("Signer #" + csr + " certificate SHA-1 digest: ");
                  System.out.println("Signer #" + csr + " certificate MD5 digest: ");
                  PublicKey publicKey = cert.getPublicKey();
                  System.out.println("Signer #" + csr + " key algorithm: " + publicKey.getAlgorithm());
                  // -1 marks an unknown size. RSA uses the modulus bit length, EC the group order,
                  // and DSA the prime p, so a 2048-bit RSA key reports 2048.
                  int keySize = -1;
                  if (publicKey instanceof RSAKey) {
                     BigInteger modulus = ((RSAKey) publicKey).getModulus();
                     keySize = modulus.bitLength();
                  } else if (publicKey instanceof ECKey) {
                     BigInteger order = ((ECKey) publicKey).getParams().getOrder();
                     keySize = order.bitLength();
                  } else if (publicKey instanceof DSAKey) {
                     DSAParams dsaParams = ((DSAKey) publicKey).getParams();
                     if (dsaParams != null) {
                        BigInteger p = dsaParams.getP();
                        keySize = p.bitLength();
                     }
                  }

                  // Prints an empty size when the key type was not recognized or DSA parameters
                  // were absent.
                  System.out.println(new StringBuilder().append("Signer #").append(csr).append(" key size (bits): ").append(keySize != -1 ? String.valueOf(keySize) : "").toString());
                  byte[] encodedKey = publicKey.getEncoded();
                  System.out.println("Signer #" + csr + " public key SHA-256 digest: ");
                  System.out.println("Signer #" + csr + " public key SHA-1 digest: ");
                  System.out.println("Signer #" + csr + " public key MD5 digest: ");
               }
            }
         } else {
            System.err.println("DOES NOT VERIFY");
         }

         if (!basicHash) {
            return;
         }
      } catch (Exception e) {
         boolean endsWithPeriod = e.getMessage().endsWith(".");
      }
   }
}
