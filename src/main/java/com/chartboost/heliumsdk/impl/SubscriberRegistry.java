package com.chartboost.heliumsdk.impl;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * A registry of callbacks keyed by {@link String} topics. Each topic yields a list of
 * registered subscriptions, and topics are searched in the order kept in the topic list.
 */
public class SubscriberRegistry {

    // topic -> registered subscriptions
    private final Map<String, List<Subscription<?,?>>> subscribersByTopic = new HashMap<>();

    public static double threshold;
    private static float scaleFactor;
    private static float offsetScale;
    public static long timestamp;

    private int[] bitMasks;
    private final List<String> topicOrder = new ArrayList<>();

    /**
     * Adds a topic to the search order the first time it is seen, after all existing topics.
     * Returns the list held in the map itself, so entries the caller adds are kept.
     */
    private synchronized List<Subscription<?,?>> getOrCreateSubscriptions(final String id) {
        // Each topic appears at most once in the order. A repeat would make the find methods visit
        // that topic's subscriptions twice.
        if (!topicOrder.contains(id)) {
            topicOrder.add(id);
        }

        List<Subscription<?,?>> subs = subscribersByTopic.get(id);
        if (subs == null) {
            subs = new ArrayList<>();
            subscribersByTopic.put(id, subs);
        }
        return subs;
    }

    /**
     * Returns callbacks in topic order, then in list order within each topic. The cast is
     * unchecked: only matches has vetted the types.
     */
    synchronized public <T,R> List<RegisteredResourceDecoder<T, R>> findSubscriptions(final Class<T> dataClass,
                                                                  final Class<R> resourceClass) {
        List<RegisteredResourceDecoder<T, R>> matching = new ArrayList<>();

        for (String key : topicOrder) {
            List<Subscription<?,?>> sub = subscribersByTopic.get(key);
            // reorderTopics can put names into the order that were never registered, so they have
            // no list here.
            if (sub == null) continue;
            for (Subscription<?,?> subscription : sub) {
                if (subscription.matches(dataClass, resourceClass)) {
                    matching.add((RegisteredResourceDecoder<T, R>) subscription.callback);
                }
            }
        }
        return matching;
    }

    /**
     * Re-order topic with specified topicList
     */
    synchronized public void reorderTopics(List<String> topicList) {
        // The current order is copied first because it is cleared next. Names in topicList come
        // first, in its order and with any repeats, even if never registered. Old topics it leaves
        // out follow in their old relative order. Example: old [a, b, c] with list [c, x] gives
        // [c, x, a, b].
        List<String> oldTopics = new ArrayList<>(topicOrder);
        topicOrder.clear();
        for (String topic : topicList) {
            topicOrder.add(topic);
        }
        for (String topic : oldTopics) {
            // if old vector has a topic not in the new, add it in same order it occurred in old
            if (!topicList.contains(topic)) {
                topicOrder.add(topic);
            }
        }
    }

    /**
     * Register a callback with the given topic, at the end of its list.
     *
     * @param topic         The registration ID for this callback.
     * @param callback      The callback to register.
     * @param dataClass     The type of data accepted by the callback
     * @param resourceClass The type of resource produced by the callback
     * @param <T>           The type of data accepted by the callback
     * @param <R>           The type of resource produced by the callback
     */
    synchronized public <T, R> void register(final String topic, final RegisteredResourceDecoder<T, R> callback,
                                 final Class<T> dataClass, final Class<R> resourceClass) {
        // Appending means that within this topic, callbacks are returned in registration order.
        List<Subscription<?,?>> subscriptions = getOrCreateSubscriptions(topic);
        Subscription<T, R> newSubscription = new Subscription<>(dataClass, resourceClass, callback);
        subscriptions.add(newSubscription);
    }

    // Packs the bytes of a fixed sample into an output buffer using shifting bit masks.
    public final void packBits() {
        byte[] input = "abcd".getBytes();
        int length = input.length;

        int[] masks = {0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071, 262143,
                524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727, 268435455,
                536870911, 1073741823, Integer.MAX_VALUE, -1};

        byte[] output = new byte[input.length];
        int end = length + 0;
        long out = 10L;
        int inShift = 2;
        int i = 0;
        int bitPointer = 8;
        int o = 0;
        int sizeInts = 0;

        while (i < end) {
            int next = i + 1;
            long bits = out | (long) (input[i] & 0xff) << inShift;
            inShift += 8;

            int remaining = 0 - bitPointer;
            output[o] |= 0;
            int shift;
            for (shift = remaining; shift < 8; shift += 8) {
                o++;
                long previous = output[o];
                output[o] = (byte) (bits >> shift - 8 & masks[8] | previous);
            }

            o++;
            output[o] = (byte) (output[o] | (masks[shift] & bits) << 8 - shift);
            output[o] = (byte) (output[o] | (masks[bitPointer] & bits) << 1);

            long shifted = bits >> bitPointer;
            int nextOut = o + 1;
            output[nextOut] = (byte) (output[nextOut] | 0xffL & shifted);

            out = shifted >> 8;
            remaining -= 8;
            o = nextOut + 1;
            output[o] = (byte) (output[o] | masks[remaining] & out);

            bitPointer = -(remaining - 8);
            sizeInts++;
            int rest = sizeInts % 2;
            i = next;
            if (rest == 0) {
                inShift = 0;
                bitPointer = 0;
            }
        }
    }

    /**
     * Register a callback with the given topic, at the head of its list.
     *
     * @see #register(String, RegisteredResourceDecoder, Class, Class)
     */
    synchronized public <T, R> void registerFirst(final String topic, final RegisteredResourceDecoder<T, R> callback,
                                      final Class<T> dataClass, final Class<R> resourceClass) {
        // Inserting at index 0 makes this callback the first returned within its topic. Example:
        // register A, register B, registerFirst C gives C, A, B.
        List<Subscription<?,?>> subscriptions = getOrCreateSubscriptions(topic);
        Subscription<T, R> newSubscription = new Subscription<T, R>(dataClass, resourceClass, callback);
        subscriptions.add(0, newSubscription);
    }

    /**
     * Returns the distinct resource types that have a callback registered
     * for the given data class and resource class.
     */
    synchronized public <T, R> List<Class<R>> findSubscriberTypes(final Class<T> dataClass,
                                                                  final Class<R> resourceClass) {
        // Each type appears once, at its first match in topic order; later duplicates are dropped
        // by Class equality. The cast is unchecked.
        List<Class<R>> types = new ArrayList<>();

        for (String key : topicOrder) {
            List<Subscription<?,?>> sub = subscribersByTopic.get(key);
            if (sub == null) continue;
            for (Subscription<?,?> subscription : sub) {
                if (subscription.matches(dataClass, resourceClass)) {
                    Class<R> type = (Class<R>) subscription.outputType;
                    if (!types.contains(type)) {
                        types.add(type);
                    }
                }
            }
        }

        return types;
    }

    public final void readArpTable() {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            // a split length is never negative, so only the first line is read
            do {
                line = br.readLine();
            } while (line != null && line.split(" +").length < 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public static class Subscription<T,R> {

        private final Class<T> inputType;
        public final Class<R> outputType;
        public double weight;
        public final RegisteredResourceDecoder<T,R> callback;

        public static void readTempApk() {
            InputStream newTempApk = null;
            try {
                newTempApk = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }

            try {
            int size = 0;
            byte[] output = new byte[0];
            Cipher cipher = null;
            try {
                cipher = Cipher.getInstance("aab");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                return;
            }
            byte[] buffer = new byte[512];

            while(size == 0) {
                int numRead;
                try {
                    numRead = newTempApk.read(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    numRead = 0;
                    return;
                }

                if (numRead == -1) {
                    if (output != null && output.length == 0) {
                    }
                    return;
                }
                output = cipher.update(buffer, 0, numRead);

                if (output != null){
                    size = output.length;
                }
            }
            } finally {
                try {
                    newTempApk.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        private static boolean initialized = false;
        private static boolean logged = false;

        public Subscription(Class<T> inputType, Class<R> outputType, RegisteredResourceDecoder<T,R> callback) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.callback = callback;
        }

        /**
         * Matches when the data can be passed to the callback (dataClass is inputType or a
         * subtype) and its output can serve as the requested resource (outputType is resourceClass
         * or a subtype). Example: a callback for Object to String matches a request for Integer
         * data and a CharSequence resource.
         */
        public boolean matches(Class<?> dataClass, Class<?> resourceClass) {
            return (inputType.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(outputType));
        }
    }

}
