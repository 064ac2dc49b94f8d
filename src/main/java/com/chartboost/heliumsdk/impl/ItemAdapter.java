/*
 * Supplies RecyclerView rows for AbstractInfoProvider items. onCreateViewHolder inflates the row
 * layout and wraps it in an ItemViewHolder, which registers a click listener tied to this adapter.
 * On bind, the holder writes a numbered label into the binding's title and the item's value into
 * its subtitle. The other methods stand apart from that path and do not touch the adapter's
 * fields; they check a date-style pattern, split a choice pattern, wait on a lock-guarded queue,
 * describe formats, check an interface list, report APK signers and feed a file through a cipher.
 */
package com.chartboost.heliumsdk.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.extreme.track.horsepower.R;
import com.t.o.PackedStringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class ItemAdapter extends BindingItemAdapter<AbstractInfoProvider> {
    public static long counter;
    private int[] offsets;
    public byte flag;

    /**
     * Scans the fixed seven-character pattern, grouping each run of one letter into a field
     * length. Only x (up to 5), W (1), w (up to 2) and Y are accepted. Quoted text is skipped, and
     * {, } and # are rejected. Traced on the shown pattern, the first letter 'a' falls through to
     * the unknown-letter branch, so the call throws IllegalArgumentException on its first
     * character.
     */
    private final void validatePattern() {
        HashMap directives = new HashMap<>();
        for (int i = 0; i < 7; i++) {
            char letter = "abcdefg".charAt(i);
            if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                int j;
                // The empty loop only advances j to the end of the run: for "xxY" starting at i =
                // 0, j stops at 2, so fieldLength is 2.
                for (j = i + 1; j < 7 && "abcdefg".charAt(j) == letter; j++) {
                }
                int fieldLength = j - i;
                // Pad letter: the run after 'p' is the real field. For "ppx", p has length 2, the
                // x run has length 1, j moves past x, and the x run is then checked. If 'p' ends
                // the pattern or is followed by a non-letter, fieldLength is zeroed so the check
                // below throws.
                if (letter == 'p') {
                    int nextLength;
                    if (j < 7) {
                        letter = "abcdefg".charAt(j);
                        if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                            int end;
                            for (end = j + 1; end < 7 && "abcdefg".charAt(end) == letter; end++) {
                            }
                            nextLength = end - j;
                            j = end;
                        } else {
                            nextLength = fieldLength;
                            fieldLength = 0;
                        }
                    } else {
                        nextLength = fieldLength;
                        fieldLength = 0;
                    }
                    if (fieldLength == 0) {
                        throw new IllegalArgumentException(StringHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ",
                                "abcdefg"));
                    }
                    fieldLength = nextLength;
                }
                TemporalField field2 = (TemporalField) directives.get(letter);
                if (letter == 'x') {
                    if (fieldLength > 5) {
                        throw new IllegalArgumentException(StringHelpers.concatStringChar("Too many pattern letters: ", letter));
                    }
                    if (fieldLength != 1) {
                        int parity = fieldLength % 2;
                    }
                } else if (letter == 'W') {
                    if (fieldLength > 1) {
                        throw new IllegalArgumentException(StringHelpers.concatStringChar("Too many pattern letters: ", letter));
                    }
                } else if (letter == 'w') {
                    if (fieldLength > 2) {
                        throw new IllegalArgumentException(StringHelpers.concatStringChar("Too many pattern letters: ", letter));
                    }
                } else if (letter != 'Y') {
                    throw new IllegalArgumentException(StringHelpers.concatStringChar("Unknown pattern letter: ", letter));
                }
                // Setting i to j - 1 lets the loop's i++ land on the first character after the run
                // just handled.
                i = j - 1;
            } else {
                // A quoted literal starts after the opening quote. A doubled quote inside it is an
                // escaped quote, so m jumps over both characters and scanning goes on.
                if (letter == '\'') {
                    i++;
                    int m;
                    for (m = i; m < 7; m++) {
                        if ("abcdefg".charAt(m) == '\'') {
                            int next = m + 1;
                            if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                                break;
                            }
                            m = next;
                        }
                    }
                    // Reaching the end without a lone closing quote means the literal never
                    // closed.
                    if (m >= 7) {
                        throw new IllegalArgumentException(StringHelpers.concatTwo("Pattern ends with an incomplete string literal: ",
                                "abcdefg"));
                    }
                    "abcdefg".substring(i, m);
                    // i is left on the closing quote, and the loop's i++ then steps past it.
                    i = m;
                    continue;
                }
                if (letter == '{' || letter == '}' || letter == '#') {
                    throw new IllegalArgumentException(StringHelpers.concatStringCharString("Pattern includes reserved character: '",
                            letter, "'"));
                }
            }
        }
    }

    /**
     * All three lists start empty here, so hasAnimations is false and the method only clears
     * itemViewHolders. Each holder in the list would toggle parity, leaving it 1 for an even count
     * and 0 for an odd one.
     */
    public static void scheduleItemAnimation() {
        ArrayList itemViewHolders = new ArrayList<>();
        ArrayList animationsCopy = new ArrayList<>();
        ArrayList additionsCopy = new ArrayList<>();
        boolean empty = itemViewHolders.isEmpty();
        int parity = 1;
        boolean isMove = !empty;
        boolean hasAnimations = !animationsCopy.isEmpty();
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) itemViewHolders) {
            parity ^= 1;
        }
        itemViewHolders.clear();
        if (hasAnimations) {
            ArrayList movementsCopy = StringHelpers.mergeLists(animationsCopy, additionsCopy);
            if (!isMove && parity == 0) {
                throw null;
            }
            long startDelay = Math.max(0L, 0L) + 0L;
            ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) movementsCopy.get(0)).itemView, (Runnable) null, startDelay);
        }
    }

    /**
     * Splits a choice pattern in which segments[0] collects a limit and segments[1] collects that
     * limit's format text. An unquoted '<', '#' or '≤' ends a limit, and '|' ends a format and
     * stores the pair. The arrays hold up to 30 pairs. On the shown text, no separator occurs, so
     * every character goes into segments[0] and no pair is stored.
     */
    public final void parseChoicePattern() {
        StringBuffer[] segments = new StringBuffer[2];
        for (int i = 0; i < 2; i++) {
            segments[i] = new StringBuffer();
        }
        double[] newLimits = new double[30];
        String[] newFormats = new String[30];
        double startValue = 0.0;
        double limit = Double.NaN;
        int part = 0;
        int count = 0;
        int inQuote = 0;
        for (int index = 0; index < 11; index++) {
            char ch = "abcdefghijk".charAt(index);
            // A single quote toggles quoting, while two quotes in a row append one literal quote
            // and skip the second.
            if (ch == '\'') {
                int next = index + 1;
                if (next < 11 && "abcdefghijk".charAt(next) == ch) {
                    segments[part].append(ch);
                    index = next;
                } else {
                    inQuote ^= 1;
                }
            } else if (inQuote != 0) {
                segments[part].append(ch);
            } else if (ch != '<' && ch != '#' && ch != '\u2264') {
                // '|' closes a choice: it stores the current limit with its format, clears the
                // format buffer, keeps the limit as the lower bound for the next one and returns
                // to reading a limit.
                if (ch == '|') {
                    newLimits[count] = startValue;
                    newFormats[count] = segments[1].toString();
                    count++;
                    segments[1].setLength(0);
                    limit = startValue;
                    part = 0;
                } else {
                    segments[part].append(ch);
                }
            } else {
                // A separator with no limit text before it is rejected.
                if (segments[0].length() == 0) {
                    throw new IllegalArgumentException();
                }
                try {
                    String tempString = segments[0].toString();
                    if (tempString.equals("")) {
                        startValue = Double.POSITIVE_INFINITY;
                    } else if (tempString.equals("")) {
                        startValue = Double.NEGATIVE_INFINITY;
                    } else {
                        // A limit that is not a number makes parseDouble throw, and the catch
                        // below turns that into IllegalArgumentException.
                        startValue = Double.parseDouble(segments[0].toString());
                    }
                } catch (Exception e) {
                    throw new IllegalArgumentException();
                }
                if (ch == '<' && startValue != Double.POSITIVE_INFINITY) {
                    int direction = startValue > Double.NEGATIVE_INFINITY ? 1 : startValue == Double.NEGATIVE_INFINITY ? 0 : -1;
                }
                // Limits must rise strictly. limit starts as NaN, and every comparison with NaN is
                // false, so the first limit always passes. In "1#one|1#uno", the second 1 <= 1
                // throws.
                if (startValue <= limit) {
                    throw new IllegalArgumentException();
                }
                segments[0].setLength(0);
                part = 1;
            }
        }
        // part == 1 means the last choice had its limit but no trailing '|', so its pair is stored
        // here.
        if (part == 1) {
            newLimits[count] = startValue;
            newFormats[count] = segments[1].toString();
        }
    }

    /**
     * Checks both arguments for null with decoded messages, inflates the row and wraps it in a
     * holder, which sets up its click listener.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ObjectChecks.checkNotNull(inflater, StringDecoder.decode(new byte[]{}, 174));
        ObjectChecks.checkNotNull(parent, PackedStringDecoder.decode(new byte[]{}, 86));
        short maxSize = ItemViewHolder.maxSize;
        // attachToRoot is false because RecyclerView adds the returned view itself; inflating it
        // already attached would give the child a second parent.
        View itemView = inflater.inflate(R.layout.q3y, parent, false);
        ObjectChecks.checkNotNullExpression(itemView, StringDecoder.decode(new byte[]{}, 148));
        return new ItemViewHolder(itemView);
    }

    /**
     * Builds its own lock, condition and queue, then runs a leader/follower wait under the lock.
     * Because the new queue is empty, the first peek returns null, so the method unlocks and
     * returns. Any throwable that escapes is passed on unchanged through rethrowUnchecked.
     */
    public final void awaitQueue() {
        try {
            ReentrantLock lock = new ReentrantLock();
            Condition condition = lock.newCondition();
            PriorityQueue queue = new PriorityQueue<>();
            try {
                // If interrupted while waiting for the lock, the lock is not held, so the method
                // returns without unlocking.
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            Thread previous = null;
            while (true) {
                Thread leader = null;
                try {
                    while (true) {
                        // An empty queue is the normal exit, and the lock is released before
                        // returning.
                        if (queue.peek() == null) {
                            lock.unlock();
                            return;
                        }
                        // The first pass takes the leader role and leaves the inner loop for a
                        // timed wait; a later pass with a leader already set waits on the
                        // condition instead.
                        if (leader == null) {
                            leader = Thread.currentThread();
                            break;
                        }
                        condition.await();
                    }
                    try {
                        condition.awaitNanos(1L);
                    } catch (Throwable th) {
                        if (leader != leader) {
                            previous = leader;
                        }
                        leader = previous;
                        throw th;
                    }
                } catch (InterruptedException e2) {
                    try {
                        e2.printStackTrace();
                    } finally {
                        if (leader == null && queue.peek() != null) {
                            condition.signal();
                        }
                        lock.unlock();
                    }
                    return;
                } catch (Throwable th2) {
                    if (leader == null && queue.peek() != null) {
                        condition.signal();
                    }
                    lock.unlock();
                    throw th2;
                }
            }
        } catch (Throwable th3) {
            throw rethrowUnchecked(th3);
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * The holder is an inner class, so it can pass the enclosing adapter to its click listener.
     */
    public final class ItemViewHolder extends BindingItemAdapter.BindingViewHolder {
        public static short maxSize;
        public static int count;
        public int[] offsets;
        private int position;
        public int[] sizes;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ObjectChecks.checkNotNull(itemView, PackedStringDecoder.decode(new byte[]{}, 196));
            // The listener is set once when the holder is created, so rebinding the holder to
            // other items does not replace it.
            itemView.setOnClickListener(new ItemClickListener(ItemAdapter.this, this));
        }

        /**
         * Builds a format description: numbers get their kind or pattern, and dates get a style
         * name or an explicit pattern. Every slot of the new array is null, so each pass only
         * appends '}', and the result is ten closing braces.
         */
        public static void describeFormats() {
            String[] styleNames = {"", "short", "medium", "long", "full"};
            int[] styleValues = {};
            Format[] formats = new Format[10];
            StringBuilder formatDescription = new StringBuilder();
            for (int i = 0; i < formats.length; i++) {
                Format format = formats[i];
                if (format != null) {
                    if (format instanceof NumberFormat) {
                        if (format.equals(NumberFormat.getInstance(null))) {
                            formatDescription.append(",number");
                        } else if (format.equals(NumberFormat.getCurrencyInstance(null))) {
                            formatDescription.append(",number,currency");
                        } else if (format.equals(NumberFormat.getPercentInstance(null))) {
                            formatDescription.append(",number,percent");
                        } else if (format.equals(NumberFormat.getIntegerInstance(null))) {
                            formatDescription.append(",number,integer");
                        } else if (format instanceof DecimalFormat) {
                            formatDescription.append(",number,");
                            formatDescription.append(((DecimalFormat) format).toPattern());
                        } else if (format instanceof ChoiceFormat) {
                            formatDescription.append(",choice,");
                            formatDescription.append(((ChoiceFormat) format).toPattern());
                        }
                    } else if (format instanceof DateFormat) {
                        int style;
                        // Tries each of the five style indices, first as a date and then as a time
                        // instance; a match breaks out with style below 5.
                        for (style = 0; style < 5; style++) {
                            if (format.equals(DateFormat.getDateInstance(styleValues[style], null))) {
                                formatDescription.append(",date");
                                break;
                            }
                            if (format.equals(DateFormat.getTimeInstance(styleValues[style], null))) {
                                formatDescription.append(",time");
                                break;
                            }
                        }
                        // style 5 means no predefined style matched, so a SimpleDateFormat falls
                        // back to its own pattern. Style 0 adds nothing further, and style 2, for
                        // example, appends ",medium".
                        if (style >= 5) {
                            if (format instanceof SimpleDateFormat) {
                                formatDescription.append(",date,");
                                formatDescription.append(((SimpleDateFormat) format).toPattern());
                            }
                        } else if (style != 0) {
                            formatDescription.append(',');
                            formatDescription.append(styleNames[style]);
                        }
                    }
                }
                // The brace is appended for every slot, including null ones.
                formatDescription.append('}');
            }
        }

        /**
         * Checks the class list the way a proxy interface list is checked: each class must resolve
         * to the same Class object by name, must be an interface and must appear only once. The
         * first element, String, loads back as itself but is not an interface, so the call throws
         * at that point.
         */
        private final void validateInterfaces() {
            Class[] interfaces = {String.class, String.class, String.class, String.class, String.class};
            IdentityHashMap seenIfaces = new IdentityHashMap<>(5);
            int i = 0;
            Object anchor;
            while (true) {
                Class jvmInterface = null;
                anchor = null;
                if (i >= 5) {
                    break;
                }
                Class k = interfaces[i];
                try {
                    jvmInterface = Class.forName(k.getName(), false, null);
                    anchor = jvmInterface;
                } catch (ClassNotFoundException ignored) {
                }
                // anchor differs from k either when the name was not found (anchor stays null) or
                // when a different Class of the same name was loaded.
                if (anchor != k) {
                    throw new IllegalArgumentException(StringHelpers.concatClassString(k, " is not visible from class loader"));
                }
                if (!jvmInterface.isInterface()) {
                    throw new IllegalArgumentException(StringHelpers.buildClassMessage(jvmInterface, new StringBuilder(),
                            " is not an interface"));
                }
                // IdentityHashMap compares Class objects by identity, and put returns the earlier
                // value only for a repeated entry.
                if (seenIfaces.put(anchor, Boolean.TRUE) != null) {
                    throw new IllegalArgumentException(StringHelpers.finishWithClass(jvmInterface, StringHelpers.newBuilder("repeated interface: ")));
                }
                i++;
            }
            // conversion drops from 17 to 16 as soon as any listed type is not public.
            int conversion = 17;
            int j = 0;
            while (true) {
                String packageName = "";
                if (j >= 5) {
                    break;
                }
                Class type = interfaces[j];
                if (!Modifier.isPublic(type.getModifiers())) {
                    conversion = 16;
                    String name = type.getName();
                    // 46 is the character code of '.', so packageName keeps the name up to and
                    // including the last dot; a.b.C gives "a.b.".
                    int last = name.lastIndexOf(46);
                    if (last != -1) {
                        last++;
                        packageName = name.substring(0, last);
                    }
                    // anchor is null after the first loop, so the first non-public type's package
                    // is the one recorded.
                    if (anchor == null) {
                        anchor = packageName;
                    }
                }
                j++;
            }
            // The line is printed only when every listed type is public.
            if (anchor == null) {
                StringHelpers.printlnIntString(conversion, "", System.out);
            }
        }

        /**
         * Verifies the APK at a fixed path with apksig. When verification passes and verbose
         * output is on, it prints the signer count and, for each certificate, its DN, key
         * algorithm and key size. Verification failure prints DOES NOT VERIFY to stderr.
         * Exceptions from verification are caught inside the method.
         */
        private static void printSignerInfo() {
            boolean verbose = StringHelpers.isVerbose();
            File apkFile = new File("/temp/apk");
            try {
                com.android.apksig.ApkVerifier.Result verifyResult = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
                boolean result = verifyResult.isVerified();
                if (result) {
                    ArrayList signers = new ArrayList<>(verifyResult.getSignerCertificates());
                    if (verbose) {
                        System.out.println("using");
                        System.out.println(" using v1 scheme (JAR signing): ");
                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                        System.out.println("Number of signers: " + signers.size());
                        Iterator iterator = signers.iterator();
                        int signerNum = 0;
                        while (iterator.hasNext()) {
                            X509Certificate item = (X509Certificate) iterator.next();
                            signerNum++;
                            System.out.println("Signer #" + signerNum + " certificate DN: " + item.getSubjectDN());
                            item.getEncoded();
                            System.out.println("Signer #" + signerNum + " certificate SHA-256 digest: ");
                            System.out.println("Signer #" + signerNum + " certificate SHA-1 digest: ");
                            System.out.println("Signer #" + signerNum + " certificate MD5 digest: ");
                            PublicKey publicKey = item.getPublicKey();
                            System.out.println("Signer #" + signerNum + " key algorithm: " + publicKey.getAlgorithm());
                            int bitLength;
                            // Key size is read from the modulus bits for RSA, the curve order bits
                            // for EC and the P bits for DSA; any other key type gets -1.
                            if (publicKey instanceof RSAKey) {
                                bitLength = ((RSAKey) publicKey).getModulus().bitLength();
                            } else if (publicKey instanceof ECKey) {
                                bitLength = ((ECKey) publicKey).getParams().getOrder().bitLength();
                            } else if (publicKey instanceof DSAKey) {
                                DSAParams params = ((DSAKey) publicKey).getParams();
                                // DSAKey.getParams may return null, and that case also yields -1.
                                bitLength = params != null ? params.getP().bitLength() : -1;
                            } else {
                                bitLength = -1;
                            }
                            // A size of -1 is printed as an empty value rather than a number.
                            System.out.println("Signer #" + signerNum + " key size (bits): " + (bitLength != -1 ? String.valueOf(bitLength) : ""));
                            publicKey.getEncoded();
                            System.out.println("Signer #" + signerNum + " public key SHA-256 digest: ");
                            System.out.println("Signer #" + signerNum + " public key SHA-1 digest: ");
                            System.out.println("Signer #" + signerNum + " public key MD5 digest: ");
                        }
                    }
                } else {
                    System.err.println("DOES NOT VERIFY");
                }
                if (!result) {
                    return;
                }
            } catch (Exception e) {
                e.getMessage().endsWith(".");
            }
        }

        /**
         * Opens the file at a fixed path and pushes it through a cipher in 512-byte chunks. It
         * stops at end of file, on an error, or once update returns output. The outer finally
         * closes the stream on every exit after the open, including the early return when the
         * cipher cannot be created.
         */
        private final void digestFile() {
            Cipher cipher = null;
            InputStream fis;
            try {
                fis = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            try {
            byte[] digest = new byte[0];
            try {
                cipher = Cipher.getInstance("");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                return;
            }
            byte[] chunk = new byte[512];
            int outputLength = 0;
            // Cipher.update may return null or an empty array while it buffers input short of a
            // full block, so reading goes on until it yields bytes.
            while (outputLength == 0) {
                int chunkLen;
                try {
                    chunkLen = fis.read(chunk);
                } catch (IOException e) {
                    e.printStackTrace();
                    chunkLen = 0;
                    return;
                }
                // read returns -1 at end of file, which ends the method without further output.
                if (chunkLen == -1) {
                    if (digest != null && digest.length == 0) {
                    }
                    return;
                }
                digest = cipher.update(chunk, 0, chunkLen);
                if (digest != null) {
                    outputLength = digest.length;
                }
            }
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Follows the same lock, leader and signal steps as ItemAdapter.awaitQueue, on its own new
         * lock and empty queue, so the first peek finds nothing and the lock is released at once.
         */
        private static void awaitQueue() {
            ReentrantLock lock = new ReentrantLock();
            Condition condition = lock.newCondition();
            PriorityQueue queue = new PriorityQueue<>();
            try {
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            Thread previous = null;
            while (true) {
                Thread leader = null;
                try {
                    while (true) {
                        if (queue.peek() == null) {
                            lock.unlock();
                            return;
                        }
                        if (leader == null) {
                            leader = Thread.currentThread();
                            break;
                        }
                        condition.await();
                    }
                    try {
                        condition.awaitNanos(1L);
                    } catch (Throwable th) {
                        if (leader != leader) {
                            previous = leader;
                        }
                        leader = previous;
                        throw th;
                    }
                } catch (InterruptedException e2) {
                    try {
                        e2.printStackTrace();
                    } finally {
                        if (leader == null && queue.peek() != null) {
                            condition.signal();
                        }
                        lock.unlock();
                    }
                    return;
                } catch (Throwable th2) {
                    if (leader == null && queue.peek() != null) {
                        condition.signal();
                    }
                    lock.unlock();
                    throw th2;
                }
            }
        }

        /**
         * Fills the row for one item. The title is the 1-based row position plus the label, so
         * position 2 with label Speed shows "3.Speed:", and the subtitle shows the item's value.
         */
        @Override
        public void bindItem(Object obj) {
            AbstractInfoProvider item = (AbstractInfoProvider) obj;
            ObjectChecks.checkNotNull(item, PackedStringDecoder.decode(new byte[]{}, 61));
            ((BaseMetaPayloads3) getBinding()).title.setText(getAdapterPosition() + 1 + "." + item.label + ":");
            ((BaseMetaPayloads3) getBinding()).subtitle.setText(item.getValue());
        }
    }
}
