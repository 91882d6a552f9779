/*
 * Data wraps the list of Tags, and each Tag pairs an int id with its text.
 */
package arLhIem_translate;

import java.util.List;

/** Reply with the data tags the game asked for by id: an error text, or the tags. */
public class TagsResponse {
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public String ND97jYP_translate;
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public Data data;

    public static class Data {
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public List<Tag> zYRUvnl_translate;
    }

    /** A tag: its id and its text (from the config, by id). */
    public static class Tag {
        /**
         * Ids are ints, while ConfigModels.Config.qy3FHZG_translate is keyed by strings, so a
         * lookup uses the id's string form; for example, 7 becomes "7".
         */
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public int id;
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public String vhzdr8s_translate;
    }
}
