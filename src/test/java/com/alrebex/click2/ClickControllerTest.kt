/*
 * Checks how ClickController opens an OfferNativeIcon, chosen by its openType, against a
 * RecordingHttpServer. Types 4, 0 and unknown open a browser. Type 2 calls the click URL and then
 * opens the store page. Type 3 downloads the file behind the click URL and asks to install it, and
 * type 8 opens InteractiveAdActivity. Each path reports to ClickJumpListener as start, then click
 * or clickFailure, then jump. click() builds the offer and pumps the main looper until jump or
 * five seconds, then returns the next started activity.
 */
package com.alrebex.click2

import android.content.Intent
import android.os.Looper
import com.alrebex.SdkHolder
import com.alrebex.cache.database.entity.OfferNativeIcon
import com.alrebex.click2.bean.ClickInfo
import com.alrebex.click2.listener.ClickJumpListener
import com.alrebex.core.interactivead.InteractiveAdActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.RecordingHttpServer
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ClickControllerTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: RecordingHttpServer
    private val calls = CopyOnWriteArrayList<String>()

    private val listener = object : ClickJumpListener {
        override fun onStart(pClickableBeanInterface: ClickInfo?) { calls.add("start") }
        override fun onClickJumpSuccess(pClickableBeanInterface: ClickInfo?, jumpResult: ClickInfo.ClickResult?) { calls.add("click") }
        override fun onClickJumpFailure(pClickableBeanInterface: ClickInfo?, jumpResult: ClickInfo.ClickResult?) { calls.add("clickFailure") }
        override fun onJump2TargetSuccess(pClickableBeanInterface: ClickInfo?, jumpResult: ClickInfo.ClickResult?) { calls.add("jump") }
        override fun onJump2TargetFailure(pClickableBeanInterface: ClickInfo?, jumpResult: ClickInfo.ClickResult?) { calls.add("jumpFailure") }
    }

    @Before
    fun setUp() {
        server = RecordingHttpServer()
        // rx.server is cleared, so no stub address set elsewhere stays in effect.
        System.clearProperty("rx.server")
        // The SDK holder gets the context before any ClickController runs.
        SdkHolder.getInstance().setContext(app)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * By default the offer has no package name and a click URL on the stub.
     */
    private fun click(openType: Int, pkg: String = "", url: String = server.url() + "/click"): Intent? {
        calls.clear()
        val offer = OfferNativeIcon().apply {
            unitId = "501"; offerId = "o1"; clickUrl = url; this.openType = openType; packageName = pkg
        }
        ClickController("501").startClick(offer, listener)
        val end = System.currentTimeMillis() + 5000
        while (!calls.contains("jump") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun browserForTypes4And0AndUnknown() {
        // 7 is the unknown type, and it opens the browser just as 4 and 0 do.
        for (type in listOf(4, 0, 7)) {
            val browser = click(type)!!
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(server.url() + "/click", browser.dataString)
            assertEquals(listOf("start", "click", "jump"), calls)
        }
    }

    @Test
    fun playCallsTheClickUrlThenOpensTheStore_fallsBackToTheBrowserWithoutPackage() {
        assertEquals("market://details?id=com.example.game", click(2, "com.example.game")?.dataString)
        // The click URL was requested once on the stub before the store opened.
        assertEquals("/click", server.requests().single().path)
        assertEquals(listOf("start", "click", "jump"), calls)

        // Without a package, the click URL opens in the browser instead.
        assertEquals(server.url() + "/click", click(2, "")?.dataString)

        // Without a click URL the click fails once, and the store still opens.
        assertEquals("market://details?id=com.example.game", click(2, "com.example.game", "")?.dataString)
        assertEquals(listOf("start", "clickFailure", "jump"), calls)
    }

    @Test
    fun downloadFetchesTheApkAndAsksToInstallIt() {
        val install = click(3, "com.example.absent")!!
        assertEquals("/click", server.requests().single().path)
        // The APK is fetched from the click URL, and the install intent points to it through the
        // app's file provider.
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.data.toString().startsWith("content://com.android.game.rx.fileprovider/"))
        assertEquals(listOf("start", "click", "jump"), calls)
    }

    @Test
    fun interactiveOpensTheH5Page() {
        val page = click(8)!!
        // Type 8 targets InteractiveAdActivity and carries the click URL as the url extra.
        assertEquals(InteractiveAdActivity::class.java.name, page.component?.className)
        assertEquals(server.url() + "/click", page.getStringExtra("url"))
        // The activity is built from that intent before the callbacks are checked.
        Robolectric.buildActivity(InteractiveAdActivity::class.java, page).setup()
        assertEquals(listOf("start", "click", "jump"), calls)
    }
}
