package com.cocos.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos Creator engine's CocosActivity (called members only: the type that the game's
 * bridge checks its activity against); no engine runs here.
 */
public class CocosActivity extends Activity {
}
