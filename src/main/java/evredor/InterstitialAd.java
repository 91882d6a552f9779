/*
 * Interstitial form of AdBase: it sets its ad type, keys its stored show count by a shared prefix
 * plus placementId, and holds one listener for callers to read back.
 */
package evredor;

import android.content.Context;

import ValsaRel.Decoder;

public abstract class InterstitialAd extends AdBase {
	private static String keyPrefix = "";
	private InterstitialAdListener listener;

	static {
		keyPrefix = Decoder.decode(new byte[]{}, "");
	}

	public InterstitialAd(Context ctx, String placementId) {
		super(ctx, placementId);
		setAdType(Decoder.decode(new byte[]{}, ""));
	}

	String prefKey() {
		return InterstitialAd.keyPrefix + this.placementId;
	}

	public InterstitialAdListener I8hdmlg_translate() {
		return this.listener;
	}

	public void ValsaRel(final InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Needs both a ready ad and no cap reached.
	 */
	public boolean canShow() {
		return isReady() && !isLimited();
	}

	public abstract boolean isReady();

	public abstract void showAd(final String msg);


}
