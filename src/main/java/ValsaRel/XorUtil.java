/*
 * XORs each byte of an array with the key character at the same index modulo the key length,
 * changing the array in place.
 */
package ValsaRel;

/**
 * XOR-decodes obfuscated byte arrays with a repeating key.
 */
public class XorUtil {

    /**
     * Returns the same array instance it was given, now changed.
     */
    public static byte[] xorBytes(byte[] array, String key) {
        int k = 0, len = array.length, keyLen = key.length();
        while (k < len) {
            // The key must be non-empty whenever the array is, since the index is taken modulo its
            // length.
            array[k] = (byte) (array[k] ^ key.charAt(k % keyLen));
            k++;
        }
        return array;
    }

    public static String xorToString(byte[] array, String key) {
        int k = 0, len = array.length, keyLen = key.length();
        while (k < len) {
            array[k] = (byte) (array[k] ^ key.charAt(k % keyLen));
            k++;
        }
        // Decodes the changed bytes with the platform default charset.
        return new String(array);
    }
}
