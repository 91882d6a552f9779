package protocol;

import com.appsflyer.newgame.pomelo.exception.PomeloException;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.json.JSONObject;

public class MessageCodec {
    public static final int ROUTE_CODE_MAX = 65535;
    public static final String DEFAULT_STRING;
    public static final int TYPE_REQUEST = 0,
            TYPE_NOTIFY = 1,
            TYPE_RESPONSE = 2,
            TYPE_PUSH = 3,
            FLAG_MASK = 1,
            FLAG_BYTES = 1,
            ROUTE_LEN_BYTES = 1,
            TYPE_MASK = 7,
            ROUTE_CODE_BYTES = 2,
            ID_MAX_BYTES = 5;
    static {
        DEFAULT_STRING = strings.StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Parse protocol data.
     *
     * @param buffer buffer to decode
     * @return Message Object with the decoded message
     */
    public static Message parse(byte[] buffer) {
        // Clone the buffer
        byte[] bufferClone = Arrays.copyOf(buffer, buffer.length);
        int bufferLength = bufferClone.length,
                offset = 0,
                id = 0,
                type = (bufferClone[offset] >> 1) & TYPE_MASK,
                flag = bufferClone[offset] & FLAG_MASK;
        offset++;
        String str = null;
        byte[] body = null;
        if (hasIdField(type)) {
            int m;
            int i = 0;
            do {
                m = bufferClone[offset] & 0xFF;
                id = (int) (id + ((m & 0x7F) * Math.pow(2, 7 * i)));
                offset++;
                i++;
            } while (m >= 128);
        }
        if (hasStringField(type)) {
            str = "";
            int len = 0;
            if (flag != 0) {
                len = ((bufferClone[offset] & 0xFF) << 8) | (bufferClone[offset + 1] & 0xFF); // short
                str = "" + len;
                offset += 2;
            } else {
                len = bufferClone[offset] & 0xFF; // unsigned byte
                offset++;
                if (len > 0) {
                    byte[] tempBuf = new byte[len];
                    MessageCodec.copyBytes(tempBuf, 0, bufferClone, offset, len);
                    str = FrameCodec.fromUtf8(tempBuf);
                }
                offset += len;
            }
        }
        body = new byte[bufferLength - offset];
        MessageCodec.copyBytes(body, 0, bufferClone, offset, body.length);
        return new Message(id, type, flag, str, body);
    }

    /**
     * This object represents a decoded object.
     */
    public static class Message {
        int id;
        int type;
        int flag;
        String str;
        byte[] body;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getRoute() {
            return str;
        }

        public void setRoute(String route) {
            this.str = route;
        }

        public byte[] getBody() {
            return body;
        }

        public void setBody(byte[] body) {
            this.body = body;
        }

        public JSONObject getExtra() {
            return extra;
        }

        public void setExtra(JSONObject extra) {
            this.extra = extra;
        }

        JSONObject extra;

        /**
         * Simple Constructor
         */
        public Message(int id, int type, int flag, String str, byte[] body) {
            this.id = id;
            this.type = type;
            this.flag = flag;
            this.str = str;
            this.body = body;
        }

        @Override
        public String toString() {
            return strings.StringDecoder.decode(new byte[]{}, "") + this.id +
                    strings.StringDecoder.decode(new byte[]{}, "") + this.type +
                    strings.StringDecoder.decode(new byte[]{}, "") + this.flag +
                    strings.StringDecoder.decode(new byte[]{}, "") + this.str +
                    strings.StringDecoder.decode(new byte[]{}, "") + Arrays.toString(this.body) +
                    strings.StringDecoder.decode(new byte[]{}, "") + (this.extra != null ? this.extra.toString() : "") +
                    strings.StringDecoder.decode(new byte[]{}, "");
        }

        public String toShortString() {
            return strings.StringDecoder.decode(new byte[]{}, "") + this.flag + strings.StringDecoder.decode(new byte[]{}, "") + this.str;
        }

        public String toStringNoId() {
            return strings.StringDecoder.decode(new byte[]{}, "") + this.flag +
                    strings.StringDecoder.decode(new byte[]{}, "") + this.str +
                    strings.StringDecoder.decode(new byte[]{}, "") + (this.extra != null ? this.extra.toString() : "");
        }
    }

    /**
     * Encodes one message.
     *
     * @return Buffer encoded data
     * @throws PomeloException if the type, the route code or the route string is invalid.
     */
    public static byte[] encode(int reqId, int type, int flag, String str, byte[] body) throws PomeloException {
        int length = 1,
                offset = 0;
        byte[] strBuf = null;
        if (hasIdField(type)) {
            length += varIntLength(reqId);
        }
        if (hasStringField(type)) {
            if (flag != 0) {
                // route code stored as a four-byte int, written as two bytes
                try {
                    strBuf = ByteBuffer.allocate(4).putInt(Integer.parseInt(str)).array();
                    length += 2;
                } catch (NumberFormatException e) {
                    throw new PomeloException(strings.StringDecoder.decode(new byte[]{}, ""), e);
                }
            } else {
                length++;
                if (str != null) {
                    strBuf = FrameCodec.toUtf8(str);
                    if (strBuf.length > 255) {
                        throw new PomeloException(strings.StringDecoder.decode(new byte[]{}, ""));
                    }
                    length += strBuf.length;
                }
            }
        }
        if (body != null) {
            length += body.length;
        }
        byte[] buffer = new byte[length];
        offset = writeHeader(type, flag, buffer, offset);

        // write id field
        if (hasIdField(type)) {
            offset = writeVarInt(reqId, buffer, offset);
        }

        // write string field
        if (hasStringField(type)) {
            offset = writeField(flag, strBuf, buffer, offset);
        }

        // write rest of the body
        if (body != null) {
            offset = MessageCodec.appendBytes(body, buffer, offset);
        }
        return buffer;
    }

    /**
     * Write rest of the body
     *
     * @param buf
     *            Bytes to append
     * @param body
     *            Buffer to write the data to
     * @param offset
     *            offset Current offset of the buffer
     * @return Offset The updated offset
     */
    public static int appendBytes(byte[] buf, byte[] body, int offset) {
        MessageCodec.copyBytes(body, offset, buf, 0, buf.length);
        offset += buf.length;
        return offset;
    }

    /**
     * Write string field
     *
     * @param flag
     *            Whether the field is a route code
     * @param strBuf
     *            Field content
     * @param data
     *            Buffer to write the data to
     * @param offset
     *            offset Current offset of the buffer
     * @return Offset The updated offset
     */
    public static int writeField(int flag, byte[] strBuf, byte[] data, int offset)
            throws PomeloException {
        if (flag != 0) {
            if (strBuf.length != 4) {
                throw new PomeloException(strings.StringDecoder.decode(new byte[]{}, ""));
            } else {
                int l = ByteBuffer.wrap(strBuf).getInt();
                if (l > ROUTE_CODE_MAX) {
                    throw new PomeloException(strings.StringDecoder.decode(new byte[]{}, ""));
                } else {
                    data[offset++] = (byte) (l >> 8);
                    data[offset++] = (byte) (l);
                }
            }
        } else {
            if (strBuf != null) {
                data[offset++] = (byte) strBuf.length;
                MessageCodec.copyBytes(data, offset, strBuf, 0, strBuf.length);
                offset += strBuf.length;
            } else {
                data[offset++] = 0;
            }
        }
        return offset;
    }

    /**
     * Write varint into buffer
     *
     * @param reqId
     *            Number to write
     * @param data
     *            Buffer to write the data to
     * @param offset
     *            offset Current offset of the buffer
     * @return Offset The updated offset
     */
    public static int writeVarInt(int reqId, byte[] data, int offset) {
        int num = reqId;
        do {
            int tmp = num % 128;
            num = (int) Math.floor(num / 128);
            if (num != 0)
                tmp += 128;
            data[offset++] = (byte) tmp;
        } while (num != 0);
        return offset;
    }

    /**
     * Write header
     *
     * @param type
     *            type
     * @param flag
     *            flag
     * @param data
     *            Buffer to write the data to
     * @param offset
     *            offset Current offset of the buffer
     * @return Offset The updated offset
     */
    public static int writeHeader(int type, int flag, byte[] data, int offset)
            throws PomeloException {
        if (type != TYPE_REQUEST
                && type != TYPE_NOTIFY
                && type != TYPE_RESPONSE
                && type != TYPE_PUSH) {
            throw new PomeloException(strings.StringDecoder.decode(new byte[]{}, "") + type);
        }
        data[offset++] = (byte) ((type << 1) | ((flag != 0) ? 1 : 0));
        return offset;
    }

    /**
     * Copy bytes from buffer to targetBuffer.
     *
     * @param target
     *            Buffer Target Buffer
     * @param offset
     *            Target Offset
     * @param buffer
     *            Buffer Buffer to copy the content from.
     * @param sourceOffset
     *            Source Offset
     * @param length
     *            Length Number of bytes to copy.
     */
    public static void copyBytes(byte[] target, int offset, byte[] buffer, int sourceOffset,
                                 int length) {
        for (int i = 0; i < length; i++)
            target[offset++] = buffer[sourceOffset++];
    }

    /**
     * Copy ints from source Buffer to target Buffer
     *
     * @param target
     *            Target Buffer
     * @param offset
     *            Offset
     * @param buffer
     *            Source Buffer
     * @param sourceOffset
     *            Source offset
     * @param length
     *            Length to fill.
     */
    public static void copyInts(int[] target, int offset, int[] buffer, int sourceOffset, int length) {
        for (int i = 0; i < length; i++)
            target[offset++] = buffer[sourceOffset++];
    }

    /**
     * Calculates the required place to store the number.
     *
     * @param num
     *            Number to get the required bytes.
     * @return Number of required bytes.
     */
    public static int varIntLength(int num) {
        int ret = 0;
        do {
            ret++;
            num >>= 7;
        } while (num > 0);
        return ret;
    }

    /**
     * Determines whether a certain type has a Id.
     *
     * @param type
     *            Type to check.
     * @return true if type has id.
     */
    public static boolean hasIdField(int type) {
        return (type == TYPE_REQUEST || type == TYPE_RESPONSE) ?
                true : false;
    }

    /**
     * Determines whether a certain type has a string in the payload.
     *
     * @param type
     *            Type to check.
     * @return true if type has a string field.
     */
    public static boolean hasStringField(int type) {
        return (type == TYPE_REQUEST
                || type == TYPE_NOTIFY || type == TYPE_PUSH);
    }
}
