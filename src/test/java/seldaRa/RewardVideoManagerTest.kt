/*
 * Runs RewardVideoManager end to end against RxAdServer, which the SDK reaches through the
 * rx.server system property. Every listener callback is recorded in order. The test loads one ad
 * through init, shows it, lets the reward screen run on the main looper and closes it. It then
 * expects a second load and exactly two requests to /sdk/v1. waitFor polls the recorded calls
 * while running the main looper, because loads finish on other threads.
 */
package seldaRa

import android.content.Context
import android.os.Looper
import com.alrebex.RXError
import com.alrebex.out.RXAdInfo
import com.alrebex.out.reward.RXRewardVideoAd
import com.alrebex.rewardvideo.RewardVideoActivity
import com.appsflyer.ElreLio_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import stub.server.RxAdServer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class RewardVideoManagerTest {

    /**
     * JUnit makes a new test instance, and so a new server, for each test, and tearDown stops it
     * even when the test fails.
     */
    private val server = RxAdServer()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun initLoadsAndShowsTheRxRewardVideo_reportingShowRewardClose_thenReloads() {
        val app = RuntimeEnvironment.getApplication()
        // Set before either init, so the address is in place before any request is made.
        System.setProperty("rx.server", server.url())
        // The manager asks for its network service under a hidden name, which reads "": the
        // device here answers that name with its connectivity service.
        Shadow.extract<ShadowContextImpl>(app.baseContext)
            .setSystemService("", app.getSystemService(Context.CONNECTIVITY_SERVICE))
        ElreLio_2.init(app)
        // A CopyOnWriteArrayList, because callbacks can arrive on a background thread while the
        // test thread reads the list.
        val calls = CopyOnWriteArrayList<String>()
        val manager = RewardVideoManager.getInstance()
        manager.setListener(object : RewardVideoListener {
            override fun success(adInfo: RXAdInfo, rxRewardVideoAd: RXRewardVideoAd) { calls.add("loaded ${adInfo.unitId}") }
            override fun failure(adInfo: RXAdInfo, error: RXError) { calls.add("failure") }
            override fun onAdShow(adInfo: RXAdInfo) { calls.add("show") }
            override fun onAdClick(adInfo: RXAdInfo) { calls.add("click") }
            override fun onAdClose(adInfo: RXAdInfo) { calls.add("close") }
            override fun onRewarded(adInfo: RXAdInfo) { calls.add("reward") }
            override fun onAdShowFail(adInfo: RXAdInfo, error: RXError) { calls.add("showFail") }
        })
        // The third argument is the unit id that the success callback reports, as the expected
        // "loaded 9402" shows.
        manager.init(app, "app1", "9402")
        waitFor { calls.isNotEmpty() }
        assertEquals(listOf("loaded 9402"), calls)
        assertTrue(manager.checkAndLoad())

        manager.showAd()
        // Robolectric records the started intent instead of launching it, so the test builds
        // RewardVideoActivity from the next started intent itself.
        val screen = Robolectric.buildActivity(RewardVideoActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Advancing the main looper clock by 3 s runs the screen's delayed tasks before the close
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        screen.get().closeButton.performClick()
        screen.destroy()
        // Closing loads the next ad (its request runs in the background).
        waitFor { calls.size >= 5 }
        // The second "loaded 9402" is the reload after closing, and the request count of 2 matches
        // one request per load.
        assertEquals(listOf("loaded 9402", "show", "reward", "close", "loaded 9402"), calls)
        assertEquals(2, server.http.requests().count { it.path == "/sdk/v1" })
    }

    private fun waitFor(done: () -> Boolean) {
        // Gives up after 5 s without failing, so the assertions that follow report what is
        // missing; idle runs only tasks already due, and the sleep gives background threads time
        // to post.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
