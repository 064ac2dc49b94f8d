package com.chartboost.heliumsdk.impl;

import com.text.codec.ByteDecoder;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A basic ELF file reader written in Java
 */
public class ElfReader implements Closeable {
    private final int ELF_MAGIC = 0x464C457F;
    private final FileChannel channel;

    /**
     * @param file the ELF file to be read in
     * @throws FileNotFoundException Thrown when the file cannot be opened
     * @throws IllegalArgumentException Thrown when file is null or does not exist
     */
    public ElfReader(File file) throws FileNotFoundException {
        if (file==null || !file.exists()) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 244));
        }
        channel = new FileInputStream(file).getChannel();
    }

    private long translateOffset(ElfFile elfFile, long count, long addr) throws IOException {
        for (long i = 0; i < count; i++) {
            ElfDynamicTable dyn = elfFile.getProgramHeader(i);
            if (dyn.type == 1) {
                long start = dyn.virtualAddress;
                if (start <= addr && addr <= (start + (dyn.memorySize))) {
                    return addr - start + dyn.offset;
                }
            }

        }
        throw new IllegalStateException(ByteDecoder.decode(new byte[]{}, 210));
    }

    /**
     * @return ElfFile the file that has been read in
     * @throws IOException Thrown when an error is encountered while reading in the file
     */
    public ElfFile readHeader() throws IOException {
        channel.position(0);
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long magic = readUnsignedInt(buffer, 0);
        if (magic != ELF_MAGIC) {
            throw new IllegalArgumentException(ByteDecoder.decode(new byte[]{}, 194));
        }
        boolean bit64;
        short type;
        type = readUnsignedByte(buffer, 4);
        boolean bigEndian = readUnsignedByte(buffer, 5) == 2;
        if (type == 1) {
            bit64 = false;
        } else if (type == 2) {
            bit64 = true;
        } else {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 68));
        }
        return bit64 ? new ElfHeader(bigEndian, this) : new Elf32File(bigEndian, this);
    }

    /**
     * @param buffer the byte buffer to read into
     * @param offset the offset into the file
     * @return short the read in byte
     * @throws IOException Thrown when an error is encountered while trying to read in the buffer
     */
    public short readUnsignedByte(ByteBuffer buffer, long offset) throws IOException {
        readFully(buffer, offset, 1);
        return (short) (buffer.get() & 0xFF);
    }

    /**
     * @param buffer the byte buffer to read into
     * @param offset the offset into the file
     * @param count the number of bytes to read
     * @throws EOFException Thrown when end of file is reached
     * @throws IOException Thrown when an error is encountered while trying to read in the buffer
     */
    public void readFully(ByteBuffer buffer, long offset, int count) throws IOException {
        ((Buffer) buffer).position(0);
        ((Buffer) buffer).limit(count);
        long read = 0;
        long count1 = count;
        while (read < count1) {
            int n = channel.read(buffer, offset + read);
            if (n == -1) {
                throw new EOFException();
            }
            read += n;
        }
        ((Buffer) buffer).position(0);
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }

    /**
     * @return a list of needed libraries
     * @throws IOException Thrown when an error is encountered while trying to access the needed libraries
     */
    public List<String> getNeededLibraries() throws IOException {
        ElfFile f;
        channel.position(0);// Restarts file to the beginning
        ArrayList<String> result = new ArrayList<>();
        f = readHeader();
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(f.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long segTableSize = f.programHeaderCount;
        if (segTableSize == 0xFFFF) {// Too large to fit into 2 bytes
            segTableSize = f.getSectionHeader(0).info;
        }
        // Find Dynamic Section
        long dynSection = 0;
        long x = 0;
        while (x < segTableSize) {
            ElfDynamicTable dyn = f.getProgramHeader(x);
            if (dyn.type == 2) { // Pointer to dynamic linking info
                dynSection = dyn.offset;
                break;
            }
            x++;
        }
        if (dynSection == 0) { // No Dynamic sections, may be statically linked
            return Collections.unmodifiableList(result);
        }
        // Find string table and lib needed
        ArrayList<Long> libNeededList = new ArrayList<>();
        long dynStrAddr = 0;
        int x2 = 0;
        while (true) {
            ElfDynamicEntry sym = f.getDynamicEntry(dynSection, x2);
            if (sym.tag == 1) { // Lib needed
                libNeededList.add(Long.valueOf(sym.value));
            } else if (sym.tag == 5) { // String Table
                dynStrAddr = sym.value;
            }
            x2++;
            if (sym.tag == 0) { // End of Section
                break;
            }
        }
        if (dynStrAddr != 0) {
            long dynStrOffset = translateOffset(f, segTableSize, dynStrAddr);
            Iterator<Long> it = libNeededList.iterator();
            while (it.hasNext()) {
                result.add(readString(buffer, it.next().longValue() + dynStrOffset));
            }
            return result;
        }
        throw new IllegalStateException(ByteDecoder.decode(new byte[]{}, 46));
    }

    /**
     * @param buffer the byte buffer to read into
     * @param offset the offset into the file
     * @return int the read in value
     * @throws IOException Thrown when an error is encountered while trying to read in the buffer
     */
    public int readUnsignedShort(ByteBuffer buffer, long offset) throws IOException {
        readFully(buffer, offset, 2);
        return buffer.getShort() & 0xFFFF;
    }

    /**
     * @param buffer the byte buffer to read into
     * @param offset the offset into the file
     * @return string the read in string
     * @throws IOException Thrown when an error is encountered while trying to read in the buffer
     */
    public String readString(ByteBuffer buffer, long offset) throws IOException {
        StringBuilder builder = new StringBuilder();
        while (true) {
            long offset2 = offset + 1;
            short read = readUnsignedByte(buffer, offset);
            if (read != 0) {
                builder.append((char) read);
                offset = offset2;
            } else {
                return builder.toString();
            }
        }
    }

    /**
     * @param buffer the byte buffer to read into
     * @param offset the offset into the file
     * @return long the read in value
     * @throws IOException Thrown when an error is encountered while trying to read in the buffer
     */
    public long readUnsignedInt(ByteBuffer buffer, long offset) throws IOException {
        readFully(buffer, offset, 4);
        return buffer.getInt() & 4294967295L;
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        readFully(buffer, offset, 8);
        return buffer.getLong();
    }
}
