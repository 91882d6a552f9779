/*
 * Holds two category name constants, each filled by Decoder.decode at class load.
 */
package evredor;

import ValsaRel.Decoder;

public class AdCategories {
	public static final String MEDIATION;
	public static final String MISC;

	static {
		MEDIATION = Decoder.decode(new byte[]{}, "");
		MISC = Decoder.decode(new byte[]{}, "");
	}
}
