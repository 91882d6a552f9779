/*
 * Exercises the mediation layer across its network managers. Each test starts from cleared
 * singletons and initialises the managers it needs with the application, then the activity. It
 * calls the facade or an IxdeTra adapter, idles the main looper and checks the resulting dialogs,
 * views and listener calls. setUp and tearDown reset the same static fields, so one test's
 * activity, views or OkSpin listener cannot reach the next. Dialogs are read through ShadowDialog,
 * and icon views are found by their text under the activity's content view.
 */
package manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appsflyer.ElreLio_2;
import com.dhcw.sdk.manager.BDManager;
import com.spin.ok.gp.OkSpin;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;

import stub.ads.AdScreen;

/**
 * The mediation layer through its facade and managers: the rewarded waterfall to the Adfly stand-in and back, the
 * OkSpin interstitial and its placement routing, an icon ad of each network placed and hidden, the offer wall.
 * Config keys are hidden (""), so every waterfall entry builds the first network of its manager.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationAdsTest {
    /**
     * The Robolectric application; networkUp() registers an extra service on its base context.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new activity per test, also passed to AdScreen.track so pages open on this one.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Runs before anything is built, so no manager left over from an earlier test is reused.
        resetSingletons();
        ElreLio_2.ValsaRel(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdScreen.track(activity);
    }

    @After
    public void tearDown() throws Exception {
        // The cast selects the overload taking an Activity and passes it none.
        ElreLio_2.ValsaRel((Activity) null);
        resetSingletons();
    }

    // The network managers keep their activity and views, and OkSpin registers its listener once per init.
    private static void resetSingletons() throws Exception {
        set(ObnoRel.AdflyManager.class, "instance", null);
        set(ElreLio.SpinAdManager.class, "instance", null);
        set(FenveTia.ValsaRel_2.class, "instance", null);
        set(RewardedVideoManager.class, "instance", null);
        set(InterstitialManager.class, "instance", null);
        set(OkSpin.class, "init", false);
        set(OkSpin.class, "listener", null);
    }

    /**
     * Writes a static field by reflection, private or not; the OkSpin fields take a boolean and
     * null.
     */
    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The ad networks check the network through a hidden service name (""): the device answers it here.
    private void networkUp() {
        // Until this runs, the lookup finds no service and the networks treat the network as down,
        // which is the first case of the rewarded test.
        Shadow.<ShadowContextImpl>extract(app.getBaseContext())
                .setSystemService("", app.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    private static View body(Dialog page) {
        // The ad page's body is the first child of the frame the page puts in the dialog's
        // content; the tests click it to stand for a click on the ad.
        return ((FrameLayout) ((FrameLayout) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void rewardedWaterfallLoadsWhenTheNetworkIsUpShowsAndReportsBackToTheMediationAdapter() throws Exception {
        // Adfly is given its key, secret and the mediation rewarded unit id.
        ObnoRel.AdflyManager.getInstance().init(app, "adfly-key", "adfly-secret", "med-rv");
        idle();
        RewardedVideoManager.getInstance().init();
        zfs2Bdq_translate.ValsaRel_2.ValsaRel(new JSONArray("[{},{}]"));
        // the adapter the MAX waterfall would create for this layer (its branch is unreachable there, same hidden type)
        IxdeTra.MediationRewardedAd mediation = new IxdeTra.MediationRewardedAd(app, "mediation");
        List<String> toGame = new ArrayList<>();
        // Each listener method adds the word the test expects, so toGame shows the order of show,
        // click, reward and close.
        mediation.ValsaRel(new evredor.RewardedAdListener() {
            public void ValsaRel(evredor.RewardedAd ad) { toGame.add("shown"); }
            public void zfKlqLs_translate(evredor.RewardedAd ad) { toGame.add("clicked"); }
            public void RalreNia(evredor.RewardedAd ad) { toGame.add("reward"); }
            public void galleFen(evredor.RewardedAd ad) { toGame.add("closed"); }
        });

        // no network: Adfly does not load, no entry is ready, a show opens nothing and tells the game nothing
        assertFalse(mediation.isReady());
        Dialog before = ShadowDialog.getLatestDialog();
        mediation.showAd("level_end");
        idle();
        // The latest dialog is the same object as before, so no ad page opened.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertTrue(toGame.isEmpty());

        // the readiness check itself starts the load once the network is up
        networkUp();
        // The first isReady() after networkUp still answers false; the load it starts completes
        // only when the looper is idled.
        assertFalse(mediation.isReady());
        idle();
        assertTrue(mediation.isReady());

        mediation.showAd("level_end");
        idle();
        Dialog video = ShadowDialog.getLatestDialog();
        assertNotSame(before, video);
        assertTrue(video.isShowing());
        // The body is clicked before the dismiss; the expected list puts the reward after the
        // click and before the close.
        body(video).performClick();
        video.dismiss();
        idle();
        // No further dialog opens on close.
        assertSame(video, ShadowDialog.getLatestDialog());
        assertEquals(List.of("shown", "clicked", "reward", "closed"), toGame);
        // The adapter keeps the placement of the last show.
        assertEquals("level_end", mediation.getPlacementName());
        // closing loads the next video
        assertTrue(mediation.isReady());
    }

    @Test
    public void interstitialOpensOnItsPlacementAndOtherPlacementsGoToTheIconManager() throws Exception {
        List<String> toGame = new ArrayList<>();
        // placement returns the manager, so the same manager is initialised with the application
        // in the same statement.
        ElreLio.SpinAdManager.getInstance().placement("inter").init(app, "spin-app");
        ElreLio.SpinAdManager.getInstance().init(activity);
        InterstitialManager.getInstance().init();
        IconAdManager.getInstance().init();
        IxdeTra.MediationInterstitialAd mediation = new IxdeTra.MediationInterstitialAd(app, "mediation");
        mediation.ValsaRel(new evredor.InterstitialAdListener() {
            public void ValsaRel(evredor.InterstitialAd ad) { toGame.add("shown"); }
            public void RalreNia(evredor.InterstitialAd ad) { toGame.add("clicked"); }
            public void zfKlqLs_translate(evredor.InterstitialAd ad) { toGame.add("closed"); }
        });
        // Nothing is loaded before the looper has run the init work.
        assertFalse(zfs2Bdq_translate.ValsaRel_2.hasInterstitialAd("pause"));
        idle();

        // Ready here without networkUp() being called.
        assertTrue(mediation.isReady());
        mediation.showAd("pause");
        idle();
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        page.dismiss();
        idle();
        // No click was made, so only show and close reach the listener.
        assertEquals(List.of("shown", "closed"), toGame);
        assertEquals("pause", mediation.getPlacementName());

        // a placement not registered as the interstitial's is the game's own interactive: the waterfall hears nothing
        zfs2Bdq_translate.ValsaRel_2.okSpinOpenInteractive("wheel");
        idle();
        List<Dialog> pages = ShadowDialog.getShownDialogs();
        // The last two dialogs shown are closed, so any close callback from the interactive would
        // fire before the final check.
        for (Dialog open : pages.subList(pages.size() - 2, pages.size())) {
            open.dismiss();
        }
        idle();
        // The interactive's open and close added nothing to the interstitial listener.
        assertEquals(List.of("shown", "closed"), toGame);
    }

    @Test
    public void iconAdOfEachNetworkIsPlacedOverTheGameAndHidden() throws Exception {
        ObnoRel.AdflyManager.getInstance().init(app, "adfly-key", "adfly-secret", "");
        ObnoRel.AdflyManager.getInstance().init(activity);
        ElreLio.SpinAdManager.getInstance().init(app, "spin-app");
        ElreLio.SpinAdManager.getInstance().init(activity);
        FenveTia.ValsaRel_2.getInstance().initSdk(app, "bd-app");
        FenveTia.ValsaRel_2.getInstance().init(activity);
        idle();
        // All three icons are looked for under this view.
        ViewGroup content = activity.findViewById(android.R.id.content);

        // arguments after the name: width, height, x, y (as each layer passes them on to the network)
        zfs2Bdq_translate.ValsaRel_2.adFlyShowIconAd("fly-icon", 120, 90, 300, 400, false);
        idle();
        // Each icon's text is the network name and the placement on two lines, which tells the
        // icons apart.
        View adfly = viewShowing(content, "Adfly\nfly-icon");
        // Adfly places the icon's parent by x and y and sizes the icon through its own layout
        // params.
        assertEquals(300f, ((View) adfly.getParent()).getX(), 0);
        assertEquals(400f, ((View) adfly.getParent()).getY(), 0);
        assertEquals(120, adfly.getLayoutParams().width);
        assertEquals(90, adfly.getLayoutParams().height);

        zfs2Bdq_translate.ValsaRel_2.okSpinLoadIconAd("spin-icon");
        idle();
        // OkSpin's icon is loaded and found ready first; its show takes the four numbers without
        // the flag Adfly gets.
        assertTrue(zfs2Bdq_translate.ValsaRel_2.okSpinIsIconReady("spin-icon"));
        zfs2Bdq_translate.ValsaRel_2.okSpinShowIconAd("spin-icon", 100, 80, 20, 40);
        View spin = viewShowing(content, "OkSpin\nspin-icon");
        // OkSpin places the icon view itself by its x and y.
        assertEquals(20f, spin.getX(), 0);
        assertEquals(40f, spin.getY(), 0);
        assertEquals(100, spin.getLayoutParams().width);

        zfs2Bdq_translate.ValsaRel_2.cashCatShowIconAd("bd-icon", 64, 48, 500, 600);
        idle();
        View bd = viewShowing(content, "BDAdvance\nbd-icon");
        // BDAdvance places the icon's parent by FrameLayout margins; at the default density these
        // equal the numbers passed, as the xhdpi test contrasts.
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) ((View) bd.getParent()).getLayoutParams();
        assertEquals(500, place.leftMargin);
        assertEquals(600, place.topMargin);
        assertEquals(64, place.width);

        zfs2Bdq_translate.ValsaRel_2.adFlyHideIconAd("fly-icon");
        zfs2Bdq_translate.ValsaRel_2.okSpinHideIconAd("spin-icon");
        zfs2Bdq_translate.ValsaRel_2.cashCatHideIconAd("bd-icon");
        // Hiding differs by network: Adfly and BDAdvance leave the view attached but not shown,
        // while OkSpin detaches it.
        assertFalse(adfly.isShown());
        assertNull(spin.getParent());
        assertFalse(bd.isShown());
    }

    @Test
    public void iconAdsOfEachNetworkMoveToTheActivityTheLayerIsInitialisedWithAgain() throws Exception {
        ObnoRel.AdflyManager.getInstance().init(app, "adfly-key", "adfly-secret", "");
        ElreLio.SpinAdManager.getInstance().init(app, "spin-app");
        FenveTia.ValsaRel_2.getInstance().initSdk(app, "bd-app");
        idle();
        // The OkSpin icon is loaded only once; the loop shows it on both activities without
        // loading again.
        zfs2Bdq_translate.ValsaRel_2.okSpinLoadIconAd("spin-icon");
        idle();
        // the activity is replaced (as on a rotation): the game inits the layer with the new one and shows again
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        // First the old activity, then its replacement. Each pass tracks the screen, inits the
        // facade with it, shows all three icons and checks that each is showing there.
        for (Activity screen : List.of(activity, next)) {
            AdScreen.track(screen);
            zfs2Bdq_translate.ValsaRel_2.init(screen);
            zfs2Bdq_translate.ValsaRel_2.adFlyShowIconAd("fly-icon", 120, 90, 300, 400, false);
            zfs2Bdq_translate.ValsaRel_2.okSpinShowIconAd("spin-icon", 100, 80, 20, 40);
            zfs2Bdq_translate.ValsaRel_2.cashCatShowIconAd("bd-icon", 64, 48, 500, 600);
            idle();
            ViewGroup content = screen.findViewById(android.R.id.content);
            for (String text : List.of("Adfly\nfly-icon", "OkSpin\nspin-icon", "BDAdvance\nbd-icon")) {
                viewShowing(content, text);
            }
        }
        ArrayList<View> kept = new ArrayList<>();
        // After the second pass, no icon text is left under the first activity's content.
        activity.findViewById(android.R.id.content).findViewsWithText(kept, "-icon", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(0, kept.size());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bdAdvanceIconSizeAndPlaceAreDensityPixels() throws Exception {
        FenveTia.ValsaRel_2.getInstance().initSdk(app, "bd-app");
        FenveTia.ValsaRel_2.getInstance().init(activity);
        idle();
        zfs2Bdq_translate.ValsaRel_2.cashCatShowIconAd("bd-icon", 64, 48, 500, 600);
        idle();
        View bd = viewShowing(activity.findViewById(android.R.id.content), "BDAdvance\nbd-icon");
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) ((View) bd.getParent()).getLayoutParams();
        assertEquals(List.of(128, 96, 1000, 1200), List.of(place.width, place.height, place.leftMargin, place.topMargin));
    }

    @Test
    public void bdAdvanceInterstitialAndRewardedLoadAgainAfterAFailedLoad() throws Exception {
        // The network is up from the start, so the only cause of the first failed loads is the SDK
        // flag cleared below.
        networkUp();
        FenveTia.ValsaRel_2 bd = FenveTia.ValsaRel_2.getInstance()
                .setInteractionPlacementId("bd-inter").setRewardPlacementId("bd-reward");
        bd.initSdk(app, "bd-app");
        idle();
        // the SDK answers the first loads with a failure (its "not initialized" answer)
        Field sdkUp = BDManager.class.getDeclaredField("initialized");
        sdkUp.setAccessible(true);
        // BDManager's flag is cleared after initSdk has run, so the loads that init(activity)
        // starts fail.
        sdkUp.set(BDManager.getStance(), false);
        bd.init(activity);
        idle();
        assertFalse(bd.isInteractionLoaded() || bd.isRewardLoaded());
        sdkUp.set(BDManager.getStance(), true);
        // A second init with the flag set again must load both ads; the earlier failure must not
        // block it.
        bd.init(activity);
        idle();
        assertTrue(bd.isInteractionLoaded());
        assertTrue(bd.isRewardLoaded());
    }

    // The shown view with this text somewhere under the activity's content view.
    private static View viewShowing(ViewGroup content, String text) {
        ArrayList<View> found = new ArrayList<>();
        content.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view may carry the text, and it must be shown, so a copy left under the old
        // activity or a hidden view fails here. The text is the assertion message.
        assertEquals(text, 1, found.size());
        assertTrue(text, found.get(0).isShown());
        return found.get(0);
    }

    @Test
    public void offerWallOpensOnItsNameAndAnswersTheBalance() throws Exception {
        // The activity is given to ElreLio_2 before the wall is set up; tearDown passes it none
        // afterwards.
        ElreLio_2.ValsaRel(activity);
        List<String> answers = new ArrayList<>();
        MelsaVel.ValsaRel_2 wall = MelsaVel.ValsaRel_2.je93ooH_translate();
        // Answers are appended in arrival order: first the balance before the click, then the
        // balance after it.
        wall.ValsaRel(new MelsaVel.zfKlqLs_translate_2() {
            public void onSuccess(String msg) { answers.add(msg); }
            public void onFailure(String msg) { answers.add("failure"); }
        });
        // the app id and key come from the start config under hidden keys ("")
        wall.ValsaRel(app, Collections.singletonMap("", "wall-app"));
        wall.queryCurrencyBalance("");
        // The first answer is read right after the query without idling, so the listener is
        // expected to be called before queryCurrencyBalance returns. A failure answer makes
        // parseInt throw.
        int balance = Integer.parseInt(answers.get(0));

        Dialog before = ShadowDialog.getLatestDialog();
        wall.openOfferWall("other-wall", true);
        // A name other than the wall's opens no page.
        assertSame(before, ShadowDialog.getLatestDialog());
        wall.openOfferWall("", true);
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        body(page).performClick();
        page.dismiss();
        wall.queryCurrencyBalance("");
        // One click on the body must raise the balance by exactly one.
        assertEquals(String.valueOf(balance + 1), answers.get(1));
    }
}
