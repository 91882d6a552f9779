/*
 * init must run before encrypt or decrypt; both tables are JSON objects that map a route to its
 * key text. run hashes the route's key with MD5 into a 16-byte AES key. PKCS5 padding rounds the
 * ciphertext up to the next multiple of 16, so a 20-byte body becomes 32 bytes.
 */
package security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Per-route encryption of the Pomelo session's bodies: the handshake names the routes to encrypt and to decrypt,
 * each with its key; a body is AES-encrypted with the MD5 of its route's key.
 */
public class SessionCrypto {
    private JSONObject encryptKeys;
    private JSONObject decryptKeys;

    public void init(JSONObject encryptKeys, JSONObject decryptKeys) {
        this.encryptKeys = encryptKeys;
        this.decryptKeys = decryptKeys;
    }

    public byte[] encrypt(String route, String body) {
        return run(Cipher.ENCRYPT_MODE, encryptKeys, route, body.getBytes(StandardCharsets.UTF_8));
    }

    public String decrypt(String route, byte[] body) {
        return new String(run(Cipher.DECRYPT_MODE, decryptKeys, route, body), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, JSONObject keys, String route, byte[] data) {
        try {
            // A route that is missing from the table makes getString throw; like any cipher error,
            // this surfaces as an IllegalStateException.
            byte[] key = MessageDigest.getInstance("MD5").digest(keys.getString(route).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
