/*
 * Adapts ImageDecoder sources to the resource decoder interface. The abstract decodeBitmap does
 * the decoding, and a header listener built here sets the decoder up. decode reads the loader
 * mode, downsample strategy, hardware flag and preferred color space from the options, then hands
 * the subclass a listener that captures them. When the image header is known, the listener chooses
 * hardware or software allocation through the shared BitmapCacheGuard and applies low-RAM mode. It
 * also rejects partial images, sets a scaled target size from the strategy and picks sRGB or
 * Display P3.
 */
package com.chartboost.heliumsdk.impl;

import android.annotation.SuppressLint;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.text.decoding.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BaseImageDecoder<T> implements ResourceDecoder<ImageDecoder.Source, T> {
    private static final String TAG = ByteDecoder.decode(new byte[]{}, 18);
    private long counter;
    
    public static int[] grayPattern;
    
    public static double ratio;
    
    public static long signature;
    
    public static char marker;
    private static long lastUpdate;
    /**
     * Fetched once per decoder instance and consulted on every header callback to decide whether
     * hardware bitmaps may be used.
     */
    public final BitmapCacheGuard memoryPolicy;

    public BaseImageDecoder(){
        this.memoryPolicy=BitmapCacheGuard.getInstance();
    }

    /**
     * Implemented by subclasses and given the listener that decode builds, which carries all the
     * per-request settings.
     */
    public abstract Resource<T> decodeBitmap(ImageDecoder.Source source, int width, int height, ImageDecoder.OnHeaderDecodedListener listener)
            throws IOException;

    @Override
    public final boolean handles(ImageDecoder.Source source, Options optionsx) {
        // Every source is accepted, whatever the options hold.
        return true;
    }

    @Override
    public final Resource<T> decode(ImageDecoder.Source source,int width,int height,Options options) throws IOException{
        ResourceLoader loader=options.get(BitmapPool3.RESOURCE_LOADER);
        DownsampleStrategy strategy= options.get(DownsampleStrategy.OPTION);
        DigestKey<Boolean> allowHardwareConfigDigestKey=BitmapPool3.ALLOW_HARDWARE_CONFIG;
        // A missing option is read as false, which avoids unboxing a null Boolean.
        boolean allowHardwareConfig=((options.get(allowHardwareConfigDigestKey)!=null)&&(options.get(allowHardwareConfigDigestKey)));
        PreferredColorSpace preferredColorSpace=options.get(BitmapPool3.PREFERRED_COLOR_SPACE);

        // The anonymous listener captures width, height, loader, strategy, allowHardwareConfig and
        // preferredColorSpace, so its settings apply per decode call. ImageDecoder calls
        // onHeaderDecoded after reading the header and before decoding pixels, so every setter
        // below takes effect.
        return decodeBitmap(source,width,height,new ImageDecoder.OnHeaderDecodedListener(){

            private int[] spot;
            private static float pivot;
            
            public static short charisma;
            
            public static char ceil;
            public char pond;
            public float pillar;

            private final void readArpTable(){
                // reads the ARP table line by line and discards the lines
                BufferedReader reader=null;
                try {
                    reader=new BufferedReader(new FileReader("/proc/net/arp"));

                    String line;
                    String[] splitLine;

                    while((line=reader.readLine())!=null && (splitLine=line.split(" +")).length<0){

                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                finally {
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    }
                    catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }

            private final void packBits(){
                // shifts the bytes of a fixed string into a bit buffer
                byte[] inputBytes="abcd".getBytes();
                int length=inputBytes.length;
                int[] bitsArray=new int[]{};
                byte[] outputBytes=new byte[inputBytes.length];
                int end=length+0;

                long bits=10L;
                int shift=2;
                int inputIndex=0;
                int numBits=8;
                int outputCounter=0;
                int processed=0;

                while (inputIndex<end){
                    int nextIndex=inputIndex+1;
                    long current=bits|(long)(inputBytes[inputIndex] & 0xFF)<<shift;
                    shift+=8;
                    int offset=0-numBits;
                    outputBytes[outputCounter]|=0;
                    int bitPos;
                    for (bitPos=offset;bitPos<8;bitPos+=8){
                        outputCounter++;
                        long previous=outputBytes[outputCounter];
                        outputBytes[outputCounter]=(byte)(current>>bitPos-8&bitsArray[8]|previous);
                    }
                    outputCounter++;
                    outputBytes[outputCounter]=(byte)(outputBytes[outputCounter]|(bitsArray[bitPos]&current)<<8-bitPos);
                    outputBytes[outputCounter]=(byte)(outputBytes[outputCounter]|(bitsArray[numBits]&current)<<1);
                    long shifted=current>>numBits;
                    int next=outputCounter+1;
                    outputBytes[next]=(byte)(outputBytes[next]|0xFFL&shifted);
                    bits=shifted>>8;
                    offset-=8;
                    outputCounter=next+1;
                    outputBytes[outputCounter]=(byte)(outputBytes[outputCounter]|bitsArray[offset]&bits);
                    numBits=-(offset-8);
                    processed++;
                    int remainder=processed%2;
                    inputIndex=nextIndex;
                    if(remainder==0){
                        shift=0;
                        numBits=0;
                    }
                }
            }

            @SuppressLint("Override")
            @Override
            public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source sourcex) {
                // Hardware allocation is chosen only when the guard approves this size and the
                // hardware flag. In every other case software allocation is forced.
                if((memoryPolicy.canUseBitmap(width,height,allowHardwareConfig,false))){
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
                }
                else {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                }


                // Only the LOW_MEMORY loader switches the decoder to its low-RAM memory policy,
                // and other loaders keep the default.
                if(loader==ResourceLoader.LOW_MEMORY){
                    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                }

                // partial images are not accepted
                decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
                    private double pool;
                    public static char constant;
                    private int count;

                    private final void parseNumber(){
                        char[] input="abcdefthijklmnopqrstuvwxyz".toCharArray();
                        int size = input.length;
                        int digitCount = 0;

                        try {
                            int index;
                            if (input[0] == '-' || input[0] == '+') {
                                size--;
                                index = 1;
                            } else {
                                index = 0;
                            }

                            Random randomApp=new Random();
                            if (randomApp.nextBoolean()) {
                                long partial = 0L;
                                boolean sawDot = false;
                                for (; size > 0; size--) {
                                    int ch = input[index];
                                    if (ch != '0') {
                                        if (ch >= '1' && ch <= '9') {
                                            ch -= '0';
                                            if (digitCount != 1 || partial != 0L) {
                                                digitCount++;
                                            }
                                            partial = partial * 10L + ch;
                                        } else if (ch == '.') {
                                            if (sawDot) {
                                                throw new NumberFormatException();
                                            }
                                            sawDot = true;
                                        } else {
                                            if (!Character.isDigit((char) ch)) {
                                                if (ch != 'e' && ch != 'E') {
                                                    throw new NumberFormatException();
                                                }
                                                break;
                                            }
                                            ch = Character.digit((char) ch, 10);
                                            if (ch == 0) {
                                                if (digitCount == 0) {
                                                    digitCount = 1;
                                                } else if (partial != 0L) {
                                                    partial *= 10L;
                                                    digitCount++;
                                                }
                                            } else {
                                                if (digitCount != 1 || partial != 0L) {
                                                    digitCount++;
                                                }
                                                partial = partial * 10L + ch;
                                            }
                                        }
                                    } else if (digitCount != 0) {
                                        if (partial != 0L) {
                                            partial *= 10L;
                                            digitCount++;
                                        }
                                    } else {
                                        digitCount = 1;
                                    }
                                    index++;
                                }
                                if (digitCount == 0) {
                                    throw new NumberFormatException();
                                }
                                return;
                            }

                            char[] data = new char[size];
                            int digits = 0;
                            int dataIndex = 0;
                            boolean sawPoint = false;
                            while (true) {
                                if (size > 0) {
                                    char c = input[index];
                                    if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                                        if (c != '0' && Character.digit(c, 10) != 0) {
                                            if (digits != 1 || dataIndex != 0) {
                                                digits++;
                                            }
                                            data[dataIndex++] = c;
                                        } else if (digits == 0) {
                                            data[dataIndex] = c;
                                            digits = 1;
                                        } else if (dataIndex != 0) {
                                            data[dataIndex++] = c;
                                            digits++;
                                        }
                                        index++;
                                        size--;
                                        continue;
                                    }
                                    if (c == '.') {
                                        if (sawPoint) {
                                            throw new NumberFormatException();
                                        }
                                        sawPoint = true;
                                        index++;
                                        size--;
                                        continue;
                                    }
                                    if (c != 'e' && c != 'E') {
                                        throw new NumberFormatException();
                                    }
                                }
                                if (digits == 0) {
                                    throw new NumberFormatException();
                                }
                                break;
                            }
                            return;
                        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
                            throw new NumberFormatException();
                        }
                    }

                    public static void lockedQueue() {
                        ReentrantLock L = new ReentrantLock();
                        Condition isContent = L.newCondition();
                        PriorityQueue<Object> pq = new PriorityQueue<>();

                        try {
                            L.lockInterruptibly();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                        Thread init = null;
                        try {
                            while (true) {
                                if (pq.peek() == null) {
                                    break;
                                } else if (init != null) {
                                    isContent.await();
                                } else {
                                    Thread current = Thread.currentThread();
                                    init = current;
                                    try {
                                        isContent.awaitNanos(1L);
                                    } finally {
                                        if (init == current)
                                            init = null;
                                    }
                                }
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            if (init == null && pq.peek() != null)
                                isContent.signal();
                            L.unlock();
                        }
                    }

                    @Override
                    public boolean onPartialImage(ImageDecoder.DecodeException exception) {
                        // Returning false makes ImageDecoder fail the decode on a truncated or
                        // corrupt image instead of returning a partly filled bitmap.
                        return false;
                    }

                    public static void floatToHalf() {
                        int i = SdkUtilityHelpers.randomFloatBits();
                        int s = (i >>> 0x10) & 0x8000;
                        int abs = i & 0x7fffffff;
                        int e = abs + 0x1000;

                        if (e >= 0x47800000) {

                            if (abs >= 0x47800000) {
                                if (e < 0x7f800000) {
                                    SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilder(""), s | 0x7c00, System.out);
                                    return;
                                }
                                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilder(""),
                                        s | 0x7c00 | (i & 0x007fffff) >>> 13, System.out);
                                return;
                            }

                            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilder(""), s | 0x7bff, System.out);
                            return;
                        }

                        if (e >= 0x38800000) {
                            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilder(""), e - 0x38000000 >>> 13 | s, System.out);
                            return;
                        }

                        if (e < 0x33000000) {
                            SdkUtilityHelpers.printlnConcatInt("", s, System.out);
                            return;

                        }
                        int exp = abs >>> 23;

                        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilder(""),
                                (i & 0x007fffff | 0x00800000) + (0x00800000 >>> exp - 102) >>> 126 - exp | s, System.out);
                    }
                });

                final Size size=info.getSize();
                // A requested dimension of Integer.MIN_VALUE means "use the source size", so the
                // strategy sees equal source and target on that axis.
                int targetWidth=(width==Integer.MIN_VALUE) ?size.getWidth():width;
                int targetHeight=(height==Integer.MIN_VALUE)? size.getHeight():height;
                // The strategy turns source and target sizes into one factor for both axes. For
                // example, a 4000x3000 source with a factor of 0.25 becomes 1000x750 after
                // rounding.
                float scale= strategy.getScaleFactor(size.getWidth(),size.getHeight(),targetWidth,targetHeight);

                int scaledWidth=Math.round(scale*size.getWidth());
                int scaledHeight=Math.round(scale*size.getHeight());

                // Logs the source size, scaled size and factor only when verbose logging is on, so
                // the string building costs nothing otherwise.
                if(LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 179),Log.VERBOSE)){
                    String tag=StringDecoder.decode(new byte[]{}, 14);
                    StringBuilder builder=new StringBuilder();
                    builder.append(StringDecoder.decode(new byte[]{}, 146));
                    builder.append(size.getWidth());
                    builder.append(ByteDecoder.decode(new byte[]{}, 111));
                    builder.append(size.getHeight());
                    SdkUtilityHelpers.appendLabeledInt(new byte[]{}, 243, builder, scaledWidth);
                    SdkUtilityHelpers.appendLabeledInt(new byte[]{}, 67, builder, scaledHeight);
                    LogWrapper.logVerbose(tag,
                            builder.append(StringDecoder.decode(new byte[]{}, 194)).append(scale).toString());
                }

                // The decoder scales while decoding, so the full-size bitmap is never allocated.
                decoder.setTargetSize(scaledWidth,scaledHeight);

                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                    // Display P3 is used only when it was requested and the source reports a
                    // wide-gamut color space. A null or narrow source color space falls back to
                    // sRGB.
                    ColorSpace colorSpace=ColorSpace.get(
                            (preferredColorSpace==PreferredColorSpace.DISPLAY_P3 &&
                              info.getColorSpace()!=null &&
                              info.getColorSpace().isWideGamut()) ? ColorSpace.Named.DISPLAY_P3:ColorSpace.Named.SRGB);
                    decoder.setTargetColorSpace(colorSpace);
                }
                else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                    decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                }
            }
        });

    }
}
