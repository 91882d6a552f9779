/*
 * At process start, before any activity, runs three SDK initializers in a fixed order, each given
 * this application.
 */
package com.android.game;

import android.app.Application;

/** The host application: runs the SDK's process bootstrap the way the code expects its host to. */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        melneRo.SdkInitializer.getInstance().init(this);
        HIfK5oa_translate.AppInitializer.Xggaj5X_translate().init(this);
        ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().initSdk(this);
    }
}
