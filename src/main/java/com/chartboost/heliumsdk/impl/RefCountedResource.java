/*
 * Wraps another Resource and counts how many callers hold it: acquire raises the count, release
 * lowers it, and when release brings the count to zero the ResourceListener is told, with the
 * cache key. recycle is allowed only at count zero and only once, and it also recycles the wrapped
 * resource when the recycle flag was set at construction. get, getResourceClass and getSize pass
 * straight through to the wrapped resource. The static and instance helpers for config-file
 * parsing, animation dispatch, SSL socket factory lookup and pattern scanning touch none of the
 * counting state.
 */
package com.chartboost.heliumsdk.impl;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class RefCountedResource<Z> implements Resource<Z> {

    /**
     * Outstanding acquire calls; read and written only inside code synchronized on this object.
     */
    private int acquireCount;
    private final boolean cacheable;
    private final ResourceListener listener;
    private final CacheKey key;
    /**
     * When true, recycle also recycles the wrapped resource; otherwise only this wrapper is
     * marked.
     */
    private final boolean recycleOnRelease;
    /**
     * Set once by recycle; after that, both acquire and a repeat recycle throw.
     */
    private boolean recycled;
    private final Resource<Z> resource;
    private static int[] sIndexTable;

    /**
     * Reads only the first line of the file named temp and closes the reader before parsing; a
     * missing file prints a stack trace and returns, and a read failure leaves the line null, so
     * the method returns after closing.
     */
    private static void parseProviderConfig() {
        BufferedReader r = null;
        try {
            r = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            return;
        }
        ArrayList names = new ArrayList();
        String lineString = null;
        try {
            lineString = r.readLine();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        try {
            r.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(lineString == null){
            return;
        }
        String error = null;
        // Strip a trailing '#' comment
        int i = lineString.indexOf(35);
        if (i >= 0) {
            lineString = lineString.substring(0, i);
        }
        lineString = lineString.trim();
        int max = lineString.length();
        // A blank or comment-only line ends here with nothing recorded.
        if (max != 0) {
            // An embedded space (32) or tab (9) marks the line as bad syntax.
            if ((lineString.indexOf(32) >= 0) || (lineString.indexOf(9) >= 0)) {
                error = "Illegal configuration-file syntax";
            }
            // Walks code points, stepping by Character.charCount so a surrogate pair counts as one
            // character: the first must start a Java identifier, and each later one must be an
            // identifier part or a dot. Later failures overwrite earlier messages, so for "a b"
            // the syntax error is replaced by the provider-class message, while com.ex.Impl leaves
            // error null.
            int cp = lineString.codePointAt(0);
            if (!(Character.isJavaIdentifierStart(cp)))
                error = "Illegal provider-class name: ";
            for (int j = Character.charCount(cp); j < max; j += Character.charCount(cp)) {
                cp = lineString.codePointAt(j);
                if (!(Character.isJavaIdentifierPart(cp) || (cp == '.')))
                    error = "Illegal provider-class name: ";
            }
            names.add(lineString);
            // Prints the last error found, or null when every check passed.
            System.out.println(error);
        }
    }

    /**
     * The wrapped resource and the listener go through Preconditions.checkNotNull; the key and
     * both flags are stored as given and never change.
     */
    public RefCountedResource(Resource<Z> wrapped, boolean isCacheable, boolean isRecyclable, CacheKey cacheKey,
            ResourceListener resourceListener) {
        resource = Preconditions.checkNotNull(wrapped);
        cacheable = isCacheable;
        recycleOnRelease = isRecyclable;
        key = cacheKey;
        listener = Preconditions.checkNotNull(resourceListener);
    }

    public static void dispatchPendingAnimations(){
        ArrayList<RecyclerView.ViewHolder> additionsList = new ArrayList();
        ArrayList<RecyclerView.ViewHolder> movesList = new ArrayList();
        ArrayList<RecyclerView.ViewHolder> changesList = new ArrayList();
        boolean movesPending = !movesList.isEmpty();
        int i = 1;
        boolean changesPending = !changesList.isEmpty();
        // First, remove any pending moves
        for (RecyclerView.ViewHolder moves : movesList) {
            // Each entry flips i between 1 and 0, so i is 0 only after an odd number of moves.
            i ^= 1;
        }
        movesList.clear();
        if (changesPending) {
            ArrayList changes = SdkUtilityHelpers.nestListCopy(changesList, additionsList);
            if (!movesPending && i == 0) {
                throw null;
            }
            // The delay works out to 0 ms.
            long totalDelay = Math.max(0L, 0L) + 0L;
            ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) changes.get(0)).itemView, (Runnable) null, totalDelay);
        }
    }

    /**
     * Looks up the class named ssl.SocketFactory.provider through this class's loader, retries
     * through the thread context loader or, when that is null, the system loader, and then
     * instantiates it as an SSLSocketFactory.
     */
    public final void initSslFactory(){
        try {
            Class<?> cls = null;
            try {
                cls = Class.forName("ssl.SocketFactory.provider");
            } catch (ClassNotFoundException e) {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                if (cl == null) {
                    cl = ClassLoader.getSystemClassLoader();
                }
                if (cl != null) {
                    cls = Class.forName("ssl.SocketFactory.provider", true, cl);
                }
            }
            // If both lookups leave cls null, this throws NullPointerException, which the outer
            // catch handles like any other failure, including a class that is not an
            // SSLSocketFactory.
            SSLSocketFactory result = (SSLSocketFactory) cls.newInstance();
        }catch(Exception e){
            // Fall back to the default SSL context when the provider can't be created
            SSLSocketFactory result = null;
            try {
                // A missing default algorithm is swallowed and leaves result null.
                SSLContext context = SSLContext.getDefault();
                if(context!=null){
                    result = context.getSocketFactory();
                }
            }catch (NoSuchAlgorithmException algoException){
            }
        }
    }

    /**
     * May be called any number of times before recycle, but recycle succeeds only once every
     * acquire has been matched by a release.
     */
    public synchronized void acquire() {
        if (!recycled) {
            ++acquireCount;
        } else {
            throw new IllegalStateException(StringDecoder.decode(new byte[] {}, 51));
        }
    }

    @Override
    public synchronized void recycle() {
        if (acquireCount > 0) {
            throw new IllegalStateException(ByteDecoder.decode(new byte[] {}, 9));
        } else if (!recycled) {
            recycled = true;
            if (recycleOnRelease) {
                resource.recycle();
            }
        } else {
            throw new IllegalStateException(ByteDecoder.decode(new byte[] {}, 212));
        }
    }

    public boolean isCacheable() {
        return cacheable;
    }

    /**
     * Lowers the count under the lock but calls the listener only after leaving the synchronized
     * block, so the callback runs without this object's monitor held. Example: from a count of 2,
     * one release leaves 1 with no callback, the next leaves 0 and fires onResourceReleased once,
     * and a further release throws.
     */
    public void release() {
        boolean isWrapppedUsed = false;

        synchronized (this) {
            if (acquireCount > 0) {
                int n = acquireCount - 1;
                acquireCount = n;
                if(n == 0){
                    isWrapppedUsed = true;
                }
            } else {
                throw new IllegalStateException(StringDecoder.decode(new byte[] {}, 9));
            }
        }

        if (isWrapppedUsed) {
            listener.onResourceReleased(key, this);
        }
    }

    /**
     * Not synchronized and not checked against recycled; returns the wrapped resource's value
     * directly.
     */
    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    /**
     * Scans the pattern one character at a time: a run of one letter is measured by its length, a
     * single quote opens a literal in which two quotes in a row stand for one quote, the
     * characters {, } and # are rejected, and any other character is skipped.
     */
    public final void validatePattern() {
        Map<Character, TemporalField> fieldMap = new HashMap<Character, TemporalField>();

        int offset = 0;
        int pos = 0;
        boolean bool = false;
        int letter = 0;
        int pat;
        TemporalField field = null;
        
        // With this pattern the scan stops at the first character: a is a letter outside x, W, w
        // and Y, so it throws Unknown pattern letter: a.
        String pattern = "abcdefg";
        while (pos < pattern.length()) {
            letter = pattern.charAt(pos);
            if ((letter >= 'A' && letter <= 'Z') || (letter >= 'a' && letter <= 'z')) {
                offset = pos + 1;
                while (offset < pattern.length() && pattern.charAt(offset) == letter) {
                    offset++;
                }
                // Example: in xxxW the x run spans positions 0 to 2, so offset is 3 and pat is 3.
                pat = offset - pos;
                // A p must be directly followed by another letter run; pat becomes that run's
                // length and the letter checks below apply to that following letter, so pW passes
                // while pp alone or p1 throws.
                if (letter == 'p') {
                    bool = false;
                    if (offset < pattern.length()) {
                        letter = pattern.charAt(offset);
                        if ((letter >= 'A' && letter <= 'Z') || (letter >= 'a' && letter <= 'z')) {
                            int start = offset;
                            offset++;

                            while (offset < pattern.length() && pattern.charAt(offset) == letter) {
                                offset++;
                            }
                            pat = offset - start;
                            bool = true;
                        }
                    }
                    if (!bool) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                    }
                }
                field = fieldMap.get(Character.valueOf((char) letter));
                // Allowed run lengths: x up to 5, W exactly 1, w up to 2, Y any length; every
                // other letter throws.
                if (letter == 'x') {
                    if (pat > 5) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", (char) letter));
                    }
                    if (pat != 1) {
                        int parity = pat % 2;
                    }
                } else if (letter == 'W') {
                    if (pat > 1) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", (char) letter));
                    }
                } else if (letter == 'w') {
                    if (pat > 2) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", (char) letter));
                    }
                } else if (letter != 'Y') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", (char) letter));
                }
                // Points at the last character of the run so that the pos++ below lands on the
                // first character after it.
                pos = offset - 1;
            }else if (letter == '\'') {
                offset = pos + 1;
                while (true) {
                    if (offset >= pattern.length()) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", pattern));
                    }
                    if (pattern.charAt(offset) == '\'') {
                        // A doubled quote is escaped and both quotes are skipped, while a lone
                        // quote closes the literal; for 'it''s' the scan ends on the final quote.
                        if (offset + 1 >= pattern.length() || pattern.charAt(offset + 1) != '\'') {
                            break;
                        }
                        offset++;
                    }
                    offset++;
                }
                String s = pattern.substring(pos + 1, offset);
                // pos lands on the closing quote, and the shared pos++ steps past it.
                pos = offset;
            } else if (letter == '{' || letter == '}' || letter == '#') {
                throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", (char) letter, "'"));
            }
            pos++;
        }
    }
    
    @Override
    public synchronized String toString() {
        return StringDecoder.decode(new byte[] {}, 84) + cacheable + StringDecoder.decode(new byte[] {}, 195) + listener
                + ByteDecoder.decode(new byte[] {}, 234) + key + StringDecoder.decode(new byte[] {}, 15)
                + acquireCount + StringDecoder.decode(new byte[] {}, 117) + recycled + StringDecoder.decode(new byte[] {}, 2)
                + resource + "}";
    }

    /**
     * Returns the wrapped resource itself, outside the acquire and release counting.
     */
    public Resource<Z> getResource() {
        return resource;
    }

    /**
     * Called by release each time the count drops to zero, with this wrapper's key and the wrapper
     * itself.
     */
    public interface ResourceListener {
        void onResourceReleased(CacheKey key, RefCountedResource<?> resource);
    }
}
