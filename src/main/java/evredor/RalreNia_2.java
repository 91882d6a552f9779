package evredor;

public interface RalreNia_2 {
	void ValsaRel(final InterstitialAd ad);
	void RalreNia(final InterstitialAd ad);
	void zfKlqLs_translate(final InterstitialAd ad);
}
