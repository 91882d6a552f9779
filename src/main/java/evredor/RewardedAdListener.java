package evredor;

public interface RewardedAdListener {
	void onAdLoaded(RewardedAd ad);

	void onAdFailedToLoad(RewardedAd ad);

	void onAdRewarded(RewardedAd ad);

	void onAdClosed(RewardedAd ad);
}
