/*
 * Holds two or three Class references as a value with matching equals and hashCode. The same class
 * also carries standalone routines that never touch that state. printHalfFloatBits packs random
 * float bits into a 16-bit pattern and prints it. validateProviderConfig checks the first line of
 * a file named temp against provider-class name rules. scanApkStream feeds a file through a Cipher
 * until it yields output.
 */
package com.chartboost.heliumsdk.impl;

import com.text.codec.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class ClassPair {
  private static boolean loaded = false;
  private Class<?> first;
  private Class<?> second;
  private Class<?> third;
  public short flags;
  public static float ratio;
  public static long timestamp;
  private short shortTag;
  private boolean unset;

  public ClassPair() {
  }

  // Prints the half-precision encoding of a random float's bits
  public static void printHalfFloatBits() {
    int bits = SdkUtilityHelpers.randomFloatBits();
    // Moves the float's sign bit from bit 31 down to bit 15, the sign position of the 16-bit
    // result.
    int sign = bits >>> 16 & 0x8000;
    int magnitude = 0x7fffffff & bits;
    // Adding 4096, half of the 2^13 step that the later 13-bit shift drops, rounds to nearest
    // instead of truncating.
    int rounded = magnitude + 4096;
    // Inside this branch, inputs already at the threshold are separated from ones that reach it
    // only through rounding; the latter print sign | 0x7bff.
    if(rounded >= 1199570944) {
      if(magnitude >= 1199570944) {
        // Below 2139095040 the result is sign | 0x7c00 alone; larger inputs also keep their top
        // mantissa bits, shifted down by 13.
        if(rounded < 2139095040) {
          SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00, System.out);
          return;
        }
        SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00 | (bits & 0x7fffff) >>> 13, System.out);
        return;
      }
      SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7bff, System.out);
      return;
    }

    if(rounded >= 947912704) {
      // In this range the rounded magnitude is offset and shifted right by 13, so its upper bits
      // sit beside the sign bit.
      SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilderOf(""), rounded - 939524096 >>> 13 | sign, System.out);
      return;
    }

    // Magnitudes below the lowest threshold pass on only the sign bits.
    if(rounded < 855638016) {
      SdkUtilityHelpers.printWithPrefix("", sign, System.out);
      return;
    }

    // The implicit leading 1 (0x800000) is restored to the mantissa, the rounding term 8388608 >>>
    // (exponent - 102) is added, and the sum is shifted right by 126 - exponent. For exponent 110
    // that adds 32768 and shifts by 16, so smaller exponents shift further.
    int exponent = magnitude >>> 23;
    SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilderOf(""),
        (bits & 0x7fffff | 0x800000) + (8388608 >>> exponent - 102) >>> 126 - exponent | sign, System.out);
  }

  /**
   * Reads only the first line of the file named temp, drops any comment, trims it and checks the
   * rest. The last failing rule decides the message. Whenever the trimmed line is non-empty the
   * message is printed, even when it is still null.
   */
  public static void validateProviderConfig() {
    String message = null;
    BufferedReader reader;
    try {
      reader = new BufferedReader(new FileReader("temp"));
    }
    catch(FileNotFoundException fileNotFoundException) {
      fileNotFoundException.printStackTrace();
      reader = null;
      // A missing file ends the method before anything is read.
      return;
    }

    ArrayList providers = new ArrayList<>();
    String line;
    try {
      line = reader.readLine();
    }
    catch(IOException ioException) {
      ioException.printStackTrace();
      // A read failure is treated like an empty file, and the reader is still closed below.
      line = null;
    }
    try {
      reader.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    if(line == null) {
      return;
    }

    // 35 is '#', so everything from it onward is treated as a comment.
    int commentIndex = line.indexOf(35);
    String trimmed = (commentIndex >= 0 ? line.substring(0, commentIndex) : line).trim();
    int length = trimmed.length();
    if(length != 0) {
      // 32 and 9 are space and tab. Inner whitespace flags illegal syntax, but checking continues
      // and a later name error overwrites this message.
      if(trimmed.indexOf(32) >= 0 || trimmed.indexOf(9) >= 0) {
        message = "Illegal configuration-file syntax";
      }
      int codePoint = trimmed.codePointAt(0);
      if(!Character.isJavaIdentifierStart(codePoint)) {
        message = "Illegal provider-class name: ";
      }
      int nextCodePoint;
      // Steps by code point rather than char, so supplementary characters count once. 46 is '.',
      // allowed between identifier parts: "com.Foo" passes, while "1abc" already fails at its
      // first code point.
      for(int index = Character.charCount(codePoint); index < length; index += Character.charCount(nextCodePoint)) {
        nextCodePoint = trimmed.codePointAt(index);
        if(!Character.isJavaIdentifierPart(nextCodePoint) && nextCodePoint != 46) {
          message = "Illegal provider-class name: ";
        }
      }

      providers.add(trimmed);
      System.out.println(message);
    }
  }

  /**
   * Stores a null third, so this pair equals a triple only if that triple's third is also null.
   */
  public void setPair(Class<?> first, Class<?> second) {
    this.setTriple(first, second, null);
  }

  /**
   * first and second are dereferenced directly, so both must be set before equals or hashCode
   * runs; third may be null and is compared through BitmapSizeCalculator.equal.
   */
  @Override
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(o != null && this.getClass() == o.getClass()) {
      ClassPair other = (ClassPair)o;
      return this.first.equals(other.first) ? this.second.equals(other.second) && BitmapSizeCalculator.equal(this.third, other.third) : false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int firstHash = this.first.hashCode();
    int secondHash = this.second.hashCode();
    int thirdHash = this.third == null ? 0 : this.third.hashCode();
    // Combines the three hashes with multiplier 31, a null third contributing 0, so instances that
    // are equal under equals hash alike.
    return ((firstHash * 0x1F + secondHash) * 0x1F + thirdHash);
  }

  @Override
  public String toString() {
    return ByteDecoder.decode(new byte[]{}, 225) + this.first + StringDecoder.decode(new byte[]{}, 229) + this.second + "}";
  }

  public void setTriple(Class<?> first, Class<?> second, Class<?> third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Opens /temp/temp.apk and feeds it to a Cipher in 512-byte chunks. It stops at the first update
   * that returns non-empty output, at end of stream, or on any error. Once the stream is open, the
   * finally block closes it on every path.
   */
  public final void scanApkStream() {
    Cipher cipher = null;
    InputStream inputStream;
    try {
      inputStream = new FileInputStream("/temp/temp.apk");
    }
    catch(FileNotFoundException fileNotFoundException) {
      fileNotFoundException.printStackTrace();
      inputStream = null;
      return;
    }

    try {
    byte[] output = new byte[0];
    try {
      cipher = Cipher.getInstance("");
    }
    catch(NoSuchAlgorithmException | NoSuchPaddingException exception) {
      exception.printStackTrace();
      return;
    }

    byte[] buffer = new byte[512];
    int outputLength = 0;
    // outputLength stays 0 while update returns null or an empty array, so reading continues.
    while(outputLength == 0) {
      int read;
      try {
        read = inputStream.read(buffer);
      }
      catch(IOException ioException) {
        ioException.printStackTrace();
        read = 0;
        return;
      }
      if(read == -1) {
        if(output != null && output.length == 0) {
        }
        return;
      }
      output = cipher.update(buffer, 0, read);
      if(output != null) {
        outputLength = output.length;
      }
    }
    }
    finally {
      if(inputStream != null) {
        try {
          inputStream.close();
        }
        catch(IOException ioException) {
          ioException.printStackTrace();
        }
      }
    }
  }

  public ClassPair(Class<?> first, Class<?> second) {
    this.setPair(first, second);
  }

  public ClassPair(Class<?> first, Class<?> second, Class<?> third) {
    this.setTriple(first, second, third);
  }
}
