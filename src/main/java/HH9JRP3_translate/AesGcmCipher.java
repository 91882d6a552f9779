/*
 * Encrypts strings with AES-GCM and packs the output as the Base64 of the IV followed by the
 * cipher text and tag. seal() and open() do the work for both this class and InstallKeyCipher, and
 * encrypt() and decrypt() wrap them with a key hashed from text.
 */
package HH9JRP3_translate;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * String cipher for stored values: AES-GCM, a random 12-byte IV before the cipher text, Base64.
 * The static pair derives its key from a text key (SHA-256), for devices below API 23.
 */
public class AesGcmCipher {
    private static final int IV_LENGTH = 12;

    /**
     * Gives an empty result on any cryptographic failure instead of throwing.
     */
    public static String encrypt(String source, String key) {
        try {
            return seal(keyOf(key), source, null);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A wrong key, altered text or bad Base64 all end in an empty result; bad Base64 surfaces as
     * IllegalArgumentException, which is why there is a second catch.
     */
    public static String decrypt(String source, String key) {
        try {
            return open(keyOf(key), source, null);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static SecretKey keyOf(String key) throws GeneralSecurityException {
        // SHA-256 yields 32 bytes, so any text key becomes an AES-256 key, and the same text
        // always gives the same key.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

    static String seal(SecretKey key, String source, byte[] aad) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        if (aad != null) {
            cipher.updateAAD(aad);
        }
        byte[] body = cipher.doFinal(source.getBytes(StandardCharsets.UTF_8));
        // Layout is 12 IV bytes, then the cipher text with its 16-byte tag: 5 bytes of text give
        // 33 bytes, which is 44 Base64 characters.
        byte[] out = new byte[IV_LENGTH + body.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(body, 0, out, IV_LENGTH, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    static String open(SecretKey key, String source, byte[] aad) throws GeneralSecurityException {
        byte[] in = Base64.decode(source, Base64.NO_WRAP);
        // Input no longer than the IV cannot hold any cipher text, so it is rejected before the
        // cipher is set up.
        if (in.length <= IV_LENGTH) {
            throw new GeneralSecurityException("too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // doFinal checks the tag, so a wrong key, a different aad or any changed byte throws
        // instead of returning text.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, IV_LENGTH));
        if (aad != null) {
            cipher.updateAAD(aad);
        }
        return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}
