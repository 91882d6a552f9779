/*
 * The nested Decoder.decode turns the bytes into a String with the default charset; the key is
 * never read.
 */
package analytics;

/** Hidden-string accessor: hands the bytes back as text, unchanged (no decoding). */
public final class StringCodec {
    private StringCodec() {
    }

    public static final class Decoder {
        private Decoder() {
        }

        public static String decode(byte[] bytes, String key) {
            return new String(bytes);
        }
    }
}
