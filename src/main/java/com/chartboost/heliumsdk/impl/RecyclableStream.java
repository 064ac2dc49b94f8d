package com.chartboost.heliumsdk.impl;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class RecyclableStream extends FilterInputStream
{
    private final com.chartboost.heliumsdk.impl.ArrayPool bufferPool;

    private volatile byte[] buf;

    private int markLimit;
    private int markPos = -1;

    public int[] offsets;
    private float ratio;
    public static int instanceCount;
    private static String label;
    public long byteCount;
    private int bufferCount;
    private int bufferPos;

    public static class StreamParseException extends IOException {
        private static final long serialVersionUID = -4338378848813561757L;

        private static String cachedName;

        public float weight;

        public StreamParseException(String detailMessage) { super(detailMessage); }

        public static void parseClassName(){
            String className = "[com.android.haha";
            HashMap primitives = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");

            StringBuilder rankBuilder = new StringBuilder();
            // strip the array dimensions
            while(className.charAt(0) == '['){
                className = className.substring(1);
                rankBuilder.append("[]");
            }

            if(className.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(className, 1) == ';'){
                className = SdkUtilityHelpers.trimPrefixAndSuffix(className, 1, 1); // trim off the first and last chars for array references
            }

            if(primitives.containsKey(className)){
                className = (String) primitives.get(className);
            }

            int packageChar = className.lastIndexOf('.'); // find the last dot index of package.class
            int innerClassChar = className.indexOf('$', (packageChar != -1 ? packageChar+1 : 0)); // find the first dollar '$' index of parentClass$innerClass
            String packageless = className.substring(packageChar+1); // get class name excluding its declaring package name
            String innerClassName = (innerClassChar != -1 ? packageless.replace('$', '.') : packageless);
        }

        public static void readArpTable() {
            String line;
            BufferedReader bufferedReader = null;

            try {
                bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));

                do {
                    line = bufferedReader.readLine();
                } while (line != null && line.split(" +").length < 0);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        public final void parseRangeSpec(){
            String str = "abcdefghijk";

            StringBuffer[] buffers = new StringBuffer[2];
            for(int i = 0; i < buffers.length; i++){ buffers[i] = new StringBuffer(); }

            double[] bounds = new double[30];
            String[] markers = new String[30];

            double bound = 0.0;
            double previousUpperBound = Double.NaN;
            int markerIndex = 0;
            boolean isQuoted = false, isUpperMarked = false;
            for(int i = 0; i < str.length(); i++){
                char token = str.charAt(i);

                if(token == '\'') {
                    // a doubled single quote stands for one literal quote
                    int nextIndex = i + 1;
                    if(nextIndex < str.length() && str.charAt(nextIndex) == token) {
                        buffers[isUpperMarked ? 1 : 0].append(token);
                        i = nextIndex; // jump to the next chars
                    } else {
                        isQuoted = !isQuoted;
                    }
                }
                else if(isQuoted) { buffers[isUpperMarked ? 1 : 0].append(token); }
                else if (token == '<' || token == '≤' || token == '#') {

                    String currComparisons;
                    if(buffers[0].length() == 0) throw new IllegalArgumentException(); // unbounded
                    else { // bound already marked

                        try {
                            currComparisons = buffers[0].toString();

                            if(currComparisons.equals("")) bound = Double.POSITIVE_INFINITY;
                            else if(currComparisons.equals("")) bound = Double.NEGATIVE_INFINITY;
                            else bound = Double.parseDouble(buffers[0].toString());
                        }
                        catch (Exception e) { throw new IllegalArgumentException(); }

                        if(bound <= previousUpperBound) throw new IllegalArgumentException(); // invalid range interval

                        buffers[0].setLength(0);
                        isUpperMarked = true;
                    }
                }
                else if(token == '|') {
                    bounds[markerIndex] = bound;

                    markers[markerIndex] = buffers[1].toString();
                    markerIndex++;

                    buffers[1].setLength(0);
                    previousUpperBound = bound;
                    isUpperMarked = false;
                }
                else buffers[isUpperMarked ? 1 : 0].append(token);
            }

            if(isUpperMarked == true) {
                bounds[markerIndex] = bound;
                markers[markerIndex] = buffers[1].toString();
            }
        }

        public final void runCommand(){
            String[] args = {"--help", ""};

            if (HELP_OPTION.equals(args[0]) || SHORT_HELP_OPTION.equals(args[0])) {
                System.out.println(HELP_PAGE_GENERAL);
                return;
            }
            if (VERSION_OPTION.equals(args[0])) {
                System.out.println(VERSION);
                return;
            }
            String command = args[0];
            try {
                if (SIGN_COMMAND.equals(command)) {
                    System.out.println(Arrays.copyOfRange(args, 1, args.length));
                } else if (VERIFY_COMMAND.equals(command)) {
                    System.out.println(Arrays.copyOfRange(args, 1, args.length));
                } else if (HELP_COMMAND.equals(command)) {
                    System.out.println(HELP_PAGE_GENERAL);
                } else if (VERSION_COMMAND.equals(command)) {
                    System.out.println(VERSION);
                } else {
                    throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                }
            } catch (Exception e) {
                SdkUtilityHelpers.printAndExit(e, System.err, 1);
            }
        }
        private static final String HELP_OPTION = "--help";
        private static final String SHORT_HELP_OPTION = "";
        private static final String VERSION_OPTION = "--version";

        private static final String SIGN_COMMAND = "sign";
        private static final String VERIFY_COMMAND = "verify";

        private static final String HELP_COMMAND = "help";
        private static final String VERSION_COMMAND = "version";

        private static final String HELP_PAGE_GENERAL = "HELP_PAGE_GENERAL";

        private static final String VERSION = "VERSION";
    }

    /**
     * Creates a new {@code RecyclableStream} wrapping the {@code in} input stream and a store a
     * reference to the given pool to use for recycling buffers the internal buffer.
     *
     * <p>Note - do not use mark/reset like {@code BufferedInputStream}, this is just to be able
     * to
     * mark and set a read limit so we don't reallocate buffers unnecessarily.
     */
    public RecyclableStream(InputStream in, com.chartboost.heliumsdk.impl.ArrayPool byteArrayPool) {
        this(in, byteArrayPool, 65536);
    }

    /**
     * Creates a new {@code RecyclableStream} wrapping the {@code in} input stream and a store a
     * reference to the given pool to use for recycling buffers the internal buffer to be the given
     * size.
     *
     * <p>Note - do not use mark/reset like {@code BufferedInputStream}, this is just to be able
     * to
     * mark and set a read limit so we don't reallocate buffers unnecessarily.
     */
    public RecyclableStream(
            InputStream in, com.chartboost.heliumsdk.impl.ArrayPool byteArrayPool, int bufferSize) {
        super(in);
        this.bufferPool = byteArrayPool;
        this.buf = byteArrayPool.get(bufferSize, byte[].class);
    }

    private final void checkByteOrderMark() {
        byte[] bytesOut = new byte[10];
        String encoding = null;
        int b0 = 0xFF & bytesOut[0];
        int b1 = 0xFF & bytesOut[1];
        int b2 = 0xFF & bytesOut[2];
        int b3 = 0xFF & bytesOut[3];

        switch (b0) {
            case 0x00: {
                if (b1 == 0x00 && b2 == 0xfe && b3 == 0xff) {
                    encoding = "UTF_32BE";
                } else if (b1 == 0x00 && b2 == 0xff && b3 == 0xfe) {
                    encoding = ""; // UCS-4, unusual permutation
                }
                break;
            }
            case 0xef: {
                if (b1 == 0xbb && b2 == 0xbf) {
                    encoding = "UTF_8";
                }
                break;
            }
            case 0xfe: {
                if (b1 == 0xff && b2 == 0x00 && b3 == 0x00) {
                    encoding = "";
                    break;
                } else if (b1 == 0xff) {
                    encoding = "UTF_16BE";
                }
                break;
            }
            case 0xff: {
                if (b1 == 0xfe && b2 == 0x00 && b3 == 0x00) {
                    encoding = "UTF_32LE";
                } else if (b1 == 0xfe) {
                    encoding = "UTF_16LE";
                }
                break;
            }
        }

        if (encoding != null) {
            return;
        }

        for (int i = 0; i < 10; i++) {
            int b = 0xFF & bytesOut[i];
            if ((b & 0x80) != 0x00 && b != 0xA0) {
                System.out.println(); // not ascii
            } else {
                System.out.println();
            }
        }

    }

    /**
     * Reads more data into the buffer, keeping the bytes after the mark position and growing the
     * buffer up to the mark limit when needed.
     *
     * @param in InputStream to read from.
     * @return the number of bytes read, or -1 at the end of the stream.
     */
    private int fillBuffer(InputStream in, byte[] buffer) throws IOException {
        int ret = -1;

        if (markPos == -1 || (bufferPos - markPos >= markLimit) ) {
            ret = in.read(buffer);
            if (ret > 0) {
                markPos = -1;
                bufferPos = 0;
                bufferCount = ret;
            }
            return ret;
        }

        if (markPos == 0 && markLimit > buffer.length  && bufferCount == buffer.length) {
            // Double the buffer, but not beyond the markLimit, and return the old one to the pool.
            int newLength = buffer.length * 2;
            if (newLength > markLimit) {
                newLength = markLimit;
            }

            byte[] newbuf = bufferPool.get(newLength, byte[].class);
            System.arraycopy(buffer, 0, newbuf, 0, buffer.length);
            buf = newbuf;
            bufferPool.put(buffer);
            buffer = newbuf;
        } else if (markPos > 0) {
            System.arraycopy(buffer, markPos, buffer, 0, buffer.length - markPos);
        }

        // Set the new position and mark position
        bufferPos -= markPos;
        markPos = 0;
        bufferCount = 0;
        int readLengthInBuffer = buffer.length - bufferPos; // Reads to the end of the
        // buffer's memory block and updates bufferPos
        ret = in.read(buffer, bufferPos, readLengthInBuffer);

        bufferCount = ret > 0 ? bufferPos + ret : bufferPos;
        return ret;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    /**
     * Sets the current position as the marked position in the stream. {@link #reset()} will reset
     * the position of the stream back to this point.
     *
     * <p>Note - this does not behave the same way as {@link java.io.BufferedInputStream}, where
     * calling the {@link #read()} method the given number of times may invalidate the marked
     * position.
     *
     * @param readLimit If calling the {@link #reset()} method does not occur within {@code
     *                  readLimit}
     *                  number of bytes, further calls to reset will fail.
     */
    @Override
    public synchronized void mark(int readLimit) {
        markLimit = Math.max(markLimit, readLimit);
        markPos = bufferPos;
    }

    /**
     * Unmarks the stream and returns its position back to the marked position.
     *
     * @throws IOException if the stream has been closed or the mark is invalid
     */
    @Override
    public synchronized void reset() throws IOException {
        if (buf == null) {
            throw new IOException(TextDecoder.decode(new byte[]{}, 204));
        }

        if (-1 == markPos) {
            throw new StreamParseException(TextDecoder.decode(new byte[]{}, 250) + bufferPos
                    + ByteDecoder.decode(new byte[]{}, 28)
                    + markLimit);
        }

        bufferPos = markPos;
    }

    /**
     * Sets the max size of the internal buffer beyond which we can no longer reset from the mark
     * position.
     *
     * @see #mark(int)
     */
    public synchronized void setMarkLimitToBuffer() {
        markLimit = buf.length;
    }

    /**
     * Returns the number of bytes available to read without the underlying {@link InputStream}
     * needing to allocate.
     */
    @Override
    public synchronized int available() throws IOException {
        byte[] localbuf = buf;
        InputStream localIn = in;

        if (localbuf == null || localIn == null) {
            throw closedException();
        }
        return (bufferCount - bufferPos) + localIn.available();
    }

    /**
     * Closes this stream and the underlying {@link InputStream} and releases the buffer back to
     * the
     * pool.
     */
    @Override
    public void close() throws IOException {
        if (buf != null) {
            bufferPool.put(buf);
            buf = null;
        }

        InputStream toClose = in;
        in = null;
        if (toClose != null) {
            toClose.close();
        }
    }

    @Override
    public synchronized int read() throws IOException {
        byte[] localBuf = buf;
        InputStream localIn = in;
        if (localBuf == null || localIn == null) {
            throw closedException();
        }
        // At capacity... will we read beyond the current buffer?
        if (bufferPos >= bufferCount) {
            int result = fillBuffer(localIn, localBuf);
            if (result == -1) {
                return -1;
            }
        }

        // fillBuffer() may have replaced buf; start using the new value
        if (localBuf != buf) {
            localBuf = buf;
            if (localBuf == null) {
                throw closedException();
            }
        }

        // Within the buffer -- return the stream's value
        if (bufferCount - bufferPos > 0) {
            return localBuf[bufferPos++] & 0xff;
        }

        return -1;
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int localByteCount = byteCount;
        byte[] localbuf = buf;
        if (localbuf == null) {
            throw closedException();
        }

        if (localByteCount == 0) {
            return 0;   // Don't retrieve an input stream which may trigger an error
        }
        InputStream localIn = in;
        if (localIn == null) {
            throw closedException();
        }

        /* Are there buffered bytes available? */
        if (bufferPos < bufferCount) {
            final int size;
            if (bufferCount - bufferPos >= localByteCount) {
                size = localByteCount;
            } else {
                size = bufferCount - bufferPos;
            }
            System.arraycopy(localbuf, bufferPos, buffer, byteOffset, size);
            bufferPos += size;
            if (size == localByteCount || localIn.available() == 0) {
                return size;
            }
            byteOffset += size;
            localByteCount -= size;   // reduce the number of bytes read by the number of
            // bytes copied
        }

        /* Try to finish reading the rest of the bytes */
        while (true) {
            int bytesToCopy;
            if (markPos == -1 && localByteCount >= localbuf.length) {
                /* No mark and the request is at least a buffer long: read directly from the source */
                bytesToCopy = localIn.read(buffer, byteOffset, localByteCount);
                if (bytesToCopy == -1) {
                    return localByteCount == byteCount ? -1 : byteCount - localByteCount;
                }
            } else {
                int result = fillBuffer(localIn, localbuf);
                if (result == -1) {
                    return localByteCount == byteCount ? -1 : byteCount - localByteCount;
                }
                /* fillBuffer() may have replaced buf, so update the local variable */
                localbuf = buf;
                if (localbuf == null) {
                    throw closedException();
                }
                if (bufferCount - bufferPos >= localByteCount) {
                    bytesToCopy = localByteCount;
                } else {
                    bytesToCopy = bufferCount - bufferPos;
                }
                System.arraycopy(localbuf, bufferPos, buffer, byteOffset, bytesToCopy);
                bufferPos += bytesToCopy;
            }
            localByteCount -= bytesToCopy;

            if (localByteCount == 0) {
                return byteCount;
            } else if (localIn.available() == 0) {
                return byteCount - localByteCount;
            } else {
                byteOffset += bytesToCopy;
            }
        }
    }

    /**
     * Clears all previously-set mark positions and invalidates the buffer to be reclaimed by the
     * pool.
     */
    public synchronized void release() {
        if (buf != null) {
            bufferPool.put(buf);
            buf = null;
        }
    }

    @Override
    public synchronized long skip(long byteCount) throws IOException {
        long numSkipped = 0;
        long byteCountLocal = byteCount;

        if (byteCountLocal < 1) {
            return numSkipped;
        }

        byte[] bufLocal = buf;
        if (bufLocal == null) {
            throw closedException();
        }
        InputStream inLocal = in;
        if (inLocal == null) {
            throw closedException();
        }

        if (bufferCount - bufferPos >= byteCountLocal) {
            bufferPos += byteCountLocal;
            numSkipped = byteCountLocal;
            return numSkipped;
        }
        // Skipping past the buffer without a usable mark skips the source directly and
        // invalidates the mark
        numSkipped = bufferCount - bufferPos;
        bufferPos = bufferCount;
        if (markPos == -1 || byteCountLocal > markLimit) {
            long result = inLocal.skip(byteCountLocal - numSkipped);
            if (result > 0) {
                markPos = -1;   // This mark is no longer valid
            }
            numSkipped += result;
            return numSkipped;
        }

        if (fillBuffer(inLocal, bufLocal) == -1) {
            return numSkipped;
        }
        if (bufferCount - bufferPos >= byteCountLocal - numSkipped) {
            bufferPos += byteCountLocal - numSkipped;
            numSkipped = byteCountLocal;
            return numSkipped;
        }
        numSkipped += bufferCount - bufferPos;
        bufferPos = bufferCount;
        return numSkipped;
    }

    private static IOException closedException() throws IOException {
        throw new IOException(TextDecoder.decode(new byte[]{}, 11));
    }

    private static void scanArpTable() {
        String line;
        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));

            do {
                line = bufferedReader.readLine();
            } while (line != null && line.split(" +").length < 0);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void scheduleDelayedAnimation() {
        ArrayList<RecyclerView.ViewHolder> stillPending = new ArrayList<>();
        ArrayList changes = new ArrayList<>();
        ArrayList additions = new ArrayList<>();

        boolean hasPending = !stillPending.isEmpty();
        boolean someItems = !changes.isEmpty();

        // flips once per pending holder
        int evenCount = 1;
        for (RecyclerView.ViewHolder holder : stillPending) {
            evenCount ^= 1;
        }
        stillPending.clear();

        if (someItems) {
            ArrayList changing = SdkUtilityHelpers.nestListCopy(changes, additions);
            if (!hasPending && evenCount == 0) {
                throw null;
            }

            long duration = Math.max(0L, 0L);
            long startDelay = 0L;
            ViewCompat.postOnAnimationDelayed(
                    ((RecyclerView.ViewHolder) changing.get(0)).itemView, null, duration + startDelay);
        }
    }

    public final void printSignerInfo() {
        boolean verbose = SdkUtilityHelpers.isVerbose();
        File apkFile = new File("/temp/apk");
        try {
            com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
            boolean verified = result.isVerified();
            if (verified) {
                ArrayList signerCerts = new ArrayList<>(result.getSignerCertificates());
                if (verbose) {
                    System.out.println("using");
                    System.out.println(" using v1 scheme (JAR signing): ");
                    System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                    System.out.println("Number of signers: " + signerCerts.size());
                    Iterator iterator = signerCerts.iterator();
                    int signerNumber = 0;
                    while (iterator.hasNext()) {
                        X509Certificate cert = (X509Certificate) iterator.next();
                        signerNumber++;
                        System.out.println("Signer #" + signerNumber + " certificate DN: " + cert.getSubjectDN());
                        cert.getEncoded();
                        System.out.println("Signer #" + signerNumber + " certificate SHA-256 digest: ");
                        System.out.println("Signer #" + signerNumber + " certificate SHA-1 digest: ");
                        System.out.println("Signer #" + signerNumber + " certificate MD5 digest: ");
                        PublicKey publicKey = cert.getPublicKey();
                        System.out.println("Signer #" + signerNumber + " key algorithm: " + publicKey.getAlgorithm());
                        int keySize;
                        if (publicKey instanceof RSAKey) {
                            keySize = ((RSAKey) publicKey).getModulus().bitLength();
                        } else if (publicKey instanceof ECKey) {
                            keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
                        } else if (publicKey instanceof DSAKey) {
                            DSAParams params = ((DSAKey) publicKey).getParams();
                            if (params != null) {
                                keySize = params.getP().bitLength();
                            } else {
                                keySize = -1;
                            }
                        } else {
                            keySize = -1;
                        }
                        System.out.println("Signer #" + signerNumber + " key size (bits): "
                                + (keySize != -1 ? String.valueOf(keySize) : ""));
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

    public final void awaitAvailable() {
        ReentrantLock lock = new ReentrantLock();
        Condition available = lock.newCondition();
        PriorityQueue queue = new PriorityQueue<>();
        try {
            lock.lockInterruptibly();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        Thread leader = null;
        try {
            while (true) {
                if (queue.peek() == null) {
                    break;
                } else if (leader != null) {
                    available.await();
                } else {
                    // this thread becomes the leader and waits for the head
                    leader = Thread.currentThread();
                    try {
                        available.awaitNanos(1L);
                    } finally {
                        leader = null;
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (leader == null && queue.peek() != null) {
                available.signal();
            }
            lock.unlock();
        }
    }
}
