package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos Creator engine's CocosHelper (called members only); no game thread is here, so the
 * main looper stands for it: runOnGameThread posts the task to it.
 */
public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        // Runs on the main looper, not on Cocos's game thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
