/*
 * Encrypts and decrypts strings with a symmetric cipher, carrying the ciphertext as hex text. The
 * constructor turns the key string into an 8-byte key and sets up a separate encrypting Cipher and
 * decrypting Cipher with it, which the instance reuses for every call. String encrypt turns text
 * into bytes with the platform default charset, encrypts them and hex-encodes the result; string
 * decrypt reverses this with fromHex and returns an empty string on any failure.
 */
package NorneRa;

import android.util.Log;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StringCipher {
    /**
     * Used by the no-argument constructor, and cut to 8 bytes by makeKey like any other key.
     */
    private static String DEFAULT_KEY = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;

    public static String toHex(byte[] buf) throws Exception {
        int len = buf.length;
        StringBuffer sb = new StringBuffer(len * 2);

        for (int i = 0; i < len; i++) {
            // Java bytes are signed, so adding 256 maps for example -1 to 255, which prints as ff.
            int intVal = buf[i];
            while (intVal < 0)
                intVal += 256;
            // Values below 16 get a prefix so every byte fills a fixed two-character cell, the
            // width fromHex reads.
            if (intVal < 16)
                sb.append(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            sb.append(Integer.toString(intVal, 16));
        }

        return sb.toString();
    }

    public static byte[] fromHex(String s) throws Exception {
        byte[] rawByte = s.getBytes();
        int len = rawByte.length;
        // Each pair of characters gives one byte, so "0aff" gives {10, -1}; with an odd length the
        // last cell has one character and the String constructor throws.
        byte[] retByte = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            String cell = new String(rawByte, i, 2);
            // parseInt yields 0 to 255, and the cast wraps 255 back to -1.
            retByte[i / 2] = (byte) Integer.parseInt(cell, 16);
        }
        return retByte;
    }

    public StringCipher(String key) throws Exception {
        Key k = makeKey(key.getBytes());
        // One Cipher per mode, both built with the same key, since a Cipher is set up for a single
        // mode at a time.
        encryptCipher = Cipher.getInstance(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        encryptCipher.init(Cipher.ENCRYPT_MODE, k);
        decryptCipher = Cipher.getInstance(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        decryptCipher.init(Cipher.DECRYPT_MODE, k);
    }

    public StringCipher() throws Exception {
        this(DEFAULT_KEY);
    }

    public byte[] encrypt(byte[] clear) throws Exception {
        return encryptCipher.doFinal(clear);
    }

    public String encrypt(String clear) throws Exception {
        return toHex(encrypt(clear.getBytes()));
    }

    public byte[] decrypt(byte[] encrypted) throws Exception {
        // Locks the shared decryptCipher so concurrent doFinal calls don't mix their internal
        // state.
        synchronized (decryptCipher) {
            return decryptCipher.doFinal(encrypted);
        }
    }

    public String decrypt(String encrypted) throws Exception {
        try {
            // Non-hex, odd-length or undecryptable input is logged and becomes "", so callers
            // can't tell a failure from an empty plaintext.
            return new String(decrypt(fromHex(encrypted)));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), e.getMessage());
            return "";
        }
    }

    private Key makeKey(byte[] s) throws Exception {
        // The key is the first 8 bytes of the input, zero-padded if shorter.
        byte[] real = new byte[8];
        int l;
        // A 12-byte key gives l = 8, so bytes 8 to 11 are ignored and keys that share their first
        // 8 bytes act the same.
        l = Math.min(s.length, real.length);
        for (int i = 0; i < l; i++) {
            real[i] = s[i];
        }
        SecretKeySpec secret = new SecretKeySpec(real, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        return secret;
    }
}
