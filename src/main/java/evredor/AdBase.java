/*
 * Counts ad shows for one placement and checks them against two optional caps. The first cap is a
 * loop count held only in memory. The second is a total count read through getByKey when the
 * object is built and written back through putAndCommitKey after every change. Subclasses supply
 * the storage key via prefKey and call recordShow after a show, and isLimited and
 * reachesLimitOnNextShow compare both counts with their limits. A limit of zero or less, including
 * the default -1, turns that cap off.
 */
package evredor;

import android.content.Context;
import android.util.Log;

import ValsaRel.Decoder;

public abstract class AdBase {

	private final String TAG = Decoder.decode(new byte[]{}, "");
	private Context context;
	private int countLimit = -1;
	private int loopLimit = -1;

	/**
	 * Held only in memory, so it restarts at zero with each new instance while totalCount carries
	 * over.
	 */
	private int loopCount = 0;
	private int totalCount = 0;

	protected String placementId = "";
	private String placementName = "";
	private String network = "";

	private String subNetwork = "";
	private String adType = "";

	private boolean resetLoopOnNext = false;

	abstract String prefKey();

	public AdBase(Context ctx, String placementId) {
		this.context = ctx;
		this.placementId = placementId;
		// placementId must already be assigned here, because the subclass prefKey builds the
		// storage key from it.
		this.totalCount = cysaFen.zfKlqLs_translate_2.getByKey(ctx, prefKey(), 0);
	}

	public void setSubNetwork(String subNetwork) {
		this.subNetwork = subNetwork;
	}

	public String getSubNetwork() {
		return this.subNetwork;
	}

	public String getPlacementId() {
		return this.placementId;
	}

	// The placement the game asked to show this ad at.
	public void setPlacementName(String placementName) {
		this.placementName = placementName;
	}

	public String getPlacementName() {
		return this.placementName;
	}

	// Load hook for preloading; the ads here load through their own managers.
	public void loadAd() {
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public String getNetwork() {
		return this.network;
	}

	protected void setAdType(String adType) {
		this.adType = adType;
	}

	private void saveCount() {
		cysaFen.zfKlqLs_translate_2.putAndCommitKey(this.context, prefKey(), this.totalCount);
	}

	// Limited once the loop count or the stored total count reaches its positive limit.
	public boolean isLimited() {
		boolean loopLim = loopLimit > 0 && loopCount >= loopLimit;
		boolean countLim = countLimit > 0 && totalCount >= countLimit;
		boolean lim = loopLim || countLim;
		Log.v(TAG, Decoder.decode(new byte[]{}, "") + this.adType + Decoder.decode(new byte[]{}, "") + this.placementId + Decoder.decode(new byte[]{}, "") + lim + Decoder.decode(new byte[]{}, "") + loopCount + Decoder.decode(new byte[]{}, "") + loopLimit + Decoder.decode(new byte[]{}, "") + totalCount + Decoder.decode(new byte[]{}, "") + countLimit);
		return lim;
	}

	public boolean reachesLimitOnNextShow() {
		// True when one more show would reach a cap: with loopLimit 3 and loopCount 2, 2 >= 2
		// holds while isLimited still returns false.
		boolean loopLim = loopLimit > 0 && loopCount >= (loopLimit - 1);
		boolean countLim = countLimit > 0 && totalCount >= (countLimit - 1);
		boolean lim = loopLim || countLim;
		Log.v(TAG, this.placementId + Decoder.decode(new byte[]{}, "") + lim);
		return lim;
	}

	/**
	 * Persists the zeroed total, whereas resetLoopCount below leaves storage untouched.
	 */
	public void resetCounts() {
		this.loopCount = 0;
		this.totalCount = 0;
		saveCount();
	}

	public void resetLoopCount() {
		this.loopCount = 0;
	}

	public void setCountLimit(int limit) {
		this.countLimit = limit;
	}

	public void setLoopLimit(int limit) {
		this.loopLimit = limit;
	}

	public void setResetLoopOnNext(boolean resetLoopOnNext) {
		this.resetLoopOnNext = resetLoopOnNext;
	}

	protected void recordShow() {
		this.loopCount++;
		this.totalCount++;

		// One-shot request: the loop count goes back to zero after this show is counted, while
		// totalCount keeps the increment.
		if (resetLoopOnNext) {
			this.resetLoopCount();
			resetLoopOnNext = false;
		}

		saveCount();
	}
}
