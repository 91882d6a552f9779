/*
 * Keeps a process-wide Context set by init and a Handler bound to the main looper, both reached
 * statically.
 */
package RalnoDex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppContext {

    private static Context context;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Returns null until init has run.
     */
    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Context pContext) {
        context = pContext;
    }
}
