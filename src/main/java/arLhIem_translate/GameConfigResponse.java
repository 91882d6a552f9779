/*
 * data is typed Object, so the config reaches the game in whatever shape the parser built.
 */
package arLhIem_translate;

/** Config pushed by the game server for the game: an error text, or the config as it comes. */
public class GameConfigResponse {
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public String ND97jYP_translate;
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public Object data;
}
