/*
 * Nested holder: the reply's Data wraps a list of Items under dYqAl5y_translate.
 */
package arLhIem_translate;

import java.util.List;

/** Reply with the game's items: an error text, or the items. */
public class ItemsResponse {
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public String ND97jYP_translate;
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public Data data;

    public static class Data {
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public List<Item> dYqAl5y_translate;
    }

    /** An item: its id, type, name and detail. */
    public static class Item {
        /**
         * Ids are ints, the same type as the Integer ids that EntryRequest and requestByIds take.
         */
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public int id;
        /**
         * Here type is an int, whereas ItemListRequest.Item.type is a String, so the two can't be
         * compared directly.
         */
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public int type;
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public String name;
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public String detail;
    }
}
