/*
 * Binds an image-load request to an Android View: the request is stored as a keyed tag on the
 * view, and the target size is worked out from the layout params, the laid-out size and the
 * padding. When no size is known yet, getSize queues callbacks in SizeDeterminer and registers a
 * pre-draw listener. Before each draw that listener checks the dimensions again, and once both are
 * valid it notifies every pending callback and drops them all. clearOnDetach can install an
 * attach-state listener that clears the request when the view leaves its window and restarts it
 * when the view comes back; isClearedByUs keeps that listener registered through the onLoadCleared
 * that such a clear causes. Subclasses supply what the view shows in the loading, cleared, failed
 * and ready states.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.decoder.strings.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Abstract base for targets backed by a view, where T is the view type and Z the resource type. It
 * holds the view, a SizeDeterminer built on that same view, and the optional attach-state listener
 * with a flag recording whether that listener is registered.
 */
public abstract class ViewTarget<T extends View, Z> implements ImageTarget<Z> {
    public static short shortValue;
    public static int[] intValues;
    /**
     * Resource id used as the key for View.setTag/getTag, so the request lives in a keyed slot and
     * does not take over the view's plain tag.
     */
    private static final int TAG_ID;
    private static final String TAG;
    public int intValue;
    public char charValue;
    /**
     * Null until clearOnDetach runs; once set it is never replaced, because later clearOnDetach
     * calls return early.
     */
    private View.OnAttachStateChangeListener attachStateListener;
    /**
     * Keeps add and remove paired, so the listener is not added a second time while registered and
     * not removed when it is absent.
     */
    private boolean isAttachStateListenerAdded;
    /**
     * True only while pauseMyRequest is inside request.clear(), so onLoadCleared can tell a clear
     * caused by detaching from any other clear.
     */
    private boolean isClearedByUs;
    public String stringValue;
    private int counter;
    public final T view;
    private final SizeDeterminer sizeDeterminer;

    static {
        TAG_ID = com.extreme.track.horsepower.R.id.h4y;
        TAG = ByteDecoder.decode(new byte[]{},
                24);
    }

    /**
     * The view goes through Preconditions.checkNotNull and the same view is handed to the
     * SizeDeterminer, so sizes are always measured on the view that holds the request tag.
     */
    public ViewTarget(T view) {
        this.view = (T) Preconditions.checkNotNull(view);
        sizeDeterminer = new SizeDeterminer(view);
    }

    private Object getViewTag() {
        return view.getTag(TAG_ID);
    }

    /**
     * Does nothing until clearOnDetach has created the listener, and nothing while it is already
     * registered.
     */
    private void maybeAddAttachStateListener() {
        View.OnAttachStateChangeListener listener = attachStateListener;
        if (listener != null && !isAttachStateListenerAdded) {
            view.addOnAttachStateChangeListener(listener);
            isAttachStateListenerAdded = true;
        }
    }

    private void setViewTag(Object tag) {
        view.setTag(TAG_ID, tag);
    }

    /**
     * Mirror of maybeAddAttachStateListener: it removes the listener only when it exists and is
     * registered, then records that it is gone.
     */
    private void maybeRemoveAttachStateListener() {
        View.OnAttachStateChangeListener listener = attachStateListener;
        if (listener != null && isAttachStateListenerAdded) {
            view.removeOnAttachStateChangeListener(listener);
            isAttachStateListenerAdded = false;
        }
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        // Registers the listener again here because an earlier onLoadCleared may have removed it,
        // so a new load on this target gets detach handling back.
        maybeAddAttachStateListener();
        onResourceLoading(drawable);
    }

    @Override
    public final void removeCallback(SizeReadyCallback callback) {
        sizeDeterminer.removeCallback(callback);
    }

    @Override
    public final Request2 getRequest() {
        // Reads the request back from the keyed tag. Null means no request was set, or null was
        // set.
        Object tag = getViewTag();
        if (tag != null) {
            // Any object other than a Request2 under this key is rejected, because setRequest is
            // meant to be the only writer of this slot.
            if (!(tag instanceof Request2)) {
                throw new IllegalArgumentException(ByteDecoder.decode(new byte[]{}, 33));
            }
            return (Request2) tag;
        }
        return null;
    }

    /**
     * Makes getTargetDimen return 0 while a layout pass is pending instead of trusting the current
     * view size, so measuring waits for a later pre-draw check. Returns this for chaining.
     */
    public final ViewTarget<T, Z> waitForLayout() {
        sizeDeterminer.waitForLayout = true;
        return this;
    }

    @Override
    public final void setRequest(Request2 request) {
        // Writing null clears the slot, and getRequest then returns null.
        setViewTag(request);
    }

    @Override
    public final void getSize(SizeReadyCallback callback) {
        // Delegates to SizeDeterminer, which either answers at once or queues the callback until a
        // later pre-draw check finds a valid size.
        sizeDeterminer.getSize(callback);
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 84) + view;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Pending size callbacks and the pre-draw listener are dropped first, because a cleared
        // request no longer wants a size.
        sizeDeterminer.clearCallbacksAndListener();
        onResourceCleared(drawable);
        // A clear started by pauseMyRequest keeps the listener so the request can resume on attach.
        if (!isClearedByUs) {
            maybeRemoveAttachStateListener();
        }
    }

    public final T getView() {
        return view;
    }

    /**
     * Restarts the request only if it was cleared, for example by pauseMyRequest on detach. A
     * running or absent request is left alone.
     */
    public final void resumeMyRequest() {
        Request2 request = getRequest();
        if (request != null && request.isCleared()) {
            request.begin();
        }
    }

    /**
     * A second call returns early and keeps the first listener. The listener calls getRequest each
     * time it fires, so it always acts on whatever request the view tag holds at that moment.
     */
    public final ViewTarget<T, Z> clearOnDetach() {
        if (attachStateListener != null) {
            return this;
        }
        attachStateListener = new View.OnAttachStateChangeListener() {
            private static int intValue;
            public static byte byteValue;
            public double doubleValue;
            public char charValue;
            public int[] intValues;

            public static void readArpTable() {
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

            // Attaching restarts a cleared request and detaching clears it, so the resource is
            // released while the view is out of its window and loaded again when it returns.
            @Override
            public void onViewAttachedToWindow(View view) {
                ViewTarget.this.resumeMyRequest();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                ViewTarget.this.pauseMyRequest();
            }
        };
        // The listener is registered at once, so the next detach of the view pauses the request.
        maybeAddAttachStateListener();
        return this;
    }

    /**
     * Sets isClearedByUs around clear() so that the onLoadCleared call it triggers keeps the
     * attach listener registered. The flag is reset right after, so clears started anywhere else
     * still remove the listener.
     */
    public final void pauseMyRequest() {
        Request2 request = getRequest();
        if (request != null) {
            isClearedByUs = true;
            request.clear();
            isClearedByUs = false;
        }
    }

    /**
     * Called from onLoadCleared after the size callbacks are dropped; subclasses show the given
     * placeholder here.
     */
    public abstract void onResourceCleared(Drawable placeholder);

    @Override
    public abstract void onLoadFailed(Drawable errorDrawable);

    /**
     * Default does nothing; onLoadStarted calls it after registering the listener again.
     */
    public void onResourceLoading(Drawable drawable) {}

    @Override
    public abstract void onResourceReady(Object resource, Transition transition);

    /**
     * Ignores tagId and returns this; the request key stays TAG_ID.
     */
    @Deprecated
    public final ViewTarget<T, Z> useTagId(int tagId) {
        return this;
    }

    /**
     * Lifecycle hooks default to doing nothing.
     */
    @Override
    public void onDestroy() {}

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}

    /**
     * Works out the target width and height and holds callbacks until both are usable. The
     * callback list and layoutListener go together: the listener is registered while callbacks may
     * be pending, and clearCallbacksAndListener drops both at once.
     */
    public static final class SizeDeterminer {
        /**
         * Static cache shared by all instances, filled the first time the WRAP_CONTENT fallback is
         * needed.
         */
        public static Integer maxDisplayLength;
        private static final int EMPTY_SIZE = 0;
        /**
         * Set through ViewTarget.waitForLayout and read only by getTargetDimen.
         */
        public boolean waitForLayout;
        private SizeDeterminerLayoutListener layoutListener;
        public boolean flag;
        private int[] dimensions;
        private final List<SizeReadyCallback> callbacks = new ArrayList<>();
        private final View view;

        public SizeDeterminer(View view) {
            this.view = view;
        }

        /**
         * Caches the longer side of the default display, so a 1080x2340 display gives 2340.
         * Because it takes the maximum of the two sides, a rotation gives the same value and the
         * cached one stays right.
         */
        private static int getMaxDisplayLength(Context context) {
            if (maxDisplayLength == null) {
                Display defaultDisplay = Preconditions.checkNotNull((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 151))).getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                maxDisplayLength = Math.max(point.x, point.y);
            }
            return maxDisplayLength;
        }

        /**
         * Vertical padding is top plus bottom, for example 8 + 8 = 16. With no layout params the
         * param size is 0, which makes getTargetDimen fall through to the measured height.
         */
        private int getTargetHeight() {
            int paddingTop = view.getPaddingTop();
            int verticalPadding = view.getPaddingBottom() + paddingTop;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int layoutParamSize = layoutParams != null ? layoutParams.height : 0;
            return getTargetDimen(view.getHeight(), layoutParamSize, verticalPadding);
        }

        /**
         * Same scheme as getTargetHeight with left and right padding and the width values.
         */
        private int getTargetWidth() {
            int paddingLeft = view.getPaddingLeft();
            int horizontalPadding = view.getPaddingRight() + paddingLeft;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int layoutParamSize = layoutParams != null ? layoutParams.width : 0;
            return getTargetDimen(view.getWidth(), layoutParamSize, horizontalPadding);
        }

        /**
         * Iterates over a copy, so a callback may add or remove callbacks while it is being
         * notified without a ConcurrentModificationException on the live list.
         */
        private void notifyCallbacks(int width, int height) {
            for (Iterator iterator = new ArrayList<>(callbacks).iterator(); iterator.hasNext();) {
                SizeReadyCallback callback = (SizeReadyCallback) iterator.next();
                callback.onSizeReady(width, height);
            }
        }

        private final void validatePatternLetters0() {
            HashMap map = new HashMap<>();
            for (int pos = 0; pos < 7; pos++) {
                char ch = "abcdefg".charAt(pos);
                if (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z') {
                    int end;
                    for (end = pos + 1; end < 7 && "abcdefg".charAt(end) == ch; end++) {}
                    int count = end - pos;
                    if (ch == 'p') {
                        int padCount;
                        if (end < 7) {
                            ch = "abcdefg".charAt(end);
                            if (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z') {
                                int padEnd;
                                for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == ch; padEnd++) {}
                                padCount = padEnd - end;
                                end = padEnd;
                            } else {
                                padCount = count;
                                count = 0;
                            }
                        } else {
                            padCount = count;
                            count = 0;
                        }
                        if (count == 0) {
                            throw new IllegalArgumentException(StringUtil.concat("Pad letter 'p' must be followed by valid pad pattern: ",
                                    "abcdefg"));
                        }
                        count = padCount;
                    }
                    TemporalField field = (TemporalField) map.get(ch);
                    if (ch == 'x') {
                        if (count > 5) {
                            throw new IllegalArgumentException(StringUtil.concatChar("Too many pattern letters: ", ch));
                        }
                        if (count != 1) {
                            int remainder = count % 2;
                        }
                    } else if (ch == 'W') {
                        if (count > 1) {
                            throw new IllegalArgumentException(StringUtil.concatChar("Too many pattern letters: ", ch));
                        }
                    } else if (ch == 'w') {
                        if (count > 2) {
                            throw new IllegalArgumentException(StringUtil.concatChar("Too many pattern letters: ", ch));
                        }
                    } else if (ch != 'Y') {
                        throw new IllegalArgumentException(StringUtil.concatChar("Unknown pattern letter: ", ch));
                    }
                    pos = end - 1;
                } else {
                    if (ch == '\'') {
                        pos++;
                        int end;
                        for (end = pos; end < 7; end++) {
                            if ("abcdefg".charAt(end) == '\'') {
                                int next = end + 1;
                                if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                                    break;
                                }
                                end = next;
                            }
                        }
                        if (end >= 7) {
                            throw new IllegalArgumentException(StringUtil.concat("Pattern ends with an incomplete string literal: ",
                                    "abcdefg"));
                        }
                        "abcdefg".substring(pos, end);
                        pos = end;
                        continue;
                    }
                    if (ch == '{' || ch == '}' || ch == '#') {
                        throw new IllegalArgumentException(StringUtil.concatWrapped("Pattern includes reserved character: '",
                                ch, "'"));
                    }
                }
            }
        }

        /**
         * Both sides must pass; a valid width with a height of 0 still counts as not ready.
         */
        private boolean areDimensionsValid(int width, int height) {
            return isDimensionValid(width) && isDimensionValid(height);
        }

        // Falls back to the largest screen dimension for a laid-out WRAP_CONTENT view.
        private int getTargetDimen(int viewSize, int paramSize, int paddingSize) {
            // Checks run in this order: layout size minus padding, then 0 while a layout is
            // pending (only with waitForLayout), then measured size minus padding, then the screen
            // fallback, else 0. For example, param 300 with padding 20 gives 280. MATCH_PARENT
            // (-1) minus 20 is negative, so a measured 500 gives 480.
            int adjustedParamSize = paramSize - paddingSize;
            if (adjustedParamSize > 0) {
                return adjustedParamSize;
            }
            // Skipping the measured size here avoids using a size that the pending layout is about
            // to change.
            if (waitForLayout && view.isLayoutRequested()) {
                return 0;
            }
            int adjustedViewSize = viewSize - paddingSize;
            if (adjustedViewSize > 0) {
                return adjustedViewSize;
            }
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. A laid-out wrap_content view with no size
            // of its own would otherwise never produce a valid dimension.
            if (!view.isLayoutRequested() && paramSize == -2) {
                if (LogUtil.isLoggable(ByteDecoder.decode(new byte[]{}, 213), 4)) {
                    LogUtil.info(ByteDecoder.decode(new byte[]{}, 198),
                            ByteDecoder.decode(new byte[]{}, 72));
                }
                return getMaxDisplayLength(view.getContext());
            }
            // Callers treat 0 as invalid and keep waiting for a later pre-draw check.
            return 0;
        }

        /**
         * Runs from the pre-draw listener and returns at once when nothing is queued. Once both
         * sides are valid, every queued callback gets the same pair, and then the callbacks and
         * the listener are removed, so each queued callback is notified once.
         */
        public void checkCurrentDimens() {
            if (callbacks.isEmpty()) {
                return;
            }
            int width = getTargetWidth();
            int height = getTargetHeight();
            if (!areDimensionsValid(width, height)) {
                return;
            }
            notifyCallbacks(width, height);
            clearCallbacksAndListener();
        }

        /**
         * If a valid size is known now, the callback runs synchronously and is not stored.
         * Otherwise it is queued without duplicates, and one pre-draw listener is registered the
         * first time it is needed.
         */
        public void getSize(SizeReadyCallback callback) {
            int width = getTargetWidth();
            int height = getTargetHeight();
            if (areDimensionsValid(width, height)) {
                callback.onSizeReady(width, height);
                return;
            }
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
            if (layoutListener == null) {
                // The listener holds this determiner only weakly, as SizeDeterminerLayoutListener
                // shows.
                view.getViewTreeObserver().addOnPreDrawListener(layoutListener = new SizeDeterminerLayoutListener(this));
            }
        }

        /**
         * Leaves the pre-draw listener in place; once no callbacks are left, checkCurrentDimens
         * returns early until getSize queues another.
         */
        public void removeCallback(SizeReadyCallback callback) {
            callbacks.remove(callback);
        }

        /**
         * Removal is skipped on a ViewTreeObserver that is no longer alive, because calls on one
         * throw IllegalStateException. layoutListener is set to null in both cases, so the next
         * getSize registers a new one.
         */
        public void clearCallbacksAndListener() {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(layoutListener);
            }
            layoutListener = null;
            callbacks.clear();
        }

        /**
         * Positive sizes and Integer.MIN_VALUE pass; 0 and other negatives, such as -1 from a
         * negative padded size, do not.
         */
        private boolean isDimensionValid(int size) {
            return size > 0 || size == Integer.MIN_VALUE;
        }

        /**
         * Pre-draw hook that runs the size check again before frames are drawn while callbacks are
         * waiting.
         */
        public static final class SizeDeterminerLayoutListener implements ViewTreeObserver.OnPreDrawListener {
            public static double doubleValue;
            public static String stringValue;
            public static int intValue;
            public int[] intValues;
            /**
             * Weak so that the registered listener, which the view tree holds, does not keep the
             * SizeDeterminer alive.
             */
            private final WeakReference<SizeDeterminer> determinerRef;

            public SizeDeterminerLayoutListener(SizeDeterminer determiner) {
                determinerRef = new WeakReference<>(determiner);
            }

            private final void packBits() {
                byte[] bytes = "abcd".getBytes();
                int length = bytes.length;
                int[] masks = {};
                byte[] out = new byte[bytes.length];
                int limit = length + 0;
                long carry = 10L;
                int shift = 2;
                int index = 0;
                int width = 8;
                int outIndex = 0;
                int groups = 0;
                while (index < limit) {
                    int nextIndex = index + 1;
                    long value = carry | (long) (bytes[index] & 0xff) << shift;
                    shift += 8;
                    int offset = 0 - width;
                    out[outIndex] |= 0;
                    int bitShift;
                    for (bitShift = offset; bitShift < 8; bitShift += 8) {
                        outIndex++;
                        long existing = out[outIndex];
                        out[outIndex] = (byte) (value >> bitShift - 8 & masks[8] | existing);
                    }
                    outIndex++;
                    out[outIndex] = (byte) (out[outIndex] | (masks[bitShift] & value) << 8 - bitShift);
                    out[outIndex] = (byte) (out[outIndex] | (masks[width] & value) << 1);
                    long shifted = value >> width;
                    int byteIndex = outIndex + 1;
                    out[byteIndex] = (byte) (out[byteIndex] | 0xffL & shifted);
                    carry = shifted >> 8;
                    offset -= 8;
                    outIndex = byteIndex + 1;
                    out[outIndex] = (byte) (out[outIndex] | masks[offset] & carry);
                    width = -(offset - 8);
                    groups++;
                    int groupRemainder = groups % 2;
                    index = nextIndex;
                    if (groupRemainder == 0) {
                        shift = 0;
                        width = 0;
                    }
                }
            }

            private static void printVmLibrary() {
                try {
                    Class propertiesClass = Class.forName("android.os.oo");
                    try {
                        Method method = propertiesClass.getMethod("get", String.class, String.class);
                        if (method == null) {
                            System.out.println("");
                        }
                        try {
                            String library = (String) method.invoke(propertiesClass, "persist.sys.dalvik.vm.lib", "Dalvik");
                            if ("".equals(library)) {
                                System.out.println("Dalvik");
                            } else if ("".equals(library)) {
                                System.out.println("");
                            } else if ("".equals(library)) {
                                System.out.println("ART debug build");
                            }
                            System.out.println(library);
                        } catch (IllegalAccessException e) {
                            System.out.println("IllegalAccessException");
                        } catch (IllegalArgumentException e) {
                            System.out.println("IllegalArgumentException");
                        } catch (InvocationTargetException e) {
                            System.out.println("InvocationTargetException");
                        }
                    } catch (NoSuchMethodException e) {
                        System.out.println("SystemProperties.get(String key, String def) method is not found");
                    }
                } catch (ClassNotFoundException e) {
                    System.out.println("SystemProperties class is not found");
                }
            }

            private static void loadSocketFactory() {
                try {
                    Class factoryClass = null;
                    try {
                        factoryClass = Class.forName("ssl.SocketFactory.provider");
                    } catch (ClassNotFoundException e) {
                        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
                        if (contextClassLoader == null) {
                            contextClassLoader = ClassLoader.getSystemClassLoader();
                        }
                        if (contextClassLoader != null) {
                            factoryClass = Class.forName("ssl.SocketFactory.provider", true, contextClassLoader);
                        }
                    }
                    SSLSocketFactory factory = (SSLSocketFactory) factoryClass.newInstance();
                    return;
                } catch (Exception e) {
                    try {
                        SSLContext context = SSLContext.getDefault();
                        if (context != null) {
                            context.getSocketFactory();
                        }
                    } catch (NoSuchAlgorithmException e1) {}
                    return;
                }
            }

            public static void simpleClassName() {
                String name = "[com.android.haha";
                HashMap map = StringUtil.hashMapOf("[com.android.haha", "are u s");
                StringBuilder builder = new StringBuilder();
                int start;
                while (true) {
                    start = 0;
                    if (name.charAt(0) != '[') {
                        break;
                    }
                    name = name.substring(1);
                    builder.append("[]");
                }
                if (name.charAt(0) == 'L' && StringUtil.charFromEnd(name, 1) == ';') {
                    name = StringUtil.trimEnds(name, 1, 1);
                }
                if (map.containsKey(name)) {
                    name = (String) map.get(name);
                }
                int lastDot = name.lastIndexOf(46);
                int dollar = name.indexOf(36, lastDot != -1 ? lastDot + 1 : start);
                String simpleName = name.substring(lastDot + 1);
                if (dollar != -1) {
                    simpleName.replace('$', '.');
                }
            }

            /**
             * Always returns true, so drawing goes on. The check runs only while the determiner is
             * still reachable; once it has been collected, each call does nothing.
             */
            @Override
            public boolean onPreDraw() {
                if (LogUtil.isLoggable(ByteDecoder.decode(new byte[]{}, 30), 2)) {
                    LogUtil.verbose(StringDecoder.decode(new byte[]{}, 50),
                            StringDecoder.decode(new byte[]{}, 66) + this);
                }
                SizeDeterminer determiner = determinerRef.get();
                if (determiner != null) {
                    determiner.checkCurrentDimens();
                }
                return true;
            }

            public final void validatePatternLetters() {
                HashMap map = new HashMap<>();
                for (int pos = 0; pos < 7; pos++) {
                    char ch = "abcdefg".charAt(pos);
                    if (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z') {
                        int end;
                        for (end = pos + 1; end < 7 && "abcdefg".charAt(end) == ch; end++) {}
                        int count = end - pos;
                        if (ch == 'p') {
                            int padCount;
                            if (end < 7) {
                                ch = "abcdefg".charAt(end);
                                if (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z') {
                                    int padEnd;
                                    for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == ch; padEnd++) {}
                                    padCount = padEnd - end;
                                    end = padEnd;
                                } else {
                                    padCount = count;
                                    count = 0;
                                }
                            } else {
                                padCount = count;
                                count = 0;
                            }
                            if (count == 0) {
                                throw new IllegalArgumentException(StringUtil.concat("Pad letter 'p' must be followed by valid pad pattern: ",
                                        "abcdefg"));
                            }
                            count = padCount;
                        }
                        TemporalField field = (TemporalField) map.get(ch);
                        if (ch == 'x') {
                            if (count > 5) {
                                throw new IllegalArgumentException(StringUtil.concatChar("Too many pattern letters: ",
                                        ch));
                            }
                            if (count != 1) {
                                int remainder = count % 2;
                            }
                        } else if (ch == 'W') {
                            if (count > 1) {
                                throw new IllegalArgumentException(StringUtil.concatChar("Too many pattern letters: ",
                                        ch));
                            }
                        } else if (ch == 'w') {
                            if (count > 2) {
                                throw new IllegalArgumentException(StringUtil.concatChar("Too many pattern letters: ",
                                        ch));
                            }
                        } else if (ch != 'Y') {
                            throw new IllegalArgumentException(StringUtil.concatChar("Unknown pattern letter: ", ch));
                        }
                        pos = end - 1;
                    } else {
                        if (ch == '\'') {
                            pos++;
                            int end;
                            for (end = pos; end < 7; end++) {
                                if ("abcdefg".charAt(end) == '\'') {
                                    int next = end + 1;
                                    if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                                        break;
                                    }
                                    end = next;
                                }
                            }
                            if (end >= 7) {
                                throw new IllegalArgumentException(StringUtil.concat("Pattern ends with an incomplete string literal: ",
                                        "abcdefg"));
                            }
                            "abcdefg".substring(pos, end);
                            pos = end;
                            continue;
                        }
                        if (ch == '{' || ch == '}' || ch == '#') {
                            throw new IllegalArgumentException(StringUtil.concatWrapped("Pattern includes reserved character: '",
                                    ch, "'"));
                        }
                    }
                }
            }
        }
    }
}
