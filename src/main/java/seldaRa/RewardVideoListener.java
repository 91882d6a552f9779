/*
 * Declares the callbacks a host supplies to receive reward-video load results and the show, click,
 * close, reward and show-failure events.
 */
package seldaRa;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;
import com.alrebex.out.reward.RXRewardVideoAd;

public interface RewardVideoListener {

    void success(RXAdInfo adInfo, RXRewardVideoAd rxRewardVideoAd);

    void failure(RXAdInfo adInfo, RXError error);

    void onAdShow(RXAdInfo adInfo);

    void onAdClick(RXAdInfo adInfo);

    void onAdClose(RXAdInfo adInfo);

    void onRewarded(RXAdInfo adInfo);

    void onAdShowFail(RXAdInfo adInfo, RXError error);
}
