/*
 * Shows the ad held in RewardVideoAdImpl.showing, which show() sets just before starting this
 * activity; with none set, the activity finishes at once. On create it calls every impression URL
 * through UrlTracker, reports the show, and posts the reward and the close button to the main
 * handler. On destroy it drops that pending post, clears showing and reports the close.
 */
package com.alrebex.rewardvideo

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.alrebex.click2.ClickController
import com.alrebex.utils.UrlTracker
import org.json.JSONArray

/**
 * Plays a reward video ad: the offer on a plain screen (a tap clicks it) for the close button
 * delay, then the reward and the close button (top left for position 1, else top right).
 */
class RewardVideoActivity : Activity() {

    /**
     * Read once when the activity is constructed, so onDestroy reports on this same ad even if
     * showing changes meanwhile.
     */
    private val ad = RewardVideoAdImpl.showing
    private val handler = Handler(Looper.getMainLooper())
    lateinit var closeButton: Button
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ad == null) {
            finish()
            return
        }
        val content = TextView(this).apply {
            text = ad.offer.offerId
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
            gravity = Gravity.CENTER
            setOnClickListener {
                // Each tap builds a new ClickController for the offer's unit, so every tap clicks
                // and reports onAdClick again.
                ClickController(ad.offer.unitId).startClick(ad.offer, null)
                ad.listener?.onAdClick(ad.adInfo)
            }
        }
        closeButton = Button(this).apply {
            text = "X"
            visibility = View.GONE
            setOnClickListener { finish() }
        }
        setContentView(FrameLayout(this).apply {
            addView(content)
            // closeButtonPos 1 places the button at the start edge; any other value, including 0,
            // places it at the end edge.
            val corner = if (ad.setting.closeButtonPos == 1) Gravity.START else Gravity.END
            addView(closeButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or corner))
        })
        // impressionUrl is parsed as a JSON array of URL strings, and each one is called once per
        // show.
        val urls = JSONArray(ad.offer.impressionUrl)
        for (i in 0..<urls.length()) UrlTracker.track(urls.getString(i))
        ad.listener?.onAdShow(ad.adInfo)
        // The delay is in seconds: a closeButtonDelayTime of 5 posts the reward 5000 ms later, and
        // 0 runs it on the next main-loop pass.
        handler.postDelayed({
            ad.listener?.onRewarded(ad.adInfo)
            closeButton.visibility = View.VISIBLE
        }, ad.setting.closeButtonDelayTime * 1000L)
    }

    override fun onDestroy() {
        // Removing the pending post means that leaving before the delay, for example with back,
        // brings no onRewarded call.
        handler.removeCallbacksAndMessages(null)
        if (ad != null) {
            RewardVideoAdImpl.showing = null
            ad.listener?.onAdClose(ad.adInfo)
        }
        super.onDestroy()
    }
}
