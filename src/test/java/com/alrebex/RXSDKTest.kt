/*
 * Drives the RXSDK ad SDK against an RxAdServer stub whose URL is passed through the rx.server
 * property. setUp initialises the SDK with app id app1 and waits for the init callback. Each test
 * then loads a reward video or a native icon and checks the callbacks, the recorded requests and
 * the started intents. Callbacks append strings to calls, which are compared as ordered lists, and
 * waitFor pumps the main looper. Timeouts are tested by slowing the stub's answer while advancing
 * the looper's clock.
 */
package com.alrebex

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.alrebex.out.RXAdInfo
import com.alrebex.out.RXSdkAd
import com.alrebex.out.nativeicon.RXNativeIconAd
import com.alrebex.out.reward.RXRewardVideoAd
import com.alrebex.out.reward.RXRewardVideoEventListener
import com.alrebex.nativeicon.NativeIconAdRequest
import com.alrebex.rewardvideo.RewardVideoActivity
import com.appsflyer.ElreLio_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.RxAdServer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class RXSDKTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: RxAdServer
    /**
     * Appended by every listener and cleared between phases; copy-on-write, so the reads in
     * waitFor see a stable snapshot.
     */
    private val calls = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server = RxAdServer()
        // Set before init, so the SDK's requests go to the stub.
        System.setProperty("rx.server", server.url())
        ElreLio_2.init(app)
        RXSDK.init("app1", object : RXSDK.RXSDKInitListener {
            override fun onSDKInitSuccess() { calls.add("init") }
            override fun onSDKInitFailure(error: RXError) { calls.add("initFailure $error") }
        })
        waitFor { calls.isNotEmpty() }
        assertEquals(listOf("init"), calls)
        // The init request to /setting/v1 carries the app id.
        assertEquals("app1", server.http.requests().first { it.path == "/setting/v1" }.params["app_id"])
        // Cleared so each test sees only its own callbacks.
        calls.clear()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Idles the main looper and sleeps 10 ms per round until the condition holds or 5000 ms pass.
     * It then asserts the condition, so a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun paths() = server.http.requests().map { it.path }

    private fun nextIntent(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun rewardVideoLoadsShowsAndReportsShowClickRewardClose() {
        var ad: RXRewardVideoAd? = null
        RXSDK.createRXSdkAd().loadRewardVideo("9401", object : RXSdkAd.RXRewardVideoAdListener {
            override fun success(adInfo: RXAdInfo, rewardVideoAd: RXRewardVideoAd) { ad = rewardVideoAd; calls.add("loaded ${adInfo.price}") }
            override fun failure(adInfo: RXAdInfo, error: RXError) { calls.add("failure $error") }
        })
        waitFor { calls.isNotEmpty() }
        // Unit 9401 is requested with ad_type 94.
        assertEquals("94", server.http.requests().last { it.path == "/sdk/v1" }.params["ad_type"])
        // The stub's offer is reported with price 1.0.
        assertEquals(listOf("loaded 1.0"), calls)
        assertTrue(ad!!.isReady())
        ad!!.setRewardVideoEventListener(object : RXRewardVideoEventListener {
            override fun onAdShow(adInfo: RXAdInfo) { calls.add("show") }
            override fun onAdClick(adInfo: RXAdInfo) { calls.add("click") }
            override fun onAdClose(adInfo: RXAdInfo) { calls.add("close") }
            override fun onRewarded(adInfo: RXAdInfo) { calls.add("reward") }
            override fun onAdShowFail(adInfo: RXAdInfo, error: RXError) { calls.add("showFail") }
        })
        ad!!.show()
        // show consumes the ad, so it is no longer ready.
        assertFalse(ad!!.isReady())
        // The SDK started RewardVideoActivity by intent, and the test builds the activity from
        // that same intent to run it.
        val controller = Robolectric.buildActivity(RewardVideoActivity::class.java, nextIntent()).setup()
        val screen = controller.get()
        waitFor { "/9401/impression" in paths() }
        (screen.findViewById<FrameLayout>(android.R.id.content)!!.getChildAt(0) as FrameLayout).getChildAt(0).performClick()
        assertEquals(server.url() + "/9401/click", nextIntent()!!.dataString)
        // The close button stays hidden until three seconds of looper time have passed.
        assertEquals(View.GONE, screen.closeButton.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, screen.closeButton.visibility)
        screen.closeButton.performClick()
        controller.destroy()
        // The callbacks arrive in the order show, click, reward, close.
        assertEquals(listOf("loaded 1.0", "show", "click", "reward", "close"), calls)
    }

    private fun loadIcon(unitId: String): RXNativeIconAd? {
        var ad: RXNativeIconAd? = null
        calls.clear()
        RXSDK.createRXSdkAd().loadNativeIcon(unitId, object : RXSdkAd.RXNativeIconAdListener {
            override fun success(adInfo: RXAdInfo, nativeIconAd: RXNativeIconAd) { ad = nativeIconAd; calls.add("loaded") }
            override fun failure(adInfo: RXAdInfo, error: RXError) { calls.add("failure $error") }
        })
        waitFor { calls.isNotEmpty() }
        return ad
    }

    @Test
    fun nativeIconLoadsThenComesFromCache_tracksImpressionAndClick_reloadsAfterClick() {
        val first = loadIcon("401")!!
        // The icon URL comes from the stub under the unit's path.
        assertEquals(server.url() + "/401/icon.png", first.getIconResource())
        waitFor { "/401/impression" in paths() }
        val second = loadIcon("401")!!
        // The second load made no new /sdk/v1 request, so it was served from cache.
        assertEquals(1, paths().count { it == "/sdk/v1" })
        assertEquals(first.getIconResource(), second.getIconResource())

        second.click()
        // A click is reported to /401/notice, and the click URL is then opened.
        waitFor { "/401/notice" in paths() }
        assertEquals(server.url() + "/401/click", nextIntent()!!.dataString)
        // The clicked offer leaves the cache and a new one is requested.
        waitFor { paths().count { it == "/sdk/v1" } == 2 }
    }

    @Test
    fun nativeIconLoadTimesOutAfterFiveSeconds() {
        // The stub answers after 1000 ms of real time, while looper time is advanced on its own,
        // so the five-second timeout fires first.
        server.http.answer("/sdk/v1") { Thread.sleep(1000); "{}" }
        RXSDK.createRXSdkAd().loadNativeIcon("402", object : RXSdkAd.RXNativeIconAdListener {
            override fun success(adInfo: RXAdInfo, nativeIconAd: RXNativeIconAd) { calls.add("loaded") }
            override fun failure(adInfo: RXAdInfo, error: RXError) { calls.add("failure $error") }
        })
        waitFor { "/sdk/v1" in paths() }
        // At 4900 ms nothing has been reported; the next 100 ms reaches 5000 ms and brings the
        // timeout failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900))
        assertEquals(emptyList<String>(), calls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("failure ${RXError.AD_LOAD_TIMEOUT}"), calls)
        // Once the slow answer has arrived and been processed, no second callback follows, so a
        // timed-out load reports only once.
        Thread.sleep(1200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, calls.size)
    }

    private val iconListener = object : RXSdkAd.RXNativeIconAdListener {
        override fun success(adInfo: RXAdInfo, nativeIconAd: RXNativeIconAd) { calls.add("loaded") }
        override fun failure(adInfo: RXAdInfo, error: RXError) { calls.add("failure $error") }
    }

    @Test
    fun nativeIconRequestLoadedAgainAfterATimeoutReportsTheNewLoad() {
        server.http.answer("/sdk/v1") { Thread.sleep(1000); "{}" }
        // Built directly so that prepare can be called more than once on the same request.
        val request = NativeIconAdRequest("403", 0.0, iconListener)
        request.prepare()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Thread.sleep(1200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failure ${RXError.AD_LOAD_TIMEOUT}"), calls)
        server.http.answer("/sdk/v1") { "{}" }
        request.prepare()
        waitFor { calls.size == 2 }
        // The empty answer fails as -9999:unknown, so the later load's own result reaches the
        // listener after the earlier timeout.
        assertEquals("failure -9999:unknown", calls[1])
    }

    @Test
    fun nativeIconLoadRefusedWhileOneRunsLeavesTheRunningLoadItsTimeout() {
        server.http.answer("/sdk/v1") { Thread.sleep(1000); "{}" }
        val request = NativeIconAdRequest("404", 0.0, iconListener)
        request.prepare()
        // A second prepare while the first is running fails at once with AD_REQUESTING, and the
        // first still ends with its timeout.
        request.prepare()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf("failure ${RXError.AD_REQUESTING}", "failure ${RXError.AD_LOAD_TIMEOUT}"), calls)
        // Lets the delayed answer arrive and be processed within this test.
        Thread.sleep(1200)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
