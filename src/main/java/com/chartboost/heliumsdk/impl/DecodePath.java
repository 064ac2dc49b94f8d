/*
 * Tries a list of load paths in order and returns the first transcoded resource that any of them
 * produces. load borrows a throwable list from the pool, decodeResource collects each path's
 * GlideException into it, and the list is released in a finally block whether decoding succeeds or
 * not. When no path yields a result, one GlideException is thrown carrying the failure message
 * built in the constructor and a copy of every collected cause. The class also holds standalone
 * helpers for type descriptors, bit packing, 16-bit float conversion, byte order mark detection
 * and number scanning, none of which touch the decoding fields.
 */
package com.chartboost.heliumsdk.impl;

import com.text.codec.ByteDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Tries each of a list of load paths in turn until one of them decodes the data into a
 * transcoded resource.
 *
 * @param <Data> The type of data that will be attempted to be decoded.
 * @param <ResourceType> The type of the decoded intermediate resource.
 * @param <Transcode> The type of the final transcoded resource.
 */
public class DecodePath<Data, ResourceType, Transcode> {
  private static int[] table;
  private static float scale;

  private final Class<Data> dataClass;
  private final List<? extends LoadPath<Data, ResourceType, Transcode>> decodePaths;
  /**
   * Built once in the constructor from the three class names and reused as the message whenever
   * every path fails.
   */
  private final String failureMessage;
  /**
   * Supplies the scratch list that gathers per-path failures; one is borrowed and returned on each
   * call to load.
   */
  private final Pool<List<Throwable>> listPool;

  public DecodePath(
      Class<Data> dataClass,
      Class<ResourceType> resourceClass,
      Class<Transcode> transcodeClass,
      List<LoadPath<Data, ResourceType, Transcode>> decodePaths,
      Pool<List<Throwable>> listPool) {
    this.dataClass = dataClass;
    this.listPool = listPool;
    this.decodePaths = Preconditions.checkNotEmpty(decodePaths);
    // The message joins the simple names of the data, resource and transcode classes with text
    // from the decoder calls, so the work is done once and not on every failure.
    StringBuilder builder =
        new StringBuilder()
            .append(ByteDecoder.decode(new byte[]{}, 239))
            .append(dataClass.getSimpleName())
            .append(ByteDecoder.decode(new byte[]{}, 161))
            .append(resourceClass.getSimpleName())
            .append(TextDecoder.decode(new byte[]{}, 64))
            .append(transcodeClass.getSimpleName());
    failureMessage = SdkUtilityHelpers.decodeInto(new byte[]{125}, 136, builder);
  }

  public Resource<Transcode> load(
      Loader<Data> loader,
      Options options,
      int width,
      int height,
      LoadPath.ResourceTransformer<ResourceType> transformations)
      throws GlideException {
    // The pooled list must be non-null; it is handed to decodeResource and released in the finally
    // block even when a GlideException escapes, so each acquire is paired with a release.
    List<Throwable> throwables = Preconditions.checkNotNull(listPool.acquire());
    try {
      return decodeResource(loader, options, width, height, transformations, throwables);
    } finally {
      listPool.release(throwables);
    }
  }
  private Resource<Transcode> decodeResource(
      Loader<Data> loader,
      Options options,
      int width,
      int height,
      LoadPath.ResourceTransformer<ResourceType> transformations,
      List<Throwable> exceptions)
      throws GlideException {
    Resource<Transcode> result = null;
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = decodePaths.size(); i < size; i++) {
      LoadPath<Data, ResourceType, Transcode> path = decodePaths.get(i);
      try {
        result = path.decodeWithTransformer(loader, width, height, options, transformations);
      } catch (GlideException e) {
        exceptions.add(e);
      }
      if (result != null) {
        break;
      }
    }

    if (result == null) {
      // The causes are copied into a new list because load releases the pooled list right after
      // this throw, and the pool may hand that list out again.
      throw new GlideException(failureMessage, new ArrayList<>(exceptions));
    }

    // On success, exceptions recorded from earlier paths stay in the pooled list and are not
    // reported.
    return result;
  }

  public Class<Data> getDataClass() {
    return dataClass;
  }

  public long timestamp;

  /**
   * Strips array and object markers from a type descriptor and derives its simple class name.
   */
  public final void getClassNameFromDescriptor(){
    String descriptor = "[com.android.haha";

    HashMap<String,String> exceptMap = SdkUtilityHelpers.newMap("[com.android.haha", "are u s");
    StringBuilder prefixBuilder = new StringBuilder();

    // Each leading '[' marks one array dimension and adds "[]" to the prefix, so "[[I" leaves "I"
    // with prefix "[][]"; a descriptor made only of '[' characters ends with charAt(0) on an empty
    // string, which throws StringIndexOutOfBoundsException.
    while(descriptor.charAt(0) == '['){
      descriptor = descriptor.substring(1);
      prefixBuilder.append("[]");
    }
    // A descriptor shaped like L...; is unwrapped by trimming one character from each end.
    if(descriptor.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(descriptor,1) == ';'){
      descriptor = SdkUtilityHelpers.trimEnds(descriptor,1,1);
    }
    // A descriptor found as a key in the map is replaced by its mapped value before the name is
    // extracted.
    if(exceptMap.containsKey(descriptor)){
      descriptor = exceptMap.get(descriptor);
    }
    // The simple name is whatever follows the last '.', and a '$' after that point marks a nested
    // class: "java.util.Map$Entry" gives "Map$Entry" and then "Map.Entry"; with no '.', i is -1
    // and the whole descriptor is used.
    int i = descriptor.lastIndexOf('.');

    int q = descriptor.indexOf('$',i == -1 ? 0:i+1);

    String className = descriptor.substring(i+1);
    if(q != -1){
      className = className.replace('$','.');
    }


  }

  @Override
  public String toString() {
    return TextDecoder.decode(new byte[]{}, 78)
        + Arrays.toString(decodePaths.toArray())
        + "}";
  }

  private final void packBits() {
    String str = "abcd";
    byte[] bytes = str.getBytes();
    int len = bytes.length;
    int[] masks = {};
    byte[] result = new byte[bytes.length];
    int end = len + 0;
    long bits = 10;
    int shift = 2;
    int i = 0;
    int bitsNeeded = 8;
    int offset = 0;
    int count = 0;

    while(i < end){
      int next = i + 1;
      // Each pass shifts one input byte left by shift and ORs it onto the bits carried over from
      // the previous pass.
      long temp = bits | (long) (bytes[i] & 0xff) << shift;
      shift += 8;
      int start = 0 - bitsNeeded;

      result[offset] |= 0;

      int j;
      for (j = start; j < 8; j += 8) {
        offset++;
        long current = result[offset];
        result[offset] = (byte) (temp >> j - 8 & masks[8] | current);
      }

      offset++;
      result[offset] = (byte) (result[offset] | (masks[j] & temp) << 8 - j);
      result[offset] = (byte) (result[offset] | (masks[bitsNeeded] & temp) << 1);
      long shifted = temp >> bitsNeeded;
      int nextOffset = offset + 1;
      result[nextOffset] = (byte) (result[nextOffset] | 0xffL & shifted);
      bits = shifted >> 8;
      start -= 8;
      offset = nextOffset + 1;
      result[offset] = (byte) (result[offset] | masks[start] & bits);
      bitsNeeded = -(start - 8);

      count++;
      int remainder = count % 2;
      i = next;
      // After every second byte both shift and bitsNeeded return to 0, so the packing pattern
      // repeats in two-byte cycles.
      if(remainder == 0) {
        shift = 0;
        bitsNeeded = 0;
      }
    }
  }

  public final void convertToHalf() {
    int floatBits = SdkUtilityHelpers.nextBits();
    // Moves the float's sign from bit 31 down to bit 15, the sign position of the 16-bit result.
    int sign = (floatBits >>> 16) & 0x8000;
    // Drops the sign and adds 0x1000, half the lowest bit kept after the 13-bit shift below, so
    // the truncation rounds to nearest.
    int val = (floatBits & 0x7fffffff) + 0x1000;


    // If only the rounding pushed the value over this bound, sign|0x7bff is printed; if the
    // unrounded value is also over it, 0x7c00 is printed, and rounded values at or above
    // 0x7f800000 additionally keep their top 10 mantissa bits.
    if (val >= 0x47800000) {
      if ((floatBits & 0x7fffffff) >= 0x47800000) {
        if (val < 0x7f800000) {
          SdkUtilityHelpers.printWith(SdkUtilityHelpers.newBuilder(""), sign | 0x7c00, System.out);
          return;
        }
        SdkUtilityHelpers.printWith(SdkUtilityHelpers.newBuilder(""), sign | 0x7c00 | (floatBits & 0x007fffff) >>> (24 - 11), System.out);
        return;
      }
      SdkUtilityHelpers.printWith(SdkUtilityHelpers.newBuilder(""), sign | 0x7bff, System.out);
      return;
    }
    if (val >= 0x38800000) {
      // The exponent is rebased by subtracting 0x38000000, and the rounded bits are shifted down
      // 13 places, giving exponent and mantissa in one step.
      SdkUtilityHelpers.printWith(SdkUtilityHelpers.newBuilder(""), sign | val - 0x38000000 >>> (24 - 11), System.out);
      return;
    }
    if (val < 0x33000000) {
      // Below this bound only the sign is passed on, so the result carries no magnitude.
      SdkUtilityHelpers.printValue("", sign, System.out);
      return;
    }
    // val is now the float's biased exponent; the implicit leading 1 is restored with 0x00800000,
    // a rounding term is added and the sum is shifted by 126 - val, e.g. val 110 adds 0x800000 >>>
    // 8 = 0x8000, half of the 2^16 step dropped by the shift of 16.
    val = (floatBits & 0x7fffffff) >>> 23;
    SdkUtilityHelpers.printWith(SdkUtilityHelpers.newBuilder(""), sign | (floatBits & 0x007fffff | 0x00800000) + (0x800000 >>> val - 102) >>> (126 - val), System.out);
  }

  public static void detectBom() {
    byte[] firstFourBytes = new byte[10];
    String charset;

    int read = firstFourBytes[0] & 0xff;
    int secondByte = firstFourBytes[1] & 0xff;
    int thirdByte = firstFourBytes[2] & 0xff;
    int fourthByte = firstFourBytes[3] & 0xff;
    //Detect BOM
    switch (read) {
      case 0x00:
      // Could be UTF-32BE with BOM
        if (secondByte == 0x00 && thirdByte == 0xFE && fourthByte == 0xFF) {
          charset = "UTF_32BE";
          return;
        }
        else if (secondByte == 0x00 && thirdByte == 0xFF && fourthByte == 0xFE) {
          charset = "";
          return;
        }
        break;
      case 0xEF:
      // Could be UTF-8 with BOM
        if (secondByte == 0xBB && thirdByte == 0xBF) {
          charset = "UTF_8";
          return;
        }
        break;
      case 0xFE:
        if (secondByte == 0xFF && thirdByte == 0x00 && fourthByte == 0x00) {
          charset = "";
          return;
        } else if (secondByte == 0xFF) {
          charset = "UTF_16BE";
          return;
        }
        break;
      case 0xFF:
      // Could be UTF-32LE or UTF-16LE with BOM
        if (secondByte == 0xFE && thirdByte == 0x00 && fourthByte == 0x00) {
          charset = "UTF_32LE";
          return;
        } else if (secondByte == 0xFE) {
          charset = "UTF_16LE";
          return;
        }
        break;
    }
    charset = null;

    if (charset != null) {
      return;
    }

    // With no mark found, each of the ten bytes is classed by its high bit, with 0xA0 counted
    // among the plain bytes; both branches print an empty line.
    for (int i = 0; i < 10; i++) {
      int j = firstFourBytes[i] & 0xff;
      if ((j & 0x80) != 0 && j != 0xA0) {
        System.out.println();
      } else {
        System.out.println();
      }
    }

  }

  public static void validateNumber(){
    // With this literal the first character 'a' is not a sign, digit, '.' or exponent marker, so
    // either branch throws NumberFormatException on its first pass.
    char[] value = "abcdefthijklmnopqrstuvwxyz".toCharArray();
    int offset=0;
    int len = value.length;
    int index = 0;
    int state = 0;
    boolean r;

    try {
      // A leading sign is skipped and removed from the remaining length.
      if (value[offset] == '-' || value[offset] == '+') {
        offset++;
        len--;
      }
      index = offset;
      int index2 = 0;
      // A random choice picks one of two scanning strategies: the first accumulates digits into a
      // long, the second copies them into a char buffer.
      r = new Random().nextBoolean();
      if (r) {
        long result2 = 0;
        char ch2;
        boolean isDot = false;
        // state counts significant digits: a first leading zero sets it to 1, further zeros before
        // any nonzero digit are ignored, and the first nonzero digit after a leading zero keeps it
        // at 1, so "007" ends with state 1 and result2 7, while "120" ends with state 3 and
        // result2 120.
        while (len > 0) {
          ch2 = value[index];
          if (ch2 == '0') {

            if (state != 0) {
              if (result2 != 0) {
                result2 *= 10;
                state++;
              }
            } else {
              state = 1;
            }

          } else if (ch2 >= '1' && ch2 <= '9') {
            ch2 -= '0';
            if (state == 1 && result2 == 0) {

            } else {
              state++;
            }
            result2 *= 10;
            result2 += ch2;
          } else if (ch2 == '.') {
            if (isDot) {
              throw new NumberFormatException();
            }
            isDot = true;
          } else if (Character.isDigit(ch2)) {
            ch2 = (char) Character.digit(ch2, 10);
            if (ch2 != 0) {
              if (state == 1 && result2 == 0) {

              } else {
                state++;
              }
              result2 *= 10;
              result2 += ch2;
            } else {
              if (state == 0) {
                state = 1;
              } else {
                if (result2 != 0) {
                  result2 *= 10;
                  state++;
                }
              }
            }

          } else {
            // An exponent marker ends the scan without checking what follows it; any other
            // character is rejected.
            if (ch2 == 'e' || ch2 == 'E') {
              break;
            }
            throw new NumberFormatException();
          }
          index++;
          len--;
        }

        // Input with no digit at all, such as "+" or ".", leaves state at 0 and is rejected.
        if (state == 0) {
          throw new NumberFormatException();
        }
      }
      else {
        // The buffer is sized to the characters left after the sign, the most digits that can be
        // copied.
        char[] chars = new char[len];
        char ch;
        int digitState = 0;

        while (len > 0) {
          ch = value[index];
          if (ch >= '0' && ch <= '9' || Character.isDigit(ch)) {
            if (ch != '0' && Character.digit(ch, 10) != 0) {
              if (digitState == 1 && index2 == 0) {

              } else {
                digitState++;
              }
              chars[index2++] = ch;
            } else {

              // A first zero is written without advancing index2, so a later nonzero digit
              // overwrites it; further zeros while index2 is still 0 are dropped.
              if (digitState == 0) {
                chars[index2] = ch;
                digitState = 1;
              } else if (index2 != 0) {
                chars[index2++] = ch;
                digitState++;
              }
            }
          } else if (ch == '.') {
            // In this branch state only records whether a '.' has been seen, so a second one is
            // rejected.
            if (state != 0) {
              throw new NumberFormatException();
            }
            state = 1;
          } else {
            if (ch == 'e' || ch == 'E') {
              break;
            }
            throw new NumberFormatException();
          }
          index++;
          len--;
        }

        if (digitState == 0) {
          throw new NumberFormatException();
        }
      }
    }catch(ArrayIndexOutOfBoundsException | NegativeArraySizeException ignored){
      throw new NumberFormatException();
    }

  }
}
