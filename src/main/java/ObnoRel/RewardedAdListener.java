/*
 * Defines a listener with seven callbacks for a rewarded ad's life cycle, from load success or
 * failure through show, click, completion and close, each passing the AdflyAd.
 */
package ObnoRel;

import com.adfly.sdk.core.AdError;
import com.adfly.sdk.core.AdflyAd;

public interface RewardedAdListener {
    void onRewardedAdClick(AdflyAd p0);
    void onRewardedAdClosed(AdflyAd p0);
    void onRewardedAdCompleted(AdflyAd p0);
    void onRewardedAdLoadFailure(AdflyAd p0, AdError p1);
    void onRewardedAdLoadSuccess(AdflyAd p0);
    void onRewardedAdShowError(AdflyAd p0, AdError p1);
    void onRewardedAdShowed(AdflyAd p0);
}
