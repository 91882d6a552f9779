package arLhIem_translate;

import java.util.List;

/** Reply with the game's items: an error text, or the items. */
public class galleFen_2 {
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public String ND97jYP_translate;
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public RalreNia_2 data;

    public static class RalreNia_2 {
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public List<ValsaRel_2> dYqAl5y_translate;
    }

    /** An item: its id, type, name and detail. */
    public static class ValsaRel_2 {
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public int id;
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public int type;
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public String name;
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public String detail;
    }
}
