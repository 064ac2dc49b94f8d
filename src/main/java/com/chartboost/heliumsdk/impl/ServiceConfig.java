/*
 * Holds four required strings for a service connection (apiKey, appId, secret, endpoint), whose
 * equals, hashCode and toString use only those four, plus a mutable tag and expiresAt. The
 * constructor passes each argument to Preconditions2.checkNotNull with a message decoded at run
 * time, then sets tag from another decoded value. The other three methods use no instance fields:
 * a static lock-and-condition wait over a locally created queue, a static attempt to instantiate
 * an SSL socket factory provider class with a fallback to the default SSLContext, and a method
 * that streams a fixed file through a Cipher.
 */
package com.chartboost.heliumsdk.impl;

import com.text.codec.ByteDecoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class ServiceConfig {

    /**
     * apiKey, appId, secret and endpoint are final and set only in the constructor, and they alone
     * decide equality.
     */
    public final String apiKey;
    public String tag;
    /**
     * The constructor does not set expiresAt, so it starts at 0; neither it nor tag takes part in
     * equals or hashCode.
     */
    public long expiresAt;
    public final String appId;
    private char delimiter;
    public final String secret;
    public final String endpoint;

    public ServiceConfig(String apiKey, String appId, String secret, String endpoint) {
        // Each required argument gets a null check whose message is decoded at run time from a
        // byte array and a key.
        Preconditions2.checkNotNull(apiKey, StringDecoder.decode(new byte[]{}, 241));
        Preconditions2.checkNotNull(appId, StringDecoder.decode(new byte[]{}, 54));
        Preconditions2.checkNotNull(secret, ByteDecoder.decode(new byte[]{}, 61));
        Preconditions2.checkNotNull(endpoint, StringDecoder.decode(new byte[]{}, 53));
        this.apiKey = apiKey;
        this.appId = appId;
        this.secret = secret;
        this.endpoint = endpoint;
        this.tag = ByteDecoder.decode(new byte[]{}, 3);
    }

    /**
     * Returns at once while the queue is empty; otherwise waits briefly
     * and starts over, until the thread is interrupted.
     */
    public static void awaitQueueSignal() {
        ReentrantLock reentrantLock = new ReentrantLock();
        Condition notEmptyCondition = reentrantLock.newCondition();
        PriorityQueue waitQueue = new PriorityQueue();
        try {
            // If the thread is interrupted here, the method returns without ever holding the lock,
            // so the finally block that unlocks is not reached.
            reentrantLock.lockInterruptibly();
        } catch (InterruptedException interruptedEx) {
            interruptedEx.printStackTrace();
            return;
        }

        Thread currentThread = null;
        try {
            while (true) {
                while (true) {
                    // The queue is created empty just above, so the first peek returns null and
                    // the method returns here; the finally block then unlocks.
                    if (waitQueue.peek() == null) {
                        return;
                    }
                    // With work queued, the first pass claims the current thread and breaks out to
                    // a 1-nanosecond timed wait; a pass that already has a claim blocks on await
                    // instead.
                    if (currentThread == null) {
                        currentThread = Thread.currentThread();
                        break;
                    }
                    notEmptyCondition.await();
                }
                try {
                    notEmptyCondition.awaitNanos(1L);
                } finally {
                    // Clearing the claim after every timed wait lets the next pass break out again
                    // instead of blocking.
                    currentThread = null;
                }
            }
        } catch (InterruptedException interruptedEx) {
            interruptedEx.printStackTrace();
        } finally {
            // A signal is passed on only when this thread holds no claim and the queue still has
            // an entry, so another waiter can continue.
            if (currentThread == null && waitQueue.peek() != null) {
                notEmptyCondition.signal();
            }
            reentrantLock.unlock();
        }
    }

    /**
     * Tries to instantiate the configured SSLSocketFactory provider class and
     * falls back to the default SSL context's socket factory.
     */

    public static void initSslProvider() {
        SSLSocketFactory factory;
        try {
            Class<?> clazz = null;
            try {
                // Class.forName tries the caller's loader first; on failure the context loader, or
                // the system loader if that is null, is tried next.
                clazz = Class
                        .forName("ssl.SocketFactory.provider");
            } catch (ClassNotFoundException e) {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                if (cl == null) {
                    cl = ClassLoader.getSystemClassLoader();
                }
                if (cl != null) {
                    clazz = Class
                            .forName(
                                    "ssl.SocketFactory.provider",
                                    true, cl);
                }
            }
            // If the class is still not found, or no loader was available and clazz stayed null,
            // the resulting exception reaches the catch below.
            factory = (SSLSocketFactory) clazz.newInstance();
        } catch (Exception e) {
            try {
                // The fallback only looks up the default SSLContext and its socket factory; a
                // NoSuchAlgorithmException from it is ignored.
                SSLContext ctx = SSLContext.getDefault();
                if (ctx != null) {
                    ctx.getSocketFactory();
                }
            } catch (NoSuchAlgorithmException e1) {
            }
        }
    }

    /**
     * Reads /temp/temp.apk 512 bytes at a time into a Cipher, printing a trace and returning early
     * if the file is missing, the cipher cannot be created or a read fails.
     */
    public final void hashTempApk() {
        Cipher cipher = null;
        final byte[] buffer = new byte[512];
        byte[] cipherBuffer;
        int readBytes = 0;
        InputStream instream = null;
        try {
            instream = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return;
        }
        // This outer try lets the finally close the stream on every exit after the file opens,
        // including the early returns inside.
        try {
        cipherBuffer = new byte[0];

        try {
            cipher = Cipher.getInstance("");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            return;
        }

        boolean finished = false;
        while (!finished) {
            try {
                readBytes = instream.read(buffer);
            } catch (IOException e) {
                e.printStackTrace();
                readBytes = 0;
                return;
            }
            // End of stream (-1) ends the loop whatever update has produced so far.
            if (readBytes == -1) {
                if (cipherBuffer != null && cipherBuffer.length == 0) {
                }
                break;
            } else {
                cipherBuffer = cipher.update(buffer, 0, readBytes);
                // The loop also stops once update returns a non-empty array; for example, if the
                // first chunk already yields output, only one 512-byte read happens.
                finished = cipherBuffer != null && cipherBuffer.length > 0;
            }
        }
        } finally {
            try {
                instream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceConfig)) {
            return false;
        }
        ServiceConfig other = (ServiceConfig) obj;
        // Each of the four fields is compared with Preconditions2.areEqual; tag and expiresAt are
        // ignored.
        if (!Preconditions2.areEqual(this.apiKey, other.apiKey)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.appId, other.appId)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.secret, other.secret)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.endpoint, other.endpoint)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from apiKey times 31, mixes in appId and then secret through
        // combineHash, and adds endpoint's hash last.
        int hashCode = this.apiKey.hashCode() * 31;
        hashCode = SdkUtilityHelpers.combineHash(this.appId, hashCode, 31);
        hashCode = SdkUtilityHelpers.combineHash(this.secret, hashCode, 31);
        String str = this.endpoint;
        return str.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        // Builds decoded labels followed by apiKey, appId and secret, then hands the builder,
        // endpoint and a closing ')' to appendStringCharReturn to finish the text.
        return SdkUtilityHelpers.appendStringCharReturn(
                new StringBuilder().append(ByteDecoder.decode(
                        new byte[]{},
                        85)).append(this.apiKey)
                        .append(StringDecoder.decode(
                                new byte[]{},
                                45)).append(this.appId).append(ByteDecoder.decode(
                                new byte[]{},
                                204)).append(this.secret)
                        .append(StringDecoder.decode(new byte[]{}, 35)),
                this.endpoint, ')');
    }

}
