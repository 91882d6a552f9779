/*
 * Holds two string constants, each decoded once when the class loads.
 */
package lorrovan;

import text_translate.StringDecoder;

public class ErrorCodes {

    public static final String RELOGIN_MUST_DELAY = StringDecoder.decode(new byte[]{}, "");
    public static final String CFC_MISMATCHED = StringDecoder.decode(new byte[]{}, "");
}
