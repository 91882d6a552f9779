package cysaFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void stringValuesAreStoredEncryptedAndReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        zfKlqLs_translate_2.putAndCommitKey(app, "token", "secret-42");
        assertEquals("secret-42", zfKlqLs_translate_2.getByKey(app, "token", ""));
        assertEquals("", zfKlqLs_translate_2.getByKey(app, "missing", ""));

        String sealed = zfKlqLs_translate_2.encryptString(app, "secret-42", pkg);
        assertNotEquals("secret-42", sealed);
        assertNotEquals(sealed, zfKlqLs_translate_2.encryptString(app, "secret-42", pkg));
        assertEquals("secret-42", zfKlqLs_translate_2.decryptString(app, sealed, pkg));
        // another tail, a tampered or a plain value never decrypts
        assertEquals("", zfKlqLs_translate_2.decryptString(app, sealed, "other.app"));
        char c = sealed.charAt(20);
        String tampered = sealed.substring(0, 20) + (c == 'A' ? 'B' : 'A') + sealed.substring(21);
        assertEquals("", zfKlqLs_translate_2.decryptString(app, tampered, pkg));
        assertEquals("", zfKlqLs_translate_2.decryptString(app, "secret-42", pkg));

        zfKlqLs_translate_2.saveFile(app, "conf", "{\"a\":1}", true);
        assertEquals("{\"a\":1}", zfKlqLs_translate_2.loadFile(app, "conf", true));
        assertNotEquals("{\"a\":1}", zfKlqLs_translate_2.loadFile(app, "conf", false));
        assertNull(zfKlqLs_translate_2.loadFile(app, "absent", true));

        String old = HH9JRP3_translate.ValsaRel_2.encrypt("v", pkg);
        assertEquals("v", HH9JRP3_translate.ValsaRel_2.decrypt(old, pkg));
        assertEquals("", HH9JRP3_translate.ValsaRel_2.decrypt(old, "other.app"));
    }

    @Test
    public void probabilityRollKeepsItsBounds() {
        Set<Boolean> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) {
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
        assertTrue(RalreNia_2.GE0v0Sd_translate(""));
        assertTrue(RalreNia_2.GE0v0Sd_translate("a"));
        assertTrue(RalreNia_2.GE0v0Sd_translate("0f"));
        assertFalse(RalreNia_2.GE0v0Sd_translate("abc"));
        assertFalse(RalreNia_2.GE0v0Sd_translate("g"));
        assertFalse(RalreNia_2.GE0v0Sd_translate("A"));
    }
}
