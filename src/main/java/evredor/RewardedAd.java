/*
 * Rewarded form of AdBase that mirrors InterstitialAd. It has a per-placement storage key built
 * from a shared prefix, its own ad type, and one listener that NorvaRex and OiyYedw_translate both
 * return.
 */
package evredor;

import android.content.Context;

import ValsaRel.Decoder;

public abstract class RewardedAd extends AdBase {
	private static String keyPrefix = "";
	private RewardedAdListener listener;

	static {
		keyPrefix = Decoder.decode(new byte[]{}, "");
	}

	@Override
	String prefKey() {
		return RewardedAd.keyPrefix + this.placementId;
	}

	public RewardedAd(Context ctx, String placementId) {
		super(ctx, placementId);
		setAdType(Decoder.decode(new byte[]{}, ""));
	}

	public void ValsaRel(final RewardedAdListener listener) {
		this.listener = listener;
	}

	public RewardedAdListener NorvaRex() {
		return this.listener;
	}


	public RewardedAdListener OiyYedw_translate() {
		return this.listener;
	}

	/**
	 * False if the ad is not ready or if either show cap is reached.
	 */
	public boolean canShow() {
		return isReady() && !isLimited();
	}


	public abstract void showAd(final String msg);


	public abstract boolean isReady();

}
