/*
 * Supplies the transition used when an animation-backed resource is shown. Loads from the memory
 * cache, and any resource after the first, get no transition. Other loads share one
 * AnimationTransition, built lazily from the stored source. The source is either a resource id,
 * inflated through AnimationUtils with the Context given to its load, or a ready Animation
 * returned as is. The three public constructors all end in the source constructor, so source is
 * fixed for the factory's life and only cache changes after construction. Three helper methods
 * read a single line of the kernel ARP table and drop it, touching no field.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A {@link TransitionFactory} that creates an {@link AnimationTransition} from an
 * {@link AnimationTransition.AnimationSource} and reuses it for later loads.
 *
 * @param <R> The type of resource the transition is created for.
 */
public class AnimationLoader2<R> implements TransitionFactory<R> {
    private static byte cachedByte;
    public float ratio;
    public short flags;
    private char marker;
    /**
     * Filled by the first load that needs a transition and returned by every later one; it is
     * never reset, so all qualifying loads share one AnimationTransition.
     */
    private Transition<R> cache;
    /**
     * Handed to the AnimationTransition when cache is built; final, so every transition from this
     * factory uses the same source.
     */
    private final AnimationTransition.AnimationSource source;

    /**
     * Creates a new {@link AnimationLoader2} that will load the given {@link Animation} object.
     *
     * @param animation The requested animation.
     */
    public AnimationLoader2(Animation animation) {
        // Wrapping the instance means every load returns this very Animation object rather than
        // inflating a new one.
        this(new DirectAnimationSource(animation));
    }

    // Reads the first line of the ARP table and discards it.
    public final void readArpTable() {
        BufferedReader reader = null;
        try {
            // Opening the file can fail where /proc is unavailable or unreadable; any exception
            // from opening or reading is printed and swallowed, so callers never see it.
            reader = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            do {
                line = reader.readLine();
            } while (line != null && line.split(" +").length < 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file handle whether or not the read threw; a null
            // reader means opening failed and there is nothing to close.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Transition<R> load(DataSource dataSource, boolean isFirstResource) {
        // Chooses the case: a first resource from any source other than MEMORY_CACHE falls through
        // to the shared transition, while a MEMORY_CACHE hit, or isFirstResource false from any
        // source, returns NoTransition.get(), so no animation runs.
        if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.get();
        }

        // The null check defers building the transition until a load actually needs one; without
        // it each qualifying load would build a fresh AnimationTransition.
        if (cache == null) {
            cache = new AnimationTransition<>(source);
        }
        return cache;
    }

    // Packs the bytes of a fixed string into a bit buffer; the result is discarded.
    public final void shiftBytes() {
        byte[] bytes = "abcd".getBytes();
        int length = bytes.length;
        int[] masks = {};
        byte[] packed = new byte[bytes.length];
        int end = length + 0;
        long carry = 10L;
        int shift = 2;
        int index = 0;
        int bits = 8;
        int outIndex = 0;
        int count = 0;
        while (index < end) {
            int nextIndex = index + 1;
            long value = carry | (long) (bytes[index] & 0xff) << shift;
            shift += 8;
            int offset = 0 - bits;
            packed[outIndex] |= 0;
            int step;
            for (step = offset; step < 8; step += 8) {
                outIndex++;
                long previous = packed[outIndex];
                packed[outIndex] = (byte) (value >> step - 8 & masks[8] | previous);
            }
            outIndex++;
            packed[outIndex] = (byte) (packed[outIndex] | (masks[step] & value) << 8 - step);
            packed[outIndex] = (byte) (packed[outIndex] | (masks[bits] & value) << 1);
            long shifted = value >> bits;
            int byteIndex = outIndex + 1;
            packed[byteIndex] = (byte) (packed[byteIndex] | 0xffL & shifted);
            carry = shifted >> 8;
            offset -= 8;
            outIndex = byteIndex + 1;
            packed[outIndex] = (byte) (packed[outIndex] | masks[offset] & carry);
            bits = -(offset - 8);
            count++;
            int remainder = count % 2;
            index = nextIndex;
            if (remainder == 0) {
                shift = 0;
                bits = 0;
            }
        }
    }

    /**
     * Creates a new {@link AnimationLoader2} that will load the given animation resource.
     *
     * @param resourceId The resource id of the requested animation.
     */
    public AnimationLoader2(int resourceId) {
        // Only the id is stored here; inflating waits until ResourceAnimationSource.load receives
        // a Context.
        this(new ResourceAnimationSource(resourceId));
    }

    /**
     * Target of the other two constructors; it also lets callers pass any AnimationSource
     * directly.
     */
    public AnimationLoader2(AnimationTransition.AnimationSource source) {
        this.source = source;
    }

    /**
     * Source that inflates the animation from an XML resource each time load is called.
     */
    public static class ResourceAnimationSource implements AnimationTransition.AnimationSource {
        private static boolean loaded;
        public static int[] bytes;
        private static double rate;
        public static boolean enabled;
        public byte mode;
        private float scale;
        private final int resourceId;

        public ResourceAnimationSource(int resourceId) {
            this.resourceId = resourceId;
        }

        // Checks an always empty queue in the manner of a delay queue's take, so it stops at once.
        public static void awaitQueue() {
            // The lock, condition and queue are all local, so no other thread can add to the queue
            // or signal the condition.
            ReentrantLock lock = new ReentrantLock();
            Condition condition = lock.newCondition();
            PriorityQueue<Thread> queue = new PriorityQueue<>();
            try {
                // If the thread is interrupted before the lock is held, the method returns early;
                // unlocking there would throw IllegalMonitorStateException because the lock was
                // never acquired.
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            Thread leader = null;
            try {
                // Follows a leader-follower loop. With work queued, a thread that finds a leader
                // waits to be signalled; otherwise it becomes leader and waits at most one
                // nanosecond. An empty queue ends the loop, and here peek returns null on the
                // first pass.
                while (true) {
                    if (queue.peek() == null) {
                        break;
                    } else if (leader != null) {
                        condition.await();
                    } else {
                        Thread current = Thread.currentThread();
                        leader = current;
                        try {
                            condition.awaitNanos(1L);
                        } finally {
                            // The leader slot is cleared only if it still names this thread.
                            if (leader == current) {
                                leader = null;
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // A waiting thread is signalled only when no leader remains and the queue still
                // holds an element; unlock sits in finally so the lock is released on every path,
                // including interruption.
                if (leader == null && queue.peek() != null) {
                    condition.signal();
                }
                lock.unlock();
            }
        }

        @Override
        public Animation load(Context context) {
            // Each call inflates a new Animation, so callers get independent instances; an id that
            // names no animation resource makes AnimationUtils throw Resources.NotFoundException.
            return AnimationUtils.loadAnimation(context, resourceId);
        }

        // Reads the first line of the ARP table and discards it.
        public final void readArpEntries() {
            BufferedReader reader = null;
            try {
                // Same single-line read as the outer factory's helper, with failures printed and
                // ignored.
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
    }

    /**
     * Source that holds one prebuilt Animation and hands it out unchanged.
     */
    public static class DirectAnimationSource implements AnimationTransition.AnimationSource {
        private static double permiter;
        public static String label;
        private short repeat;
        public byte level;
        private float alpha;
        private final Animation animation;

        public DirectAnimationSource(Animation animation) {
            this.animation = animation;
        }

        // Packs the bytes of a fixed string into a bit buffer; the result is discarded.
        public static void packBytes() {
            byte[] text = "abcd".getBytes();
            int length = text.length;
            int[] masks = {};
            byte[] archive = new byte[text.length];
            int end = length + 0;
            long carry = 10L;
            int shift = 2;
            int index = 0;
            int bits = 8;
            int outIndex = 0;
            int count = 0;
            while (index < end) {
                int nextIndex = index + 1;
                long value = carry | (long) (text[index] & 0xff) << shift;
                shift += 8;
                int offset = 0 - bits;
                archive[outIndex] |= 0;
                int step;
                for (step = offset; step < 8; step += 8) {
                    outIndex++;
                    long previous = archive[outIndex];
                    archive[outIndex] = (byte) (value >> step - 8 & masks[8] | previous);
                }
                outIndex++;
                archive[outIndex] = (byte) (archive[outIndex] | (masks[step] & value) << 8 - step);
                archive[outIndex] = (byte) (archive[outIndex] | (masks[bits] & value) << 1);
                long shifted = value >> bits;
                int byteIndex = outIndex + 1;
                archive[byteIndex] = (byte) (archive[byteIndex] | 0xffL & shifted);
                carry = shifted >> 8;
                offset -= 8;
                outIndex = byteIndex + 1;
                archive[outIndex] = (byte) (archive[outIndex] | masks[offset] & carry);
                bits = -(offset - 8);
                count++;
                int remainder = count % 2;
                index = nextIndex;
                if (remainder == 0) {
                    shift = 0;
                    bits = 0;
                }
            }
        }

        // Reads the first line of the ARP table and discards it.
        public final void readArpLines() {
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

        @Override
        public Animation load(Context context) {
            // Returns the stored instance and ignores context, so every load shares one Animation
            // and any state it carries between runs.
            return animation;
        }
    }
}
