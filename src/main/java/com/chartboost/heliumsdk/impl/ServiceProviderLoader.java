/*
 * Caches lists of classes under a key made of three classes, with every cache access synchronized
 * on the cache itself. getProviders borrows one spare key from an atomic slot, refills it and puts
 * it back, so repeated lookups can reuse a single key object. putCache always stores under a new
 * key. Two file helpers stand apart from the cache: one streams a file through a cipher, the other
 * reads the first line of a config file and checks it as a class name.
 */
package com.chartboost.heliumsdk.impl;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class ServiceProviderLoader {

    private final AtomicReference<ClassPair> lastKey = new AtomicReference<>();
    private final ClassRegistry<ClassPair, List<Class<?>>> cache = new ClassRegistry<>();
    public int[] ids;
    private short flags;
    private static double loadFactor;
    private boolean initialized;
    public static boolean loaded;

    public List<Class<?>> getProviders(Class<?> hub, Class<?> plugin, Class<?> slot) {
        // getAndSet(null) lets only one thread hold the spare key. A thread that finds the slot
        // empty, on the first call or while another thread holds the key, builds its own.
        ClassPair key = lastKey.getAndSet(null);
        if (key == null) {
            key = new ClassPair(hub, plugin, slot);
        } else {
            key.setTriple(hub, plugin, slot);
        }
        List<Class<?>> result;
        synchronized (cache) {
            result = cache.get(key);
        }
        // Whichever key was used goes back into the slot, replacing any key another thread
        // returned meanwhile.
        lastKey.set(key);
        return result;
    }

    public void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }

    // Feeds the file through the cipher until the cipher returns some output.
    public final void readTempFile() {
        FileInputStream fis = null;
        try {
            // A missing file returns before the outer try, so the finally block never closes a
            // null stream.
            fis = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        try {
        javax.crypto.Cipher obj;
        try {
            obj = Cipher.getInstance("");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            obj = null;
            return;
        }
        byte[] buffer = new byte[512];
        byte[] cipherText = null;
        boolean cipherBody = false;

        // Reading stops at end of file or at the first non-empty array from update; failures to
        // create the cipher or to read return early, and the stream is still closed.
        while(!cipherBody){
            int bytesRead = 0;
            try {
                bytesRead = fis.read(buffer);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            if(bytesRead==-1)
                break;
            cipherText = obj.update(buffer, 0, bytesRead);
            if(!(cipherText==null))  cipherBody = cipherText.length != 0;
        }
        } finally {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void putCache(Class<?> hub, Class<?> plugin, Class<?> slot, List<Class<?>> value) {
        synchronized (cache) {
            // A new key is stored because getProviders overwrites the spare key on each lookup,
            // which would corrupt a stored key that was shared.
            cache.put(new ClassPair(hub, plugin, slot), value);
        }
    }

    public final void parseConfigFile() {
        BufferedReader fr = null;
        try {
            fr = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        List<String> records = new ArrayList<String>();
        String ln;
        try {
            // Only the first line is read, and the reader is closed right after whether or not the
            // read succeeded.
            ln = fr.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            ln = null;
        }
        try {
            fr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty file, or a failed read, ends parsing here.
        if (ln == null) {
            return;
        }
        // Everything from '#' on is a comment and is cut off before trimming, so "  a.B # x"
        // becomes "a.B".
        int hi = ln.indexOf('#');
        if (hi >= 0) {
            ln = ln.substring(0, hi);
        }
        ln = ln.trim();
        int n = ln.length();
        if (n != 0) {
            String provider = null;
            // provider keeps the last error found, since each later check overwrites it.
            if (ln.indexOf(' ') >= 0 || ln.indexOf('\t') >= 0) {
                provider = "Illegal configuration-file syntax";
            }
            int cp = ln.codePointAt(0);
            if (!Character.isJavaIdentifierStart(cp)) {
                provider = "Illegal provider-class name: ";
            }
            // Stepping by charCount checks a surrogate pair as one code point. Dots are allowed
            // between identifier parts, so "com.example.Impl" passes while "1abc" fails at its
            // first character.
            for (int offset = Character.charCount(cp); offset < n; offset += Character.charCount(cp)) {
                cp = ln.codePointAt(offset);
                if (!Character.isJavaIdentifierPart(cp) && (cp != '.')) {
                    provider = "Illegal provider-class name: ";
                }
            }
            records.add(ln);
            // A line that passes every check leaves provider null, so println prints "null".
            System.out.println(provider);

        }
    }

}
