/*
 * One loaded reward video: check isReady, then show it once.
 */
package com.alrebex.out.reward

interface RXRewardVideoAd {
    /** Not yet shown, and its offer still valid. */
    fun isReady(): Boolean
    fun show()
    fun setRewardVideoEventListener(listener: RXRewardVideoEventListener)
}
