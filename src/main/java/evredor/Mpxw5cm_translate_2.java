package evredor;

public interface Mpxw5cm_translate_2 {
	void ValsaRel(RewardedAd ad);

	void zfKlqLs_translate(RewardedAd ad);

	void RalreNia(RewardedAd ad);

	void galleFen(RewardedAd ad);
}
