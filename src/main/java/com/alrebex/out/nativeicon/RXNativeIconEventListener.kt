/*
 * Events of a shown native icon ad, each with the ad's info; onRefresh lets the host swap in a new
 * icon after a click.
 */
package com.alrebex.out.nativeicon

import com.alrebex.RXError
import com.alrebex.out.RXAdInfo

interface RXNativeIconEventListener {
    fun onAdShowSuccess(adInfo: RXAdInfo)
    fun onAdShowFailure(adInfo: RXAdInfo, adError: RXError)
    fun onClosed(adInfo: RXAdInfo)
    fun onRewarded(adInfo: RXAdInfo)
    /** A new offer replaced the clicked one; imgUrl is its icon. */
    fun onRefresh(adInfo: RXAdInfo, imgUrl: String)
}
