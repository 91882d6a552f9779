/*
 * Sends under LoginRequest.TYPE, so the server sees a login, but with an empty Data that carries
 * no token.
 */
package VelnoFen;

import EKnPQ98_translate.Mpxw5cm_translate_2;

/** Login of a device with no session key yet; the reply is the same as a login's. */
public class DeviceLoginRequest extends Mpxw5cm_translate_2<DeviceLoginRequest.Data> {

    public DeviceLoginRequest() {
        type = LoginRequest.TYPE;
        data = new Data();
    }

    public static class Data {
    }
}
