/*
 * TYPE is computed once, when the class loads, and DeviceLoginRequest shares it. The caller sets
 * data.token before sending.
 */
package VelnoFen;

import EKnPQ98_translate.Mpxw5cm_translate_2;

/** Login with the session key the server gave before; its reply carries the session and the config. */
public class LoginRequest extends Mpxw5cm_translate_2<LoginRequest.Data> {
    public static final String TYPE = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    public LoginRequest() {
        type = TYPE;
        data = new Data();
    }

    public static class Data {
        public String token;
    }
}
