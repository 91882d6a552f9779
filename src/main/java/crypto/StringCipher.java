/*
 * The key argument is ignored, and the bytes are turned into text with the platform's default
 * charset.
 */
package crypto;

/** Hidden-string accessor: hands the bytes back as text, unchanged (no decoding). */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt(byte[] bytes, String key) {
        return new String(bytes);
    }
}
