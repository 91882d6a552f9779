/*
 * Loads a native icon ad for a unit off the calling thread by running a NativeIconAdRequest on
 * RXThreadPool.
 */
package com.alrebex.nativeicon

import com.alrebex.out.RXSdkAd
import com.alrebex.out.RXSdkAdWrapper
import com.alrebex.rcommonlib.tools.RXThreadPool

class SdkNativeIconLoader : RXSdkAdWrapper() {

    override fun loadNativeIcon(unitId: String, adListener: RXSdkAd.RXNativeIconAdListener) {
        RXThreadPool.executeAction {
            loadAd(unitId, adListener)
        }
    }

    companion object {
        private fun loadAd(pUnitId: String, pAdListener: RXSdkAd.RXNativeIconAdListener) {
            // Each load builds a new request with the given listener and a fixed 0.0, then calls
            // prepare.
            val request = NativeIconAdRequest(pUnitId, 0.0, pAdListener)
            request.prepare()
        }
    }

}
