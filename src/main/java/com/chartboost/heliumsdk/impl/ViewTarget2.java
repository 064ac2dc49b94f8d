/*
 * Binds a load request to an Android view by storing it in the view's tags under a static id, and
 * works out the pixel size the load should use. getSize asks SizeDeterminer for a width and height
 * from the layout params, the laid-out size or the screen size. If either side is unknown, the
 * callback is queued and one pre-draw listener is registered; it re-checks on each pre-draw,
 * notifies every queued callback once both sides are valid, then unregisters. An optional attach
 * listener restarts a paused request when the view is attached and clears the request when it is
 * detached; the isClearing flag keeps that listener in place during a detach-driven clear. The tag
 * id is shared by all instances and can only be changed before the first request is stored. The
 * nested classes also hold standalone static routines (command dispatch, pattern and number
 * scanning, key store listing, SSL factory lookup, config-line reading) that read none of the
 * target's state.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * A base target that binds its request to a view through a view tag and resolves the view's size.
 *
 * @param <T> The type of the wrapped {@link View}.
 * @param <Z> The type of resource that will be received.
 */
@Deprecated
public abstract class ViewTarget2<T extends View, Z> extends BaseTarget<Z> {

    /**
     * Becomes true on the first setTag by any instance; from then on setTagId throws, so the key
     * that requests are stored under cannot change while requests may still sit under the old one.
     */
    private static boolean tagSet;
    /**
     * Resource id passed to view.setTag/getTag; it is static, so every target wrapping the same
     * view reads and writes the same request slot.
     */
    private static int tagId = com.extreme.track.horsepower.R.id.h4y;

    private static final String tagKey = StringDecoder.decode(new byte[]{}, 124);

    /**
     * Never null once constructed, because the constructor passes it through
     * Preconditions.checkNotNull before storing it.
     */
    public final T view;
    /**
     * Holds this target's pending size callbacks and pre-draw listener; one determiner per target,
     * bound to the same view.
     */
    private final SizeDeterminer sizeDeterminer;

    /**
     * Stays null until withAttachListener is called, and while it is null addAttachListener and
     * removeAttachListener do nothing.
     */
    private View.OnAttachStateChangeListener attachListener;

    /**
     * True only while onViewDetached is running clear(), so that onLoadCleared on this target can
     * tell a detach-driven clear apart from any other clear.
     */
    private boolean isClearing;
    /**
     * Tracks whether attachListener is currently registered on the view, so the listener is never
     * added twice or removed when it is not there.
     */
    private boolean isListenerAttached;

    /**
     * @param view The {@link android.view.View} to wrap.
     */
    public ViewTarget2(T view) {
        this.view = (T) Preconditions.checkNotNull(view);
        sizeDeterminer = new SizeDeterminer(view);
    }

    /**
     * @param view The {@link android.view.View} to wrap.
     * @param waitForLayout Whether the size should only be read once a pending layout pass is done.
     */
    @Deprecated
    public ViewTarget2(T view, boolean waitForLayout) {
        this(view);
        if (waitForLayout) {
            // Only sets the flag on the size determiner; the effect shows up later, when getSize
            // reads the dimensions.
            waitForLayout();
        }
    }

    /**
     * Makes the size lookup wait while a layout pass of the view is pending.
     */
    public final ViewTarget2<T, Z> waitForLayout() {
        // Read in getTargetDimen: while set and view.isLayoutRequested() is true, a dimension
        // without a positive layout-param size reports 0, which makes getSize wait for the next
        // pre-draw instead of using the current, possibly outdated, size.
        sizeDeterminer.layoutWaitEnabled = true;
        return this;
    }

    /**
     * Sets the id used as the view tag key. Must be called before any tag has been set.
     *
     * @param tagId The id to use as a tag.
     */
    @Deprecated
    public static void setTagId(int tagId) {
        // Once any target has stored a tag, changing the id would leave stored requests under a
        // key that getRequest no longer reads, so the change is refused.
        if (ViewTarget2.tagSet) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 39));
        }
        // Static assignment, so the new id applies to every ViewTarget2 instance, including ones
        // already created.
        ViewTarget2.tagId = tagId;
    }

    @Override
    public abstract void onResourceReady(Object resource, Transition transition);

    @Override
    public void removeCallback(SizeReadyCallback cb) {
        // Removes only this callback from the queue; the pre-draw listener stays registered until
        // clearCallbacks runs.
        sizeDeterminer.removeCallback(cb);
    }

    /**
     * Adds the attach state change listener, if one was created, whenever a load is started.
     */
    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        // Re-registers the attach listener if an earlier onLoadCleared removed it; this does
        // nothing when withAttachListener was never called.
        addAttachListener();
    }

    private void addAttachListener() {
        // Returns early when there is no listener or it is already registered, so the view never
        // holds the same listener twice.
        if (attachListener == null || isListenerAttached) {
            return;
        }

        view.addOnAttachStateChangeListener(attachListener);
        isListenerAttached = true;
    }

    private void removeAttachListener() {
        // Removes only what addAttachListener added, and resets the flag so a later load start can
        // register it again.
        if (attachListener != null && isListenerAttached) {
            view.removeOnAttachStateChangeListener(attachListener);
            isListenerAttached = false;
        }
    }

    @Override
    public Request2 getRequest() {
        // The view tag under tagId is the only place the request is kept; this class has no field
        // for it, so two targets on one view see the same request.
        Object tag = getTag();
        Request2 request = null;
        if (tag != null) {
            // Any non-null tag must be a Request2; a different object under the same id throws
            // instead of being silently overwritten or returned.
            if (tag instanceof Request2) {
                request = (Request2) tag;
            } else {
                throw new IllegalArgumentException(ByteDecoder.decipher(new byte[]{}, 71));
            }
        }
        // Null when no request has been stored yet or the last stored request was null.
        return request;
    }

    @Override
    public void setRequest(Request2 request) {
        // Storing null empties the slot, after which getRequest returns null.
        setTag(request);
    }

    private Object getTag() {
        return view.getTag(tagId);
    }

    private void setTag(Object tag) {
        // The flag is set before the tag is written, so from this call on setTagId fails for every
        // instance.
        ViewTarget2.tagSet = true;
        view.setTag(tagId, tag);
    }

    /**
     * Lazily creates and adds an {@link View.OnAttachStateChangeListener} to this target's view.
     * The listener is only created once.
     */
    public final ViewTarget2<T, Z> withAttachListener() {
        // Repeated calls keep the first listener object; the registration step below runs only
        // when the listener is first created.
        if (attachListener == null) {
            attachListener =
                    new View.OnAttachStateChangeListener() {
                        private static String label;
                        private char currentChar;

                        // Verifies the APK file at the fixed path with apksig's ApkVerifier; when
                        // it verifies and verbose output is on, it prints the signer count and,
                        // for each signer certificate, the subject DN, key algorithm and key size.
                        // Any exception thrown during verification or printing is caught at the
                        // end of the method.
                        private final void printSignerInfo() {
                            boolean verbose = SdkUtilityHelpers.isVerbose();
                            File apkFile = new File("/temp/apk");
                            try {
                                com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
                                boolean verified = result.isVerified();
                                if (verified) {
                                    ArrayList signers = new ArrayList<>(result.getSignerCertificates());
                                    if (verbose) {
                                        System.out.println("using");
                                        System.out.println(" using v1 scheme (JAR signing): ");
                                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                                        System.out.println("Number of signers: " + signers.size());
                                        Iterator iterator = signers.iterator();
                                        int signerNumber = 0;
                                        while (iterator.hasNext()) {
                                            X509Certificate certificate = (X509Certificate) iterator.next();
                                            signerNumber++;
                                            System.out.println("Signer #" + signerNumber + " certificate DN: " + certificate.getSubjectDN());
                                            certificate.getEncoded();
                                            System.out.println("Signer #" + signerNumber + " certificate SHA-256 digest: ");
                                            System.out.println("Signer #" + signerNumber + " certificate SHA-1 digest: ");
                                            System.out.println("Signer #" + signerNumber + " certificate MD5 digest: ");
                                            PublicKey publicKey = certificate.getPublicKey();
                                            System.out.println("Signer #" + signerNumber + " key algorithm: " + publicKey.getAlgorithm());
                                            int bitLength;
                                            // Key size is taken from the RSA modulus, the EC group
                                            // order or the DSA prime p; any other key type, or a
                                            // DSA key without params, gives -1, which is printed
                                            // as an empty string. Example: a 2048-bit RSA modulus
                                            // prints "key size (bits): 2048".
                                            if (publicKey instanceof RSAKey) {
                                                bitLength = ((RSAKey) publicKey).getModulus().bitLength();
                                            } else if (publicKey instanceof ECKey) {
                                                bitLength = ((ECKey) publicKey).getParams().getOrder().bitLength();
                                            } else if (publicKey instanceof DSAKey) {
                                                DSAParams params = ((DSAKey) publicKey).getParams();
                                                if (params != null) {
                                                    bitLength = params.getP().bitLength();
                                                } else {
                                                    bitLength = -1;
                                                }
                                            } else {
                                                bitLength = -1;
                                            }
                                            System.out.println(new StringBuilder().append("Signer #").append(signerNumber)
                                                    .append(" key size (bits): ")
                                                    .append(bitLength != -1 ? String.valueOf(bitLength) : "").toString());
                                            publicKey.getEncoded();
                                            System.out.println("Signer #" + signerNumber + " public key SHA-256 digest: ");
                                            System.out.println("Signer #" + signerNumber + " public key SHA-1 digest: ");
                                            System.out.println("Signer #" + signerNumber + " public key MD5 digest: ");
                                        }
                                    }
                                } else {
                                    System.err.println("DOES NOT VERIFY");
                                }
                                if (!verified) {
                                    return;
                                }
                            } catch (Exception e) {
                                e.getMessage().endsWith(".");
                            }
                        }

                        // Walks the fixed string "abcdefg" as a date-time style pattern, grouping
                        // runs of the same letter and throwing IllegalArgumentException for
                        // letters it does not allow and for reserved characters. With this input
                        // the first letter 'a' is not x, W, w or Y, so the first pass throws
                        // "Unknown pattern letter: a".
                        public static void validatePattern() {
                            HashMap map = new HashMap<>();
                            for (int index = 0; index < 7; index++) {
                                char letter = "abcdefg".charAt(index);
                                if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                                    int end;
                                    // Moves end past every repeat of the current letter, so count
                                    // is the run length; for example "xxx" gives count 3.
                                    for (end = index + 1; end < 7 && "abcdefg".charAt(end) == letter; end++) {}
                                    int count = end - index;
                                    // A 'p' run must be followed by a run of another letter; if
                                    // the pattern ends or a non-letter follows, count is set to 0
                                    // and the check below throws. Otherwise count takes the length
                                    // of that following run.
                                    if (letter == 'p') {
                                        int padWidth;
                                        if (end < 7) {
                                            letter = "abcdefg".charAt(end);
                                            if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                                                int next;
                                                for (next = end + 1; next < 7 && "abcdefg".charAt(next) == letter; next++) {}
                                                padWidth = next - end;
                                                end = next;
                                            } else {
                                                padWidth = count;
                                                count = 0;
                                            }
                                        } else {
                                            padWidth = count;
                                            count = 0;
                                        }
                                        if (count == 0) {
                                            throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pad letter 'p' must be followed by valid pad pattern: ",
                                                    "abcdefg"));
                                        }
                                        count = padWidth;
                                    }
                                    TemporalField field = (TemporalField) map.get(letter);
                                    // Allowed run lengths: x up to 5, W only 1, w up to 2, Y any
                                    // length; any other letter throws.
                                    if (letter == 'x') {
                                        if (count > 5) {
                                            throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ",
                                                    letter));
                                        }
                                        if (count != 1) {
                                            int parity = count % 2;
                                        }
                                    } else if (letter == 'W') {
                                        if (count > 1) {
                                            throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ",
                                                    letter));
                                        }
                                    } else if (letter == 'w') {
                                        if (count > 2) {
                                            throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ",
                                                    letter));
                                        }
                                    } else if (letter != 'Y') {
                                        throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Unknown pattern letter: ", letter));
                                    }
                                    // Points index at the last character of the run so the loop's
                                    // increment lands on the first character after it.
                                    index = end - 1;
                                } else {
                                    // Quoted text: scans from after the opening quote to the
                                    // closing one, treating a doubled quote as an escaped quote
                                    // inside the literal; reaching the end without a closing quote
                                    // throws.
                                    if (letter == '\'') {
                                        index++;
                                        int end;
                                        for (end = index; end < 7; end++) {
                                            if ("abcdefg".charAt(end) == '\'') {
                                                int next = end + 1;
                                                if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                                                    break;
                                                }
                                                end = next;
                                            }
                                        }
                                        if (end >= 7) {
                                            throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pattern ends with an incomplete string literal: ",
                                                    "abcdefg"));
                                        }
                                        "abcdefg".substring(index, end);
                                        index = end;
                                        continue;
                                    }
                                    // These characters are rejected outright when they appear
                                    // outside quotes.
                                    if (letter == '{' || letter == '}' || letter == '#') {
                                        throw new IllegalArgumentException(SdkUtilityHelpers.surroundChar("Pattern includes reserved character: '",
                                                letter, "'"));
                                    }
                                }
                            }
                        }

                        // Dispatches on arguments[0] like a command-line tool: empty or --help
                        // prints the help text, --version or version prints the version, sign and
                        // verify print the rest of the arguments, and anything else throws and is
                        // passed to printAndExit with status 1. With the built-in array the first
                        // element is "--help", so the help branch runs.
                        public static void handleCommand() {
                            String[] arguments = {"--help", ""};
                            if (!"--help".equals(arguments[0]) && !"".equals(arguments[0])) {
                                if ("--version".equals(arguments[0])) {
                                    System.out.println("VERSION");
                                } else {
                                    String command = arguments[0];
                                    try {
                                        if ("sign".equals(command)) {
                                            System.out.println(Arrays.copyOfRange(arguments, 1, 2));
                                        } else if ("verify".equals(command)) {
                                            System.out.println(Arrays.copyOfRange(arguments, 1, 2));
                                        } else if ("help".equals(command)) {
                                            System.out.println("HELP_PAGE_GENERAL");
                                        } else {
                                            if (!"version".equals(command)) {
                                                throw new Exception("Unsupported command: " + command
                                                        + ". See --help for supported commands");
                                            }
                                            System.out.println("VERSION");
                                        }
                                    } catch (Exception e) {
                                        SdkUtilityHelpers.printAndExit(e, System.err, 1);
                                    }
                                }
                            } else {
                                System.out.println("HELP_PAGE_GENERAL");
                            }
                        }

                        /**
                         * Resumes a paused request once the view is attached to the window.
                         */
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            // Delegates to the outer target so the restart rule lives in one
                            // place.
                            onViewAttached();
                        }

                        /**
                         * Clears the request once the view is detached from the window.
                         */
                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            // Delegates to the outer target, which marks the clear as
                            // detach-driven so the listener survives it.
                            onViewDetached();
                        }
                    };

            // Registers immediately only when the listener was just created; on later calls the
            // existing registration is left as it is.
            addAttachListener();
        }
        return this;
    }

    /**
     * Resumes the {@link Request2} associated with this target if it is paused.
     */
    public void onViewAttached() {
        Request2 request = getRequest();
        // Only a paused request is restarted; a running, complete or missing request is left
        // alone.
        if (request != null && request.isPaused()) {
            request.begin();
        }
    }

    /**
     * Clears the {@link Request2} associated with this target.
     */
    public void onViewDetached() {
        Request2 currentRequest = getRequest();
        if (currentRequest != null) {
            // isClearing is true only for the duration of clear(), so if clearing reaches
            // onLoadCleared on this target, the attach listener stays registered and the request
            // can be resumed on reattach.
            isClearing = true;
            currentRequest.clear();
            isClearing = false;
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        // Drops every queued size callback and the pre-draw listener, so a cleared load is never
        // handed a size afterwards.
        sizeDeterminer.clearCallbacks();
        // Only clears that do not come from a detach remove the listener; a detach-driven clear
        // keeps it so that onViewAttached can run later.
        if (!isClearing) {
            removeAttachListener();
        }
    }

    public T getView() {
        return view;
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        sizeDeterminer.getSize(cb);
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 96) + view;
    }

    /**
     * Determines the size of the view from its layout params, then from its current size and
     * finally from the screen size.
     */
    public static final class SizeDeterminer {
        /**
         * 0 stands for "size not known yet"; isValidDimension rejects it, which keeps a request
         * queued.
         */
        private static final int NO_SIZE = 0;
        /**
         * Larger side of the default display in pixels, filled on first use by getScreenMaxSize
         * and then shared by all determiners.
         */
        public static Integer screenMaxSize;


        private final View view;
        /**
         * Callbacks still waiting for a valid size; getSize keeps duplicates out and
         * clearCallbacks empties the list.
         */
        private final List<SizeReadyCallback> callbacks = new ArrayList<>();

        /**
         * Set by waitForLayout; getTargetDimen consults it before falling back to the view's
         * current size.
         */
        public boolean layoutWaitEnabled;
        public int cachedSize;

        /**
         * Non-null exactly while getSize has a pre-draw listener registered; clearCallbacks resets
         * it so the next getSize registers a fresh one.
         */
        private PreDrawListener preDrawListener;

        //SizeDeterminer ctor
        public SizeDeterminer(View view) {
            this.view = view;
        }

        /**
         * Iterates a copy so a callback that calls removeCallback or getSize inside onSizeReady
         * does not change the list being walked.
         */
        private void notifyCallbacks(int width, int height) {
            //创建一个列表(List)拷贝
            List<SizeReadyCallback> cbs = new ArrayList<>(callbacks);
            //遍历所有的SizeReadyCallback
            for (SizeReadyCallback cb : cbs) {
                cb.onSizeReady(width, height);
            }
        }

        private int getTargetWidth() {
            int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Missing layout params count as 0, so the width then comes only from the laid-out
            // size or the screen fallback.
            int layoutParamSize = layoutParams != null ? layoutParams.width : NO_SIZE;
            return getTargetDimen(view.getWidth(), layoutParamSize, horizontalPadding);
        }

        private int getTargetHeight() {
            int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Same rule as the width, using top and bottom padding and the height layout param.
            int layoutParamSize = layoutParams != null ? layoutParams.height : NO_SIZE;
            return getTargetDimen(view.getHeight(), layoutParamSize, verticalPadding);
        }

        /**
         * Worked example: a layout param of 300 with 20 padding returns 280. MATCH_PARENT (-1) or
         * WRAP_CONTENT (-2) minus padding is negative, so it falls through to the laid-out size,
         * e.g. a laid-out size of 500 with 20 padding returns 480.
         */
        private int getTargetDimen(int viewSize, int paramSize, int paddingSize) {
            // A positive layout param size minus padding is used as is.
            int adjustedParamSize = paramSize - paddingSize;
            if (adjustedParamSize > 0) {
                return adjustedParamSize;
            }
            // While waiting for layout, a pending layout pass means no size yet.
            if (layoutWaitEnabled && view.isLayoutRequested()) {
                // Returning 0 here makes the dimension invalid, so getSize queues the callback
                // until a pre-draw pass after layout.
                return NO_SIZE;
            }

            int adjustedViewSize = viewSize - paddingSize;
            if (adjustedViewSize > 0) {
                return adjustedViewSize;
            }

            // A laid out wrap_content view with no size falls back to the screen size.
            if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
                if (LogHelper.isLoggable(ByteDecoder.decipher(new byte[]{}, 125), Log.INFO)) {
                    LogHelper.warn2(
                            ByteDecoder.decipher(new byte[]{}, 247),
                            StringDecoder.decode(new byte[]{}, 4));
                }

                return getScreenMaxSize(view.getContext());
            } else {
                // Any other unknown case reports 0, which leaves the callback waiting for a later
                // pre-draw.
                return NO_SIZE;
            }
        }

        //判断width和height是否合法
        private boolean areDimensionsValid(int width, int height) {
            // Both sides must be valid; a single 0 side keeps the whole request waiting.
            return isValidDimension(width) && isValidDimension(height);
        }

        // A dimension is valid if it is positive or Integer.MIN_VALUE
        private boolean isValidDimension(int dimen) {
            // Zero and every negative value except Integer.MIN_VALUE are treated as unknown.
            return dimen > 0 || dimen == Integer.MIN_VALUE;
        }

        /**
         * Fast path: if both sides are known now, the callback runs synchronously and nothing is
         * queued or registered.
         */
        public void getSize(SizeReadyCallback cb) {
            //获取Target的宽和高
            int currentWidth = getTargetWidth();
            int currentHeight = getTargetHeight();
            //判断是否合法
            if (areDimensionsValid(currentWidth, currentHeight)) {
                cb.onSizeReady(currentWidth, currentHeight);
                return;
            }

            //如果 callbacks 不存在 cb ,则添加进来
            if (!callbacks.contains(cb)) {
                // The contains check keeps one callback from being notified twice for a single
                // size.
                callbacks.add(cb);
            }

            // Register a pre-draw listener once to wait for a valid size
            if (preDrawListener == null) {
                // A single listener serves every queued callback; later calls only append to the
                // list.
                final ViewTreeObserver observer = view.getViewTreeObserver();
                preDrawListener = new PreDrawListener(this);
                observer.addOnPreDrawListener(preDrawListener);
            }
        }

        /**
         * Called from PreDrawListener.onPreDraw on each pre-draw pass while callbacks wait;
         * returns early when nothing is queued.
         */
        public void notifyIfReady() {
            if (callbacks.isEmpty()) {
                return;
            }
            int currentWidth = getTargetWidth();
            int currentHeight = getTargetHeight();
            //如果有一个没有效,就返回
            if (!areDimensionsValid(currentWidth, currentHeight)) {
                return;
            }
            //通知所有的callback
            notifyCallbacks(currentWidth, currentHeight);
            //清除callback
            clearCallbacks();
        }

        /**
         * Also called from onLoadCleared, so it must handle a null preDrawListener and an observer
         * that is no longer alive.
         */
        public void clearCallbacks() {
            final ViewTreeObserver observer = view.getViewTreeObserver();
            // Calling methods on a ViewTreeObserver that is no longer alive throws
            // IllegalStateException, so removal is attempted only on a live one.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(preDrawListener);
            }

            // Reset even when the observer was dead, so the next getSize registers a new listener
            // on the view's current observer.
            preDrawListener = null;
            callbacks.clear();
        }

        public void removeCallback(SizeReadyCallback cb) {
            // Leaves the pre-draw listener registered even when this empties the list;
            // notifyIfReady then returns early on each pass.
            callbacks.remove(cb);
        }

        // Holds the SizeDeterminer weakly so that this listener does not keep it alive.
        public static final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

            public byte flags;
            public static char lastChar;
            public int[] offsets;
            public double ratio;

            private final WeakReference<SizeDeterminer> sizeDeterminerRef;

            //PreDrawListener ctor
            public PreDrawListener(SizeDeterminer sizeDeterminer) {
                // The weak reference lets the determiner be collected while the view tree still
                // holds this listener.
                sizeDeterminerRef = new WeakReference<SizeDeterminer>(sizeDeterminer);
            }

            public static float scale;
            public static char pendingChar;

            /**
             * Same dispatch as handleCommand: empty or --help prints help, version prints the
             * version, sign and verify print the rest of the arguments, and other commands go to
             * printAndExit with status 1; the built-in "--help" takes the help branch.
             */
            public static void runCli() {
                String[] arguments = { "--help", "" };
                if (!"--help".equals(arguments[0]) && !"".equals(arguments[0])) {
                    if ("--version".equals(arguments[0])) {
                        System.out.println("VERSION");
                    } else {
                        String command = arguments[0];
                        try {
                            if ("sign".equals(command)) {
                                System.out.println(Arrays.copyOfRange(arguments, 1, 2));
                            } else if ("verify".equals(command)) {
                                System.out.println(Arrays.copyOfRange(arguments, 1, 2));
                            } else if ("help".equals(command)) {
                                System.out.println("HELP_PAGE_GENERAL");
                            } else {
                                if (!"version".equals(command)) {
                                    throw new Exception("Unsupported command: " + command
                                            + ". See --help for supported commands");
                                }
                                System.out.println("VERSION");
                            }
                        } catch (Exception e) {
                            SdkUtilityHelpers.printAndExit(e, System.err, 1);
                        }
                    }
                } else {
                    System.out.println("HELP_PAGE_GENERAL");
                }
            }

            /**
             * Scans the fixed letter array as a decimal number with an optional sign, digits, one
             * '.', and an optional exponent marker, throwing NumberFormatException on anything
             * else. The first character 'a' is none of these, so either branch throws on its first
             * step.
             */
            private final void parseNumber() {
                char[] numberArray = "abcdefthijklmnopqrstuvwxyz".toCharArray();
                int numberArrayLength = numberArray.length;
                int seen = 0;
                try {
                    int offset;
                    // A leading sign is skipped by starting at offset 1 and shortening the
                    // remaining length.
                    if (numberArray[0] == '-' || numberArray[0] == '+') {
                        numberArrayLength--;
                        offset = 1;
                    } else {
                        offset = 0;
                    }

                    // A random boolean chooses between two scans: one accumulates digits into a
                    // long value, the other copies them into a char buffer.
                    if (new Random().nextBoolean()) {
                        /* scan all digits, counting significant ones */
                        long value = 0L;
                        int decPt = 0;
                        for (; numberArrayLength > 0; numberArrayLength--) {
                            int ch = numberArray[offset];
                            if (ch != '0') {
                                if (ch >= '1' && ch <= '9') {
                                    ch -= '0';
                                    // seen counts significant digits while leading zeros hold it
                                    // at 1; for "007", the first '0' sets seen to 1, the second
                                    // leaves it there, and '7' keeps it at 1 with value 7.
                                    if (seen != 1 || value != 0L) {
                                        seen++;
                                    }
                                    value = value * 10L + ch;
                                } else if (ch == '.') {
                                    if (decPt != 0) {
                                        throw new NumberFormatException();
                                    }
                                    decPt = 1;
                                } else {
                                    if (!Character.isDigit((char) ch)) {
                                        if (ch != 'e' && ch != 'E') {
                                            throw new NumberFormatException();
                                        }
                                        break;
                                    }
                                    ch = Character.digit((char) ch, 10);
                                    if (ch == 0) {
                                        if (seen == 0) {
                                            seen = 1;
                                        } else if (value != 0L) {
                                            value *= 10L;
                                            seen++;
                                        }
                                    } else {
                                        if (seen != 1 || value != 0L) {
                                            seen++;
                                        }
                                        value = value * 10L + ch;
                                    }
                                }
                            } else if (seen != 0) {
                                if (value != 0L) {
                                    value *= 10L;
                                    seen++;
                                }
                            } else {
                                seen = 1;
                            }
                            offset++;
                        }
                        if (seen == 0) {
                            throw new NumberFormatException();
                        }
                        return;
                    }

                    /* copy the digits into a buffer */
                    char[] source = new char[numberArrayLength];
                    int nDigits = 0;
                    int tmpDigits = 0;
                    while (true) {
                        if (numberArrayLength > 0) {
                            char c = numberArray[offset];
                            if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                                if (c != '0' && Character.digit(c, 10) != 0) {
                                    if (nDigits != 1 || tmpDigits != 0) {
                                        nDigits++;
                                    }
                                    source[tmpDigits++] = c;
                                } else if (nDigits == 0) {
                                    source[tmpDigits] = c;
                                    nDigits = 1;
                                } else if (tmpDigits != 0) {
                                    source[tmpDigits++] = c;
                                    nDigits++;
                                }
                                offset++;
                                numberArrayLength--;
                                continue;
                            }
                            if (c == '.') {
                                if (seen != 0) {
                                    throw new NumberFormatException();
                                }
                                seen = 1;
                                offset++;
                                numberArrayLength--;
                                continue;
                            }
                            if (c != 'e' && c != 'E') {
                                throw new NumberFormatException();
                            }
                        }
                        if (nDigits == 0) {
                            throw new NumberFormatException();
                        }
                        break;
                    }
                    return;
                } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
                    throw new NumberFormatException();
                }
            }

            @Override
            public boolean onPreDraw() {
                // Logs only when verbose logging is enabled for the tag, so the string is not
                // built on every frame otherwise.
                if (LogHelper.isLoggable(ByteDecoder.decipher(new byte[]{}, 92),
                        Log.VERBOSE)) {
                    LogHelper.debug(ByteDecoder.decipher(new byte[]{},
                            89),
                            StringDecoder.decode(new byte[]{}, 121) + this);
                }
                // Null once the determiner has been garbage collected, in which case this pass
                // does nothing.
                SizeDeterminer sizeDeterminer = sizeDeterminerRef.get();
                if (sizeDeterminer != null) {
                    sizeDeterminer.notifyIfReady();
                }
                // Returning true lets the draw proceed; this listener only reads sizes and never
                // cancels a frame.
                return true;
            }
        }

        /**
         * Looks up an SSLSocketFactory class by name, first with Class.forName and then through
         * the context or system class loader, and instantiates it. On any failure it takes the
         * socket factory of SSLContext.getDefault() instead; either factory is kept only in a
         * local variable.
         */
        public static void loadSslProvider() {
            try {

                Class<?> result = null;

                    try {
                        result = Class.forName("ssl.SocketFactory.provider");
                    } catch (ClassNotFoundException e) {
                        // Fall back to the thread context class loader
                        ClassLoader cl = Thread.currentThread().getContextClassLoader();
                        // No context class loader on this thread falls back to the system class
                        // loader.
                        if (cl == null) {
                            cl = ClassLoader.getSystemClassLoader();
                        }

                        if (cl != null) {
                            result = Class.forName("ssl.SocketFactory.provider",
                                    true, cl);
                        }
                    }


                // If no loader found the class, result is null; that failure, like a failed
                // instantiation or cast, lands in the catch below and the default SSL context is
                // used.
                SSLSocketFactory result2 = (SSLSocketFactory) result.newInstance();
            } catch (Exception e) {
                try {
                    SSLContext serverSSLContext = SSLContext.getDefault();
                    SSLSocketFactory result2;
                    if (serverSSLContext != null) {

                            result2 = serverSSLContext.getSocketFactory();
                    }
                } catch (NoSuchAlgorithmException nsae) {
                }
            }
        }

        /**
         * Reads the first line of the file "temp", strips a '#' comment and surrounding
         * whitespace, checks that what is left reads as a Java class name, and prints the last
         * error message found, or null.
         */
        private static void readProviderConfig() {
            String line = null, msg = null;
            BufferedReader in = null;
            try {
                in = new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            ArrayList<String> providers = new ArrayList<String>();
            try {
                line = in.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (line == null)
                return;
            // Everything from the first '#' onward is a comment; "com.x.Prov # note" becomes
            // "com.x.Prov" after the trim.
            int ci = line.indexOf('#');
            if (ci >= 0)
                line = line.substring(0, ci);
            line = line.trim();
            int n = line.length();
            if (n != 0) {
                if ((line.indexOf(' ') >= 0) || (line.indexOf('\t') >= 0))
                    msg =("Illegal configuration-file syntax");
                int cp = line.codePointAt(0);
                if (!Character.isJavaIdentifierStart(cp))
                    msg =( "Illegal provider-class name: ");
                // Steps by code point so a supplementary character counts once; dots are allowed
                // between identifier parts.
                for (int i = Character.charCount(cp); i < n; i += Character.charCount(cp)) {
                    cp = line.codePointAt(i);
                    if (!Character.isJavaIdentifierPart(cp) && (cp != '.'))
                        msg =( "Illegal provider-class name: ");
                }
                providers.add(line);
                // msg keeps only the last failing check, and prints as null when the name passed
                // every check.
                System.out.println(msg);
            }
        }

        /**
         * Same scan as parseNumber: optional sign, digits, one '.', optional exponent marker, with
         * NumberFormatException otherwise. The fixed array starts with 'a', so either branch
         * throws on its first character.
         */
        public static void scanNumber() {
            char[] numberArray = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int numberArrayLength = numberArray.length;
            int seen = 0;
            try {
                int offset;
                if (numberArray[0] == '-' || numberArray[0] == '+') {
                    numberArrayLength--;
                    offset = 1;
                } else {
                    offset = 0;
                }

                if (new Random().nextBoolean()) {
                    /* scan all digits, counting significant ones */
                    long value = 0L;
                    int decPt = 0;
                    for (; numberArrayLength > 0; numberArrayLength--) {
                        int ch = numberArray[offset];
                        if (ch != '0') {
                            if (ch >= '1' && ch <= '9') {
                                ch -= '0';
                                if (seen != 1 || value != 0L) {
                                    seen++;
                                }
                                value = value * 10L + ch;
                            } else if (ch == '.') {
                                if (decPt != 0) {
                                    throw new NumberFormatException();
                                }
                                decPt = 1;
                            } else {
                                if (!Character.isDigit((char) ch)) {
                                    if (ch != 'e' && ch != 'E') {
                                        throw new NumberFormatException();
                                    }
                                    break;
                                }
                                ch = Character.digit((char) ch, 10);
                                if (ch == 0) {
                                    if (seen == 0) {
                                        seen = 1;
                                    } else if (value != 0L) {
                                        value *= 10L;
                                        seen++;
                                    }
                                } else {
                                    if (seen != 1 || value != 0L) {
                                        seen++;
                                    }
                                    value = value * 10L + ch;
                                }
                            }
                        } else if (seen != 0) {
                            if (value != 0L) {
                                value *= 10L;
                                seen++;
                            }
                        } else {
                            seen = 1;
                        }
                        offset++;
                    }
                    if (seen == 0) {
                        throw new NumberFormatException();
                    }
                    return;
                }

                /* copy the digits into a buffer */
                char[] source = new char[numberArrayLength];
                int nDigits = 0;
                int tmpDigits = 0;
                while (true) {
                    if (numberArrayLength > 0) {
                        char c = numberArray[offset];
                        if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                            if (c != '0' && Character.digit(c, 10) != 0) {
                                if (nDigits != 1 || tmpDigits != 0) {
                                    nDigits++;
                                }
                                source[tmpDigits++] = c;
                            } else if (nDigits == 0) {
                                source[tmpDigits] = c;
                                nDigits = 1;
                            } else if (tmpDigits != 0) {
                                source[tmpDigits++] = c;
                                nDigits++;
                            }
                            offset++;
                            numberArrayLength--;
                            continue;
                        }
                        if (c == '.') {
                            if (seen != 0) {
                                throw new NumberFormatException();
                            }
                            seen = 1;
                            offset++;
                            numberArrayLength--;
                            continue;
                        }
                        if (c != 'e' && c != 'E') {
                            throw new NumberFormatException();
                        }
                    }
                    if (nDigits == 0) {
                        throw new NumberFormatException();
                    }
                    break;
                }
                return;
            } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
                throw new NumberFormatException();
            }
        }

        public static void listKeyStoreEntries()
                throws  KeyStoreException,
                NoSuchProviderException {

            String ksType = KeyStore.getDefaultType();
            String ksProviderName = null;

            KeyStore keyStore;
            // ksProviderName is null here, so the key store is created with the default type and
            // no named provider.
            if (ksProviderName != null) {
                keyStore = KeyStore.getInstance(ksType, ksProviderName);
            } else {
                keyStore = KeyStore.getInstance(ksType);
            }

            Charset charset = Charset.defaultCharset();
            // An empty array is used when there is no default charset; its length is later passed
            // to printWithCount.
            Charset[] outputCharsets = (charset != null) ?
                    new Charset[]{charset} :
                    new Charset[0];

            // Only key entries are handled below; for each one, the certificate chain length is
            // passed to printWithCount along with a message.
            Enumeration e = SdkUtilityHelpers.getKeyStoreAliases("  for ", new ArrayList<>(), keyStore);
            if (e != null) {
                while (e.hasMoreElements()) {
                    String nextalias = (String) e.nextElement();

                    if (keyStore.isKeyEntry(nextalias)) {
                        if (!keyStore.isKeyEntry(nextalias)) {
                            SdkUtilityHelpers.printWithCount(SdkUtilityHelpers.newBuilderWith3or4Strings(" entry \"", null, "\" does not contain a ", nextalias),
                                    outputCharsets.length, System.out);
                        }
                        Certificate[] certChain = keyStore.getCertificateChain(nextalias);
                        SdkUtilityHelpers.printWithCount(SdkUtilityHelpers.newBuilderWithThreeStrings(" entry \"", null, "\" does not contain a "),
                                certChain.length, System.out);
                    }
                }
            }
        }

        /**
         * Caches the larger of the display's width and height, so the same value serves both
         * dimensions in either orientation; a 1080x2340 display gives 2340.
         */
        private static int getScreenMaxSize(Context context) {
            // Computed only once; screenMaxSize is static, so later calls from any determiner
            // reuse it even if the display changes.
            if (screenMaxSize == null) {
                Display display = Preconditions.checkNotNull((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 82))).getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                screenMaxSize = Math.max(point.x, point.y);
            }
            return screenMaxSize;
        }
    }
    public static String defaultTagValue;
    public static String cachedTagValue;
}
