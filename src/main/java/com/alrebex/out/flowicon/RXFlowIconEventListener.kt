/*
 * Callbacks for a flow icon's lifecycle, from creation and showing through clicks, hiding,
 * dismissal and reward; each receives the ad's RXAdInfo.
 */
package com.alrebex.out.flowicon

import com.alrebex.RXError
import com.alrebex.out.RXAdInfo

interface RXFlowIconEventListener {
    fun onCreateError(adInfo: RXAdInfo, error: RXError)
    fun onCreated(adInfo: RXAdInfo)
    fun onShow(adInfo: RXAdInfo)
    fun onHide(adInfo: RXAdInfo)
    fun onClick(adInfo: RXAdInfo)
    fun onDismiss(adInfo: RXAdInfo)
    fun onRewarded(adInfo: RXAdInfo)
    fun onShowFailure(adInfo: RXAdInfo, error: RXError)
}
