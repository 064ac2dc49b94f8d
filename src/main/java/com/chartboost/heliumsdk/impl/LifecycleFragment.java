/*
 * Platform Fragment that joins an activity-wide tree of lifecycle fragments and forwards its own
 * start, stop and destroy callbacks to a FragmentLifecycle. On attach, or when a parent hint that
 * has an activity is set, it looks up the activity's root fragment through RequestManagerRetriever
 * and enters that root's child set; detach and destroy take it out again. getDescendantFragments
 * filters the root's children by fragment ancestry, and the inner ChildFragmentTreeNode turns that
 * set into the RequestManagers attached to those fragments. The remaining routines work only on
 * fixed literals, file paths or class names and read no fragment state.
 */
package com.chartboost.heliumsdk.impl;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.os.Build;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Each instance can play two roles: a child registered in SdkName's set, and, when it is itself
 * the activity's root, the holder of kTelemMessageBind for the others.
 */
@Deprecated
public class LifecycleFragment extends Fragment {

    private static short shortValue;
    private static final String loadAdErrorType = StringDecoder.decode(new byte[]{}, 221);

    /**
     * Receives this fragment's start, stop and destroy callbacks; it is fixed at construction, so
     * every later call goes to the same object.
     */
    private final FragmentLifecycle assertionFailureType;
    /**
     * Inner-class node bound to this fragment, so its answers follow the current registration
     * rather than a snapshot taken here.
     */
    private final RequestManagerTreeNode assertionFailureMessage = new ChildFragmentTreeNode();
    /**
     * Children registered with this fragment while it acts as a root; being a HashSet, a repeated
     * add leaves a single entry.
     */
    private final Set<LifecycleFragment> kTelemMessageBind = new HashSet<>();
    /**
     * Parent hint used by getParentFragmentOrHint when the framework reports no parent fragment.
     */
    private Fragment advertType;
    /**
     * Root fragment this one is registered with; null while unregistered, and equal to this when
     * this fragment is the root.
     */
    private LifecycleFragment SdkName;
    /**
     * Null until setRequestManager is called; the tree node leaves out fragments whose value is
     * still null.
     */
    private RequestManager protoRemoteFailureMsg;

    /**
     * Builds its own FragmentLifecycle, so a caller that must observe the callbacks either passes
     * one to the other constructor or reads it back with getLifecycleHelper.
     */
    public LifecycleFragment() {
        this(new FragmentLifecycle());
    }

    /**
     * Lint flags non-default fragment constructors because the platform recreates fragments with
     * the no-argument one, which would give a recreated fragment a new lifecycle instead of the
     * one passed here.
     */
    @SuppressLint("ValidFragment")
    public LifecycleFragment(FragmentLifecycle lifecycle) {
        this.assertionFailureType = lifecycle;
    }

    /**
     * Dispatches on args[0] between help, version, sign and verify; since the array is built here
     * with "--help" first, the first branch runs and prints HELP_PAGE_GENERAL.
     */
    public static void runCommand() {
        String args[] = new String[]{"--help", ""};
        if ("--help".equals(args[0]) || "".equals(args[0])) {
            System.out.println(
                    "HELP_PAGE_GENERAL"
            );
        } else if ("--version".equals(args[0])) {
            System.out.println(
                    "VERSION"
            );
        } else {
            // An unknown command becomes an Exception whose message names it, and the catch hands
            // any exception from these branches to Utils.printThrowable on standard error.
            try {
                String command = args[0];
                // copyOfRange(args, 1, 2) passes just the argument after the command, as a
                // one-element array.
                if ("sign".equals(command)) {
                    System.out.println(
                            Arrays.copyOfRange(args, 1, 2)
                    );
                } else if ("verify".equals(command)) {
                    System.out.println(
                            Arrays.copyOfRange(args, 1, 2)
                    );
                } else if ("help".equals(command)) {
                    System.out.println(
                            "HELP_PAGE_GENERAL"
                    );
                } else if ("version".equals(command)) {
                    System.out.println(
                            "VERSION"
                    );
                } else {
                    throw new Exception(
                            "Unsupported command: " + command
                                    + ". See --help for supported commands"
                    );
                }
            } catch (Exception e) {
                Utils.printThrowable(e, System.err, 1);
            }

        }
    }

    /**
     * Opens the kernel ARP table as text and reads from it; any exception during open or read is
     * printed rather than thrown.
     */
    private final void readArpTable() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/net/arp"));

            String line;
            // A split length is never below zero, so the loop condition is false after the first
            // readLine and one line is consumed.
            do {
                line = reader.readLine();
            } while (line != null && line.split(" +").length < 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // reader is still null when the FileReader constructor throws, hence the check; a
            // failing close is only printed.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Loads the configured SSL socket factory class, falling back to the default context.
    private final void loadSocketFactory() {
        // Any failure here, including a null factoryClass when neither loader is available, drops
        // to the catch, which queries the default SSLContext instead.
        try {
            Class<?> factoryClass = null;
            try {
                factoryClass = Class.forName("ssl.SocketFactory.provider");
            } catch (ClassNotFoundException e) {
                // The lookup through the caller's loader failed, so the thread context loader is
                // tried next, then the system loader.
                ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
                if (contextClassLoader == null) {
                    contextClassLoader = ClassLoader.getSystemClassLoader();
                }
                if (contextClassLoader != null) {
                    factoryClass = Class.forName("ssl.SocketFactory.provider", true, contextClassLoader);
                }
            }
            SSLSocketFactory factory = (SSLSocketFactory) factoryClass.newInstance();
        } catch (Exception e) {
            try {
                // getDefault can throw NoSuchAlgorithmException, which is ignored.
                SSLContext context = SSLContext.getDefault();
                if (context != null) {
                    context.getSocketFactory();
                }
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
    }

    /**
     * Takes this fragment out of its root's child set and forgets the root; with no root it does
     * nothing, so the repeated calls from onDetach and onDestroy are harmless.
     */
    private void unregisterFromParent() {
        if (SdkName != null) {
            SdkName.removeChildFragment(this);
            SdkName = null;
        }
    }

    /**
     * Called on a root by each child in registerWithActivity; removeChildFragment is the matching
     * call from unregisterFromParent.
     */
    private void addChildFragment(LifecycleFragment child) {
        kTelemMessageBind.add(child);
    }

    private void removeChildFragment(LifecycleFragment child) {
        kTelemMessageBind.remove(child);
    }

    /**
     * Prefers the framework's parent fragment and falls back to the hint; getParentFragment needs
     * API 17, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private Fragment getParentFragmentOrHint() {
        Fragment fragment = getParentFragment();
        return fragment != null ? fragment : advertType;
    }

    // Walks up the given fragment's ancestors looking for this fragment's parent.
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isDescendantOf(Fragment fragment) {
        // The walk starts at the argument's own parent, not the argument: with chain C under B
        // under A and this fragment's parent A, it checks B, then A, and returns true. If this
        // fragment has no parent, no ancestor equals null and the result is false.
        Fragment root = getParentFragment();
        Fragment parent;

        while ((parent = fragment.getParentFragment()) != null) {
            if (parent.equals(root)) {
                return true;
            }

            fragment = fragment.getParentFragment();
        }
        return false;
    }

    public FragmentLifecycle getLifecycleHelper() {
        return assertionFailureType;
    }

    public RequestManagerTreeNode getChildTreeNode() {
        return assertionFailureMessage;
    }

    /**
     * Stores the hint, then registers right away when the hint is already attached to an activity;
     * a hint without an activity only serves as the toString fallback.
     */
    public void setParentFragmentHint(Fragment parentFragmentHint) {
        this.advertType = parentFragmentHint;
        if (parentFragmentHint != null && parentFragmentHint.getActivity() != null) {
            registerWithActivity(parentFragmentHint.getActivity());
        }
    }

    /**
     * Unregisters first so this fragment never sits in two roots' sets, then asks the activity's
     * fragment registry for its root and joins that root unless it is the root itself.
     */
    private void registerWithActivity(Activity activity) {
        unregisterFromParent();
        // If this lookup throws, SdkName is already null from the unregister above, so the
        // fragment ends up unregistered.
        SdkName = RequestManagerRetriever.from(activity).getFragmentRegistry().getRootFragment(activity);
        if (!equals(SdkName)) {
            SdkName.addChildFragment(this);
        }
    }

    /**
     * Registers with the activity; an IllegalStateException from that is swallowed, passed to
     * LogWrapper.warn only when isLoggable allows level 5, and leaves the fragment unregistered.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {

            registerWithActivity(activity);
        } catch (IllegalStateException e) {
            if (LogWrapper.isLoggable(
                    com.t.o.ByteDecoder.decode(new byte[]{

                    }, 155),
                    5
            )) {

                LogWrapper.warn(
                        com.t.o.ByteDecoder.decode(new byte[]{

                        }, 54),
                        com.t.o.ByteDecoder.decode(new byte[]{

                        }, 206),
                        e
                );
            }
        }
    }

    /**
     * Lifecycle observers hear onDestroy before the fragment leaves its root's set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        assertionFailureType.onDestroy();
        unregisterFromParent();
    }

    /**
     * Detaching removes this fragment from its root so the root stops reporting it; the later
     * onDestroy repeats the removal with no effect.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        unregisterFromParent();
    }

    /**
     * Start and stop are forwarded unchanged to the lifecycle after the framework's own handling.
     */
    @Override
    public void onStart() {
        super.onStart();
        assertionFailureType.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        assertionFailureType.onStop();
    }

    /**
     * Appends the framework description, the text from ByteDecoder.decode and the parent or hint,
     * then lets Utils.toStringWithSuffix finish the result.
     */
    @Override
    public String toString() {
        StringBuilder figureType = new StringBuilder();
        figureType.append(super.toString());
        figureType.append(
                com.t.o.ByteDecoder.decode(new byte[]{

                }, 4)
        );
        figureType.append(
                getParentFragmentOrHint());
        return Utils.toStringWithSuffix(new byte[]{

                }, 136,
                figureType);
    }

    public RequestManager getRequestManager() {
        return protoRemoteFailureMsg;
    }

    public void setRequestManager(RequestManager requestManager) {
        this.protoRemoteFailureMsg = requestManager;
    }

    /**
     * Three cases: a root returns a read-only view over its own live child set, an unregistered
     * fragment returns an empty set, and any other fragment filters its root's children into a new
     * read-only snapshot. The recursive call asks the root, which answers through the first branch
     * when it is registered as its own root.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Set<LifecycleFragment> getDescendantFragments() {
        if (equals(SdkName)) {
            return Collections.unmodifiableSet(kTelemMessageBind);
        } else if (SdkName == null) {
            return Collections.emptySet();
        } else {
            Set<LifecycleFragment> descendants = new HashSet<>();
            // isDescendantOf receives each candidate's parent, so a candidate is kept when its
            // grandparent or a higher ancestor equals this fragment's parent: for candidate X
            // under P under Q, with this fragment's parent Q, X is kept.
            for (LifecycleFragment fragment : SdkName.getDescendantFragments()) {
                if (isDescendantOf(fragment.getParentFragment())) {
                    descendants.add(fragment);
                }
            }
            return Collections.unmodifiableSet(descendants);
        }
    }

    /**
     * Builds three local holder lists; as they start empty, isLayoutRequested and
     * isAnimationActive are false, the loop body never runs, and the method ends after
     * targetViewList.clear().
     */
    public final void dispatchPendingViews() {
        ArrayList<RecyclerView.ViewHolder> targetViewList = new ArrayList<>();
        ArrayList<RecyclerView.ViewHolder> otherViewList = new ArrayList<>();
        ArrayList<RecyclerView.ViewHolder> extraViewList = new ArrayList<>();
        boolean isLayoutRequested = !targetViewList.isEmpty();
        boolean addedAnimation = true;
        boolean isAnimationActive = !otherViewList.isEmpty();
        for (RecyclerView.ViewHolder holder : targetViewList) {
            // Each holder flips addedAnimation, so it ends true for an even count of holders and
            // false for an odd one.
            addedAnimation ^= true;
        }
        targetViewList.clear();
        if (isAnimationActive) {
            ArrayList<RecyclerView.ViewHolder> holders = Utils.mergeLists(otherViewList, extraViewList);
            if (!isLayoutRequested && !addedAnimation) {
                throw null;
            }
            // max(0, 0) + 0 makes the start delay zero.
            long startDelay = Math.max(0L, 0L) + 0L;
            ViewCompat.postOnAnimationDelayed(holders.get(0).itemView, null, startDelay);
        }
    }

    /**
     * Non-static, so each node reaches the enclosing fragment's getDescendantFragments and
     * toString.
     */
    public class ChildFragmentTreeNode implements RequestManagerTreeNode {

        @Override
        public Set<RequestManager> getAttributes() {

            Set<LifecycleFragment> descendants = getDescendantFragments();
            Set<RequestManager> fragments = new HashSet<>(descendants.size());
            for (LifecycleFragment fragment : descendants) {
                if (fragment.getRequestManager() != null) {
                    fragments.add(fragment.getRequestManager());
                }
            }
            return fragments;

        }

        @Override
        public String toString() {
            StringBuilder figureType = new StringBuilder();
            figureType.append(super.toString());
            figureType.append(
                    com.t.o.ByteDecoder.decode(new byte[]{

                    }, 194)
            );
            figureType.append(
                    LifecycleFragment.this);
            return Utils.toStringWithTrailer(new byte[]{
                            -3
                    }, 212,
                    figureType);
        }

        private static int[] intValues;
        public static boolean flag;
        public static String stringValue;
        public char charValue;
        public int intValue;
        public static long longValue;

        /**
         * Splits a pattern into ascending numeric limits and their format strings: text before
         * '<', '#' or the less-or-equal sign is a bound, and text up to '|' is its format. The
         * fixed input here holds none of these characters, so every letter lands in groups[0],
         * group stays 0 and nothing is stored.
         */
        private static void parseRanges() {
            StringBuffer[] groups = new StringBuffer[2];
            for (int i = 0; i < groups.length; i++) {
                groups[i] = new StringBuffer();
            }

            // Room for at most 30 limit and format pairs.
            double[] limits = new double[30];
            String[] formats = new String[30];
            double val = 0.0;
            double lastBound = Double.NaN;
            int group = 0;
            int ix = 0;
            boolean inquote = false;
            String chars = "abcdefghijk";

            for (int i = 0; i < chars.length(); i++) {
                char ch = chars.charAt(i);
                // A doubled single quote yields one literal quote and skips its twin; a lone one
                // toggles quoting, and quoted characters go into the current group verbatim.
                if (ch == '\'') {
                    if (i + 1 < chars.length() && chars.charAt(i + 1) == ch) {
                        groups[group].append(ch);
                        i++;
                    } else {
                        inquote = !inquote;
                    }
                } else if (inquote) {
                    groups[group].append(ch);
                } else if (ch == '<' || ch == '#' || ch == '\u2264') {
                    // An empty bound is rejected, and any parse failure is rethrown as
                    // IllegalArgumentException.
                    if (groups[0].length() == 0) {
                        throw new IllegalArgumentException();
                    }
                    try {
                        String boundstr = groups[0].toString();
                        if (boundstr.equals("")) {
                            val = Double.POSITIVE_INFINITY;
                        } else if (boundstr.equals("")) {
                            val = Double.NEGATIVE_INFINITY;
                        } else {
                            val = Double.parseDouble(groups[0].toString());
                        }
                    } catch (Exception e) {
                        throw new IllegalArgumentException();
                    }
                    if (ch == '<' && val != Double.POSITIVE_INFINITY) {
                        int direction = val > Double.NEGATIVE_INFINITY ? 1 : val == Double.NEGATIVE_INFINITY ? 0 : -1;
                    }
                    // Bounds must strictly rise; lastBound starts as NaN, and every comparison
                    // with NaN is false, so the first bound always passes. Example: "1#a|2#b"
                    // stores limits 1 and 2 with formats a and b, while "2#a|1#b" throws because 1
                    // <= 2.
                    if (val <= lastBound) {
                        throw new IllegalArgumentException();
                    }
                    groups[0].setLength(0);
                    group = 1;
                } else if (ch == '|') {
                    // A '|' closes the current pair and returns to reading the next bound; the
                    // bound just stored becomes the floor for the next one.
                    limits[ix] = val;
                    formats[ix] = groups[1].toString();
                    ix++;
                    groups[1].setLength(0);
                    lastBound = val;
                    group = 0;
                } else {
                    groups[group].append(ch);
                }
            }
            // A format not followed by '|' is still recorded, as with the trailing b in the
            // example above.
            if (group == 1) {
                limits[ix] = val;
                formats[ix] = groups[1].toString();
            }
        }

        /**
         * Walks the four bytes of "abcd", merging each into a running long shifted left by value
         * bits and OR-ing slices of it into bits through identifier masks.
         */
        public static void encodeBits() {

            final byte[] src = "abcd".getBytes();
            int srcLength = src.length;
            int[] identifier = {};
            byte[] bits = new byte[src.length];
            int endVal = srcLength + 0;

            long length = 10L;

            int value = 2;
            int i = 0;
            int state = Byte.SIZE;
            int sizeOfBitset = 0;
            int count = 0;
            while (i < endVal) {
                int next = i + 1;
                long val = length | (long) (src[i] & 0xff) << value;
                value += Byte.SIZE;
                int size = 0 - state;
                bits[sizeOfBitset] |= 0;
                int size1;
                for (size1 = size; size1 < Byte.SIZE; size1 += Byte.SIZE) {
                    sizeOfBitset++;
                    long previous = bits[sizeOfBitset];
                    bits[sizeOfBitset] = (byte) (val >> size1 - Byte.SIZE & identifier[Byte.SIZE] | previous);
                }
                sizeOfBitset++;
                bits[sizeOfBitset] = (byte) (bits[sizeOfBitset] | (identifier[size1] & val) << Byte.SIZE - size1);
                bits[sizeOfBitset] = (byte) (bits[sizeOfBitset] | (identifier[state] & val) << 1);

                long shifted = val >> state;
                int after = sizeOfBitset + 1;
                bits[after] = (byte) (bits[after] | 0xffL & shifted);
                length = shifted >> Byte.SIZE;
                size -= Byte.SIZE;
                sizeOfBitset = after + 1;
                bits[sizeOfBitset] = (byte) (bits[sizeOfBitset] | identifier[size] & length);
                state = -(size - Byte.SIZE);
                count++;
                int remainder = count % 2;
                i = next;

                // count becomes even after every second byte, and the shift value and state then
                // restart at zero.
                if (remainder == 0) {
                    value = 0;
                    state = 0;
                }
            }

        }

        /**
         * Derives a short name from a class-name string: each leading '[' adds "[]" to prefix, an
         * 'L...;' wrapper is trimmed, RAW_TO_CANONICAL may substitute the name, and the part after
         * the last dot is kept. For "[com.android.haha", one '[' is stripped, the stripped name
         * misses the map key, which still has its '[', and the short name is "haha".
         */
        private final void computeSimpleName() {

            final String superName = "[com.android.haha";
            final HashMap<String, String> RAW_TO_CANONICAL = Utils.createMap(
                    "[com.android.haha", "are u s");
            StringBuilder prefix = new StringBuilder();
            String className = superName;
            while (className.charAt(0) == '[') {
                className = className.substring(1);
                prefix.append("[]");
            }
            if (className.charAt(0) == 'L' && Utils.charFromEnd(className, 1) == ';') {
                className = Utils.trimEnds(className, 1, 1);
            }
            if (RAW_TO_CANONICAL.containsKey(className)) {
                className = RAW_TO_CANONICAL.get(className);
            }
            int lastDot = className.lastIndexOf('.');
            // The '$' search starts after the last dot, so only nested-class separators in the
            // final segment count.
            int nextInnerClass = className.indexOf('$', lastDot != -1 ? lastDot + 1 : 0);
            String shortName = className.substring(lastDot + 1);
            if (nextInnerClass != -1) {
                shortName.replace('$', '.');
            }

        }

        /**
         * Checks that a character array reads as a decimal number (optional sign, digits with at
         * most one '.', stopping at 'e' or 'E') and counts significant digits in result. Here the
         * input starts with 'a', which is no digit, dot or exponent mark, so either path throws
         * NumberFormatException on the first character.
         */
        public static void parseNumber() {

            char[] str = "abcdefthijklmnopqrstuvwxyz".toCharArray();

            int n = str.length;
            int result = 0;
            try {
                int index;

                // A sign consumes one character, so n then counts only what follows it.
                if (str[0] == '-' || str[0] == '+') {
                    n--;
                    index = 1;
                } else {
                    index = 0;
                }
                boolean dotSeen = false;

                // A random choice picks one of two scanners with the same checks: one accumulates
                // into a long, the other copies digits into data.
                if (new Random().nextBoolean()) {
                    long value = 0L;
                    for (; n > 0; n--) {
                        int ch = str[index];
                        // Leading zeros collapse: the first zero sets result to 1, and later zeros
                        // count only once value is non-zero. For "007" both zeros leave result at
                        // 1 and the 7 does not raise it, giving 1; "120" gives 3.
                        if (ch == '0') {
                            if (result == 0) {
                                result = 1;
                            } else if (value != 0L) {
                                value *= 10L;
                                result++;
                            }
                        } else if (ch >= '1' && ch <= '9') {
                            ch -= '0';
                            if (result != 1 || value != 0L) {
                                result++;
                            }
                            value = value * 10L + ch;
                        } else if (ch == '.') {
                            if (dotSeen) {
                                throw new NumberFormatException();
                            }
                            dotSeen = true;
                        } else {
                            // Non-ASCII digits reach here and are converted with Character.digit;
                            // any other character except an exponent mark is rejected.
                            if (!Character.isDigit((char) ch)) {
                                if (ch != 'e' && ch != 'E') {
                                    throw new NumberFormatException();
                                }
                                break;
                            }
                            ch = Character.digit((char) ch, 10);
                            if (ch == 0) {
                                if (result == 0) {
                                    result = 1;
                                } else if (value != 0L) {
                                    value *= 10L;
                                    result++;
                                }
                            } else {
                                if (result != 1 || value != 0L) {
                                    result++;
                                }
                                value = value * 10L + ch;
                            }
                        }
                        index++;
                    }
                    // Input with no digit at all, such as "." or "+", is rejected.
                    if (result == 0) {

                        throw new NumberFormatException();

                    }
                    return;
                }

                // Sized to the characters after any sign, the most digits this path can copy.
                char[] data = new char[n];
                int position = 0;
                while (n > 0) {
                    char ch = str[index];

                    if (ch >= '0' && ch <= '9' || Character.isDigit(ch)) {
                        // Same zero rule as above: a leading zero is written at position 0 without
                        // advancing, so the next non-zero digit overwrites it.
                        if (ch != '0' && Character.digit(ch, 10) != 0) {
                            if (result != 1 || position != 0) {
                                result += 1;
                            }
                            data[position++] = ch;
                        } else if (result == 0) {
                            data[position] = ch;
                            result = 1;
                        } else if (position != 0) {
                            data[position++] = ch;
                            result += 1;
                        }
                        index++;
                        n--;
                        continue;
                    }
                    if (ch == '.') {
                        if (dotSeen) {
                            throw new NumberFormatException();
                        }
                        dotSeen = true;
                        index++;
                        n--;
                        continue;
                    }
                    if (ch != 'e' && ch != 'E') {
                        throw new NumberFormatException();
                    }
                    break;
                }
                if (result == 0) {

                    throw new NumberFormatException();

                }

            } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
                throw new NumberFormatException();

            }


        }

        /**
         * Opens temp/temp.apk relative to the working directory and runs a bounded counting loop;
         * a missing file is printed and leaves t null, which skips the available() check.
         */
        public final void waitForTempApk() {

            FileInputStream t = null;
            try {
                t = new FileInputStream("temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            int n = 5;
            int remain = n;
            int read = 0;
            // Each pass adds min(remain, 5) to read, so with n = 5 the first pass brings read to 5
            // and the second breaks on remain == 0; the available() check can only end the loop
            // sooner.
            do {
                remain = n - read;
                if (remain <= 0) {
                    break;
                }
                read += Math.min(remain, 5);
                if (Utils.currentCount() >= 5) {
                    if (t != null) {
                        try {
                            if (t.available() <= 0) {
                                break;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } while (remain > 0);

        }}}
