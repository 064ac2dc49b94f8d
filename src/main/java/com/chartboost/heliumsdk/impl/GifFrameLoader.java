/*
 * Plays an animated image by decoding its frames one at a time and handing each decoded bitmap to
 * subscribed listeners once that frame's delay has passed. Subscribing the first listener starts a
 * loop. loadNextFrame reads the delay, advances the decoder and requests the frame into a
 * DelayTarget. The target posts itself to the handler at its target time, and onFrameReady swaps
 * it in as current, notifies listeners, asks the handler to release the previous target and loads
 * the next frame. The flags running, loading, paused and cleared, plus the held pendingFrame,
 * decide at each step whether a frame is shown, kept or released. The nested classes also carry
 * standalone helpers that touch none of this state.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class GifFrameLoader {
    public static short sCode;
    private static boolean sEnabled;
    /**
     * Releases finished targets, both directly and through MSG_CLEAR messages handled by
     * FrameHandlerCallback.
     */
    public final com.chartboost.heliumsdk.impl.RequestManager requestManager;
    /**
     * Receives the first frame once a decoded frame replaces it.
     */
    private final com.chartboost.heliumsdk.impl.BitmapPool2 bitmapPool;
    /**
     * Carries MSG_FRAME_READY from DelayTarget and MSG_CLEAR from this class; by default it runs
     * on the main looper.
     */
    private final Handler handler;
    private final com.chartboost.heliumsdk.impl.PoolHolder frameDecoder;
    /**
     * Subscribed listeners; going from empty to non-empty starts the loop, and going back to empty
     * stops it; subscribe rejects duplicates.
     */
    private final List<FrameLoadListener> callbacks = new ArrayList<>();
    /**
     * True from the first subscribe until the last unsubscribe or clear; while false,
     * loadNextFrame returns at once and arriving frames are held or released.
     */
    private boolean running;
    /**
     * True while one frame request is in flight, so loadNextFrame never starts a second one;
     * onFrameReady resets it.
     */
    private boolean loading;

    public static byte sMode;
    /**
     * Set by clear(); onFrameReady then releases every arriving frame, and subscribe throws.
     */
    private boolean cleared;
    /**
     * Set by pause(); the next loadNextFrame resets the decoder's frame index and clears it.
     */
    private boolean paused;
    private ImageRequestBuilder<Bitmap> requestBuilder;
    /**
     * Target whose bitmap is currently shown; null until the first decoded frame arrives.
     */
    private com.chartboost.heliumsdk.impl.GifFrameLoader.DelayTarget current;
    private com.chartboost.heliumsdk.impl.GifFrameLoader.DelayTarget next;
    /**
     * A frame that arrived while stopped but not paused; loadNextFrame delivers it before decoding
     * anything new.
     */
    private GifFrameLoader.DelayTarget pendingFrame;
    private GifFrameLoader.FrameReadyListener frameModel;
    /**
     * Shown until the first decoded frame arrives, then returned to bitmapPool and set to null.
     */
    private Bitmap firstFrame;
    private BitmapTransformation<Bitmap> transformation;
    private int width;
    private int height;
    public char separatorChar;
    private int frameIndex;
    /**
     * Byte size of the first frame, computed in setFrame.
     */
    private int bufferSize;
    private static String sTag;

    /**
     * Adds the first frame's bytes to the decoder's own size; a decoder reporting 5000 with a
     * first frame of 40000 gives 45000.
     */
    public int getSize() {
        return frameDecoder.getByteSize() + bufferSize;
    }

    /**
     * The read-only view shares the decoder's bytes but keeps its own position, so callers can
     * read without moving or changing the decoder's buffer.
     */
    public ByteBuffer getBuffer() {
        return frameDecoder.getData().asReadOnlyBuffer();
    }

    public int getFrameCount() {
        return frameDecoder.getFrameCount();
    }

    public int getFrameSize() {
        return frameDecoder.getFrameSize();
    }

    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    /**
     * Both arguments must be non-null. requestBuilder must already be set, because the
     * transformation is applied to it here; the constructor assigns it before calling this. The
     * width and height fields come from the first frame, not from the constructor arguments.
     */
    public void setFrame(BitmapTransformation<Bitmap> transformation, Bitmap first) {
        this.transformation = Preconditions.checkNotNull(transformation);
        this.firstFrame = Preconditions.checkNotNull(first);
        this.requestBuilder = requestBuilder.apply(new ImageOptions().transform(transformation));
        this.bufferSize = BitmapSizeCalculator.getBitmapByteSize(first);
        this.width = first.getWidth();
        this.height = first.getHeight();
    }

    /**
     * Frames are requested as bitmaps sized width by height, with cache strategy NEVER, the memory
     * cache skipped and the animation pool used.
     */
    private static ImageRequestBuilder<Bitmap> buildRequest(RequestManager requestManager, int width, int height) {
        return requestManager.asBitmap().apply(((ImageOptions) ImageOptions.withCacheStrategy(AccessPolicy.NEVER).useAnimationPool(true).skipMemoryCache(true)).override(width, height));
    }

    public interface FrameLoadListener {
        void onFrameChanged();
    }

    public interface FrameReadyListener {
        void onFrameReady();
    }

    /**
     * An inner class, so it can reach the owning loader's requestManager and onFrameReady.
     */
    public class FrameHandlerCallback implements Handler.Callback {
        public static final int MSG_CLEAR = 2;
        public static final int MSG_FRAME_READY = 1;
        private static short sUnused;
        public int count;
        private boolean enabled;

        @Override
        public boolean handleMessage(Message msg) {
            // A DelayTarget sends this at its target time; returning true marks the message as
            // handled.
            if (msg.what == MSG_FRAME_READY) {
                DelayTarget target = (DelayTarget) msg.obj;
                onFrameReady(target);
                return true;
            } else if (msg.what == MSG_CLEAR) {
                DelayTarget target = (DelayTarget) msg.obj;
                GifFrameLoader.this.requestManager.clear(target);
                return false;
            }
            return false;
        }

        // Leaves the loop at once on an always empty queue.
        private static void awaitQueue() {
            ReentrantLock queueLock = new ReentrantLock();
            Condition notEmpty = queueLock.newCondition();
            PriorityQueue queueKey = new PriorityQueue<>();
            try {
                queueLock.lockInterruptibly();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            Thread owner = null;
            try {
                while (true) {
                    if (queueKey.peek() == null) {
                        break;
                    } else if (owner != null) {
                        notEmpty.await();
                    } else {
                        Thread thisThread = Thread.currentThread();
                        owner = thisThread;
                        try {
                            notEmpty.awaitNanos(1L);
                        } finally {
                            if (owner == thisThread) {
                                owner = null;
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // On exit, the condition is signalled only when no thread holds the owner slot and
                // items remain, so a waiting thread can take over.
                if (owner == null && queueKey.peek() != null) {
                    notEmpty.signal();
                }
                queueLock.unlock();
            }
        }

        /**
         * Reads the first four bytes of a ten-byte buffer as a byte-order mark, choosing a name by
         * the leading byte and then by the bytes after it.
         */
        public static void printBomEncoding() {
            byte[] bom = new byte[10];
            String bomEncoding = null;
            int maskedByte4 = bom[0] & 0xFF;
            int maskedByte3 = bom[1] & 0xFF;
            int maskedByte2 = bom[2] & 0xFF;
            int maskedByte1 = bom[3] & 0xFF;
            switch (maskedByte4) {
                case 0x00:
                    if (maskedByte3 == 0x00 && maskedByte2 == 0xFE && maskedByte1 == 0xFF) {
                        bomEncoding = "UTF_32BE";
                    } else if (maskedByte3 == 0x00 && maskedByte2 == 0xFF && maskedByte1 == 0xFE) {
                        bomEncoding = "";
                    }
                    break;
                case 0xEF:
                    if (maskedByte3 == 0xBB && maskedByte2 == 0xBF) {
                        bomEncoding = "UTF_8";
                    }
                    break;
                case 0xFE:
                    // The four-byte form is tested before the two-byte one, so FE FF 00 00 matches
                    // here rather than the UTF_16BE branch.
                    if (maskedByte3 == 0xFF && maskedByte2 == 0x00 && maskedByte1 == 0x00) {
                        bomEncoding = "";
                    } else if (maskedByte3 == 0xFF) {
                        bomEncoding = "UTF_16BE";
                    }
                    break;
                case 0xFF:
                    // The same ordering applies: FF FE 00 00 gives UTF_32LE, while FF FE 41 00
                    // falls through to UTF_16LE.
                    if (maskedByte3 == 0xFE && maskedByte2 == 0x00 && maskedByte1 == 0x00) {
                        bomEncoding = "UTF_32LE";
                    } else if (maskedByte3 == 0xFE) {
                        bomEncoding = "UTF_16LE";
                    }
                    break;
                default:
                    break;
            }
            // When a mark is recognized the method returns without printing.
            if (bomEncoding != null) {
                return;
            }
            // Otherwise each of the ten bytes is tested for its high bit, with 0xA0 excluded, and
            // a line is printed for it.
            for (int i = 0; i < 10; ++i) {
                int currentChar = bom[i] & 0xFF;
                if ((currentChar & 0x80) != 0 && currentChar != 0xA0) {
                    System.out.println();
                } else {
                    System.out.println();
                }
            }
        }

        /**
         * Walks the pattern string character by character, counting runs of one letter and
         * checking each letter against its allowed count. Quoted text is skipped, and reserved
         * characters are rejected. With "abcdefg", the first run is 'a' with count 1, which is
         * none of x, W, w or Y, so it throws "Unknown pattern letter".
         */
        public static void parsePattern() {
            HashMap map = new HashMap<>();
            for (int i = 0; i < 7; i++) {
                char letter = "abcdefg".charAt(i);
                if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                    int end;
                    // Finds the end of a run of the same letter; "xxx" gives count 3.
                    for (end = i + 1; end < 7 && "abcdefg".charAt(end) == letter; end++) {}
                    int count = end - i;
                    // A run of 'p' has to be followed by another letter run, whose letter and
                    // length replace the current ones. "ppxx" continues as letter 'x' with count
                    // 2, while a 'p' at the end or before a non-letter sets count to 0 and throws.
                    if (letter == 'p') {
                        int padCount;
                        if (end < 7) {
                            letter = "abcdefg".charAt(end);
                            if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                                int padEnd;
                                for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == letter; padEnd++) {}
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
                            throw new IllegalArgumentException(TextUtil.concat("Pad letter 'p' must be followed by valid pad pattern: ",
                                    "abcdefg"));
                        }
                        count = padCount;
                    }
                    TemporalField field = (TemporalField) map.get(letter);
                    // 'x' allows up to five letters, 'W' one, 'w' two, and 'Y' any count; every
                    // other letter throws.
                    if (letter == 'x') {
                        if (count > 5) {
                            throw new IllegalArgumentException(TextUtil.concatChar("Too many pattern letters: ", letter));
                        }
                        if (count != 1) {
                            int remainder = count % 2;
                        }
                    } else if (letter == 'W') {
                        if (count > 1) {
                            throw new IllegalArgumentException(TextUtil.concatChar("Too many pattern letters: ", letter));
                        }
                    } else if (letter == 'w') {
                        if (count > 2) {
                            throw new IllegalArgumentException(TextUtil.concatChar("Too many pattern letters: ", letter));
                        }
                    } else if (letter != 'Y') {
                        throw new IllegalArgumentException(TextUtil.concatChar("Unknown pattern letter: ", letter));
                    }
                    // Skips past the run so the loop resumes at the next different character.
                    i = end - 1;
                } else {
                    // A quote starts a literal that ends at the next single quote; a doubled quote
                    // inside it counts as an escaped quote and is stepped over. A literal still
                    // open at the end throws.
                    if (letter == '\'') {
                        i++;
                        int end;
                        for (end = i; end < 7; end++) {
                            if ("abcdefg".charAt(end) == '\'') {
                                int following = end + 1;
                                if (following >= 7 || "abcdefg".charAt(following) != '\'') {
                                    break;
                                }
                                end = following;
                            }
                        }
                        if (end >= 7) {
                            throw new IllegalArgumentException(TextUtil.concat("Pattern ends with an incomplete string literal: ",
                                    "abcdefg"));
                        }
                        "abcdefg".substring(i, end);
                        i = end;
                        continue;
                    }
                    // Braces and '#' are rejected outside quotes.
                    if (letter == '{' || letter == '}' || letter == '#') {
                        throw new IllegalArgumentException(TextUtil.wrapChar("Pattern includes reserved character: '",
                                letter, "'"));
                    }
                }
            }
        }

        /**
         * Looks up a socket-factory class by name, first with Class.forName and then through the
         * context or system class loader, and instantiates it. On any exception, including a null
         * class from the fallback path, it asks the default SSLContext for its factory instead.
         * Neither result is kept.
         */
        public static void loadSocketFactory() {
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
                } catch (NoSuchAlgorithmException ignored) {}
                return;
            }
        }

        public final void checkKeyEntries() throws KeyStoreException, NoSuchProviderException {
            String defaultType = KeyStore.getDefaultType();
            String provider = null;
            KeyStore keyStore;
            // provider is null here, so the keystore is created by type alone.
            if (provider != null) {
                keyStore = KeyStore.getInstance(defaultType, provider);
            } else {
                keyStore = KeyStore.getInstance(defaultType);
            }
            Charset charset = Charset.defaultCharset();
            // Holds the default charset when there is one; only the array length is passed on for
            // printing.
            Charset[] charsets = charset != null ? new Charset[]{charset} : new Charset[0];
            Enumeration enumeration = TextUtil.listAliases("  for ", new ArrayList<>(), keyStore);
            if (enumeration != null) {
                while (enumeration.hasMoreElements()) {
                    String alias = (String) enumeration.nextElement();
                    // For each alias that is a key entry, a message carrying the length of its
                    // certificate chain is printed.
                    if (keyStore.isKeyEntry(alias)) {
                        if (!keyStore.isKeyEntry(alias)) {
                            TextUtil.appendAndPrint(TextUtil.buildMessage(" entry \"", null, "\" does not contain a ", alias),
                                    charsets.length, System.out);
                        }
                        Certificate[] certificateChain = keyStore.getCertificateChain(alias);
                        TextUtil.appendAndPrint(TextUtil.buildPrefix(" entry \"", null, "\" does not contain a "),
                                certificateChain.length, System.out);
                    }
                }
            }
        }
    }

    /**
     * May only be called while not running. It marks the loader paused and releases any held
     * frame, so the next loadNextFrame resets the decoder's frame index instead of showing a stale
     * frame.
     */
    public void pause() {
        Preconditions.checkArgument(!running, StringDecoder.decode(new byte[]{}, 224));
        paused = true;
        if (pendingFrame != null) {
            requestManager.clear(pendingFrame);
            pendingFrame = null;
        }
    }

    /**
     * Drops listeners first, then returns the first frame to the pool and stops the loop. Each
     * target is then released and the decoder cleared. Setting cleared last makes any frame still
     * in flight go straight to MSG_CLEAR when it arrives.
     */
    public void clear() {
        callbacks.clear();
        recycleFirstFrame();
        stopRunning();
        if (this.current != null) {
            this.requestManager.clear(this.current);
            this.current = null;
        }
        if (this.next != null) {
            this.requestManager.clear(this.next);
            this.next = null;
        }
        if (this.pendingFrame != null) {
            this.requestManager.clear(this.pendingFrame);
            this.pendingFrame = null;
        }
        this.frameDecoder.clear();
        this.cleared = true;
    }

    public void subscribe(FrameLoadListener listener) {
        if (cleared) {
            throw new IllegalStateException(ByteDecoder.decode(new byte[]{}, 72));
        }
        if (callbacks.contains(listener)) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 241));
        }

        // Computed before the add, so only the first listener, on an empty list, starts the loop.
        boolean start = callbacks.isEmpty();
        callbacks.add(listener);
        if (start) {
            startRunning();
        }
    }

    /**
     * When the last listener leaves, the loop stops; a frame already in flight then arrives with
     * running false and is kept as pendingFrame unless the loader is paused.
     */
    public void unsubscribe(FrameLoadListener listener) {
        callbacks.remove(listener);
        if (callbacks.isEmpty()) {
            stopRunning();
        }
    }

    public Bitmap getCurrentFrame() {
        // Falls back to the first frame until a decoded frame has been shown.
        return current != null ? current.getResource() : firstFrame;
    }

    public BitmapTransformation<Bitmap> getTransformation() {
        return transformation;
    }

    // Reads the ARP table line by line without keeping anything.
    public final void readArpTable() {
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
            // The reader is closed only if it was opened; a failure to close is printed rather
            // than thrown.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Does nothing if already running; otherwise it resets cleared and starts the first frame
     * request.
     */
    private void startRunning() {
        if (running) {
            return;
        }
        running = true;
        cleared = false;
        loadNextFrame();
    }

    /**
     * Only lowers the flag; a request in flight is not cancelled, and onFrameReady decides its
     * fate.
     */
    private void stopRunning() {
        running = false;
    }

    /**
     * Returns the decoder frame index stored in the current target, or -1 before any decoded frame
     * has been shown.
     */
    public int getCurrentFrameWidth() {
        if (current != null) {
            return current.index;
        }
        return -1;
    }

    /**
     * Takes the bitmap pool and request manager from the registry and passes a null handler, so
     * the other constructor builds the main-looper one. width and height only size the frame
     * request here.
     */
    public GifFrameLoader(SafeGlide registry, com.chartboost.heliumsdk.impl.PoolHolder frameDecoder,
                          int width, int height, BitmapTransformation<Bitmap> transformation, Bitmap firstFrame) {
        this(registry.getBitmapPool(),
                SafeGlide.with(registry.getContext()),
                frameDecoder,
                null,
                buildRequest(SafeGlide.with(registry.getContext()), width, height),
                transformation,
                firstFrame);
    }

    public GifFrameLoader(BitmapPool2 bp2, RequestManager requestManager, com.chartboost.heliumsdk.impl.PoolHolder frameDecoder,
                          Handler handler, ImageRequestBuilder<Bitmap> requestBuilder, BitmapTransformation<Bitmap> transformation,
                          Bitmap firstFrame) {
        this.requestManager = requestManager;
        if (handler == null) {
            // Without a supplied handler, frame delivery and release run on the main thread
            // through FrameHandlerCallback.
            handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        }
        this.bitmapPool = bp2;
        this.handler = handler;
        // Has to be assigned before setFrame, which applies the transformation to it.
        this.requestBuilder = requestBuilder;

        this.frameDecoder = frameDecoder;
        setFrame(transformation, firstFrame);
    }

    private void loadNextFrame() {
        // Requires running and nothing in flight, so at most one frame request exists at a time.
        if (!running || loading) {
            return;
        }
        if (paused) {
            // pause() released any held frame, so none may remain here.
            Preconditions.checkArgument(
                    pendingFrame == null, ByteDecoder.decode(new byte[]{}, 44));
            frameDecoder.resetFrameIndex();
            paused = false;
        }

        // A frame that arrived while stopped is shown now instead of decoding a new one;
        // onFrameReady then calls back into this method for the following frame.
        if (pendingFrame != null) {
            GifFrameLoader.DelayTarget temp = pendingFrame;
            pendingFrame = null;
            onFrameReady(temp);
            return;
        }

        loading = true;
        // Delay of the current frame, read before advancing the decoder.
        int delay = frameDecoder.getNextDelay();
        // With a 100 ms delay at uptime 5000, targetTime is 5100; the frame is posted for 5100, or
        // handled as soon as possible if decoding finishes later.
        long targetTime = SystemClock.uptimeMillis() + delay;

        frameDecoder.advance();

        // The index recorded is the one after advance(), so it belongs to the frame being decoded.
        next = new GifFrameLoader.DelayTarget(handler, frameDecoder.getCurrentFrameIndex(), targetTime);
        // A random signature gives each request a distinct key, so two frames decoded from the
        // same decoder model are not treated as the same resource.
        requestBuilder
                .apply(ImageOptions.withSignature(createRandomKey()))
                .loadModel(frameDecoder)
                .intoTarget(next);

    }

    private static com.chartboost.heliumsdk.impl.Key createRandomKey() {
        return new ObjectKey(Math.random());
    }

    /**
     * Runs on the handler's thread for MSG_FRAME_READY, or directly from loadNextFrame for a held
     * frame. It always clears loading first, so the loop can continue from whichever branch
     * follows.
     */
    public void onFrameReady(DelayTarget next) {
        if (frameModel != null) {
            frameModel.onFrameReady();
        }

        loading = false;

        // After clear(), arriving frames are released at once.
        if (cleared) {
            handler.obtainMessage(FrameHandlerCallback.MSG_CLEAR, next).sendToTarget();
            return;
        }

        // While stopped, a paused loader releases the frame; otherwise the frame is held as
        // pendingFrame and delivered when the loop restarts.
        if (!running) {
            if (paused) {
                handler.obtainMessage(FrameHandlerCallback.MSG_CLEAR, next).sendToTarget();
            } else {
                pendingFrame = next;
            }
            return;
        }

        // The resource is null if the load was cleared; the frame is then skipped, but the next
        // one is still requested.
        if (next.getResource() != null) {
            // The first decoded frame replaces firstFrame, which goes back to the pool at that
            // moment.
            recycleFirstFrame();
            DelayTarget previous = current;
            current = next;
            // Listeners are notified from the last to the first.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                FrameLoadListener cb = callbacks.get(i);
                cb.onFrameChanged();
            }
            // The previous target is released only after listeners have switched to the new
            // current, through a message rather than directly.
            if (previous != null) {
                handler.obtainMessage(FrameHandlerCallback.MSG_CLEAR, previous).sendToTarget();
            }
        }

        // Continues the loop; if a listener unsubscribed the last slot during the callbacks,
        // running is false and this returns at once.
        loadNextFrame();

    }

    public void setFrameReadyListener(FrameReadyListener frameReadyListener) {
        this.frameModel = frameReadyListener;
    }

    /**
     * Nulling the field after put keeps the same bitmap from being returned to the pool twice.
     */
    private void recycleFirstFrame() {
        if (firstFrame != null) {
            bitmapPool.put(firstFrame);
            firstFrame = null;
        }
    }

    /**
     * A load target that remembers its frame index and the uptime at which it should be shown.
     * Once its bitmap loads, it posts itself to the handler for that time.
     */
    public static class DelayTarget extends SimpleTarget<Bitmap> {
        public final int index;
        public float rgb;
        private final Handler handler;
        private final long targetTime;
        private Bitmap resource;

        public DelayTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        // Leaves the loop at once on an always empty queue.
        public static void waitForQueue() {
            ReentrantLock lock = new ReentrantLock();
            Condition condition = lock.newCondition();
            PriorityQueue queue = new PriorityQueue<>();
            try {
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            Thread owner = null;
            try {
                while (true) {
                    if (queue.peek() == null) {
                        break;
                    } else if (owner != null) {
                        condition.await();
                    } else {
                        Thread thisThread = Thread.currentThread();
                        owner = thisThread;
                        try {
                            condition.awaitNanos(1L);
                        } finally {
                            if (owner == thisThread) {
                                owner = null;
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (owner == null && queue.peek() != null) {
                    condition.signal();
                }
                lock.unlock();
            }
        }

        /**
         * For each of ten format slots, picks a suffix. A NumberFormat is matched against the
         * standard instances or falls back to its pattern, and a DateFormat is matched against
         * styles 0 to 4 or falls back to a SimpleDateFormat pattern. A '}' is appended for every
         * slot, so an all-null array yields ten of them; the builder is not returned.
         */
        private final void buildPattern() {
            String[] styles = {"", "short", "medium", "long", "full"};
            int[] styleCodes = {};
            Format[] formats = new Format[10];
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < formats.length; i++) {
                Format format = formats[i];
                if (format != null) {
                    if (format instanceof NumberFormat) {
                        if (format.equals(NumberFormat.getInstance(null))) {
                            builder.append(",number");
                        } else if (format.equals(NumberFormat.getCurrencyInstance(null))) {
                            builder.append(",number,currency");
                        } else if (format.equals(NumberFormat.getPercentInstance(null))) {
                            builder.append(",number,percent");
                        } else if (format.equals(NumberFormat.getIntegerInstance(null))) {
                            builder.append(",number,integer");
                        } else if (format instanceof DecimalFormat) {
                            builder.append(",number,");
                            builder.append(((DecimalFormat) format).toPattern());
                        } else if (format instanceof ChoiceFormat) {
                            builder.append(",choice,");
                            builder.append(((ChoiceFormat) format).toPattern());
                        }
                    } else if (format instanceof DateFormat) {
                        int style;
                        for (style = 0; style < 5; style++) {
                            if (format.equals(DateFormat.getDateInstance(styleCodes[style], null))) {
                                builder.append(",date");
                                break;
                            }
                            if (format.equals(DateFormat.getTimeInstance(styleCodes[style], null))) {
                                builder.append(",time");
                                break;
                            }
                        }
                        if (style >= 5) {
                            if (format instanceof SimpleDateFormat) {
                                builder.append(",date,");
                                builder.append(((SimpleDateFormat) format).toPattern());
                            }
                        } else if (style != 0) {
                            builder.append(',');
                            builder.append(styles[style]);
                        }
                    }
                }
                builder.append('}');
            }
        }

        /**
         * Loads a class by name and calls its static get(key, default) by reflection, printing the
         * returned value. Each reflection failure prints the name of its exception instead.
         */
        private static void printVmLibrary() {
            try {
                Class propertiesClass = Class.forName("android.os.oo");
                try {
                    Method method = propertiesClass.getMethod("get", String.class, String.class);
                    if (method == null) {
                        System.out.println("");
                    }
                    try {
                        String value = (String) method.invoke(propertiesClass, "persist.sys.dalvik.vm.lib", "Dalvik");
                        if ("".equals(value)) {
                            System.out.println("Dalvik");
                        } else if ("".equals(value)) {
                            System.out.println("");
                        } else if ("".equals(value)) {
                            System.out.println("ART debug build");
                        }
                        System.out.println(value);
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

        /**
         * Opens a file, obtains a Cipher and feeds 512-byte chunks through update until some
         * output appears or the stream ends. The finally block closes the stream on every path
         * after it was opened.
         */
        public final void readEncryptedFile() {
            Cipher cipher = null;
            InputStream stream;
            try {
                stream = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                stream = null;
                return;
            }
            try {
            byte[] output = new byte[0];
            try {
                cipher = Cipher.getInstance("");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                return;
            }
            byte[] buffer = new byte[512];
            int outputLength = 0;
            while (outputLength == 0) {
                int read;
                try {
                    read = stream.read(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    read = 0;
                    return;
                }
                // At end of stream it returns; the finally block still closes the stream.
                if (read == -1) {
                    if (output != null && output.length == 0) {}
                    return;
                }
                output = cipher.update(buffer, 0, read);
                if (output != null) {
                    outputLength = output.length;
                }
            }
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        public Bitmap getResource() {
            return resource;
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            // Dropping the bitmap makes onFrameReady skip displaying this frame.
            resource = null;
        }

        // Converts float bits to a half-precision value and prints it.
        public final void printHalfFloat() {
            int bits = TextUtil.nextValue();
            // Moves the sign from bit 31 down to bit 15 of the result.
            int sign = bits >>> 16 & 0x8000;
            int magnitude = 0x7fffffff & bits;
            // Adding 4096, which is half of 1 << 13, makes the later 13-bit right shifts round to
            // nearest instead of truncating.
            int rounded = magnitude + 4096;
            // Branches are tried from the largest magnitude down. Large values print a result
            // built on 0x7c00 or 0x7bff with the sign, values above the next threshold drop 13
            // mantissa bits after rebasing, and the smallest print only the sign.
            if (rounded >= 1199570944) {
                if (magnitude >= 1199570944) {
                    if (rounded < 2139095040) {
                        TextUtil.appendAndPrint(TextUtil.newBuilder(""), sign | 0x7c00, System.out);
                        return;
                    }
                    TextUtil.appendAndPrint(TextUtil.newBuilder(""), sign | 0x7c00 | (bits & 0x7fffff) >>> 13, System.out);
                    return;
                }
                TextUtil.appendAndPrint(TextUtil.newBuilder(""), sign | 0x7bff, System.out);
                return;
            }
            if (rounded >= 947912704) {
                TextUtil.appendAndPrint(TextUtil.newBuilder(""), rounded - 939524096 >>> 13 | sign, System.out);
                return;
            }
            if (rounded < 855638016) {
                TextUtil.printWith("", sign, System.out);
                return;
            }
            // Values in the remaining range are shifted by an amount that depends on the biased
            // exponent, after restoring the implicit leading mantissa bit 0x800000.
            int exponent = magnitude >>> 23;
            TextUtil.appendAndPrint(TextUtil.newBuilder(""),
                    (bits & 0x7fffff | 0x800000) + (8388608 >>> exponent - 102) >>> 126 - exponent | sign, System.out);
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
            this.resource = resource;
            Message msg = handler.obtainMessage(FrameHandlerCallback.MSG_FRAME_READY, this);
            handler.sendMessageAtTime(msg, targetTime);
        }
    }

}
