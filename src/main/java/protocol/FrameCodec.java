package protocol;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class FrameCodec  {
    /**
     * Frame types.
     */
    public static final int TYPE_DATA = 4,
            TYPE_HANDSHAKE = 1,
            TYPE_HANDSHAKE_ACK = 2,
            TYPE_HEARTBEAT = 3,
            TYPE_DATA_FRAME = 4,
            TYPE_KICK = 5;


    /**
     * Convert string to array of bytes.
     *
     * @param s
     *            String to convert to bytes.
     * @return Array of bytes
     */
    public static byte[] toUtf8(String s) {
        byte[] bytes = new byte[s.length() * 3];
        int offset = 0;
        for (int i = 0; i < s.length(); i++) {
            int code = s.codePointAt(i);
            // Encode up to 7 bits in one byte
            int[] dataBits = { code };
            // Above 0x7f: two bytes
            if (code > 0x7f)
                dataBits = new int[] { ((code >> 6) | 0xc0), (code & 0x3f) | 0x80 };
            // Above 0x7ff: three bytes
            if (code > 0x7ff)
                dataBits = new int[] { ((code >> 12) | 0xe0), (((code & 0xfc0) >> 6) | 0x80),
                        (code & 0x3f) | 0x80 };
            // Above 0xffff: four bytes; the low surrogate belongs to this code point
            if (code > 0xffff) {
                dataBits = new int[] { ((code >> 18) | 0xf0), (((code >> 12) & 0x3f) | 0x80),
                        (((code >> 6) & 0x3f) | 0x80), (code & 0x3f) | 0x80 };
                i++;
            }
            for (int j = 0; j < dataBits.length; j++) {
                bytes[offset++] = (byte) (dataBits[j]);
            }
        }

        // Clean the array
        bytes = Arrays.copyOfRange(bytes, 0, offset);
        return bytes;
    }

    /**
     * Convert UTF-8 bytes to a string.
     *
     * @param data
     *            Bytes to convert to UTF8
     * @return String String representation.
     */
    public static String fromUtf8(byte[] data) {
        int offset = 0, end = data.length;
        List<Integer> parts = new LinkedList<Integer>();
        while (offset < end) {
            int lead = data[offset] & 0xFF;
            if (lead < 0x80) {
                parts.add(lead); // Single byte
                offset++;
            } else if (lead < 0xe0) {
                // 0b110x/xxxx => 0b0000/0000_0000/0000_0000/0000/0000_110x/xxxx
                parts.add(((lead & 0x3f) << 6) + ((data[offset + 1] & 0xFF) & 0x3f));
                offset += 2;
            } else if (lead < 0xf0) {
                // 0b1110/xxxx => 0b0000/0000_0000/0000_0000/0000_1110/xxxx =>
                // left_shift(0b0000/xxxx << 6) || ( second_byte & 0b00xx/xxxx << 6) ||
                // ( third_byte & 0b00xx/xxxx )
                parts.add(((lead & 0xf) << 12) + (((data[offset + 1] & 0xFF) & 0x3f) << 6)
                        + ((data[offset + 2] & 0xFF) & 0x3f));
                offset += 3;
            } else {
                // 0b1111/0xxx: four bytes, a code point above 0xffff
                parts.add(((lead & 0x7) << 18) + (((data[offset + 1] & 0xFF) & 0x3f) << 12)
                        + (((data[offset + 2] & 0xFF) & 0x3f) << 6) + ((data[offset + 3] & 0xFF) & 0x3f));
                offset += 4;
            }
        }
        int[] codePoints = new int[parts.size()];
        for (int i = 0; i < parts.size(); i++) {
            codePoints[i] = parts.get(i).intValue();
        }
        return new String(codePoints, 0, parts.size());
    }

    /**
     * The class holding the message.
     */
    public static class Frame {
        int type;
        byte[] body;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public byte[] getBody() {
            return body;
        }

        public void setBody(byte[] body) {
            this.body = body;
        }

        /**
         * Simple Constructor
         */
        public Frame(int t, byte[] b) {
            this.type = t;
            this.body = b;
        }
    }

    /**
     * Frames the payload by merging the type, length and the data.
     *
     * @param type
     *            Type of the message.
     * @param data
     *            data Data of the message, can be null if there's nothing to send.
     * @return The framed message.
     */
    public static byte[] frame(int type, byte[] data) {
        int length = (data != null) ? data.length : 0,
                offset = 0;
        byte[] buffer = new byte[length + 4];
        buffer[offset++] = (byte) type;
        buffer[offset++] = (byte) (length >> 16);
        buffer[offset++] = (byte) (length >> 8);
        buffer[offset++] = (byte) length;
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                buffer[offset + i] = data[i];
            }
        }
        return buffer;
    }

    /**
     * Un-frames the payload.
     *
     * @param data
     *            Data to un-frame.
     * @return Holds the body and the type of the message.
     */
    public static Frame unframe(byte[] data) {
        byte[] dataClone = Arrays.copyOf(data, data.length);

        int type = dataClone[0],
                len = ((dataClone[1] & 0xFF) << 16) | ((dataClone[2] & 0xFF) << 8)
                        | ((dataClone[3] & 0xFF) >>> 0),
                offset = 0;

        byte[] body = null;
        if (len > 0)
            body = new byte[len];
        else
            body = new byte[0];

        for (offset = 0; offset < body.length; offset++) {
            body[offset] = dataClone[offset + 4];
        }
        return new Frame(type, body);
    }

    // Does nothing.
    private static void ignore(byte[] data) {}
}
