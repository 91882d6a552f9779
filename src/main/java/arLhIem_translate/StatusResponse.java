/*
 * data is typed Object, so the status is passed on in whatever shape the parser built.
 */
package arLhIem_translate;

/** Status of an action pushed by the game server: an error text, or the status as it comes. */
public class StatusResponse {
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public String ND97jYP_translate;
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public Object data;
}
