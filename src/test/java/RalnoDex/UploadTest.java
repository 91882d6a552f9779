/*
 * Reaches into EventUploader and EventReporter by reflection to hold their handler thread and
 * watch their pending lists, counts the flush messages each trigger queues, then lets the flush
 * run and checks what stays queued. The last test replaces RalnoDex.PrefsUtils' post and string
 * lookup with ScriptedPost so each flush's HTTP replies come from a list.
 */
package RalnoDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;

/**
 * The flush triggers of both uploaders and what a flush does with the queue. Each uploader's handler
 * thread is held (paused) while the triggers are counted, so a queued flush message shows a trigger.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @SuppressWarnings("unchecked")
    private static <T> T get(Class<?> c, Object owner, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        // Static fields only, since the owner passed is always null.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The network check asks for its service under a hidden name, which reads "": the device answers it. */
    private static Application online() {
        Application app = RuntimeEnvironment.getApplication();
        Shadow.<ShadowContextImpl>extract(app.getBaseContext())
                .setSystemService("", app.getSystemService(Context.CONNECTIVITY_SERVICE));
        return app;
    }

    /** Whether a flush is waiting on the handler, then takes it off. */
    private static boolean flushQueued(Handler handler) {
        // removeMessages takes the flush off the queue, so the next check only sees triggers from
        // the calls after it.
        boolean queued = handler.hasMessages(1);
        handler.removeMessages(1);
        return queued;
    }

    /** The tracker starts once per process: leave no started tracker to other test classes. */
    @After
    public void reset() throws Exception {
        set(torviNo_2.class, "sdk", null);
        set(meltaRen.SessionTracker.class, "registered", false);
    }

    @Test
    public void startUploaderFlushesOnEachEventAndPageExitAndKeepsTheQueueWithoutUid() throws Exception {
        Application app = online();
        set(torviNo_2.class, "sdk", null);
        set(meltaRen.SessionTracker.class, "registered", false);
        torviNo_2.init(app);
        EventUploader uploader = get(torviNo_2.class, null, "sdk");
        Handler handler = get(EventUploader.class, uploader, "handler");
        List<?> queue = get(EventUploader.class, uploader, "pendingList");
        ShadowLooper thread = shadowOf(handler.getLooper());
        // While the thread is paused its messages stay queued, so hasMessages can see each trigger
        // before any flush runs.
        thread.pause();
        torviNo_2.ValsaRel("level_up", Collections.<String, Object>singletonMap("level", 3));
        assertTrue(flushQueued(handler));
        torviNo_2.logAd("1700000000", "max", "impression", "1", "banner", 0.02);
        assertTrue(flushQueued(handler));
        // the custom event, the ad-revenue info and the ad-revenue event
        assertEquals(3, queue.size());
        // Turning uploads off queues no flush; turning them back on queues one.
        torviNo_2.setEnabled(false);
        assertFalse(flushQueued(handler));
        torviNo_2.setEnabled(true);
        assertTrue(flushQueued(handler));
        // Pausing a page of the app triggers a flush too.
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertTrue(flushQueued(handler));

        torviNo_2.flush();
        thread.unPause();
        // The flush runs only after the thread is unpaused and idled.
        thread.idle();
        // online, but no uid is stored under the key the uploader reads: the flush sends nothing and keeps all
        assertEquals(3, queue.size());
    }

    @Test
    public void reporterFlushesAtTenEventsOrAnImmediateOneOrEveryMinute() throws Exception {
        AppContext.init(online());
        // The reporter is created directly here, not through torviNo_2.
        EventReporter reporter = new EventReporter();
        Handler handler = get(EventReporter.class, reporter, "handler");
        List<?> queue = get(EventReporter.class, reporter, "pendingList");
        ShadowLooper thread = shadowOf(handler.getLooper());
        thread.pause();

        for (int i = 1; i <= 9; i++) {
            reporter.addEvent("", new model.NamedValue("e" + i, "v"), false);
        }
        assertFalse(flushQueued(handler));
        reporter.addEvent("", new model.NamedValue("e10", "v"), false);
        // The tenth non-immediate event reaches the count and queues a flush; the first nine do
        // not.
        assertTrue(flushQueued(handler));
        reporter.addEvent("", new model.NamedValue("now", "v"), true);
        // An event marked immediate queues a flush on its own.
        assertTrue(flushQueued(handler));
        // the count starts again after a flush
        for (int i = 1; i <= 9; i++) {
            reporter.addEvent("", new model.NamedValue("f" + i, "v"), false);
        }
        assertFalse(flushQueued(handler));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        // The periodic flush is scheduled on the main looper: at 59 s it has not run, at 60 s it
        // has, and it repeats 60 s later.
        assertFalse(flushQueued(handler));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(flushQueued(handler));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(flushQueued(handler));
        reporter.onPause();
        assertTrue(flushQueued(handler));

        reporter.requestFlush();
        thread.unPause();
        thread.idle();
        // no login (device id and token) under the keys the reporter reads: the flush keeps all 20 events
        assertEquals(20, queue.size());
    }

    /**
     * The uploader's posts answered from a script. Its upload URL and last id are kept under one
     * hidden key, so no server can be reached; its string settings (the uid among them) read "u1".
     */
    @Implements(className = "RalnoDex.PrefsUtils", isInAndroidSdk = false)
    public static class ScriptedPost {
        /**
         * Replies are given in order; poll returns null once the list is empty.
         */
        static final LinkedList<String> replies = new LinkedList<>();
        /**
         * Counts every post so each round can check how many requests its flush made.
         */
        static int posts;

        @Implementation
        protected static String postHttp(String url, String data) {
            posts++;
            return replies.poll();
        }

        @Implementation
        protected static String getByKey(Context context, String key, String defaultValue) {
            // Every string lookup returns "u1", whatever key or default is asked for.
            return "u1";
        }
    }

    @Test
    @Config(instrumentedPackages = "RalnoDex", shadows = ScriptedPost.class)
    public void uploaderKeepsTheBatchWhenTheIdFetchOrTheSendIsRefusedOrUnreadable() throws Exception {
        AppContext.init(online());
        EventUploader uploader = new EventUploader();
        uploader.init();
        List<?> queue = get(EventUploader.class, uploader, "pendingList");
        Handler handler = get(EventUploader.class, uploader, "handler");
        ShadowLooper thread = shadowOf(handler.getLooper());
        thread.pause();
        // replies per flush: the id fetch (while no last id is kept) and the batch send
        String[][] rounds = {{"oops", "{\"\":0}"}, {"{}", "{\"\":5}"}, {"oops"}, {"{\"\":-1}"}};
        for (int i = 0; i < rounds.length; i++) {
            Collections.addAll(ScriptedPost.replies, rounds[i]);
            // The count is zeroed each round so the assertion covers only this round's flush.
            ScriptedPost.posts = 0;
            uploader.enqueue("", new model.NamedValue("e" + i, "v"));
            thread.idle();
            // Round 0 makes one post: its unreadable id reply ends the flush before the send,
            // which leaves its second reply unused. Round 1 makes two, and rounds 2 and 3 make
            // only the send, so by then no id fetch is made.
            assertEquals(rounds[i].length - (i == 0 ? 1 : 0), ScriptedPost.posts);
            // Each round adds one event and no flush removes any, so the queue holds 1, 2, 3, then
            // 4.
            assertEquals(i + 1, queue.size());
            // Unused replies are cleared so they are not read by the next round's posts.
            ScriptedPost.replies.clear();
        }
    }
}
