/*
 * Reloads the offer of an existing native icon ad. One NativeIconAdRequest is built for that ad's
 * unit with a 0.0 bid floor, and each successful load hands the new offer to OnRefreshListener.
 */
package com.alrebex.nativeicon

import com.alrebex.RXError
import com.alrebex.cache.database.entity.OfferNativeIcon
import com.alrebex.out.RXAdInfo
import com.alrebex.out.RXSdkAd
import com.alrebex.out.nativeicon.RXNativeIconAd

internal class NativeIconAdController(
    nativeIconAd: NativeIconAdImpl,
    listener: OnRefreshListener
) {
    /**
     * This request is created once, so every load() call reuses the same request, its state and
     * its timeout.
     */
    private var iconRequest:NativeIconAdRequest = NativeIconAdRequest(
        nativeIconAd.offerInfo.unitId, 0.0, NativeIconListenerAdapter(listener)
    )

    fun load(){
        iconRequest.prepare()
    }

    interface OnRefreshListener{
        fun onRefresh (pNativeIconInfo: OfferNativeIcon)
    }

    private class NativeIconListenerAdapter constructor(private val listener: OnRefreshListener):
        RXSdkAd.RXNativeIconAdListener{

        override fun success(adInfo: RXAdInfo, nativeIconAd: RXNativeIconAd) {
            // The cast holds because NativeIconAdRequest.notifySuccess always passes a
            // NativeIconAdImpl.
            listener.onRefresh((nativeIconAd as NativeIconAdImpl).offerInfo)
        }

        override fun failure(adInfo: RXAdInfo, error: RXError) {

        }

    }
}
