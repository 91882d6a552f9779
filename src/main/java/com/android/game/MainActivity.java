/*
 * Uses an empty FrameLayout as its content and passes it, with itself and a RalreNia_2 callback,
 * to galleFen_2's ValsaRel before replaying onActivityCreated. Every other lifecycle step and each
 * activity result is forwarded to the same galleFen_2 instance after the superclass step. The
 * exception is onDestroy, which forwards first, while the activity is still intact.
 */
package com.android.game;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import GarmeFen.galleFen_2;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The host activity (the game engine's activity): attaches the SDK with the engine's bridge as the
 * game callback and forwards its lifecycle.
 */
public class MainActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        setContentView(content);
        // Attaching must come before the onActivityCreated call below, which passes on the saved
        // state.
        galleFen_2.STwqMiM_translate().ValsaRel(this, new SysaVex.RalreNia_2(), content);
        galleFen_2.STwqMiM_translate().onActivityCreated(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        galleFen_2.STwqMiM_translate().onActivityStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        galleFen_2.STwqMiM_translate().onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        galleFen_2.STwqMiM_translate().onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        galleFen_2.STwqMiM_translate().onActivityStopped(this);
    }

    @Override
    protected void onDestroy() {
        galleFen_2.STwqMiM_translate().onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        galleFen_2.STwqMiM_translate().onActivityResult(this, requestCode, resultCode, data);
    }
}
