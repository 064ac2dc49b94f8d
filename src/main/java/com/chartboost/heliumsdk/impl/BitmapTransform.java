/*
 * Crops a bitmap to a circle by delegating to BitmapTransforms.circleCrop, and keys disk caches
 * with a fixed byte sequence decoded once at class load. Because equals accepts any
 * BitmapTransform and hashCode returns the same value for every instance, caches treat all
 * instances as one transformation. Two unrelated helpers read the first line of the ARP table and
 * validate the first line of a file named temp as a provider-class name.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * Bitmap transformation that delegates to {@link BitmapTransforms}; all instances are equal.
 */
public class BitmapTransform extends BitmapTransformation2 {
  private static final String CACHE_KEY = ByteDecoder.decode(new byte[] {}, 52);
  private static final int VERSION = 1;
  private static char marker;
  /**
   * Decoded and encoded with CacheKey.CHARSET once, when the class loads; each digest update
   * reuses these bytes.
   */
  private static final byte[] CACHE_KEY_BYTES = ByteDecoder.decode(new byte[] {}, 213)
      .getBytes(CacheKey.CHARSET);
  public int value;

  @Override public Bitmap transform(BitmapPool2 pool, Bitmap toTransform,
      int outWidth, int outHeight) {
    return BitmapTransforms.circleCrop(pool, toTransform, outWidth, outHeight);
  }

  /**
   * Only the fixed bytes go in, so the key ignores instance state such as value, in line with
   * equals.
   */
  @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(CACHE_KEY_BYTES);
  }

  // Reads the first line of the ARP table and discards it.
  public final void readArpCache() {
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new FileReader("/proc/net/arp"));
      String line;
      do {
        line = reader.readLine();
      } while (line != null && line.split(" +").length < 0);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (reader != null) {
          reader.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Reads one line from the file temp in the working directory; a missing file prints its trace
   * and returns.
   */
  public final void readProviderConfig() {
        BufferedReader br = null;
        try{
            br = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        ArrayList<String> names = new ArrayList<>();
        String ln = null;
        int n;
        try{
            ln = br.readLine();
        }
        catch(IOException ioe){
            ioe.printStackTrace();
        }
        try {
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(ln != null){
            // Text from the first '#' onward is a comment and is dropped before trimming; e.g. "
            // a.B  # x" becomes "a.B".
            int ci = ln.indexOf('#');
            if(ci >= 0)
                ln = ln.substring(0,ci);
            ln = ln.trim();
            n = ln.length();
            String theError = null;
            if(n != 0){
                // Code points 32 and 9 are space and tab; after trimming, any left inside the name
                // mark a syntax error.
                if((ln.indexOf(32) >= 0) || (ln.indexOf(9) >= 0)){
                    theError = "Illegal configuration-file syntax";
                }
                // The first code point must start a Java identifier, and each later one must be an
                // identifier part or '.', so "a.B" passes and "1a" fails; a later error message
                // replaces an earlier one.
                int cp = ln.codePointAt(0);
                if(!Character.isJavaIdentifierStart(cp)){
                    theError = "Illegal provider-class name: ";
                }
                for(int i = Character.charCount(cp);i < n;i += Character.charCount(cp)){
                    cp = ln.codePointAt(i);
                    if(!Character.isJavaIdentifierPart(cp) && (cp!= '.')){
                        theError = "Illegal provider-class name: ";
                    }
                }
                names.add(ln);
                System.out.println(theError);
            }
        }
    }
  @Override public boolean equals(Object o) {
    return o instanceof BitmapTransform;
  }

  /**
   * Constant across instances, as equals requires when every instance is equal.
   */
  @Override public int hashCode() {
    return StringDecoder.decode(new byte[] {}, 107).hashCode();
  }
}
