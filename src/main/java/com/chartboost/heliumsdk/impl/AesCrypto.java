/*
 * Encrypts and decrypts text with a javax.crypto Cipher, using strings for the key and IV and
 * Base64 text for ciphertext. encryptToBase64 turns the input into bytes with the shared charset
 * and calls encrypt, which builds a key spec, sets up the cipher with the IV bytes and
 * Base64-encodes the result. decryptFromBase64 runs these steps in reverse and rebuilds the string
 * with the same charset. Both directions derive the key through createKeySpec, so the same key and
 * IV strings give a matching pair. The constructor is private, so callers go through the shared
 * instance.
 */
package com.chartboost.heliumsdk.impl;

import android.util.Base64;

import com.t.o.ByteDecoder;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {
    /**
     * Set once at class load; every conversion here between strings and bytes, for input, key, IV
     * and plaintext output, goes through it, so both directions agree on the encoding.
     */
    private static final Charset charset;
    public static final AesCrypto instance;
    private static final int BLOCK_SIZE = 16;
    private static final String CIPHER_NAME;
    private static final String CIPHER_MODE;
    private static final String KEY_ALGORITHM;

    static {
        instance = new AesCrypto();

        // Charset.forName throws if the decoded name is not supported, and that would fail
        // initialisation of the whole class.
        final Charset forName = Charset.forName(ByteDecoder.decode(new byte[]{}, 82));
        charset = forName;
    }

    private AesCrypto() {
    }

    // Appends the filler once for every character that source is short of n.
    private final String padString(String source, int n, final String filler) {
        final int length = source.length();
        if (length < n) {
            final StringBuilder stringBuilder = SdkUtilityHelpers.newBuilderOf(source);
            int appended = 0;
            // For a 3-character key and n = 16, missing is 13, so the loop appends the filler 13
            // times; a source already n or more characters long is returned unchanged, so longer
            // keys are not cut.
            final int missing = n - length;
            if (missing > 0) {
                do {
                    ++appended;
                    stringBuilder.append(filler);
                } while (appended < missing);
            }
            source = stringBuilder.toString();
            Preconditions2.checkNotNullValue(source, StringDecoder.decode(new byte[]{}, 52));
        }
        return source;
    }

    public static final String ENCODING = StringDecoder.decode(new byte[]{}, 80);

    /**
     * The input becomes bytes in the shared charset and goes to encrypt, whose result is already
     * Base64 text.
     */
    public final String encryptToBase64(final String input, final String key, final String iv) {
        Preconditions2.checkNotNullParameter(input, StringDecoder.decode(new byte[]{}, 237));
        Preconditions2.checkNotNullParameter(key, ByteDecoder.decode(new byte[]{}, 73));
        Preconditions2.checkNotNullParameter(iv, ByteDecoder.decode(new byte[]{}, 44));
        final Charset charset = AesCrypto.charset;
        Preconditions2.checkNotNullValue(charset, ByteDecoder.decode(new byte[]{}, 219));
        final byte[] bytes = input.getBytes(charset);
        Preconditions2.checkNotNullValue(bytes, ByteDecoder.decode(new byte[]{}, 46));
        return this.encrypt(bytes, key, iv);
    }

    /**
     * Expects the Base64 text produced by encrypt or encryptToBase64; malformed Base64 fails in
     * decodeBase64, before and outside the try block that decrypt wraps around cipher failures.
     */
    public final String decryptFromBase64(final String input, final String key, final String iv) {
        Preconditions2.checkNotNullParameter(input, ByteDecoder.decode(new byte[]{}, 167));
        Preconditions2.checkNotNullParameter(key, ByteDecoder.decode(new byte[]{}, 127));
        Preconditions2.checkNotNullParameter(iv, ByteDecoder.decode(new byte[]{}, 85));
        return this.decrypt(this.decodeBase64(input), key, iv);
    }

    private final byte[] decodeBase64(final String input) {
        // Flag 2 is Base64.NO_WRAP, the same flag the encoder below uses, so the text has no line
        // breaks in either direction.
        final byte[] decode = Base64.decode(input, 2);
        Preconditions2.checkNotNullValue(decode, StringDecoder.decode(new byte[]{}, 46));
        return decode;
    }

    private final String encodeBase64(final byte[] array) {
        final String encodeToString = Base64.encodeToString(array, 2);
        Preconditions2.checkNotNullValue(encodeToString, ByteDecoder.decode(new byte[]{}, 238));
        return encodeToString;
    }

    private final SecretKeySpec createKeySpec(final String key) {
        // The key string is padded to at least 16 characters before its bytes become the key
        // material, so the key length is the byte length of the padded string in the shared
        // charset.
        final String keyString = this.padString(key, 16, ByteDecoder.decode(new byte[]{}, 87));
        final Charset charset = AesCrypto.charset;
        Preconditions2.checkNotNullValue(charset, ByteDecoder.decode(new byte[]{}, 132));
        if (keyString != null) {
            final byte[] bytes = keyString.getBytes(charset);
            Preconditions2.checkNotNullValue(bytes, StringDecoder.decode(new byte[]{}, 14));
            final String keyAlgorithm = StringDecoder.decode(new byte[]{}, 231);
            return new SecretKeySpec(bytes, keyAlgorithm);
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, 26));
    }

    // A cipher failure is thrown as an IllegalStateException.
    public final String decrypt(final byte[] array, final String key, final String iv) {
        Preconditions2.checkNotNullParameter(array, ByteDecoder.decode(new byte[]{}, 226));
        Preconditions2.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, 84));
        Preconditions2.checkNotNullParameter(iv, ByteDecoder.decode(new byte[]{}, 118));
        byte[] doFinal;
        try {
            // A new key spec and a new Cipher are made on every call, so no cipher state carries
            // over between calls.
            final SecretKeySpec keySpec = this.createKeySpec(key);
            final Cipher instance = Cipher.getInstance(ByteDecoder.decode(new byte[]{}, 46));
            final Charset charset = AesCrypto.charset;
            Preconditions2.checkNotNullValue(charset, StringDecoder.decode(new byte[]{}, 103));
            // Unlike the key, the IV string is not padded, so its byte length must be one the
            // cipher accepts; otherwise init throws and the catch below wraps it.
            final byte[] bytes = iv.getBytes(charset);
            Preconditions2.checkNotNullValue(bytes, StringDecoder.decode(new byte[]{}, 235));
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(2, keySpec, new IvParameterSpec(bytes));
            doFinal = instance.doFinal(array);
            Preconditions2.checkNotNullValue(doFinal, StringDecoder.decode(new byte[]{}, 171));
        } catch (Exception obj) {
            obj.printStackTrace();
            throw new IllegalStateException(obj);
        }
        final Charset charset2 = AesCrypto.charset;
        Preconditions2.checkNotNullValue(charset2, StringDecoder.decode(new byte[]{}, 155));
        // The plaintext bytes are turned back into text with the same charset that encryptToBase64
        // used to make them.
        return new String(doFinal, charset2);
    }

    // A cipher failure is thrown as an IllegalStateException; the input is never returned unencrypted.
    public final String encrypt(byte[] array, final String key, final String iv) {
        Preconditions2.checkNotNullParameter(array, StringDecoder.decode(new byte[]{}, 152));
        Preconditions2.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, 48));
        Preconditions2.checkNotNullParameter(iv, StringDecoder.decode(new byte[]{}, 88));
        byte[] doFinal;
        try {
            final SecretKeySpec keySpec = this.createKeySpec(key);
            final Cipher instance = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 71));
            final Charset charset = AesCrypto.charset;
            Preconditions2.checkNotNullValue(charset, ByteDecoder.decode(new byte[]{}, 60));
            final byte[] bytes = iv.getBytes(charset);
            Preconditions2.checkNotNullValue(bytes, ByteDecoder.decode(new byte[]{}, 27));
            // Mode 1 is Cipher.ENCRYPT_MODE; the key and IV are derived the same way as in
            // decrypt, which lets the two calls reverse each other.
            instance.init(1, keySpec, new IvParameterSpec(bytes));
            doFinal = instance.doFinal(array);
            Preconditions2.checkNotNullValue(doFinal, ByteDecoder.decode(new byte[]{}, 190));
        } catch (Exception obj) {
            obj.printStackTrace();
            throw new IllegalStateException(obj);
        }
        array = doFinal;
        // The ciphertext comes back as NO_WRAP Base64, the form that decryptFromBase64 takes.
        return this.encodeBase64(array);
    }

    static {
        CIPHER_NAME = StringDecoder.decode(new byte[]{}, 193);
        CIPHER_MODE = ByteDecoder.decode(new byte[]{}, 251);
        KEY_ALGORITHM = ByteDecoder.decode(new byte[]{}, 83);
    }
}
