/*
 * Turns a raw InputStream into a loader that can hand back the same data from its start many
 * times. The constructor wraps the stream in a RecyclableStream backed by an ArrayPool and marks
 * its first position. Each load() resets to that mark before returning the stream, and release()
 * is forwarded to the wrapper. The nested factory builds one such source per input stream, and
 * every source shares the factory's pool. The remaining helpers (bit packing, command dispatch,
 * cipher reading, interval and pattern parsing) run only on fixed local inputs and touch no field
 * of the loader.
 */
package com.chartboost.heliumsdk.impl;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.time.temporal.TemporalField;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class RewindableInputStreamSource implements Loader<InputStream> {
    /**
     * 5242880 bytes is 5 × 1024 × 1024, or 5 MiB.
     */
    private static final int MARK_LIMIT = 5242880;
    public static long lastReadTime = 0;
    private static long maxSize = 0;
    private static long position = 0;
    public static float ratio = 0.0f;
    private short flags;
    private final RecyclableStream bufferedStream;

    /**
     * Walks each byte of a fixed four-byte input and ORs shifted pieces of a running bit
     * accumulator into new_data. Leftover high bits are carried in base from round to round, and
     * every second round resets num_bits and hdrWidth to zero.
     */
    public final void packBits(){
        byte[] output = "abcd".getBytes();
        int[] mask ={0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095,
                8191, 16383, 32767, 65535, 131071, 262143, 524287,
                1048575, 2097151, 4194303, 8388607, 16777215, 33554431,
                67108863, 134217727, 268435455,
                536870911, 1073741823, 2147483647, -1};
        byte[] new_data = new byte[output.length];
        int true_size = 0;
        int end = output.length + true_size;
        long base = 10;
        int num_bits = 2;
        int x = 0;
        int hdrWidth = 8;
        int pos = 0;
        int rounds = 0;

        while(x < end){
            int next = x + 1;
            // The byte is taken unsigned through & 0xFF, shifted left by num_bits and combined
            // with the bits carried over in base.
            long bits = base | (long) (output[x] & 0xFF) << num_bits;
            num_bits += 8;
            int shift = 0 - hdrWidth;
            new_data[pos] |= 0;
            int bit;
            for(bit = shift; bit < 8; bit += 8){
                pos++;
                long previous = new_data[pos];
                new_data[pos] = (byte) ((bits >> bit - 8) & mask[8] | previous);
            }
            pos++;
            new_data[pos] = (byte) (new_data[pos] | (mask[bit] & bits) << 8 - bit);
            new_data[pos] = (byte) (new_data[pos] | (mask[hdrWidth] & bits) << 1);
            long rest = bits >> hdrWidth;
            int following = pos + 1;
            new_data[following] = (byte) (new_data[following] | 0xFFL & rest);
            base = rest >> 8;
            shift -= 8;
            pos = following + 1;
            new_data[pos] = (byte) (new_data[pos] | mask[shift] & base);
            hdrWidth = -(shift - 8);
            rounds++;
            int remainder = rounds % 2;
            x = next;
            if(remainder == 0){
                num_bits = 0;
                hdrWidth = 0;
            }
        }
    }

    public static final class RewindableInputStreamFactory implements Loader.LoaderFactory<InputStream> {

        private static boolean enabled;
        public static double scale = 0.0;
        public static double offset = 0.0;
        /**
         * Passed to every source this factory creates, so all of their buffers draw from one pool.
         */
        private final ArrayPool options;
        private static double threshold = 0.0;

        public RewindableInputStreamFactory(ArrayPool arrayPool) {
            this.options = arrayPool;
        }

        /**
         * Dispatches on the first argument. --help or -h prints the general help page, and
         * --version or version prints the version. sign and verify print a slice taken after the
         * command, and help prints the help page. Any other command raises an exception, which
         * printAndExit reports on System.err with exit status 1. With this fixed array arr[0] is
         * --help, so the help page is printed.
         */
        public static void runCommand(){
            String[] arr = {"--help", "-h"};
            if(!"--help".equals(arr[0]) && !"-h".equals(arr[0])){
                if("--version".equals(arr[0])){
                    System.out.println("VERSION");
                    return;
                }
                String command = arr[0];
                try{
                    if("sign".equals(command)){
                        System.out.println(Arrays.copyOfRange(arr, 1, 2));
                    }else if("verify".equals(command)){
                        System.out.println(Arrays.copyOfRange(arr, 1, 2));
                    }else if("help".equals(command)){
                        System.out.println("HELP_PAGE_GENERAL");
                    }else if("version".equals(command)){
                        System.out.println("VERSION");
                    }else {
                        throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                    }
                }catch (Exception outer){
                    SdkUtilityHelpers.printAndExit(outer, System.err, 1);
                }
            }else {
                System.out.println("HELP_PAGE_GENERAL");
            }
        }

        /**
         * Opens a file at a fixed path and feeds it through a Cipher in 512-byte chunks. It stops
         * as soon as update yields some output or the stream ends. Failures to open the file,
         * obtain the cipher or read print a stack trace and return.
         */
        private final void processApk(){
            Cipher cipher = null;
            InputStream input;
            try {
                input = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                input = null;
                return;
            }
            // Once the file is open, this finally block closes it on every exit, including the
            // early returns below.
            try {
            byte[] output = new byte[0];
            try {
                cipher = Cipher.getInstance("aab");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                return;
            }
            byte[] buffer = new byte[512];
            int count = 0;
            // count stays zero while update returns null or an empty array, which a cipher may do
            // while it holds fewer bytes than a full block.
            while (count == 0) {
                int read;
                try {
                    read = input.read(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    read = 0;
                    return;
                }

                // read returns -1 at end of stream, which ends the method.
                if (read == -1) {
                    if (output != null && output.length == 0) {
                    }
                    return;
                }
                output = cipher.update(buffer, 0, read);
                if (output != null) {
                    count = output.length;
                }
            }
            } finally {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Splits text into segments separated by '|'. Each segment is a numeric limit, then a
         * delimiter character, then text. Limits go into limits and the text into infinites at the
         * same index. Both arrays hold 30 slots, so a 31st segment would index past them and throw
         * ArrayIndexOutOfBoundsException.
         */
        private static void parseIntervals(){
            StringBuffer[] limitBuff = new StringBuffer[2];
            for(int i = 0; i < 2; i++) {
                limitBuff[i] = new StringBuffer();
            }

            double[] limits = new double[30];
            String[] infinites = new String[30];
            double currentLimit=.0, previousLimit = Float.NaN;
            boolean quote = false;
            int currentBuff = 0;
            int count = 0;
            for(int x = 0; x < 11; x++){
                char current = "abcdefghijk".charAt(x);
                // A single quote toggles literal mode, in which delimiters are appended as plain
                // text. Two quotes in a row append one quote and skip the second.
                if(current == '\''){
                    if(x+1 < 11 && "abcdefghijk".charAt(x+1) == current){
                        limitBuff[currentBuff].append(current);
                        x++;
                    }else{
                        quote = !quote;
                    }
                }else if(!quote) {
                    // At a delimiter, buffer 0 must hold the limit. The strings ∞ and -∞ map to
                    // the infinities, and anything else goes through parseDouble. An empty or
                    // unparsable limit becomes an IllegalArgumentException.
                    if(current == '<' || current == 8804 || current == '#'){
                        if(limitBuff[0].length() == 0) throw new IllegalArgumentException();
                        try{
                            String limit = limitBuff[0].toString();
                            if(limit.equals("∞")) {
                                currentLimit = Double.POSITIVE_INFINITY;
                            }else if(limit.equals("-∞")){
                                currentLimit = Double.NEGATIVE_INFINITY;
                            }else{
                                currentLimit = Double.parseDouble(limitBuff[0].toString());
                            }
                        }catch(Exception e){
                            throw new IllegalArgumentException();
                        }
                        if(current == '<' && currentLimit != Double.POSITIVE_INFINITY) {
                            int order = currentLimit > Double.NEGATIVE_INFINITY ? 1 : currentLimit == Double.NEGATIVE_INFINITY ? 0 : -1;
                        }
                        // Limits must strictly increase. previousLimit starts as NaN and any
                        // comparison with NaN is false, so the first limit always passes. After a
                        // segment with limit 5 has ended with '|', a limit of 2 throws.
                        if(currentLimit <= previousLimit) throw new IllegalArgumentException();
                        limitBuff[0].setLength(0);
                        // Characters after the delimiter now collect in buffer 1 as the segment
                        // text.
                        currentBuff = 1;
                    }else if(current == '|'){
                        // '|' stores the limit and text pair, remembers the limit for the ordering
                        // check and switches back to collecting a new limit.
                        limits[count] = currentLimit;
                        infinites[count] = limitBuff[1].toString();
                        count++;
                        limitBuff[1].setLength(0);
                        previousLimit = currentLimit;
                        currentBuff = 0;
                    }else{
                        limitBuff[currentBuff].append(current);
                    }
                }else{
                    limitBuff[currentBuff].append(current);
                }
            }
            // A last segment with no closing '|' is still stored if its delimiter was seen, but
            // count is not advanced for it.
            if(currentBuff == 1){
                limits[count] = currentLimit;
                infinites[count] = limitBuff[1].toString();
            }
        }

        /**
         * Each call wraps the given stream in a new source, and the factory keeps no reference to
         * it.
         */
        @Override
        public Loader<InputStream> create(InputStream inputStream){
            return new RewindableInputStreamSource(inputStream, this.options);
        }

        @Override
        public Class<InputStream> getType(){
            return InputStream.class;
        }
    }


    /**
     * Scans the pattern from left to right. Each run of one repeated letter is measured, quoted
     * text is skipped, and the characters {, } and # are rejected; other non-letters pass. Among
     * letters only x, W, w and Y are accepted: x up to 5 times, W once, w twice and Y without
     * limit. A run of p must be followed directly by another letter run, whose length then becomes
     * the count. With the fixed pattern abcdefg, the first run is a single a, which throws Unknown
     * pattern letter.
     */
    private final void validatePattern(){
        String symbols = "abcdefg";
        char c;

        Map<Character, TemporalField> fieldMap = new HashMap<>();

        for(int i = 0; i < symbols.length(); i++){
            c = symbols.charAt(i);
            if((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))
            {
                int end;
                // end stops at the first character that differs from c, so count is the run
                // length; for xxx it is 3.
                for(end = i + 1; end < symbols.length() && symbols.charAt(end) == c; end++) {
                }
                int count = end - i;
                if(c == 'p'){
                    int padding;
                    if(end < symbols.length()){
                        c = symbols.charAt(end);
                        if((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')){
                            int padEnd;
                            for(padEnd = end + 1; padEnd < symbols.length() && symbols.charAt(padEnd) == c; padEnd++) {
                            }
                            padding = padEnd - end;
                            end = padEnd;
                        }else{
                            // A p run followed by a non-letter or by the end of the pattern leaves
                            // count at zero, which triggers the exception below.
                            padding = count;
                            count = 0;
                        }
                    }else{
                        padding = count;
                        count = 0;
                    }
                    if(count == 0){
                        throw new IllegalArgumentException("Pad letter 'p' must be followed by valid pad pattern: "+symbols);
                    }
                    count = padding;
                }
                TemporalField field = fieldMap.get(c);
                if(c == 'x'){
                    if(count > 5){
                        throw new IllegalArgumentException("Too many pattern letters: "+c);
                    }
                    if(count != 1){
                        int parity = count % 2;
                    }
                } else if(c == 'W') {
                    if(count >1){
                        throw new IllegalArgumentException("Too many pattern letters: "+ c);
                    }
                }else if(c == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException("Too many pattern letters: " + c);
                    }
                }else if(c != 'Y'){
                    throw new IllegalArgumentException("Unknown pattern letter: "+c);
                }
                // Setting i to end - 1 lets the loop's i++ land on the first character after the
                // run, or after the padded letter run.
                i = end - 1;
            } else if(c == '\''){
                // Finds the closing quote and treats a doubled quote inside as an escaped quote.
                // If the text ends before a closing quote, end reaches the length and an exception
                // is thrown.
                i++;
                int end;
                for(end = i; end < symbols.length(); end++){
                    if(symbols.charAt(end) == '\'') {
                        int next = end + 1;
                        if (next >= symbols.length() || symbols.charAt(next) != '\'') {
                            break;
                        }
                        end = next;
                    }
                }
                if(end >= symbols.length()){
                    throw new IllegalArgumentException("Pattern ends with an incomplete string literal: "+symbols);
                }
                symbols.substring(i, end);
                // i is left on the closing quote, so the next iteration starts just after it.
                i = end;
            }else if (c == '{' || c == '}' || c == '#'){
                throw new IllegalArgumentException("Pattern includes reserved character: '" + c + "'");
            }
        }

    }
    /**
     * Marking right after wrapping makes the starting position the point that load() returns to.
     * Under the InputStream mark contract, reset may fail once more bytes than the mark limit have
     * been read past the mark.
     */
    public RewindableInputStreamSource(InputStream inputStream, ArrayPool arrayPool) {
        this.bufferedStream = new RecyclableStream(inputStream, arrayPool);
        this.bufferedStream.mark(MARK_LIMIT);
    }
    public void rewindStream() {
        this.bufferedStream.setMarkLimitToBuffer();
    }
    @Override
    public InputStream load() throws IOException {
        this.bufferedStream.reset();
        return this.bufferedStream;
    }
    @Override
    public void release() {
        this.bufferedStream.release();
    }
}
