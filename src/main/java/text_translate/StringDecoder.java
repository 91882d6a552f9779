/*
 * Builds a String from the bytes with the platform default charset; the key is ignored.
 */
package text_translate;

/** Hidden-string accessor: hands the bytes back as text, unchanged (no decoding). */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] bytes, String key) {
        return new String(bytes);
    }
}
