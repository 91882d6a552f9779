/*
 * Four callbacks, each receiving the RewardedAd that fired it.
 */
package evredor;

public interface RewardedAdListener {
	void ValsaRel(RewardedAd ad);

	void zfKlqLs_translate(RewardedAd ad);

	void RalreNia(RewardedAd ad);

	void galleFen(RewardedAd ad);
}
