/*
 * Tests the event pipeline in three parts. EventTracker posts events to the server's
 * /sdk_analytics path and keeps each one in EventRepository until it is sent. PacedScheduler sends
 * through an EventSender either when its count limit is reached or on a timer tick. TickTimer must
 * stop and start its thread again. Each test gets a fresh RecordingHttpServer with rx.server
 * pointed at it and an initialised tracker. The helpers stored and waitFor read the stored event
 * names and poll, running the main looper, until a condition holds.
 */
package com.alrebex.track

import android.os.Looper
import com.alrebex.track.cache.repository.EventRepository
import com.alrebex.track.event.Event
import com.alrebex.track.scheduler.impl.PacedScheduler
import com.alrebex.track.sender.EventSender
import com.alrebex.track.utils.TickTimer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stub.server.RecordingHttpServer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: RecordingHttpServer

    @Before
    fun setUp() {
        // The server exists before init, so anything init sends reaches this test's server.
        startServer()
        EventTracker.getInstance().init(app)
        // the event database is a process singleton: drop what earlier test classes left stored
        EventRepository.getAllEvents().forEach { EventRepository.deleteEvent(it) }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun startServer() {
        server = RecordingHttpServer()
        System.setProperty("rx.server", server.url())
    }

    /**
     * Names of the events still in the repository, in the order it returns them.
     */
    private fun stored() = EventRepository.getAllEvents().map { it.getEventName() }

    /**
     * Polls every 10 ms for up to 5 s, idling the main looper each round so that posted callbacks
     * run. It then asserts the condition, so a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun sentEventIsPostedThenDeleted_keptWhileServerIsDown_sentAtNextInit() {
        val tracker = EventTracker.getInstance()
        tracker.sendEvent("open", mapOf("level" to 3))
        val posted = server.await(0, 5000)!!
        assertEquals("/sdk_analytics", posted.path)
        assertTrue(posted.params["message"]!!.contains("open"))
        // The event is deleted asynchronously after the post, hence the wait.
        waitFor { stored().isEmpty() }

        // With the server stopped the send fails, and the event has to stay stored.
        server.stop()
        tracker.sendEvent("close")
        // The sleep lets the failed send finish on its thread, and idle runs anything it posted to
        // the main looper.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("close"), stored())

        // The next start: init sends what stayed stored.
        startServer()
        // Resetting the private initialized flag lets init run again on the same singleton, as it
        // would in a new process.
        EventTracker::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(tracker, false)
        tracker.init(app)
        assertTrue(server.await(0, 5000)!!.params["message"]!!.contains("close"))
        waitFor { stored().isEmpty() }
    }

    /**
     * Records event names in the order onSent is called, then continues with the base handling. A
     * CopyOnWriteArrayList is used because the timer thread adds names while the test thread reads
     * them.
     */
    private class RecordingSender : EventSender() {
        val sent = CopyOnWriteArrayList<String>()
        override fun getEndpoint() = ""
        override fun onSent(event: Event, url: String) {
            sent.add(event.getEventName())
            super.onSent(event, url)
        }
    }

    /**
     * An event with empty strings and maps; only its name matters here.
     */
    private fun event(name: String) = Event.createEvent(name, "", "", emptyMap(), emptyMap())

    @Test
    fun pacedSchedulerSendsAtItsCountLimitAndOnItsTick() {
        val sender = RecordingSender()
        // With a count limit of 2, the first persist holds "a". The second persist reaches the
        // limit and sends "a" and "b" in order, after which nothing stays stored.
        val byCount = PacedScheduler(mCountLimit = 2).apply { setSender(sender) }
        byCount.persist(event("a"))
        assertEquals(emptyList<String>(), sender.sent)
        byCount.persist(event("b"))
        assertEquals(listOf("a", "b"), sender.sent)
        assertEquals(emptyList<String>(), stored())

        // The count limit of 100 means only the tick can send. After one simulated second "c" is
        // still unsent, and after the second second it goes out.
        val byTime = PacedScheduler(mTimePacing = 2, mCountLimit = 100).apply { setSender(sender) }
        byTime.persist(event("c"))
        Thread.sleep(300) // lets the timer thread start its clock
        // Advances Robolectric's clock, which is what the timer thread measures against.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        Thread.sleep(500) // lets the first tick run and post the next one
        assertEquals(listOf("a", "b"), sender.sent)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        waitFor { sender.sent == listOf("a", "b", "c") }
        assertEquals(emptyList<String>(), stored())
    }

    @Test
    fun tickTimerStopDuringATickEndsItsThreadAndItStartsAgain() {
        // Stops a timer that was never started; the test only needs this call to return.
        TickTimer(object : TickTimer.TickListener { override fun onTick() {} }).stop()
        val ticks = LinkedBlockingQueue<Thread>()
        val release = CountDownLatch(1)
        // The listener records which thread ticked and then blocks on release, so that stop can be
        // called while a tick is still in progress.
        val timer = TickTimer(object : TickTimer.TickListener {
            override fun onTick() {
                ticks.add(Thread.currentThread())
                release.await()
            }
        })
        fun nextTick(): Thread {
            Thread.sleep(300) // lets the timer thread start its clock
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            return ticks.poll(5, TimeUnit.SECONDS)!!
        }
        timer.start()
        val first = nextTick()
        // The stop comes during the blocked tick. Once the tick is released, the timer thread has
        // to end with no further tick queued.
        timer.stop()
        release.countDown()
        first.join(5000)
        assertFalse(first.isAlive)
        assertTrue(ticks.isEmpty())

        // Starting again must run on a new thread, which assertNotSame checks against the first
        // one.
        timer.start()
        val second = nextTick()
        assertNotSame(first, second)
        timer.stop()
        second.join(5000)
        assertFalse(second.isAlive)
    }
}
