/*
 * A request whose Data carries a list of Items, each with a name, an int id and a String type. The
 * constructor sets the type and leaves the list null for the caller to set.
 */
package VelnoFen;

import java.util.List;

import DQpXWsL_translate.zfKlqLs_translate_2;
import EKnPQ98_translate.Mpxw5cm_translate_2;

public class ItemListRequest extends Mpxw5cm_translate_2<ItemListRequest.Data> {
    public ItemListRequest() {
        type = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        data = new Data();
    }

    public static class Data {
        @zfKlqLs_translate_2("")
        public List<Item> ZrRGqVG_translate;
    }

    public static class Item {
        @zfKlqLs_translate_2("")
        public String name;
        @zfKlqLs_translate_2("")
        public int id;
        @zfKlqLs_translate_2("")
        public String type;
    }
}
