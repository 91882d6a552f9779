/*
 * A Robolectric run that works as a command-line harness and makes no assertions. It builds
 * MainActivity, then for each semicolon-separated entry in game.calls it finds a public static
 * method of API by name and argument count, converts the text arguments and prints the result.
 * Between calls, run advances the main looper in 10 ms steps. The shared looperMillis budget stops
 * all calls once the package-name guard's exit would fire. At the end it prints the game server
 * logins and every HTTP request recorded by the analytics and rx servers, and it stops all three
 * servers.
 */
package com.android.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gameserver.GameServer;
import stub.server.RecordingHttpServer;
import stub.server.RxAdServer;

/**
 * The game engine's part, and nothing more: LayaAir would call the exported static API
 * (GarmeFen.zfKlqLs_translate_2) by method name. This launcher builds the app and MainActivity under
 * Robolectric, makes each call given in -Dgame.calls ("name:arg,arg;name2" ...) with its arguments,
 * runs the main looper, and prints each result. Every message the game receives is printed by the
 * engine stand-ins as it arrives. It starts the server stand-ins the calls need on this machine.
 * Run: mvn -q test -Dtest=GameLaunch -Dgame.calls="init:portrait;hasRewardedVideoAd:main"
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class GameLaunch {
    /**
     * Looked up with Class.forName on every call, so the class loads in the app's Robolectric
     * environment.
     */
    private static final String API = "GarmeFen.zfKlqLs_translate_2";

    private static GameServer gameServer;
    private static RecordingHttpServer httpServer;
    private static RxAdServer rxServer;

    /** The servers start, and the settings point at them, before Robolectric creates the app. */
    @BeforeClass
    public static void startServers() throws Exception {
        gameServer = new GameServer();
        httpServer = new RecordingHttpServer();
        rxServer = new RxAdServer();
        System.setProperty("game.server.hosts", gameServer.url());
        System.setProperty("rx.server", rxServer.url());
        System.setProperty("analytics.server", httpServer.url());
    }

    @Test
    public void launch() throws Exception {
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // About a second of real time lets startup work posted by background threads run
            // before the first call.
            run(1000);
            String calls = System.getProperty("game.calls", "");
            // Empty entries, such as the one left by a trailing semicolon, are skipped. Once the
            // budget is used up, the next entry is printed and no further calls are made.
            for (String call : calls.split(";")) {
                if (looperMillis <= 10) {
                    System.out.println("[GameLaunch] the package-name guard ends the app now; calls left: " + call);
                    break;
                }
                if (!call.trim().isEmpty()) {
                    call(call.trim());
                    run(1500);
                }
            }
            System.out.println("[GameLaunch] game server logins: " + gameServer.logins());
            List<RecordingHttpServer.Recorded> requests = new ArrayList<>(httpServer.requests());
            requests.addAll(rxServer.http.requests());
            for (RecordingHttpServer.Recorded r : requests) {
                System.out.println("[GameLaunch] HTTP " + r.method + " " + r.path + " " + r.body);
            }
        } finally {
            gameServer.stop();
            httpServer.stop();
            rxServer.stop();
        }
    }

    /**
     * Splits "name:a,b" at the first colon. Methods are tried in getMethods order, skipping
     * non-static ones, those with another parameter count and those whose types convert rejects.
     * The first match is invoked with a null receiver, and no later overload is tried.
     */
    private static void call(String call) throws Exception {
        int colon = call.indexOf(':');
        String name = colon < 0 ? call : call.substring(0, colon);
        // Limit -1 keeps empty arguments: "f:" gives one empty argument and "f:x," gives two,
        // while a name with no colon gives none.
        String[] args = colon < 0 ? new String[0] : call.substring(colon + 1).split(",", -1);
        for (Method method : Class.forName(API).getMethods()) {
            if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers())
                    || method.getParameterCount() != args.length) {
                continue;
            }
            Object[] values = convert(method.getParameterTypes(), args);
            if (values == null) {
                continue;
            }
            // An exception thrown by the method arrives wrapped in InvocationTargetException and
            // ends launch after the finally block.
            Object result = method.invoke(null, values);
            System.out.println("[GameLaunch] " + call + " -> "
                    + (method.getReturnType() == void.class ? "(void)" : String.valueOf(result)));
            return;
        }
        System.out.println("[GameLaunch] " + call + " -> no such exported method");
    }

    /**
     * Returns null instead of throwing when any parameter type is unsupported or any text fails to
     * parse, so that call moves on to the next overload. For example, types (int, String) with
     * "3","x" give [3, "x"], while (int) with "3.5" makes parseInt throw and yields null.
     */
    private static Object[] convert(Class<?>[] types, String[] args) {
        List<Object> values = new ArrayList<>();
        try {
            for (int i = 0; i < types.length; i++) {
                String a = args[i];
                Class<?> t = types[i];
                // Object parameters receive the raw text unchanged.
                if (t == String.class || t == Object.class) {
                    values.add(a);
                } else if (t == int.class || t == Integer.class) {
                    values.add(Integer.parseInt(a));
                } else if (t == long.class || t == Long.class) {
                    values.add(Long.parseLong(a));
                } else if (t == float.class || t == Float.class) {
                    values.add(Float.parseFloat(a));
                } else if (t == double.class || t == Double.class) {
                    values.add(Double.parseDouble(a));
                } else if (t == boolean.class || t == Boolean.class) {
                    // Only exactly "true" or "false" is accepted. parseBoolean would read any
                    // other text, such as "yes", as false, so such text is rejected instead and
                    // another overload may match.
                    if (!a.equals("true") && !a.equals("false")) {
                        return null;
                    }
                    values.add(Boolean.parseBoolean(a));
                } else if (t == JSONObject.class) {
                    values.add(new JSONObject(a));
                } else if (t == JSONArray.class) {
                    values.add(new JSONArray(a));
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return values.toArray();
    }

    /** Main-looper time left before the package-name guard's exit (posted 5 s after the start). */
    private static long looperMillis = 4800;

    /** Runs the main looper for about the given real time, letting background threads post to it. */
    private static void run(long millis) throws InterruptedException {
        // Each step advances the looper 10 ms but sleeps 40 ms of real time, so run(1000) gives
        // about 25 steps, or roughly 250 ms of looper time, out of the 4800 budget.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && looperMillis > 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            looperMillis -= 10;
            Thread.sleep(40);
        }
    }
}
