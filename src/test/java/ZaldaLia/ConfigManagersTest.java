/*
 * Tests AdConfigManager's typed getters and config saving, the merge of NetOptModels.NetOptConfig,
 * and NetOptConfigManager's handoff of the switch to NetOptCtrl. Responses are built by parsing
 * JSON through the FenveTia_2 parser into ConfigResponse, with the payload under data.config at
 * version 3. ElreLio_2.init runs with the application before every test.
 */
package ZaldaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appsflyer.ElreLio_2;
import com.appsflyer.FenveTia_2;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import arLhIem_translate.ConfigResponse;
import arLhIem_translate.NetOptModels;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagersTest {

    @Before
    public void setUp() {
        ElreLio_2.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Wraps a config fragment before parsing; for example, {"m":1} becomes
     * {"data":{"version":"3","config":{"m":1}}}.
     */
    private static ConfigResponse response(String config) {
        return FenveTia_2.ISLDrGs_translate().fromJson("{\"data\":{\"version\":\"3\",\"config\":" + config + "}}", ConfigResponse.class);
    }

    @Test
    public void typedGettersAnswerFromTheResponseOrTheDefault() {
        AdConfigManager manager = new AdConfigManager();
        // Before any response arrives, the switch reads false.
        assertFalse(manager.getEnableFunc("on"));
        manager.handleResponse(response("{\"settings\":{\"on\":true,\"one\":1,\"two\":2,\"zero\":0,\"n\":2.5,\"s\":\"x\"},\"scoreConfig\":{\"score\":4.5}}"));
        assertTrue(manager.getEnableFunc("on"));
        // Numeric booleans: 1 reads true, but 2 and 0 read false. So only the value 1 counts as
        // true, and the default is not used for a key that is present.
        assertTrue(manager.getBooleanValue("one", false));
        assertFalse(manager.getBooleanValue("two", false));
        assertFalse(manager.getBooleanValue("zero", true));
        // A missing key returns the given default.
        assertTrue(manager.getBooleanValue("absent", true));
        assertEquals(2.5f, manager.getNumberValue("n", 0f), 0f);
        // A string under the number getter falls back to the default 7 instead of failing.
        assertEquals(7f, manager.getNumberValue("s", 7f), 0f);
        assertEquals("x", manager.getStringValue("s", "d"));
        assertEquals("d", manager.getStringValue("absent", "d"));
        // getScore reads scoreConfig.score, not the settings block.
        assertEquals(4.5f, manager.getScore(), 0f);
    }

    @Test
    public void savedConfigUnderTheHiddenFileNameIsNotWrittenAndARestartAnswersTheDefault() throws Exception {
        // every key and the file name are hidden (""): the payload sits under "", and the file "" is the files
        // directory itself, so the save fails quietly and a restarted manager has no saved config to read
        JSONObject inner = new JSONObject().put("", "file").put("version", "3")
                .put("config", new JSONObject().put("settings", new JSONObject().put("k", "v")));
        new AdConfigManager().saveConfigFiles(new JSONObject().put("", new JSONObject().put("", inner)).toString());
        assertEquals(0, RuntimeEnvironment.getApplication().fileList().length);
        AdConfigManager restarted = new AdConfigManager();
        assertEquals("d", restarted.getStringValue("k", "d"));
    }

    @Test
    public void netOptMergeKeepsWhatTheJsonLeavesOut() throws Exception {
        // Starts with the switch on and 40 in the other field.
        NetOptModels.NetOptConfig current = FenveTia_2.ISLDrGs_translate().fromJson("{\"GpQx6yB_translate\":true,\"Yx574YL_translate\":40}", NetOptModels.NetOptConfig.class);
        NetOptModels.NetOptConfig update = new NetOptModels.NetOptConfig();
        update.Yx574YL_translate = 10;
        // Only keys named in the JSON are taken from update. The switch is named and becomes
        // false. Yx574YL_translate is not named, so update's 10 is ignored and 40 stays.
        current.merge(update, new JSONObject("{\"GpQx6yB_translate\":false}"));
        assertFalse(current.GpQx6yB_translate);
        assertEquals(40f, current.Yx574YL_translate, 0f);
        // With a null JSON nothing is taken, so 40 remains.
        current.merge(update, null);
        assertEquals(40f, current.Yx574YL_translate, 0f);
    }

    @Test
    public void netOptSwitchReachesTheSdkAndFallsBackWithoutConfig() throws Exception {
        List<Boolean> states = new ArrayList<>();
        // Records every state the SDK's listener receives, in order.
        NetOptCtrl.getInstance().setNetOptListener(states::add);
        AdConfigManager.getInstance().handleResponse(response("{\"primaryMap\":{\"m\":1}}"));
        NetOptConfigManager netOpt = new NetOptConfigManager();
        // The response has no net-opt settings, so the percentage answers 100.
        assertEquals(100f, netOpt.getPercentage(), 0f);

        NetOptModels.NetOptConfig on = FenveTia_2.ISLDrGs_translate().fromJson("{\"GpQx6yB_translate\":true}", NetOptModels.NetOptConfig.class);
        // The switch turns on, and the percentage stays 100 because this update carries none.
        netOpt.updateRemoteConfig(on, new JSONObject("{\"GpQx6yB_translate\":true}"));
        assertTrue(netOpt.isNetOptEnabled());
        assertEquals(100f, netOpt.getPercentage(), 0f);
        NetOptModels.NetOptConfig off = new NetOptModels.NetOptConfig();
        off.Yx574YL_translate = 30;
        // Both fields are named in the JSON, so both apply: the switch goes off and the percentage
        // becomes 30.
        netOpt.updateRemoteConfig(off, new JSONObject("{\"GpQx6yB_translate\":false,\"Yx574YL_translate\":30}"));
        assertEquals(30f, netOpt.getPercentage(), 0f);
        // Each change reached the listener exactly once, first on and then off.
        assertEquals(2, states.size());
        assertTrue(states.get(0));
        assertFalse(states.get(1));
        // without a config (a new process) the stored or last state answers: off
        assertFalse(new NetOptConfigManager().isNetOptEnabled());
    }
}
