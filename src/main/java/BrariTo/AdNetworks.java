/*
 * Shared string constants that identify each supported ad network.
 */
package BrariTo;

import static ValsaRel.ValsaRel_2.RalreNia;

public class AdNetworks {

	public static final String
			ADFLY = RalreNia(new byte[]{}, ""),
			ROULAX = RalreNia(new byte[]{}, ""),
			OKSPIN = RalreNia(new byte[]{}, ""),
			FLATADS = RalreNia(new byte[]{}, ""),
			CASHCAT = RalreNia(new byte[]{}, "");
}
