package arLhIem_translate;

/** Reply with the server's time in seconds, or an error text. */
public class zfs2Bdq_translate_2 {
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public String ND97jYP_translate;
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public ValsaRel_2 data;

    public static class ValsaRel_2 {
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public int time;
    }
}
