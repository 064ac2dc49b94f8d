/*
 * Adapts a Bitmap transformation so it can run on Drawable resources. transform draws the drawable
 * into a bitmap from the shared bitmap pool, runs the wrapped transformation on it, and wraps a
 * changed bitmap back as a drawable resource. equals, hashCode and updateDigest all use only the
 * wrapped transformation. The private static helpers and installSslFactory are not called from
 * transform and share no state with it.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.text.codec.ByteDecoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class DrawableTransformation implements BitmapTransformation<Drawable> {
    private final BitmapTransformation<Bitmap> bitmapTransformation;
    /**
     * Decides what transform does when the drawable yields no bitmap: true throws
     * IllegalArgumentException, false returns the input resource unchanged.
     */
    private final boolean isRequired;
    public boolean isReady;
    public char marker;
    public static int[] cachedIndices;

    public DrawableTransformation(BitmapTransformation<Bitmap> bitmapTransformation, boolean isRequired) {
        this.bitmapTransformation = bitmapTransformation;
        this.isRequired = isRequired;
    }

    // Feeds the file through the cipher until the cipher returns some output.
    private static void consumeTempApk() {
        FileInputStream fis = null;
        try {
            // A missing file returns here, before the outer try, so the finally block below never
            // sees a null stream.
            fis = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        try {
        javax.crypto.Cipher obj;
        try {
            // A failure here returns from inside the outer try, so the finally block still closes
            // the stream.
            obj = Cipher.getInstance("");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            obj = null;
            return;
        }
        // Each read fills up to 512 bytes and only bytesRead of them go to update, so a 1300-byte
        // file is fed as 512, 512 and 276.
        byte[] buffer = new byte[512];
        byte[] cipherText = null;
        boolean cipherBody = false;

        // The loop ends at end of file (read returns -1) or as soon as update returns a non-empty
        // array; a null or empty result keeps it reading.
        while (!cipherBody) {
            int bytesRead = 0;
            try {
                bytesRead = fis.read(buffer);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            if (bytesRead == -1)
                break;
            cipherText = obj.update(buffer, 0, bytesRead);
            if (!(cipherText == null))
                cipherBody = cipherText.length != 0;
        }
        } finally {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Leader/follower wait on a local queue, as a delay queue's take does.
    private static void awaitQueueHead() {
        // The lock, condition and queue are all created here, so no other thread can add to this
        // queue or signal this condition.
        ReentrantLock lock = new ReentrantLock();
        Condition available = lock.newCondition();
        PriorityQueue<Object> queue = new PriorityQueue<>();
        try {
            lock.lockInterruptibly();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        Thread leader = null;
        try {
            while (true) {
                leader = null;
                while (true) {
                    // The queue is fresh and empty, so peek returns null on the first pass and the
                    // method returns; the finally block still unlocks.
                    if (queue.peek() == null) {
                        return;
                    }
                    // The first thread to find no leader claims the role and leaves the inner
                    // loop; any other thread waits on the condition until signalled.
                    if (leader == null) {
                        leader = Thread.currentThread();
                        break;
                    }
                    available.await();
                }
                try {
                    // The leader waits at most one nanosecond, then clears the leader so the next
                    // outer pass elects one again.
                    available.awaitNanos(1L);
                } finally {
                    leader = null;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // A waiting thread is woken only when no leader is set and an element remains; unlock
            // always runs because the lock was taken before this try.
            if (leader == null && queue.peek() != null) {
                available.signal();
            }
            lock.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    private Resource<Drawable> wrapBitmapResult(Context context, Resource<Bitmap> bitmapResource) {
        // The cast goes through Resource<?> because Resource<BitmapDrawable-like> and
        // Resource<Drawable> are unrelated generic types; the check is unchecked at compile time.
        return (Resource<Drawable>) (Resource<?>) DrawableResourceWrapper.wrap(context.getResources(), bitmapResource);
    }

    public final void installSslFactory() {
        try {
            String providerName = "ssl.SocketFactory.provider";
            Class<?> providerClass = null;
            try {
                // The class is looked up first through this class's loader, then through the
                // thread's context loader, falling back to the system loader when that is null.
                providerClass = Class.forName(providerName);
            } catch (ClassNotFoundException cnfe) {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                if (cl == null) {
                    cl = ClassLoader.getSystemClassLoader();
                }
                if (cl != null) {
                    providerClass = Class.forName(providerName, true, cl);
                }
            }
            // Any failure, including a class found by no loader (a null providerClass), an
            // instantiation error or a failed cast, lands in the catch block, which takes the
            // factory from the default SSLContext instead.
            SSLSocketFactory factory = (SSLSocketFactory) providerClass.newInstance();

        } catch (Exception ex) {
            try {
                SSLContext sc = SSLContext.getDefault();
                if (sc != null) {
                    SSLSocketFactory factory = sc.getSocketFactory();
                }
            } catch (NoSuchAlgorithmException ex1) {
            }
        }
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest uses only the wrapped transformation, matching equals and hashCode, which
        // also ignore isRequired.
        bitmapTransformation.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        boolean valueEquals = false;
        if (o instanceof DrawableTransformation) {
            DrawableTransformation that = (DrawableTransformation) o;
            // isRequired is not compared, so two adapters that differ only in it are equal and
            // share a hash code.
            valueEquals = bitmapTransformation.equals(that.bitmapTransformation);
        }
        return valueEquals;
    }

    @Override
    public int hashCode() {
        return this.bitmapTransformation.hashCode();
    }

    @Override
    public Resource<Drawable> transform(Context context, Resource<Drawable> resource, int outWidth, int outHeight) {
        // The bitmap pool is fetched from the context on every call rather than stored.
        BitmapPool2 bitmapPool = SafeGlide.get(context).getBitmapPool();
        Drawable drawable = resource.get();
        Resource<Bitmap> bitmapResource =
                DrawableToBitmap.convert(bitmapPool, drawable, outWidth, outHeight);
        // A null result means no bitmap was produced from the drawable.
        if (bitmapResource == null) {
            if (isRequired) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(ByteDecoder.decode(new byte[]{}, 42));
                stringBuilder.append(drawable);
                // The message is a decoded prefix, then the drawable, then a decoded suffix.
                String msg = SdkUtilityHelpers.appendDecoded(new byte[]{}, 88, stringBuilder);
                throw new IllegalArgumentException(msg);
            }
            return resource;
        }
        Resource<Bitmap> result = bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // A different result is wrapped as a drawable. The same resource means the transformation
        // changed nothing, so the intermediate bitmap is recycled and the original drawable
        // resource is returned.
        if (!result.equals(bitmapResource)) {
            return wrapBitmapResult(context, result);
        } else {
            result.recycle();
            return resource;
        }
    }

    @SuppressWarnings("unchecked")
    public BitmapTransformation<BitmapDrawable> asBitmapDrawable() {
        // The cast goes through a wildcard so this instance can serve as a BitmapDrawable
        // transformation, which holds because every BitmapDrawable is a Drawable.
        return (BitmapTransformation<BitmapDrawable>) ((BitmapTransformation<?>) this);
    }
}
