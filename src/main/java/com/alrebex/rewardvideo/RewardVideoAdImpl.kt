/*
 * Holds a loaded offer with its unit setting, and passes itself to RewardVideoActivity through the
 * static showing slot, which the activity reads when created and clears when destroyed. An ad
 * shows at most once: show() marks it shown before starting the activity, so isReady() stays false
 * from then on.
 */
package com.alrebex.rewardvideo

import android.content.Intent
import com.alrebex.RXError
import com.alrebex.SdkHolder
import com.alrebex.cache.database.entity.OfferBase
import com.alrebex.cache.database.entity.Setting
import com.alrebex.out.RXAdInfo
import com.alrebex.out.reward.RXRewardVideoAd
import com.alrebex.out.reward.RXRewardVideoEventListener

/**
 * A loaded reward video. show() opens RewardVideoActivity, which plays it for the unit's close
 * button delay, then rewards and lets it be closed.
 */
internal class RewardVideoAdImpl(
    val adInfo: RXAdInfo,
    val offer: OfferBase,
    val setting: Setting
) : RXRewardVideoAd {

    var listener: RXRewardVideoEventListener? = null
        private set
    private var shown = false

    /**
     * True only while unshown and while offer.isCacheValid(setting.adCacheTime) holds.
     */
    override fun isReady(): Boolean = !shown && offer.isCacheValid(setting.adCacheTime)

    override fun setRewardVideoEventListener(listener: RXRewardVideoEventListener) {
        this.listener = listener
    }

    override fun show() {
        if (!isReady()) {
            listener?.onAdShowFail(adInfo, RXError.AD_ERROR_OFFER)
            return
        }
        // Marked before launching, so even a failed start leaves the ad used, and a second show()
        // reports AD_ERROR_OFFER.
        shown = true
        showing = this
        val context = SdkHolder.getInstance().context
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the SDK's context is not an
            // activity.
            context.startActivity(Intent(context, RewardVideoActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            showing = null
            listener?.onAdShowFail(adInfo, RXError(0, e.message))
        }
    }

    companion object {
        /** The ad that RewardVideoActivity shows. */
        internal var showing: RewardVideoAdImpl? = null
    }
}
