/*
 * One loaded native icon ad: the host shows its image, reports impressions and clicks, and
 * registers for the events that follow.
 */
package com.alrebex.out.nativeicon

interface RXNativeIconAd {
    /** The icon's image URL; the first call counts as the impression. */
    fun getIconResource(): String
    fun onImpression()
    fun click()
    fun setRXNativeIconListener(pRXNativeIconEventListener: RXNativeIconEventListener)
}
