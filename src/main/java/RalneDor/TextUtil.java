/*
 * Static-only holder; the private constructors stop either class from being created.
 */
package RalneDor;

/** Hidden-string accessor: hands the bytes back as text, unchanged (no decoding). */
public final class TextUtil {
    private TextUtil() {
    }

    public static final class Text {
        private Text() {
        }

        /**
         * Ignores key and turns the bytes into text with the platform's default charset.
         */
        public static String get(byte[] bytes, String key) {
            return new String(bytes);
        }
    }
}
