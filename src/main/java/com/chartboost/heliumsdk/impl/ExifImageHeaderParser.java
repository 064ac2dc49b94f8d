/*
 * Identifies an image's format from its first bytes and reads the EXIF orientation value of JPEG
 * data. Each of the four ImageHeaderParser entry points wraps an InputStream or a ByteBuffer in a
 * DataReader and hands it to one of two paths. Type detection checks magic values in turn: JPEG,
 * GIF, PNG, then RIFF/WebP. The orientation path walks JPEG marker segments to the EXIF segment
 * and copies its payload into an array borrowed from the ArrayPool; after checking the preamble,
 * an OrderedBuffer reads the TIFF header and first directory in the byte order the header
 * declares. Running out of data raises EndOfDataException, which both paths turn into UNKNOWN or
 * -1.
 */
package com.chartboost.heliumsdk.impl;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * A class for parsing the EXIF orientation out of a JPEG image header.
 */
public final class ExifImageHeaderParser implements ImageHeaderParser {
    /**
     * TIFF byte-order mark for big-endian data. It is also accepted by isJpegOrByteOrderMark as a
     * valid first short.
     */
    private static final int BIG_ENDIAN_TAG = 0x4d4d;
    /**
     * Tag number of the directory entry whose inline value readExifOrientation returns.
     */
    private static final int ORIENTATION_TAG_TYPE = 0x0112;
    /**
     * Only three bytes wide, so parseImageType compares it against the first three bytes of input.
     */
    private static final int GIF_HEADER_TAG = 0x474946;
    /**
     * Four bytes wide, compared against the first four bytes of input.
     */
    private static final int PNG_HEADER_TAG = 0x89504e47;
    // ASCII "RIFF".
    private static final int RIFF_HEADER_TAG = 0x52494646;
    /**
     * Compared against bytes 8 to 11 of a RIFF file, read as one big-endian int.
     */
    private static final int WEBP_TAG = 0x57454250;
    /**
     * Its low byte is zero, so it matches any chunk name whose first three bytes agree; the fourth
     * byte is then examined on its own.
     */
    private static final int VP8_FOURCC_PREFIX = 0x56503800;
    /**
     * Fourth chunk-name byte that selects the extended-header branch, where the alpha bit is
     * WEBP_ALPHA_FLAG.
     */
    private static final int VP8X_TYPE_BYTE = 0x58;
    /**
     * Fourth chunk-name byte that selects the lossless branch, where the alpha bit is
     * VP8L_ALPHA_FLAG.
     */
    private static final int VP8L_TYPE_BYTE = 0x4C;
    /**
     * Bit tested in the first byte after the 4 size bytes of an extended-header chunk.
     */
    private static final int WEBP_ALPHA_FLAG = 0x10;
    /**
     * Bit tested in the byte after the 4 skipped bytes of a lossless chunk.
     */
    private static final int VP8L_ALPHA_FLAG = 0x08;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, 234);
    private static final String EXTRA_TEXT = ByteDecoder.decode(new byte[]{}, 143);
    /**
     * Bytes that must open the EXIF segment payload; hasExifHeader compares the payload's leading
     * bytes against them one by one.
     */
    public static final byte[] JPEG_EXIF_SEGMENT_PREAMBLE_BYTES = StringDecoder.decode(new byte[]{}, 124)
            .getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, 122)));
    /**
     * Segment id that seekExifSegment stops at. Its length is returned and its payload becomes the
     * input of readExifData.
     */
    public static final int EXIF_SEGMENT_TYPE = 0xE1;
    /**
     * TIFF byte-order mark for little-endian data. It is also accepted as a valid first short of
     * the input.
     */
    private static final int INTEL_TIFF_MAGIC_NUMBER = 0x4949;
    /**
     * Every JPEG marker must start with this byte; anything else ends the segment search with -1.
     */
    private static final int MARKER_PREFIX = 0xFF;
    /**
     * Start-of-scan id. After it comes entropy-coded data, so no further marker segments are
     * searched.
     */
    private static final int SOS_MARKER = 0xDA;
    /**
     * End-of-image id. Reaching it means the image has no EXIF segment.
     */
    private static final int EOI_MARKER = 0xD9;
    /**
     * First two bytes of a JPEG. Also used as a bit mask in isJpegOrByteOrderMark.
     */
    public static final int JPEG_SOI_MARKER = 0xFFD8;

    /**
     * Clears the low 8 bits of an int, so the first three chunk-name bytes can be compared against
     * VP8_FOURCC_PREFIX.
     */
    private static final int BYTE_MASK_INVERSE = ~0xFF;

    /**
     * Keeps the low 8 bits. It isolates a chunk-name byte and turns a signed byte into its 0 to
     * 255 value.
     */
    public static final int BYTE_MASK = 0xFF;

    // Bytes per TIFF data format, indexed by format code.
    private static final int[] BYTES_PER_FORMAT = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8};

    private long scratchLong;
    private int scratchInt;
    public boolean loggingEnabled;
    private long spareLong;

    /**
     * Returns true for a JPEG start marker or a TIFF byte order mark.
     */
    private static boolean isJpegOrByteOrderMark(int value) {
        // A value passes the JPEG test if it has every bit of 0xFFD8 set, so 0xFFD8 and 0xFFFF
        // both pass while 0xFFE1 gives 0xFFC0 and fails. Either TIFF mark also passes exactly.
        return ((value & JPEG_SOI_MARKER) == JPEG_SOI_MARKER) || value == BIG_ENDIAN_TAG
                || value == INTEL_TIFF_MAGIC_NUMBER;
    }

    @Override
    public ImageType getType(InputStream is) throws IOException {
        // A new reader is made for each call and reading moves the stream forward. The caller must
        // supply a stream positioned at the image start and handle any rewinding itself.
        return parseImageType(new StreamReader(Preconditions.checkNotNull(is)));
    }

    @Override
    public ImageType getType(ByteBuffer byteBuffer) throws IOException {
        // The reader reads from the buffer's current position and moves it. Its constructor also
        // switches the caller's buffer to big-endian order.
        return parseImageType(new ByteBufferReader(Preconditions.checkNotNull(byteBuffer)));
    }

    @Override
    public int getOrientation(InputStream is, ArrayPool byteArrayPool)
            throws IOException {
        // The pool supplies the scratch array that holds the EXIF segment. It must be non-null
        // because readOrientation borrows from it and gives the array back.
        return readOrientation(new StreamReader(Preconditions.checkNotNull(is)),
                Preconditions.checkNotNull(byteArrayPool));
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool)
            throws IOException {
        // Same path as the stream variant. A ByteBufferReader returns -1 from readBytes instead of
        // throwing when nothing is left, so a short buffer ends as a length mismatch in
        // readExifData.
        return readOrientation(new ByteBufferReader(Preconditions.checkNotNull(byteBuffer)),
                Preconditions.checkNotNull(byteArrayPool));
    }

    /**
     * Returns the {@link ImageType} of the image being parsed.
     */
    private ImageType parseImageType(DataReader reader) throws IOException {
        // Each check reads further into the data only when the earlier, shorter signatures did not
        // match. A short input stops at whichever read runs out, and the outer catch maps that to
        // UNKNOWN.
        try {
            // Big-endian: the first byte becomes the high half. FF D8 therefore gives 0xFFD8.
            final int firstTwoBytes = reader.readUnsignedShort();

            // JPEG.
            if (firstTwoBytes == JPEG_SOI_MARKER) {
                return ImageType.JPEG;
            }

            // Gif Type
            final int firstFourBytes = (firstTwoBytes << 8) | reader.readUnsignedByte();
            if (firstFourBytes == GIF_HEADER_TAG) {
                return ImageType.GIF;
            }

            // PNG.
            final int firstEightBytes = (firstFourBytes << 8) | reader.readUnsignedByte();
            if (firstEightBytes == PNG_HEADER_TAG) {
                // Four bytes have been read, so skipping 21 puts the next read at byte offset 25.
                reader.skip(21);
                try {
                    // A value of 3 or more at offset 25 is reported as PNG_A; smaller values give
                    // PNG.
                    return (reader.readUnsignedByte() >= 3) ? ImageType.PNG_A : ImageType.PNG;
                } catch (final DataReader.EndOfDataException eode) {
                    // A file that ends before offset 25 is still reported as PNG, because the
                    // signature already matched.
                    return ImageType.PNG;
                }
            }
            // The same four bytes are compared against the RIFF tag. Anything that is neither PNG
            // nor RIFF is UNKNOWN.
            if (firstEightBytes != RIFF_HEADER_TAG) {
                return ImageType.UNKNOWN;
            }

            // Bytes 4..7 contain length information. Skip these.
            reader.skip(4);
            // Reads bytes 8 to 11 as two shorts joined into one big-endian int. This is the form
            // container type tag.
            final int thirdFourBytes = (reader.readUnsignedShort() << 16) | reader.readUnsignedShort();
            if (thirdFourBytes != WEBP_TAG) {
                return ImageType.UNKNOWN;
            }

            // Bytes 12 to 15 hold the first chunk name, read the same way.
            final int fourthFourBytes = (reader.readUnsignedShort() << 16) | reader.readUnsignedShort();
            if ((fourthFourBytes & BYTE_MASK_INVERSE) != VP8_FOURCC_PREFIX) {
                return ImageType.UNKNOWN;
            }

            // After the prefix check, the low byte is the fourth chunk-name character that picks
            // the branch.
            final int magicFourCC = fourthFourBytes & BYTE_MASK;
            if (magicFourCC == VP8X_TYPE_BYTE) {
                // The 4 skipped bytes are the chunk size, so the flag byte read next is at offset
                // 20.
                reader.skip(4); // Skip size bytes.
                return ((reader.readUnsignedByte() & WEBP_ALPHA_FLAG) == 0) ? ImageType.WEBP : ImageType.WEBP_A;
            } else if (magicFourCC == VP8L_TYPE_BYTE) {
                // Again the 4 skipped bytes are the chunk size, so the byte tested against
                // VP8L_ALPHA_FLAG is at offset 20.
                reader.skip(4); // Skip size bytes, VP8L flags.
                return ((reader.readUnsignedByte() & VP8L_ALPHA_FLAG) == 0) ? ImageType.WEBP : ImageType.WEBP_A;
            }
            // Any other fourth character matching the VP8 prefix, for example a space, is plain
            // WEBP without checking for alpha.
            return ImageType.WEBP;
        } catch (final DataReader.EndOfDataException eode) {
            // Not enough data to identify the type.
            return ImageType.UNKNOWN;
        }
    }

    private int readOrientation(DataReader reader, ArrayPool byteArrayPool)
            throws IOException {
        // Every early exit returns -1, meaning no orientation was found. Only an IOException other
        // than EndOfDataException reaches the caller.
        try {
            final int firstTwoBytes = reader.readUnsignedShort();
            // Stops before scanning segments when the first short is neither a JPEG start nor a
            // TIFF byte-order mark. The log message is built only when logging is enabled for the
            // tag.
            if (!isJpegOrByteOrderMark(firstTwoBytes)) {
                if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 13), 3)) {
                    LogWrapper.info(StringDecoder.decode(new byte[]{}, 202),
                            ByteDecoder.decode(new byte[]{}, 140) + firstTwoBytes);
                }
                return -1;
            }

            // Leaves the reader positioned at the first byte of the EXIF payload, so the next
            // readBytes call copies exactly that payload.
            final int exifSegmentLength = seekExifSegment(reader);
            if (exifSegmentLength == -1) {
                if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 44), 3)) {
                    LogWrapper.info(ByteDecoder.decode(new byte[]{}, 248), ByteDecoder.decode(new byte[]{}, 164));
                }
                return -1;
            }

            // The pool array may be longer than requested. That is why exifSegmentLength travels
            // with it, limiting both the copy and the later parsing to the segment's bytes.
            byte[] os = byteArrayPool.get(exifSegmentLength, byte[].class);
            try {
                // Returning inside try still runs finally, so the array goes back to the pool on
                // success, on a -1 result and on an exception.
                return readExifData(reader, os, exifSegmentLength);
            } finally {
                byteArrayPool.put(os);
            }
        } catch (final DataReader.EndOfDataException eode) {
            // Not enough data to read the orientation.
            return -1;
        }
    }

    /**
     * Finds EXIF_SEGMENT_TYPE and returns the corresponding length.
     *
     * @throws IOException if the segment size cannot be retrieved.
     */
    private int seekExifSegment(DataReader reader)
            throws IOException {
        // Each pass handles one marker segment, made of an FF prefix byte, an id byte and a
        // two-byte length. Skipped segments are passed over until the EXIF id, a scan start or an
        // end marker is found.
        while (true) {
            // Returns a short holding 0 to 255, so the comparison with 0xFF is unsigned.
            final short segmentType = reader.readUnsignedByte();
            if (segmentType != MARKER_PREFIX) {
                if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 25), 3)) {
                    LogWrapper.info(StringDecoder.decode(new byte[]{}, 101),
                            ByteDecoder.decode(new byte[]{}, 90) + segmentType);
                }
                // Any byte other than the prefix means the data is no longer on a segment
                // boundary, so the search gives up.
                return -1;
            }

            final short segmentId = reader.readUnsignedByte();

            // Start of scan: image data follows, so stop searching.
            if (segmentId == SOS_MARKER) {
                return -1;
            }

            // EOI marker indicating the end of a JPEG image.
            if (segmentId == EOI_MARKER) {
                if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 24), 3)) {
                    LogWrapper.info(ByteDecoder.decode(new byte[]{}, 250), ByteDecoder.decode(new byte[]{}, 64));
                }
                return -1;
            }

            // The length field counts its own two bytes. A field of 0x0010 (16) therefore leaves
            // 14 payload bytes, and a field below 2 makes the value negative.
            final int segmentLength = reader.readUnsignedShort() - 2; // Segment length includes size bytes, but not the segment id bytes.

            if (segmentId != EXIF_SEGMENT_TYPE) {
                // For a stream, skip returns 0 on a negative count, so a negative segmentLength
                // never equals the skipped amount and the method returns -1.
                final long skipped = reader.skip(segmentLength);
                // A short skip means the data ended inside the segment, so no EXIF segment can
                // follow.
                if (skipped != segmentLength) {
                    if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 210), 3)) {
                        String tag = ByteDecoder.decode(new byte[]{}, 165);
                        StringBuilder builder = new StringBuilder();
                        Utils.appendDecoded(new byte[]{}, 113, builder, segmentId);
                        Utils.appendDecodedNumber(new byte[]{}, 65, builder, segmentLength);
                        LogWrapper.info(tag,
                                builder.append(StringDecoder.decode(new byte[]{}, 98)).append(skipped).toString());
                    }
                    return -1;
                }
            } else {
                // The value returned is the payload size after the length field. readOrientation
                // sizes its array from it.
                return segmentLength;
            }
        }
    }

    private int readExifData(DataReader reader, byte[] exifData, int exifDataLength)
            throws IOException {
        // The reader's position has to sit at the start of the EXIF payload, as seekExifSegment
        // leaves it.
        final int read = reader.readBytes(exifData, exifDataLength);

        // A partial read, or -1 from an empty ByteBuffer, means the segment is cut off. The
        // orientation is then reported as unknown rather than parsed from incomplete data.
        if (read != exifDataLength) {
            if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 248), 3)) {
                String tag = StringDecoder.decode(new byte[]{}, 134);
                StringBuilder builder = new StringBuilder();
                Utils.appendDecodedNumber(new byte[]{}, 17, builder, exifDataLength);
                LogWrapper.info(tag,
                        builder.append(StringDecoder.decode(new byte[]{}, 228)).append(read).toString());
            }
            return -1;
        }

        // The payload must begin with the preamble bytes before its contents are treated as a TIFF
        // header.
        final boolean hasJpegMxmHeader = hasExifHeader(exifData, exifDataLength);

        if (!hasJpegMxmHeader) {
            if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 115), 3)) {
                LogWrapper.info(ByteDecoder.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 125));
            }
            return -1;
        }

        // The buffer is limited to exifDataLength, so stale bytes past that point in a larger
        // pooled array are never read.
        return readExifOrientation(new OrderedBuffer(exifData, exifDataLength));
    }

    private boolean hasExifHeader(byte[] exifData, int exifDataLength) {
        // The payload must be strictly longer than the preamble, so at least one byte follows it.
        // A null array also fails.
        boolean result =
                exifData != null && (exifDataLength > JPEG_EXIF_SEGMENT_PREAMBLE_BYTES.length);

        if (result) {

            // Compares each preamble byte at the same index and stops at the first difference.
            for (int i = 0; i < JPEG_EXIF_SEGMENT_PREAMBLE_BYTES.length; i++) {
                if (exifData[i] != JPEG_EXIF_SEGMENT_PREAMBLE_BYTES[i]) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Moves to the orientation exif tag and returns the value
     */
    private static int readExifOrientation(OrderedBuffer tiffHeaderBuffer) {
        // Read the TIFF magic number.
        final int magicNumberOffset = ByteDecoder.decode(new byte[]{}, 232).length();
        // readShortAt returns -1 if the buffer is too short, and -1 falls into the default branch
        // below.
        final short magicNumber = tiffHeaderBuffer.readShortAt(magicNumberOffset);

        final ByteOrder byteOrder;
        // The byte-order mark reads the same in either order, so it can be checked before any
        // order is set on the buffer.
        switch (magicNumber) {
            case INTEL_TIFF_MAGIC_NUMBER:
                byteOrder = ByteOrder.LITTLE_ENDIAN;
                break;
            case BIG_ENDIAN_TAG:
                byteOrder = ByteOrder.BIG_ENDIAN;
                break;
            default:
                if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 62), 3)) {
                    LogWrapper.info(StringDecoder.decode(new byte[]{}, 191),
                            ByteDecoder.decode(new byte[]{}, 145) + magicNumber);
                }
                // An unrecognised mark is logged and parsing goes on in big-endian order rather
                // than stopping.
                byteOrder = ByteOrder.BIG_ENDIAN;
                break;
        }
        // All following readShortAt and readIntAt calls use this order; the OrderedBuffer keeps it
        // as state.
        tiffHeaderBuffer.setByteOrder(byteOrder);

        //  Read the tiff offset of the first Image File Directory
        final int firstIfdOffset = tiffHeaderBuffer.readIntAt(magicNumberOffset + 4);

        // Move to tiff header start
        int seenBytes = magicNumberOffset + firstIfdOffset;

        // Getting entries count
        final short numberOfEntries = tiffHeaderBuffer.readShortAt(seenBytes);

        // Each entry is 12 bytes.
        for (int i = 0; i < numberOfEntries; i++) {
            // Entry i starts 2 bytes after the directory start, past the count field, plus 12
            // bytes per earlier entry.
            final int entryOffset = getEntryOffset(seenBytes, i);
            // The tag is read in the byte order chosen above. A -1 from an out-of-range read never
            // equals ORIENTATION_TAG_TYPE, so such entries are skipped.
            final short tagOrientation = tiffHeaderBuffer.readShortAt(entryOffset);

            // only want ORIENTATION_TAG_TYPE
            if (tagOrientation != ORIENTATION_TAG_TYPE) {
                continue;
            }

            // The format code sits 2 bytes into the entry and indexes BYTES_PER_FORMAT. Codes
            // outside 1 to 12 would index a wrong or missing slot, so those entries are skipped.
            final short readDataFormatEntry = tiffHeaderBuffer.readShortAt(entryOffset + 2);
            if (readDataFormatEntry < 1 || readDataFormatEntry > 12
                    || readDataFormatEntry >= BYTES_PER_FORMAT.length) {
                if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 191), 3)) {
                    LogWrapper.info(StringDecoder.decode(new byte[]{}, 239),
                            StringDecoder.decode(new byte[]{}, 121) + readDataFormatEntry);
                }
                continue;
            }

            // The component count sits 4 bytes into the entry. A negative value, including the -1
            // returned for an out-of-range read, is skipped.
            final int readComponentCountEntry = tiffHeaderBuffer.readIntAt(entryOffset + 4);
            if (readComponentCountEntry < 0) {
                if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 194), 3)) {
                    LogWrapper.info(StringDecoder.decode(new byte[]{}, 125), StringDecoder.decode(new byte[]{}, 148));
                }
                continue;
            }

            // The diagnostic line is built only when debug logging is on, so the StringBuilder
            // work costs nothing otherwise.
            if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 195), 3)) {
                String tag = StringDecoder.decode(new byte[]{}, 70);
                StringBuilder builder = new StringBuilder();
                Utils.appendDecoded(new byte[]{}, 101, builder, i);
                Utils.appendDecoded(new byte[]{}, 91, builder, tagOrientation);
                Utils.appendDecoded(new byte[]{}, 58, builder, readDataFormatEntry);
                LogWrapper.info(tag,
                        builder.append(StringDecoder.decode(new byte[]{}, 98)).append(readComponentCountEntry).toString());
            }

            final int byteCount = readComponentCountEntry + BYTES_PER_FORMAT[readDataFormatEntry];

            // Only entries whose byte count is at most 4 are read. The value is read from the
            // entry's own 4-byte value field rather than from an offset pointing elsewhere.
            if (byteCount > 4) {
                if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 29), 3)) {
                    LogWrapper.info(ByteDecoder.decode(new byte[]{}, 114),
                            ByteDecoder.decode(new byte[]{}, 34) + readDataFormatEntry);
                }
                continue;
            }

            // The value field follows the tag (2 bytes), the format (2) and the count (4), so it
            // starts 8 bytes into the entry.
            final int tagValueOffset = entryOffset + 8;
            // Rejects a value offset outside the buffer. A negative offset can only come from int
            // overflow in the sums above.
            if (tagValueOffset < 0 || tagValueOffset > tiffHeaderBuffer.remaining()) {
                if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 39), 3)) {
                    String tag = StringDecoder.decode(new byte[]{}, 115);
                    StringBuilder builder = new StringBuilder();
                    Utils.appendDecoded(new byte[]{}, 243, builder, tagValueOffset);
                    LogWrapper.info(tag,
                            builder.append(StringDecoder.decode(new byte[]{}, 162)).append(tagOrientation).toString());
                }
                continue;
            }

            // The whole value, byteCount bytes from tagValueOffset, must fit inside the segment's
            // length, or the entry is skipped.
            if (byteCount < 0 || byteCount + tagValueOffset > tiffHeaderBuffer.remaining()) {
                if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 51), 3)) {
                    LogWrapper.info(ByteDecoder.decode(new byte[]{}, 172),
                            ByteDecoder.decode(new byte[]{}, 106) + tagOrientation);
                }
                continue;
            }

            // Returns the first matching entry that passes every check. The value is read as a
            // short in the TIFF byte order, or -1 if those two bytes fall outside the buffer.
            return tiffHeaderBuffer.readShortAt(tagValueOffset);
        }

        // Reached when the directory has no valid orientation entry, or when its entry count could
        // not be read.
        return -1;
    }

    /**
     * Entries are fixed 12-byte records after a 2-byte count. For seenBytes 14 and i 1 the result
     * is 14 + 2 + 12 = 28.
     */
    private static int getEntryOffset(int seenBytes, int i) {
        return seenBytes + 2 + i * 12;
    }

    public final void checkNumberFormat() {
        char[] digits = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int length = digits.length;
        int digitState = 0;
        try {
            int index;
            if (digits[0] == '-' || digits[0] == '+') {
                length--;
                index = 1;
            } else {
                index = 0;
            }
            if (new Random().nextBoolean()) {
                long value = 0L;
                int dotSeen = 0;
                for (; length > 0; length--) {
                    int c = digits[index];
                    if (c != '0') {
                        if (c >= '1' && c <= '9') {
                            c -= '0';
                            if (digitState != 1 || value != 0L) {
                                digitState++;
                            }
                            value = value * 10L + c;
                        } else if (c == '.') {
                            if (dotSeen != 0) {
                                throw new NumberFormatException();
                            }
                            dotSeen = 1;
                        } else {
                            if (!Character.isDigit((char) c)) {
                                if (c != 'e' && c != 'E') {
                                    throw new NumberFormatException();
                                }
                                break;
                            }
                            c = Character.digit((char) c, 10);
                            if (c == 0) {
                                if (digitState == 0) {
                                    digitState = 1;
                                } else if (value != 0L) {
                                    value *= 10L;
                                    digitState++;
                                }
                            } else {
                                if (digitState != 1 || value != 0L) {
                                    digitState++;
                                }
                                value = value * 10L + c;
                            }
                        }
                    } else if (digitState != 0) {
                        if (value != 0L) {
                            value *= 10L;
                            digitState++;
                        }
                    } else {
                        digitState = 1;
                    }
                    index++;
                }
                if (digitState == 0) {
                    throw new NumberFormatException();
                }
                return;
            }
            char[] kept = new char[length];
            int digitCount = 0;
            int keptCount = 0;
            while (length > 0) {
                char c = digits[index];
                if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                    if (c != '0' && Character.digit(c, 10) != 0) {
                        if (digitCount != 1 || keptCount != 0) {
                            digitCount++;
                        }
                        kept[keptCount++] = c;
                    } else if (digitCount == 0) {
                        kept[keptCount] = c;
                        digitCount = 1;
                    } else if (keptCount != 0) {
                        kept[keptCount++] = c;
                        digitCount++;
                    }
                    index++;
                    length--;
                    continue;
                }
                if (c == '.') {
                    if (digitState != 0) {
                        throw new NumberFormatException();
                    }
                    digitState = 1;
                    index++;
                    length--;
                    continue;
                }
                if (c != 'e' && c != 'E') {
                    throw new NumberFormatException();
                }
                break;
            }
            if (digitCount == 0) {
                throw new NumberFormatException();
            }
        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
            throw new NumberFormatException();
        }
    }

    /**
     * A sequential source of big-endian values. Each call consumes what it reads, so callers must
     * follow the file's layout in order.
     */
    public interface DataReader {
        /**
         * Returns the next byte as 0 to 255. Running out of data raises EndOfDataException instead
         * of returning a sentinel.
         */
        short readUnsignedByte() throws IOException;

        /**
         * Combines two bytes with the first as the high byte, so FF D8 gives 0xFFD8.
         */
        int readUnsignedShort() throws IOException;

        /**
         * Skips until specified byte offset has been reached
         */
        long skip(long total) throws IOException;

        /**
         * Reads up to {@code byteCount} from data.
         */
        int readBytes(byte[] buffer, int byteCount) throws IOException;

        /**
         * Represents when the data source does not have any data remaining.
         */
        public final class EndOfDataException extends IOException {
            public static double sUnusedDouble;
            private static int sUnusedInt;
            private static final long serialVersionUID = 1L;
            public static char sUnusedChar;
            private long unusedLong;

            /**
             * Extends IOException, so it passes through the readers' throws clauses.
             * parseImageType and readOrientation catch it by type and return UNKNOWN or -1.
             */
            public EndOfDataException() {
                super(StringDecoder.decode(new byte[]{}, 235));
            }

            public static void checkNumberFormat() {
                char[] digits = "abcdefthijklmnopqrstuvwxyz".toCharArray();
                int length = digits.length;
                int digitState = 0;
                try {
                    int index;
                    if (digits[0] == '-' || digits[0] == '+') {
                        length--;
                        index = 1;
                    } else {
                        index = 0;
                    }
                    if (new Random().nextBoolean()) {
                        long value = 0L;
                        int dotSeen = 0;
                        for (; length > 0; length--) {
                            int c = digits[index];
                            if (c != '0') {
                                if (c >= '1' && c <= '9') {
                                    c -= '0';
                                    if (digitState != 1 || value != 0L) {
                                        digitState++;
                                    }
                                    value = value * 10L + c;
                                } else if (c == '.') {
                                    if (dotSeen != 0) {
                                        throw new NumberFormatException();
                                    }
                                    dotSeen = 1;
                                } else {
                                    if (!Character.isDigit((char) c)) {
                                        if (c != 'e' && c != 'E') {
                                            throw new NumberFormatException();
                                        }
                                        break;
                                    }
                                    c = Character.digit((char) c, 10);
                                    if (c == 0) {
                                        if (digitState == 0) {
                                            digitState = 1;
                                        } else if (value != 0L) {
                                            value *= 10L;
                                            digitState++;
                                        }
                                    } else {
                                        if (digitState != 1 || value != 0L) {
                                            digitState++;
                                        }
                                        value = value * 10L + c;
                                    }
                                }
                            } else if (digitState != 0) {
                                if (value != 0L) {
                                    value *= 10L;
                                    digitState++;
                                }
                            } else {
                                digitState = 1;
                            }
                            index++;
                        }
                        if (digitState == 0) {
                            throw new NumberFormatException();
                        }
                        return;
                    }
                    char[] kept = new char[length];
                    int digitCount = 0;
                    int keptCount = 0;
                    while (length > 0) {
                        char c = digits[index];
                        if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                            if (c != '0' && Character.digit(c, 10) != 0) {
                                if (digitCount != 1 || keptCount != 0) {
                                    digitCount++;
                                }
                                kept[keptCount++] = c;
                            } else if (digitCount == 0) {
                                kept[keptCount] = c;
                                digitCount = 1;
                            } else if (keptCount != 0) {
                                kept[keptCount++] = c;
                                digitCount++;
                            }
                            index++;
                            length--;
                            continue;
                        }
                        if (c == '.') {
                            if (digitState != 0) {
                                throw new NumberFormatException();
                            }
                            digitState = 1;
                            index++;
                            length--;
                            continue;
                        }
                        if (c != 'e' && c != 'E') {
                            throw new NumberFormatException();
                        }
                        break;
                    }
                    if (digitCount == 0) {
                        throw new NumberFormatException();
                    }
                } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
                    throw new NumberFormatException();
                }
            }

            private final void awaitQueue() {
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
                            return;
                        }
                        leader = Thread.currentThread();
                        try {
                            available.awaitNanos(1L);
                        } finally {
                            leader = null;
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
    }

    /**
     * Adapts an InputStream to DataReader. It turns end of stream into EndOfDataException for
     * single-byte reads, and for readBytes when nothing at all could be read.
     */
    public static final class StreamReader implements DataReader {
        private static float scratchFloat;
        private static int scratchIndex;
        public float scratchValue;

        /**
         * Shared with the caller. These methods move its position forward and never close or reset
         * it.
         */
        private final InputStream is;

        public StreamReader(InputStream is) {
            this.is = is;
        }

        public static void packBits() {
            byte[] bytes = "abcd".getBytes();
            int length = bytes.length;
            int[] masks = {};
            byte[] packed = new byte[bytes.length];
            int end = length + 0;
            long carry = 10L;
            int shift = 2;
            int index = 0;
            int bitsLeft = 8;
            int out = 0;
            int groups = 0;
            while (index < end) {
                int next = index + 1;
                long bits = carry | (long) (bytes[index] & 0xff) << shift;
                shift += 8;
                int offset = 0 - bitsLeft;
                packed[out] |= 0;
                int j;
                for (j = offset; j < 8; j += 8) {
                    out++;
                    long previous = packed[out];
                    packed[out] = (byte) (bits >> j - 8 & masks[8] | previous);
                }
                out++;
                packed[out] = (byte) (packed[out] | (masks[j] & bits) << 8 - j);
                packed[out] = (byte) (packed[out] | (masks[bitsLeft] & bits) << 1);
                long shifted = bits >> bitsLeft;
                int high = out + 1;
                packed[high] = (byte) (packed[high] | 0xffL & shifted);
                carry = shifted >> 8;
                offset -= 8;
                out = high + 1;
                packed[out] = (byte) (packed[out] | masks[offset] & carry);
                bitsLeft = -(offset - 8);
                groups++;
                int remainder = groups % 2;
                index = next;
                if (remainder == 0) {
                    shift = 0;
                    bitsLeft = 0;
                }
            }
        }

        @Override
        public short readUnsignedByte() throws IOException {
            // InputStream.read returns 0 to 255, or -1 at end of stream. Only -1 is turned into an
            // exception.
            final int readByte = is.read();
            if (readByte == -1) {
                throw new EndOfDataException();
            }
            return (short) readByte;
        }

        @Override
        public int readUnsignedShort() throws IOException {
            // Java evaluates the left operand first, so the first byte read becomes the high byte.
            // Swapping the operands would flip the byte order.
            return (readUnsignedByte() << 8) | readUnsignedByte();
        }

        public final void validateDatePattern() {
            HashMap map = new HashMap<>();
            for (int i = 0; i < 7; i++) {
                char letter = "abcdefg".charAt(i);
                if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                    int end;
                    for (end = i + 1; end < 7 && "abcdefg".charAt(end) == letter; end++) {}
                    int count = end - i;
                    if (letter == 'p') {
                        int nextCount;
                        if (end < 7) {
                            letter = "abcdefg".charAt(end);
                            if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                                int padEnd;
                                for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == letter; padEnd++) {}
                                nextCount = padEnd - end;
                                end = padEnd;
                            } else {
                                nextCount = count;
                                count = 0;
                            }
                        } else {
                            nextCount = count;
                            count = 0;
                        }
                        if (count == 0) {
                            throw new IllegalArgumentException(Utils.concat("Pad letter 'p' must be followed by valid pad pattern: ",
                                    "abcdefg"));
                        }
                        count = nextCount;
                    }
                    TemporalField field = (TemporalField) map.get(letter);
                    if (letter == 'x') {
                        if (count > 5) {
                            throw new IllegalArgumentException(Utils.concatChar("Too many pattern letters: ", letter));
                        }
                        if (count != 1) {
                            int parity = count % 2;
                        }
                    } else if (letter == 'W') {
                        if (count > 1) {
                            throw new IllegalArgumentException(Utils.concatChar("Too many pattern letters: ", letter));
                        }
                    } else if (letter == 'w') {
                        if (count > 2) {
                            throw new IllegalArgumentException(Utils.concatChar("Too many pattern letters: ", letter));
                        }
                    } else if (letter != 'Y') {
                        throw new IllegalArgumentException(Utils.concatChar("Unknown pattern letter: ", letter));
                    }
                    i = end - 1;
                } else {
                    if (letter == '\'') {
                        i++;
                        int end;
                        for (end = i; end < 7; end++) {
                            if ("abcdefg".charAt(end) == '\'') {
                                int next = end + 1;
                                if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                                    break;
                                }
                                end = next;
                            }
                        }
                        if (end >= 7) {
                            throw new IllegalArgumentException(Utils.concat("Pattern ends with an incomplete string literal: ",
                                    "abcdefg"));
                        }
                        "abcdefg".substring(i, end);
                        i = end;
                        continue;
                    }
                    if (letter == '{' || letter == '}' || letter == '#') {
                        throw new IllegalArgumentException(Utils.wrapChar("Pattern includes reserved character: '",
                                letter, "'"));
                    }
                }
            }
        }

        public final void validateChoicePattern() {
            StringBuffer[] segments = new StringBuffer[2];
            for (int i = 0; i < 2; i++) {
                segments[i] = new StringBuffer();
            }
            double[] limits = new double[30];
            String[] formats = new String[30];
            double limit = 0.0;
            double previousLimit = Double.NaN;
            int part = 0;
            int count = 0;
            int inQuote = 0;
            for (int i = 0; i < 11; i++) {
                char ch = "abcdefghijk".charAt(i);
                if (ch == '\'') {
                    int next = i + 1;
                    if (next < 11 && "abcdefghijk".charAt(next) == ch) {
                        segments[part].append(ch);
                        i = next;
                    } else {
                        inQuote ^= 1;
                    }
                } else if (inQuote != 0) {
                    segments[part].append(ch);
                } else if (ch != '<' && ch != '#' && ch != '\u2264') {
                    if (ch == '|') {
                        limits[count] = limit;
                        formats[count] = segments[1].toString();
                        count++;
                        segments[1].setLength(0);
                        previousLimit = limit;
                        part = 0;
                    } else {
                        segments[part].append(ch);
                    }
                } else {
                    if (segments[0].length() == 0) {
                        throw new IllegalArgumentException();
                    }
                    try {
                        String text = segments[0].toString();
                        if (text.equals("")) {
                            limit = Double.POSITIVE_INFINITY;
                        } else if (text.equals("")) {
                            limit = Double.NEGATIVE_INFINITY;
                        } else {
                            limit = Double.parseDouble(segments[0].toString());
                        }
                    } catch (Exception e) {
                        throw new IllegalArgumentException();
                    }
                    if (ch == '<' && limit != Double.POSITIVE_INFINITY) {
                        int sign = limit > Double.NEGATIVE_INFINITY ? 1 : limit == Double.NEGATIVE_INFINITY ? 0 : -1;
                    }
                    if (limit <= previousLimit) {
                        throw new IllegalArgumentException();
                    }
                    segments[0].setLength(0);
                    part = 1;
                }
            }
            if (part == 1) {
                limits[count] = limit;
                formats[count] = segments[1].toString();
            }
        }

        @Override
        public long skip(long total) throws IOException {
            // A negative count skips nothing and returns 0. seekExifSegment then sees a mismatch
            // for a negative segment length.
            if (total < 0) {
                return 0;
            }

            // InputStream.skip may skip less than asked, so the loop repeats until the whole count
            // is skipped or the stream ends.
            long toSkip = total;
            while (toSkip > 0) {
                long skipped = is.skip(toSkip);
                if (skipped > 0) {
                    toSkip -= skipped;
                } else {
                    // Skip has no specific contract as to what happens when you reach the end of
                    // the stream. To differentiate between temporarily not having more data and
                    // having finished the stream, we read a single byte when we fail to skip any
                    // amount of data.
                    int testEofByte = is.read();
                    if (testEofByte == -1) {
                        break;
                    } else {
                        // The byte that was read counts as one byte skipped, so the loop continues
                        // with one fewer.
                        toSkip--;
                    }
                }
            }

            // Returns the bytes actually skipped; it is less than total only when the stream ended
            // first.
            return total - toSkip;
        }


        @Override
        public int readBytes(byte[] buffer, int byteCount) throws IOException {
            // Fills the buffer from offset 0. Each loop writes at byteCount - toRead, right after
            // what is already stored.
            int toRead = byteCount;
            int read = 0;
            // read may return fewer bytes than asked. The loop keeps reading until the count is
            // reached or read returns -1.
            while (toRead > 0 && ((read = is.read(buffer, byteCount - toRead, toRead)) != -1)) {
                toRead -= read;
            }
            // Nothing could be read before the end of the stream.
            if (toRead == byteCount && read == -1) {
                // Thrown only if end of stream came before any byte was read. A partial fill is
                // returned as a count instead.
                throw new EndOfDataException();
            }
            // The number of bytes stored, which can be less than byteCount. If 10 are asked for
            // and the stream holds 6, the result is 6 and readExifData rejects the segment.
            return byteCount - toRead;
        }
    }

    /**
     * Adapts a ByteBuffer to DataReader, reading from its current position and moving it forward.
     */
    public static final class ByteBufferReader implements DataReader {
        private static char scratchChar;
        public int[] scratchArray;
        /**
         * Not copied, so reads here move the caller's buffer position.
         */
        private final ByteBuffer byteBuffer;

        public ByteBufferReader(ByteBuffer byteBuffer) {
            this.byteBuffer = byteBuffer;
            // Sets the caller's buffer to big-endian. The setting stays in place after parsing.
            byteBuffer.order(ByteOrder.BIG_ENDIAN);
        }

        private static void readTempApkChunks() {
            InputStream stream;
            try {
                stream = new FileInputStream("temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                stream = null;
            }
            int consumed = 0;
            try {
            while (true) {
                int remaining = 5 - consumed;
                if (remaining <= 0) {
                    return;
                }
                consumed += Math.min(remaining, 5);
                if (Utils.availableCount() < 5) {
                    return;
                }
                if (stream != null) {
                    try {
                        if (stream.available() <= 0) {
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        public static void updateCipherFromApk() {
            Cipher cipher = null;
            InputStream stream;
            try {
                stream = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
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
            byte[] chunk = new byte[512];
            int produced = 0;
            while (produced == 0) {
                int read;
                try {
                    read = stream.read(chunk);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                if (read == -1) {
                    return;
                }
                output = cipher.update(chunk, 0, read);
                if (output != null) {
                    produced = output.length;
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

        private final void printSignerInfo() {
            boolean verbose = Utils.isVerbose();
            File apkFile = new File("/temp/apk");
            try {
                com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
                boolean verified = result.isVerified();
                if (verified) {
                    ArrayList list = new ArrayList<>(result.getSignerCertificates());
                    if (verbose) {
                        System.out.println("using");
                        System.out.println(" using v1 scheme (JAR signing): ");
                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                        System.out.println("Number of signers: " + list.size());
                        Iterator iterator = list.iterator();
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
                            System.out.println("Signer #" + signerNumber + " key size (bits): "
                                    + (bitLength != -1 ? String.valueOf(bitLength) : ""));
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

        private final void readProviderConfig() {
            String message = null;
            BufferedReader reader;
            try {
                reader = new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            ArrayList list = new ArrayList<>();
            String line;
            try {
                line = reader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                line = null;
            }
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (line == null) {
                return;
            }
            int commentStart = line.indexOf('#');
            String className = (commentStart >= 0 ? line.substring(0, commentStart) : line).trim();
            int length = className.length();
            if (length != 0) {
                if (className.indexOf(' ') >= 0 || className.indexOf('\t') >= 0) {
                    message = "Illegal configuration-file syntax";
                }
                int firstCodePoint = className.codePointAt(0);
                if (!Character.isJavaIdentifierStart(firstCodePoint)) {
                    message = "Illegal provider-class name: ";
                }
                int codePoint;
                for (int position = Character.charCount(firstCodePoint); position < length; position += Character.charCount(codePoint)) {
                    codePoint = className.codePointAt(position);
                    if (!Character.isJavaIdentifierPart(codePoint) && codePoint != '.') {
                        message = "Illegal provider-class name: ";
                    }
                }
                list.add(className);
                System.out.println(message);
            }
        }

        @Override
        public short readUnsignedByte() throws EndOfDataException {
            // Checks remaining first so the error is EndOfDataException, not ByteBuffer's
            // BufferUnderflowException. Both parsing paths catch EndOfDataException.
            if (byteBuffer.remaining() < 1) {
                throw new EndOfDataException();
            }
            // ByteBuffer.get returns a signed byte. Masking with 0xFF turns 0xFF into 255 rather
            // than -1.
            return (short) (byteBuffer.get() & BYTE_MASK);
        }

        @Override
        public int readUnsignedShort() throws EndOfDataException {
            // As in StreamReader, the left call runs first, so the first byte is the high byte.
            return (readUnsignedByte() << 8) | readUnsignedByte();
        }

        public final void parseArrayTypeName() {
            String name = "[com.android.haha";
            HashMap map = Utils.mapOf("[com.android.haha", "are u s");
            StringBuilder builder = new StringBuilder();
            int start = 0;
            while (name.charAt(0) == '[') {
                name = name.substring(1);
                builder.append("[]");
            }
            if (name.charAt(0) == 'L' && Utils.charFromEnd(name, 1) == ';') {
                name = Utils.stripEnds(name, 1, 1);
            }
            if (map.containsKey(name)) {
                name = (String) map.get(name);
            }
            int lastDot = name.lastIndexOf('.');
            int dollar = name.indexOf('$', lastDot != -1 ? lastDot + 1 : start);
            String simpleName = name.substring(lastDot + 1);
            if (dollar != -1) {
                simpleName.replace('$', '.');
            }
        }

        @Override
        public long skip(long total) {
            // The skip is capped at the bytes left, so it stops at the buffer's limit. The return
            // value lets callers detect a short skip.
            int toSkip = (int) Math.min(byteBuffer.remaining(), total);
            ((Buffer) byteBuffer).position(byteBuffer.position() + toSkip);
            return toSkip;
        }

        @Override
        public int readBytes(byte[] buffer, int byteCount) {
            // Copies at most what is left in the buffer. A partial copy returns its true count so
            // readExifData can spot a cut-off segment.
            int toRead = Math.min(byteCount, byteBuffer.remaining());
            if (toRead == 0) {
                // Returns -1 instead of throwing when the buffer is empty. readExifData treats
                // this as a length mismatch.
                return -1;
            }
            // Always writes from index 0 of the target array; the segment array is used for
            // nothing else.
            byteBuffer.get(buffer, 0 /*offset*/, toRead);
            return toRead;
        }
    }

    /**
     * Random-access reads over the EXIF payload at absolute offsets, in a byte order the caller
     * may change. Out-of-range reads return -1 instead of throwing.
     */
    public static final class OrderedBuffer {
        public long scratchLong;
        /**
         * Only absolute-index gets are used, so the position stays 0. remaining() therefore equals
         * the limit set at construction, which is the payload length.
         */
        private final ByteBuffer tiffHeaderBuffer;

        public OrderedBuffer(byte[] buffer, int length) {
            // The limit is the payload length, not the array length. Extra bytes in a pooled array
            // lie outside every bounds check. Reads start out big-endian until setByteOrder is
            // called.
            tiffHeaderBuffer = (ByteBuffer) ((Buffer) ByteBuffer.wrap(buffer).order(ByteOrder.BIG_ENDIAN)).limit(length);
        }

        public static void validateChoicePattern() {
            StringBuffer[] segments = new StringBuffer[2];
            for (int i = 0; i < 2; i++) {
                segments[i] = new StringBuffer();
            }
            double[] limits = new double[30];
            String[] formats = new String[30];
            double limit = 0.0;
            double previousLimit = Double.NaN;
            int part = 0;
            int count = 0;
            int inQuote = 0;
            for (int i = 0; i < 11; i++) {
                char ch = "abcdefghijk".charAt(i);
                if (ch == '\'') {
                    int next = i + 1;
                    if (next < 11 && "abcdefghijk".charAt(next) == ch) {
                        segments[part].append(ch);
                        i = next;
                    } else {
                        inQuote ^= 1;
                    }
                } else if (inQuote != 0) {
                    segments[part].append(ch);
                } else if (ch != '<' && ch != '#' && ch != '\u2264') {
                    if (ch == '|') {
                        limits[count] = limit;
                        formats[count] = segments[1].toString();
                        count++;
                        segments[1].setLength(0);
                        previousLimit = limit;
                        part = 0;
                    } else {
                        segments[part].append(ch);
                    }
                } else {
                    if (segments[0].length() == 0) {
                        throw new IllegalArgumentException();
                    }
                    try {
                        String text = segments[0].toString();
                        if (text.equals("")) {
                            limit = Double.POSITIVE_INFINITY;
                        } else if (text.equals("")) {
                            limit = Double.NEGATIVE_INFINITY;
                        } else {
                            limit = Double.parseDouble(segments[0].toString());
                        }
                    } catch (Exception e) {
                        throw new IllegalArgumentException();
                    }
                    if (ch == '<' && limit != Double.POSITIVE_INFINITY) {
                        int sign = limit > Double.NEGATIVE_INFINITY ? 1 : limit == Double.NEGATIVE_INFINITY ? 0 : -1;
                    }
                    if (limit <= previousLimit) {
                        throw new IllegalArgumentException();
                    }
                    segments[0].setLength(0);
                    part = 1;
                }
            }
            if (part == 1) {
                limits[count] = limit;
                formats[count] = segments[1].toString();
            }
        }

        /**
         * Returns true if there are at least {@code byteCount} bytes between {@code currentPosition} and the
         * end of the buffer.
         */
        private boolean hasBytesAvailable(int currentPosition, int byteCount) {
            final int bytesAvailable = tiffHeaderBuffer.remaining();
            // Relies on the position being 0, so remaining() is the total length. With length 20,
            // offset 18 fits 2 bytes but offset 19 does not, and negative offsets are refused.
            return currentPosition >= 0 && bytesAvailable - currentPosition >= byteCount;
        }

        /**
         * Returns the short at the given position or -1 if there is insufficient length remaining.
         */
        public short readShortAt(int byteOffset) {
            // The -1 sentinel cannot be told apart from a stored 0xFFFF. Callers treat -1 as "no
            // such tag" or "unknown mark".
            return hasBytesAvailable(byteOffset, Short.SIZE / Byte.SIZE)
                    ? tiffHeaderBuffer.getShort(byteOffset) : (short) -1;
        }

        /**
         * Sets the current read order.
         *
         * @param byteOrder The {@link ByteOrder} with which to read subsequent data.
         * @see ByteBuffer#order(ByteOrder)
         */
        public void setByteOrder(ByteOrder byteOrder) {
            // Changes how every later readShortAt and readIntAt call combines bytes. The TIFF
            // header's own mark reads the same either way.
            tiffHeaderBuffer.order(byteOrder);
        }

        /**
         * Returns the integer at the given position, or -1 if there is insufficient length remaining.
         */
        public int readIntAt(int byteOffset) {
            // A stored value of -1 looks the same as a failed read. readExifOrientation skips
            // negative component counts for either cause.
            return hasBytesAvailable(byteOffset, Integer.SIZE / Byte.SIZE)
                    ? tiffHeaderBuffer.getInt(byteOffset) : -1;
        }

        public int remaining() {
            // Reports the payload length, since the position never moves. readExifOrientation
            // checks value offsets against it.
            return tiffHeaderBuffer.remaining();
        }

        public final void readArpCache() {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                do {
                    line = br.readLine();
                } while (line != null && line.split(" +").length < 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        public final void packBits() {
            byte[] bytes = "abcd".getBytes();
            int length = bytes.length;
            int[] masks = {};
            byte[] packed = new byte[bytes.length];
            int end = length + 0;
            long carry = 10L;
            int shift = 2;
            int index = 0;
            int bitsLeft = 8;
            int out = 0;
            int groups = 0;
            while (index < end) {
                int next = index + 1;
                long bits = carry | (long) (bytes[index] & 0xff) << shift;
                shift += 8;
                int offset = 0 - bitsLeft;
                packed[out] |= 0;
                int j;
                for (j = offset; j < 8; j += 8) {
                    out++;
                    long previous = packed[out];
                    packed[out] = (byte) (bits >> j - 8 & masks[8] | previous);
                }
                out++;
                packed[out] = (byte) (packed[out] | (masks[j] & bits) << 8 - j);
                packed[out] = (byte) (packed[out] | (masks[bitsLeft] & bits) << 1);
                long shifted = bits >> bitsLeft;
                int high = out + 1;
                packed[high] = (byte) (packed[high] | 0xffL & shifted);
                carry = shifted >> 8;
                offset -= 8;
                out = high + 1;
                packed[out] = (byte) (packed[out] | masks[offset] & carry);
                bitsLeft = -(offset - 8);
                groups++;
                int remainder = groups % 2;
                index = next;
                if (remainder == 0) {
                    shift = 0;
                    bitsLeft = 0;
                }
            }
        }
    }
}
