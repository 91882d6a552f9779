/*
 * Tests the zfKlqLs_translate_2 helpers and other utilities in cysaFen: encrypted preference
 * values and files bound to the package name, AesGcmCipher, opening a link with a fallback intent,
 * refusal of bad vibration patterns, probability rolls, parsing JSON into a map of strings, and
 * DeviceUtils.isHexSuffix. The vibration test checks only that neither call throws.
 */
package cysaFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void stringValuesAreStoredEncryptedAndReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        // The value is stored sealed and read back in the clear. A missing key returns whatever
        // default is given, whether empty or not.
        zfKlqLs_translate_2.putAndCommitKey(app, "token", "secret-42");
        assertEquals("secret-42", zfKlqLs_translate_2.getByKey(app, "token", ""));
        assertEquals("", zfKlqLs_translate_2.getByKey(app, "missing", ""));
        assertEquals("fallback", zfKlqLs_translate_2.getByKey(app, "missing", "fallback"));

        // Sealing the same text twice gives different strings, yet each one still decrypts with
        // the same package name.
        String sealed = zfKlqLs_translate_2.encryptString(app, "secret-42", pkg);
        assertNotEquals("secret-42", sealed);
        assertNotEquals(sealed, zfKlqLs_translate_2.encryptString(app, "secret-42", pkg));
        assertEquals("secret-42", zfKlqLs_translate_2.decryptString(app, sealed, pkg));
        // another tail, a tampered or a plain value never decrypts
        assertEquals("", zfKlqLs_translate_2.decryptString(app, sealed, "other.app"));
        // Switching the character at index 20 between 'A' and 'B' makes decryption return an empty
        // string rather than throw.
        char c = sealed.charAt(20);
        String tampered = sealed.substring(0, 20) + (c == 'A' ? 'B' : 'A') + sealed.substring(21);
        assertEquals("", zfKlqLs_translate_2.decryptString(app, tampered, pkg));
        assertEquals("", zfKlqLs_translate_2.decryptString(app, "secret-42", pkg));

        // With true the file reads back as the plain JSON. Reading the same file with false does
        // not give the plain text, and an absent file gives null.
        zfKlqLs_translate_2.saveFile(app, "conf", "{\"a\":1}", true);
        assertEquals("{\"a\":1}", zfKlqLs_translate_2.loadFile(app, "conf", true));
        assertNotEquals("{\"a\":1}", zfKlqLs_translate_2.loadFile(app, "conf", false));
        assertNull(zfKlqLs_translate_2.loadFile(app, "absent", true));

        // AesGcmCipher is also bound to the package name: decrypting with another name yields an
        // empty string.
        String old = HH9JRP3_translate.AesGcmCipher.encrypt("v", pkg);
        assertEquals("v", HH9JRP3_translate.AesGcmCipher.decrypt(old, pkg));
        assertEquals("", HH9JRP3_translate.AesGcmCipher.decrypt(old, "other.app"));
    }

    // A link that no app handles opens the fallback link instead.
    @Test
    public void unhandledLinkOpensTheFallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String prefix = zfKlqLs_translate_2.uriPrefix;
        // uriPrefix is a static field, so it is changed for this test only and restored in
        // finally.
        zfKlqLs_translate_2.uriPrefix = "game:";
        try {
            // the fallback's scheme and separators are hidden (""): it is the package name and the args
            Intent fallback = new Intent("", Uri.parse("com.other" + "x"));
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "com.browser";
            browser.activityInfo.name = "com.browser.Main";
            // Only the fallback intent resolves, and checkActivities makes starting an unresolved
            // intent fail, so the intent that was actually started has to be the fallback.
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(fallback, browser);
            shadowOf(activity.getApplication()).checkActivities(true);
            zfKlqLs_translate_2.openUriWithFallback(activity, "com.other", "x");
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(fallback.getData(), started.getData());
        } finally {
            zfKlqLs_translate_2.uriPrefix = prefix;
        }
    }

    // A vibration pattern with a decimal or a word in it is refused like any other bad JSON.
    @Test
    public void badVibrationPatternIsIgnored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The JSON key is produced by decoder.StringDecoder. Both calls pass -1 and only have to
        // return without throwing.
        String key = decoder.StringDecoder.decode(new byte[]{18, 0, 17, 22, 81, 23, '\f'}, "");
        // 20.5 is a decimal and "long" is a word, each inside an array that is otherwise valid
        // JSON.
        VibrateUtils.vibrateFromJson(app, new JSONObject().put(key, new JSONArray("[100, 20.5]")).toString(), -1);
        VibrateUtils.vibrateFromJson(app, new JSONObject().put(key, new JSONArray("[100, \"long\"]")).toString(), -1);
    }

    @Test
    public void probabilityRollKeepsItsBounds() {
        Set<Boolean> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            // 100 or above always hits and 0 or below never does. Across 200 rolls at 50, both
            // outcomes must appear; this fails only with a chance of about 2 × 0.5^200.
            assertTrue(zfKlqLs_translate_2.isHitProbability(100));
            assertTrue(zfKlqLs_translate_2.isHitProbability(250));
            assertFalse(zfKlqLs_translate_2.isHitProbability(0));
            assertFalse(zfKlqLs_translate_2.isHitProbability(-1));
            seen.add(zfKlqLs_translate_2.isHitProbability(50));
        }
        assertEquals(2, seen.size());
    }

    @Test
    public void jsonBecomesAMapOfStrings() {
        // Every value becomes text: the number 2 becomes "2" and a nested object becomes its JSON.
        // Empty input and a top-level array both give null.
        Map<String, String> m = zfKlqLs_translate_2.parseJsonStrToMap("{\"a\":\"x\",\"n\":2,\"o\":{\"b\":true}}");
        assertEquals(3, m.size());
        assertEquals("x", m.get("a"));
        assertEquals("2", m.get("n"));
        assertEquals("{\"b\":true}", m.get("o"));
        assertNull(zfKlqLs_translate_2.parseJsonStrToMap(""));
        assertNull(zfKlqLs_translate_2.parseJsonStrToMap("[1]"));
    }

    @Test
    public void socketSuffixIsOneOrTwoHexDigits() {
        // Empty text or one or two lowercase hex digits pass; three characters, a non-hex letter
        // and uppercase all fail.
        assertTrue(DeviceUtils.isHexSuffix(""));
        assertTrue(DeviceUtils.isHexSuffix("a"));
        assertTrue(DeviceUtils.isHexSuffix("0f"));
        assertFalse(DeviceUtils.isHexSuffix("abc"));
        assertFalse(DeviceUtils.isHexSuffix("g"));
        assertFalse(DeviceUtils.isHexSuffix("A"));
    }
}
