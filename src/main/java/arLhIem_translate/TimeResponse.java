/*
 * Holds the time as int seconds in data.time. Converting to milliseconds needs long arithmetic:
 * 1700000000 * 1000 overflows int, while 1700000000 * 1000L gives 1700000000000.
 */
package arLhIem_translate;

/** Reply with the server's time in seconds, or an error text. */
public class TimeResponse {
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public String ND97jYP_translate;
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public Data data;

    public static class Data {
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public int time;
    }
}
