/*
 * Tests several static helpers: the first-launch flag cached in ElreLio_2 together with its
 * preferences, debug checks that follow the app's debuggable flag, torviNo_2 switches against
 * BuildConfig and the sdk.new property, the logging switch of seldaRa_2, and a Gson round trip of
 * BrariTo_2. Several helpers keep state in static fields, so the tests reset those fields by
 * reflection or restore any property or flag they change.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.android.game.BuildConfig;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    @Test
    public void firstLaunchIsTrueOnlyOnTheFirstStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the flag and the prefs file are cached statically: start as a fresh process on this app's prefs
        Field prefs = cysaFen.zfKlqLs_translate_2.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        Field cached = ElreLio_2.class.getDeclaredField("firstLaunch");
        cached.setAccessible(true);
        cached.set(null, null);
        // The application is handed to ElreLio_2 before the flag is read.
        ElreLio_2.ValsaRel(app);
        // The first read on a fresh store gives true and is cached, so a second read in the same
        // process is still true.
        assertTrue(ElreLio_2.IxdeTra());
        assertTrue(ElreLio_2.IxdeTra());
        cached.set(null, null); // the next start of the process
        // With the cache cleared, the read finds the store already marked by the first start and
        // gives false.
        assertFalse(ElreLio_2.IxdeTra());
    }

    @Test
    public void debugFlagFollowsTheDebuggableApp() {
        Application app = RuntimeEnvironment.getApplication();
        ElreLio_2.ValsaRel(app);
        // Sets the flag on the live ApplicationInfo; it is cleared again below so that later
        // checks see a non-debuggable app.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(ElreLio_2.evredor());
        // a release SDK keeps the real package name, so the package guard stays in force
        assertFalse(torviNo_2.ValsaRel(app));
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        // With the debuggable flag cleared, this check reads false.
        assertFalse(com.appsflyer.ad.RalreNia_2.evredor());
    }

    @Test
    public void switchesFollowTheBuild() {
        assertEquals(BuildConfig.DEBUG, torviNo_2.Mpxw5cm_translate());
        assertEquals(BuildConfig.SDK_VERSION, torviNo_2.torviNo());
        assertTrue(torviNo_2.zfs2Bdq_translate());
        // Setting sdk.new to false turns the switch off, and the finally clears the property so
        // later tests see the default true.
        System.setProperty("sdk.new", "false");
        try {
            assertFalse(torviNo_2.zfs2Bdq_translate());
        } finally {
            System.clearProperty("sdk.new");
        }
    }

    @Test
    public void debugLogIsSilentWhenOffButErrorsAlwaysShow() {
        ShadowLog.clear();
        // With logging off, v and d write nothing while e still writes, leaving exactly one ERROR
        // entry for tag T.
        seldaRa_2.ValsaRel(false);
        seldaRa_2.v("T", "verbose");
        seldaRa_2.d("T", "debug");
        seldaRa_2.e("T", "error");
        assertEquals(1, ShadowLog.getLogsForTag("T").size());
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("T").get(0).type);
        // Turning logging on lets d through, which gives two entries; it is switched off again
        // right after.
        seldaRa_2.ValsaRel(true);
        seldaRa_2.d("T", "debug");
        seldaRa_2.ValsaRel(false);
        assertEquals(2, ShadowLog.getLogsForTag("T").size());
    }

    @Test
    public void modelsWithHiddenJsonNamesRoundTrip() {
        BrariTo_2 product = new BrariTo_2();
        product.id = "sku1";
        product.arLhIem_translate = "$0.99";
        product.MyVf0Ub_translate = "USD";
        Gson gson = new Gson();
        // Gson writes the fields out and reads them back into a new object, whatever JSON names
        // the fields use.
        BrariTo_2 back = gson.fromJson(gson.toJson(product), BrariTo_2.class);
        assertEquals("sku1", back.id);
        assertEquals("$0.99", back.arLhIem_translate);
        assertEquals("USD", back.MyVf0Ub_translate);
    }
}
