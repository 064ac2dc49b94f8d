/*
 * A Gson type token that captures List<? extends String>, so getType can drive JSON decoding into
 * a string list. It also has two standalone routines that share no state with the token. One opens
 * a file at a fixed path and feeds it to a cipher in 512-byte chunks. The other takes a local lock
 * and waits in a loop while a local priority queue has a head.
 */
package com.chartboost.heliumsdk.impl;

import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class ListTypeToken extends TypeToken<List<? extends String>> {
    public short code;

    public final void processTempApk() {
        InputStream fileInputStream;
        Cipher cipher;
        byte[] update;
        try {
            // If the file is missing, the trace is printed and the method returns before the
            // stream needs closing.
            fileInputStream = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // The finally block closes the stream on every exit after opening, including each early
        // return below.
        try {
        byte[] bArr = new byte[0];
        try {
            cipher = Cipher.getInstance("");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e2) {
            e2.printStackTrace();
            return;
        }
        // Each read fills up to 512 bytes and returns the count actually read, or -1 at end of
        // file.
        byte[] bArr2 = new byte[512];
        boolean z = false;
        while (!z) {
            int i = 0;
            try {
                i = fileInputStream.read(bArr2);
            } catch (IOException e3) {
                e3.printStackTrace();
                return;
            }
            if (i == -1) {
                if (bArr != null && bArr.length == 0) {
                    return;
                }
                return;
            }
            // Feeding only the first i bytes keeps stale bytes from an earlier, longer chunk out
            // of a short last chunk.
            update = cipher.update(bArr2, 0, i);
            if (update != null) {
                // The loop ends at the first non-empty cipher output; a null or empty result keeps
                // it reading.
                z = update.length != 0;
            }
        }
        } finally {
            try {
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses a lock, condition and queue created per call. The first thread to find work takes the
     * leader role for a timed wait, while any later thread waits untimed.
     */
    private final void awaitQueue() {
        final ReentrantLock lock = new ReentrantLock();
        final Condition newCondition = lock.newCondition();
        final PriorityQueue priorityQueue = new PriorityQueue();
        try {
            // An interrupt here returns before the try block, so the finally never unlocks a lock
            // that was not acquired.
            lock.lockInterruptibly();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        Thread leader = null;
        try {
            // The queue is never filled, so the loop stops at once.
            while (true) {
                if (priorityQueue.peek() == null) {
                    break;
                } else if (leader != null) {
                    newCondition.await();
                } else {
                    Thread thread = Thread.currentThread();
                    leader = thread;
                    try {
                        newCondition.awaitNanos(1L);
                    } finally {
                        // The role is cleared only if this thread still holds it, so a newer
                        // leader is kept.
                        if (leader == thread) {
                            leader = null;
                        }
                    }
                }
            }
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        } finally {
            // One waiter is woken only when no leader remains and an element is still queued.
            if (leader == null && priorityQueue.peek() != null) {
                newCondition.signal();
            }
            lock.unlock();
        }
    }
}
