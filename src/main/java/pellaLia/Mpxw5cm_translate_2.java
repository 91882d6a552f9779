/*
 * Wraps SolmeNia.SocketConnection and exposes its state through a local enum. The mapping goes by
 * ordinal, so ValsaRel_2 must list its constants in the same order as the parent's state enum.
 */
package pellaLia;

import okhttp3.WebSocketListener;

/** The host probe of this copy of the race: the same WebSocket connection, with its state under this copy's names. */
public class Mpxw5cm_translate_2 extends SolmeNia.SocketConnection {

    public enum ValsaRel_2 {
        /** connecting */
        q76FWRT_translate,
        /** open */
        OPEN,
        /** failed or cancelled */
        iRaGEVQ_translate,
        /** closed */
        VIKPcUx_translate
    }

    public Mpxw5cm_translate_2(String url, WebSocketListener listener) {
        super(url, listener);
    }

    public ValsaRel_2 WoT2ZlA_translate() {
        return ValsaRel_2.values()[getState().ordinal()];
    }
}
