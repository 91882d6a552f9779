package arLhIem_translate;

import java.util.List;

/** Reply with the data tags the game asked for by id: an error text, or the tags. */
public class Mpxw5cm_translate_2 {
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public String ND97jYP_translate;
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public zfKlqLs_translate_2 data;

    public static class zfKlqLs_translate_2 {
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public List<ValsaRel_2> zYRUvnl_translate;
    }

    /** A tag: its id and its text (from the config, by id). */
    public static class ValsaRel_2 {
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public int id;
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public String vhzdr8s_translate;
    }
}
