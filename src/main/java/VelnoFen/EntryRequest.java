/*
 * The constructor sets the type and a Data; the caller must fill its nPdOoTY_translate list of
 * integer ids.
 */
package VelnoFen;

import java.util.List;

/** Request for the entries with the given ids. */
public class EntryRequest extends EKnPQ98_translate.Mpxw5cm_translate_2<EntryRequest.Data> {

    public EntryRequest() {
        type = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        data = new Data();
    }

    public static class Data {
        public List<Integer> nPdOoTY_translate;
    }
}
