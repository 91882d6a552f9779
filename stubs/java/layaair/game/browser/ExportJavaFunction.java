package layaair.game.browser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the LayaAir engine's ExportJavaFunction (called members only); no engine or JS runtime is
 * here. CallBackToJS turns each answer for the JS side into the JS call it stands for,
 * "obj.method(value)" (strings quoted), prints it to System.out and keeps it in {@link #CALLS} for a test
 * or the launcher to read.
 */
public class ExportJavaFunction {
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

    public static void CallBackToJS(Object obj, String methodName, Object value) {
        String arg = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value);
        String js = obj + "." + methodName + "(" + arg + ")";
        CALLS.add(js);
        System.out.println("[LayaAir] CallBackToJS " + js);
    }
}
