package evredor;

public interface InterstitialAdListener {
	void onAdLoaded(final InterstitialAd ad);
	void onAdFailedToLoad(final InterstitialAd ad);
	void onAdClosed(final InterstitialAd ad);
}
