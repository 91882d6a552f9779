/*
 * Drives the MAX ad layer through a Robolectric activity. start() initialises the SDK with four
 * unit ids, registers recorders that log every callback into events, attaches the banner container
 * and idles the main looper. Each test then calls the show methods the way the game does and idles
 * the looper so posted work runs. It dismisses the latest dialog as the user closing the ad, then
 * compares the logged callback strings. The managers reached here are fetched through
 * getInstance(), so state set by one call carries over to later calls within a test, and start()
 * can run twice to recreate the activity.
 */
package galleFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleDispatcher;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appsflyer.ISLDrGs_translate_2;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The MAX jobs as the game reaches them: rewarded, its interstitial fallback, banner and app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class MaxAdsTest {
    /**
     * Callback log in call order, each entry built as kind, event and placement; tests compare it
     * as a whole list, so any extra callback fails them.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Collects whatever ISLDrGs_translate_2 passes to the handler registered in start(); only the
     * rewarded test reads it, and only checks it is not empty.
     */
    private final List<String> messages = new ArrayList<>();
    /**
     * Obtained once per test instance; start() registers the recorders on it and the tests call
     * its show and check methods.
     */
    private final zfKlqLs_translate_2 ads = zfKlqLs_translate_2.ny02TZc_translate();
    /**
     * Replaced on every start(), so after a second start it refers to the new activity's layout;
     * bannerMovesToTheRecreatedActivity keeps the old one in a local first.
     */
    private FrameLayout container;

    /**
     * Prefixes every event with kind, so one shared list shows which ad type fired. onAdLoaded
     * logs nothing, which keeps loads out of the expected lists, and the failure entry carries no
     * placement.
     */
    private s5aNr3H_translate.ValsaRel_2 recorder(String kind) {
        return new s5aNr3H_translate.ValsaRel_2() {
            public void onAdLoaded(String p) { }
            public void Mpxw5cm_translate(String p) { events.add(kind + " failed"); }
            public void onAdShow(String p) { events.add(kind + " shown " + p); }
            public void onAdClicked(String p) { events.add(kind + " clicked " + p); }
            public void onAdRewarded(String p) { events.add(kind + " rewarded " + p); }
            public void onAdClosed(String p) { events.add(kind + " closed " + p); }
        };
    }

    private ActivityController<Activity> start() {
        // Set before the SDK is initialised; the rewarded test later expects messages to have been
        // sent and Sp4nFDR_translate() to be positive.
        System.setProperty("standin.max.revenue", "0.25");
        Application app = RuntimeEnvironment.getApplication();
        // The four strings name the rewarded, interstitial, banner and open units in that order;
        // the last two arguments are null.
        ISLDrGs_translate_2.init(app, "rewarded-unit", "interstitial-unit", "banner-unit", "open-unit", null, null);
        ISLDrGs_translate_2.ValsaRel(messages::add);
        AdManager.getInstance().init();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        container = new FrameLayout(controller.get());
        // The container is the activity's whole content, so the banner tests can count its
        // children directly.
        controller.get().setContentView(container);
        ads.zfKlqLs_translate(recorder("rewarded"));
        ads.RalreNia(recorder("interstitial"));
        ads.ValsaRel(recorder("banner"));
        // Hands the banner the activity and the container it goes into; this comes after
        // setContentView, so the container is already attached.
        ads.ValsaRel(controller.get(), container);
        // Runs the work the calls above posted, so loads have finished before a test asks whether
        // an ad is ready.
        idle();
        return controller;
    }

    private static void idle() {
        // Robolectric's paused main looper runs posted tasks only when idled; idle() runs those
        // already due and does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void closeAd() {
        // The ad is shown as a dialog. Dismissing the latest one stands for the user closing it,
        // and the tests then expect the closed callbacks.
        Dialog page = ShadowDialog.getLatestDialog();
        assertNotNull(page);
        page.dismiss();
        idle();
    }

    @Test
    public void rewardedShowsRewardsClosesAndSendsRevenue_elseInterstitialStandsIn() {
        start();
        assertTrue(ads.hasRewardedVideo("level"));
        ads.showRewardedVideo("level");
        idle();
        closeAd();
        // The game hears show, then reward, then close, all under the placement passed to
        // showRewardedVideo.
        assertEquals(List.of("rewarded shown level", "rewarded rewarded level", "rewarded closed level"), events);
        assertFalse(messages.isEmpty());
        // The rewarded close is expected to set the interstitial manager's last-shown time as
        // well.
        long closedAt = com.appsflyer.ad.InterstitialAdManager.getInstance().getLastShownTime();
        assertTrue(closedAt > 0);

        // A new rewarded unit is not loaded yet: the interstitial stands in and the game is still rewarded.
        events.clear();
        com.appsflyer.ad.RewardedAdManager.getInstance().updateAdUnitId("rewarded-unit-2");
        assertTrue(ads.hasRewardedVideo("bonus"));
        ads.showRewardedVideo("bonus");
        idle();
        closeAd();
        // The interstitial's own show comes first, then the rewarded reward and close reported to
        // the game, then the interstitial's close; no rewarded show is logged.
        assertEquals(List.of("interstitial shown bonus", "rewarded rewarded bonus", "rewarded closed bonus",
                "interstitial closed bonus"), events);
        // Expected to be positive once the two ads have been shown.
        assertTrue(ads.Sp4nFDR_translate() > 0);
    }

    @Test
    public void bannerShowsAndIsRemoved() {
        start();
        ads.showBannerAd(0);
        idle();
        assertEquals(1, container.getChildCount());
        // The banner listener is called with an empty placement, hence the trailing space.
        assertTrue(events.contains("banner shown "));
        // Removes the banner; afterwards the container must be empty and the closed callback must
        // have fired.
        ads.arLhIem_translate();
        idle();
        assertEquals(0, container.getChildCount());
        assertTrue(events.contains("banner closed "));
    }

    @Test
    public void bannerMovesToTheRecreatedActivity() {
        start();
        ads.showBannerAd(0);
        idle();
        FrameLayout old = container;
        // A second start() builds a new activity and container and passes them to the banner, as
        // after a recreation. The banner shown before must then have left the old container.
        start();
        ads.showBannerAd(0);
        idle();
        assertEquals(0, old.getChildCount());
        assertEquals(1, container.getChildCount());
        ads.arLhIem_translate();
    }

    @Test
    public void appOpenAdShowsOnReturnToForeground() {
        // At process start the manifest's androidx.startup provider runs ProcessLifecycleInitializer; Robolectric
        // creates no provider until its authority is queried, so do what that initializer does.
        Application app = RuntimeEnvironment.getApplication();
        LifecycleDispatcher.init(app);
        // The Kotlin internal init method is reached under its mangled JVM name.
        ProcessLifecycleOwner.init$lifecycle_process_release(app);
        ActivityController<Activity> controller = start();
        // No app-open ad at launch: a dialog is only expected after returns to the foreground.
        assertNull(ShadowDialog.getLatestDialog());
        for (int i = 0; i < 2; i++) { // the first return after the SDK starts loads the ad, the next shows it
            // Stopping the only activity sends the process to the background.
            // ProcessLifecycleOwner reports that stop only after a short delay, so the clock is
            // moved on a second before the return.
            controller.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            controller.start().resume();
            idle();
        }
        Dialog page = ShadowDialog.getLatestDialog();
        assertNotNull(page);
        assertTrue(page.isShowing());
    }

    @Test
    public void waterfallServesLayersInConfigOrderUpToTheirValueThenFallsBackToTheFirst() throws Exception {
        start();
        // Every field of a layer reads the hidden key "": its type (here a MAX layer by default), weight (total cap)
        // and loop count are one value. The layers are tried in config order; the weight caps, it does not sort.
        AdManager.getInstance().ValsaRel(new JSONArray("[{\"\":\"1\"},{\"\":\"2\"}]"));
        Application app = RuntimeEnvironment.getApplication();
        // Layer 1 caps at 1 and layer 2 at 2. Ad 1 goes to layer 1, giving {1, 0}. Layer 1 is then
        // full, so ads 2 and 3 go to layer 2, giving {1, 1} and {1, 2}. With both full, ad 4 falls
        // back to the first layer, giving {2, 2}.
        int[][] totals = {{1, 0}, {1, 1}, {1, 2}, {2, 2}}; // shows stored per layer (key: its id) after each ad
        for (int[] shown : totals) {
            ads.showRewardedVideo("level");
            idle();
            closeAd();
            // Counts are read by layer id with a default of 0, so a layer that has never served
            // reads 0.
            assertEquals(shown[0], cysaFen.zfKlqLs_translate_2.getByKey(app, "1", 0));
            assertEquals(shown[1], cysaFen.zfKlqLs_translate_2.getByKey(app, "2", 0));
        }
        // Whichever layer serves, the game sees a rewarded show each time, four in all.
        assertEquals(4, events.stream().filter("rewarded shown level"::equals).count());
    }

    private static void idleUntil(long uptime) {
        // Runs every task due up to the given uptime; the target is expected to be at or after the
        // current uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
    }

    @Test
    public void failedDisplaysRetryTheLoadAfterOneTwoAndFourSeconds() {
        start();
        long before = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) { // the game taps four times: the first opens the ad, three find it gone
            GarmeFen.zfKlqLs_translate_2.showRewardedVideoAd("level");
        }
        idle();
        long after = SystemClock.uptimeMillis(); // the ad page's first frame moves the clock on a little
        com.appsflyer.ad.RewardedAdManager manager = com.appsflyer.ad.RewardedAdManager.getInstance();
        // Retries follow 1, 2 and 4 seconds after the failed displays. The retry was scheduled
        // somewhere between before and after, so each step first checks just before the earliest
        // possible moment that nothing is loaded, then checks at the latest moment that the ad is
        // back.
        for (long delay : new long[] {1000, 2000, 4000}) {
            idleUntil(before + delay - 1);
            assertFalse(manager.hasRewardedVideo("level"));
            idleUntil(after + delay);
            assertTrue(manager.hasRewardedVideo("level"));
            manager.showRewardedVideo("level"); // taken again, so the next retry is seen
            idle();
        }
    }

    private static void showInterval(float seconds) {
        // Passes a minimal config to AdConfigManager's response handler. The tests use its score
        // as the interstitial interval in seconds, and the float is concatenated as 0.0 or 3600.0.
        ZaldaLia.AdConfigManager.getInstance().handleResponse(com.appsflyer.FenveTia_2.ISLDrGs_translate().fromJson(
                "{data:{config:{scoreConfig:{score:" + seconds + "}}}}", arLhIem_translate.ConfigResponse.class));
    }

    @Test
    public void interstitialHonoursProbabilityAndInterval() throws Exception {
        start();
        ZaldaLia.NetOptConfigManager session = ZaldaLia.NetOptConfigManager.getInstance();
        // remoteConfig is private on AdConfigManager, so it is saved by reflection and put back in
        // finally; NetOptConfigManager's is a field the test writes directly.
        Field config = ZaldaLia.AdConfigManager.class.getDeclaredField("remoteConfig");
        config.setAccessible(true);
        Object savedConfig = config.get(ZaldaLia.AdConfigManager.getInstance());
        arLhIem_translate.NetOptModels.NetOptConfig savedRate = session.remoteConfig;
        try {
            // A fresh config whose rate the test sets; the one saved above is restored in finally,
            // so other tests see it unchanged.
            session.remoteConfig = new arLhIem_translate.NetOptModels.NetOptConfig();
            showInterval(0);
            session.remoteConfig.Yx574YL_translate = 0; // rate 0 %: never
            GarmeFen.zfKlqLs_translate_2.showInterstitialAd("never");
            idle();
            // At 100 the ad shows, and interval 0 does not hold it back.
            session.remoteConfig.Yx574YL_translate = 100;
            GarmeFen.zfKlqLs_translate_2.showInterstitialAd("now");
            idle();
            closeAd();
            showInterval(3600); // the last ad closed just now: an hour has not passed
            GarmeFen.zfKlqLs_translate_2.showInterstitialAd("soon");
            idle();
            // The ad is still loaded, so the interval refused the show; the ad was not missing.
            assertTrue(GarmeFen.zfKlqLs_translate_2.hasInterstitialAd("soon"));
            // Only the "now" ad appears: the rate refused "never" and the interval refused "soon".
            assertEquals(List.of("interstitial shown now", "interstitial closed now"), events);
        } finally {
            session.remoteConfig = savedRate;
            config.set(ZaldaLia.AdConfigManager.getInstance(), savedConfig);
        }
    }
}
