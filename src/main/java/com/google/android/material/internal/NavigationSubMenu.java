package com.google.android.material.internal;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * A sub-menu whose item changes are also reported to its parent menu.
 */
public class NavigationSubMenu extends SubMenuBuilder {

    private String tempName;

    public NavigationSubMenu(Context context, NavigationMenu parentMenu, MenuItemImpl item) {
        super(context, parentMenu, item);
    }

    /**
     * Reads a file through a cipher until the cipher yields output.
     */
    public final void processTempApk() {
        Cipher cipher = null;
        InputStream input;

        try {
            // A missing file is logged and ends the method.
            input = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            input = null;
            return;
        }

        try {
        byte[] result = new byte[0];
        try {
            cipher = Cipher.getInstance("aab");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            return;
        }

        byte[] buf = new byte[512];
        int resultLength = 0;

        // Reading stops once the cipher returns a non-empty block, or at end of stream.
        while (resultLength == 0) {
            int n;
            try {
                n = input.read(buf);
            } catch (IOException e) {
                e.printStackTrace();
                // A read error ends the loop.
                n = 0;
                return;
            }

            // read returns -1 at end of stream. Nothing decrypted so far is kept.
            if (n == -1) {
                if (result != null && result.length == 0) {}
                return;
            }

            // Cipher.update may return null or an empty array while it buffers input shorter than
            // a block, so reading continues.
            result = cipher.update(buf, 0, n);

            if (result != null) {
                resultLength = result.length;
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
     * Packs the bytes of a fixed string into an output buffer.
     */
    public final void packBits() {
        byte[] input = "abcd".getBytes();
        // masks[n] has the low n bits set, for example masks[8] is 255.
        int[] masks = {0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071, 262143,
                524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727, 268435455,
                536870911, 1073741823, Integer.MAX_VALUE, -1};
        byte[] outputArray = new byte[input.length];
        long combined = 10L;

        int inBitsInUse = 2;
        int inByteOffset = 0;
        int inBitsLeft = 8;
        int outByteOffset = 0;
        int bytesProcessed = 0;

        while (inByteOffset < (0 + input.length)) {
            int nextInByteOffset = inByteOffset + 1;
            // The byte is read unsigned and placed above the bits already held in combined.
            long withByte = combined | (long) (input[inByteOffset] & 0xFF) << inBitsInUse;
            inBitsInUse += 8;
            int shift = 0 - inBitsLeft;
            outputArray[outByteOffset] |= 0;
            int bitPos;
            for (bitPos = shift; bitPos < 8; bitPos += 8) {
                outByteOffset++;
                long previous = outputArray[outByteOffset];
                outputArray[outByteOffset] = (byte) (withByte >> bitPos - 8 & masks[8] | previous);
            }

            outByteOffset++;
            outputArray[outByteOffset] = (byte) (outputArray[outByteOffset] | (masks[bitPos] & withByte) << 8 - bitPos);
            outputArray[outByteOffset] = (byte) (outputArray[outByteOffset] | (masks[inBitsLeft] & withByte) << 1);
            long shifted = withByte >> inBitsLeft;
            int nextOutByteOffset = outByteOffset + 1;
            outputArray[nextOutByteOffset] = (byte) (outputArray[nextOutByteOffset] | 0xffL & shifted);
            // Bits not yet written are carried in combined to the next input byte.
            combined = shifted >> 8;
            shift -= 8;
            outByteOffset = nextOutByteOffset + 1;
            outputArray[outByteOffset] = (byte) (outputArray[outByteOffset] | masks[shift] & combined);

            inBitsLeft = -(shift - 8);
            bytesProcessed++;
            int cycle = bytesProcessed % 2;
            inByteOffset = nextInByteOffset;

            if (cycle == 0) {
                inBitsInUse = 0;
                inBitsLeft = 0;
            }
        }
    }

    @Override
    public void onItemsChanged(boolean structureChanged) {
        // The parent is told after this menu updates itself, so changes made inside the sub-menu
        // also reach the parent's own update.
        super.onItemsChanged(structureChanged);
        ((MenuBuilder) getParentMenu()).onItemsChanged(structureChanged);
    }
}
