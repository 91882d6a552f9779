/*
 * Plain JUnit tests, with no Robolectric runner, of two wire layers. FrameCodec wraps a body in a
 * 4-byte header: one type byte and a 3-byte big-endian length. MessageCodec builds the message
 * that goes inside a frame. Each test encodes, checks the byte layout by total length or by single
 * bytes, and then parses the result back to compare every field. Requests carry a varint id and a
 * route, notifies and pushes carry only a route, and responses carry only an id. Flag 1 replaces
 * the route text with a 2-byte code, and input that is not valid raises PomeloException.
 */
package protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.appsflyer.newgame.pomelo.exception.PomeloException;

import org.junit.Test;

public class ProtocolCodecTest {

    @Test
    public void frameRoundTripKeepsTypeAndBodyForEveryPacketType() {
        // 70000 is above 65535, so the length needs all three length bytes, and filling the body
        // with (byte) i makes any shift or reordering of bytes visible.
        byte[] body = new byte[70000];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        int[] types = {FrameCodec.TYPE_HANDSHAKE, FrameCodec.TYPE_HANDSHAKE_ACK, FrameCodec.TYPE_HEARTBEAT,
                FrameCodec.TYPE_DATA, FrameCodec.TYPE_KICK};
        for (int type : types) {
            byte[] framed = FrameCodec.frame(type, body);
            // The header is always 4 bytes: 1 type byte and 3 length bytes.
            assertEquals(body.length + 4, framed.length);
            assertEquals(type, framed[0]);
            // 3-byte big-endian length: 70000 = 0x011170
            assertEquals(0x01, framed[1]);
            assertEquals(0x11, framed[2]);
            assertEquals(0x70, framed[3]);
            FrameCodec.Frame frame = FrameCodec.unframe(framed);
            assertEquals(type, frame.getType());
            assertArrayEquals(body, frame.getBody());
        }
    }

    @Test
    public void frameWithoutBodyHasZeroLengthAndEmptyBody() {
        // A null body is accepted and framed with length 0, and the expected bytes show that the
        // heartbeat type is 3.
        byte[] framed = FrameCodec.frame(FrameCodec.TYPE_HEARTBEAT, null);
        assertArrayEquals(new byte[]{3, 0, 0, 0}, framed);
        // Unframing a zero length gives an empty array, not null.
        assertEquals(0, FrameCodec.unframe(framed).getBody().length);
    }

    @Test
    public void utf8CodecHandlesOneTwoAndThreeByteCharacters() {
        // 'a' takes 1 UTF-8 byte, U+00E9 takes 2 and U+4E2D takes 3, so 1 + 2 + 3 = 6.
        String text = "a\u00e9\u4e2d";
        byte[] bytes = FrameCodec.toUtf8(text);
        assertEquals(6, bytes.length);
        assertEquals(text, FrameCodec.fromUtf8(bytes));
    }

    @Test
    public void utf8CodecHandlesFourByteCharacters() throws Exception {
        // The surrogate pair is one code point above U+FFFF, which UTF-8 writes as 4 bytes.
        // Encoding each surrogate on its own would give 3 bytes each, so comparing with
        // String.getBytes catches that case.
        String text = "a\ud83d\ude00b";
        assertArrayEquals(text.getBytes("UTF-8"), FrameCodec.toUtf8(text));
        assertEquals(text, FrameCodec.fromUtf8(text.getBytes("UTF-8")));
    }

    @Test
    public void requestCarriesVarintIdRouteAndBody() throws Exception {
        byte[] body = "{\"a\":1}".getBytes("UTF-8");
        // Id 300 takes two varint bytes at 7 bits each (300 = 2 * 128 + 44), and the 15-byte route
        // "connector.entry" needs one length byte.
        byte[] encoded = MessageCodec.encode(300, MessageCodec.TYPE_REQUEST, 0, "connector.entry", body);
        // header, two varint bytes for 300, route length, route, body
        assertEquals(1 + 2 + 1 + 15 + body.length, encoded.length);
        MessageCodec.Message msg = MessageCodec.parse(encoded);
        assertEquals(300, msg.getId());
        assertEquals(MessageCodec.TYPE_REQUEST, msg.getType());
        assertEquals(0, msg.getFlag());
        assertEquals("connector.entry", msg.getRoute());
        assertArrayEquals(body, msg.getBody());
    }

    @Test
    public void notifyAndPushHaveNoIdAndResponseHasNoRoute() throws Exception {
        byte[] body = {7, 8};
        MessageCodec.Message notify = MessageCodec.parse(
                MessageCodec.encode(5, MessageCodec.TYPE_NOTIFY, 0, "chat.send", body));
        // A notify drops the id it was given (5), so it parses back as 0.
        assertEquals(0, notify.getId());
        assertEquals("chat.send", notify.getRoute());
        assertArrayEquals(body, notify.getBody());

        MessageCodec.Message push = MessageCodec.parse(
                MessageCodec.encode(0, MessageCodec.TYPE_PUSH, 0, "onUpdate", body));
        assertEquals(MessageCodec.TYPE_PUSH, push.getType());
        assertEquals("onUpdate", push.getRoute());

        // A response ignores the route argument, so its size is 1 header byte + 1 varint byte for
        // 42 + the body.
        byte[] response = MessageCodec.encode(42, MessageCodec.TYPE_RESPONSE, 0, "ignored", body);
        assertEquals(1 + 1 + body.length, response.length);
        MessageCodec.Message parsed = MessageCodec.parse(response);
        assertEquals(42, parsed.getId());
        // With no route on the wire, the parsed route is null, not an empty string.
        assertNull(parsed.getRoute());
        assertArrayEquals(body, parsed.getBody());
    }

    @Test
    public void compressedRouteTravelsAsTwoByteCode() throws Exception {
        // With flag 1, the numeric route "12" goes out as a 2-byte code instead of its text:
        // header 1 + id 1 + code 2 + body 1 = 5.
        byte[] encoded = MessageCodec.encode(1, MessageCodec.TYPE_REQUEST, 1, "12", new byte[]{9});
        assertEquals(1 + 1 + 2 + 1, encoded.length);
        MessageCodec.Message msg = MessageCodec.parse(encoded);
        assertEquals(1, msg.getFlag());
        assertEquals("12", msg.getRoute());
        assertArrayEquals(new byte[]{9}, msg.getBody());
        // 200 is above 127, which catches codes read as signed bytes, and 300 is above 255, so it
        // needs both code bytes; the null body is also accepted here.
        for (String code : new String[]{"200", "300"}) {
            assertEquals(code, MessageCodec.parse(MessageCodec.encode(1, MessageCodec.TYPE_REQUEST, 1, code, null)).getRoute());
        }
    }

    @Test
    public void routeOf128To255BytesRoundTrips() throws Exception {
        StringBuilder route = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            route.append('r');
        }
        // 200 bytes is above 127 but still fits the one-byte route length, so a length read as a
        // signed byte would turn negative here.
        MessageCodec.Message msg = MessageCodec.parse(
                MessageCodec.encode(0, MessageCodec.TYPE_PUSH, 0, route.toString(), new byte[]{7}));
        assertEquals(route.toString(), msg.getRoute());
        assertArrayEquals(new byte[]{7}, msg.getBody());
    }

    @Test
    public void invalidTypeOrRouteIsRefused() {
        // 9 is not one of the message types.
        expectRefused(9, 0, "route");
        expectRefused(MessageCodec.TYPE_REQUEST, 1, "not-a-number");
        StringBuilder longRoute = new StringBuilder();
        // 256 bytes no longer fits the one-byte route length, whose maximum is 255.
        for (int i = 0; i < 256; i++) {
            longRoute.append('r');
        }
        expectRefused(MessageCodec.TYPE_NOTIFY, 0, longRoute.toString());
    }

    /**
     * No throws clause is needed here, so PomeloException is unchecked, and any other exception
     * fails the test.
     */
    private static void expectRefused(int type, int flag, String route) {
        try {
            MessageCodec.encode(1, type, flag, route, null);
            fail("expected PomeloException for type " + type + " route " + route.length());
        } catch (PomeloException expected) {
            // refused as it should be
        }
    }
}
