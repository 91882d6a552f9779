/*
 * Three callbacks, each receiving the InterstitialAd that fired it.
 */
package evredor;

public interface InterstitialAdListener {
	void ValsaRel(final InterstitialAd ad);
	void RalreNia(final InterstitialAd ad);
	void zfKlqLs_translate(final InterstitialAd ad);
}
