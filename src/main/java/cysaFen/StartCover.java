/*
 * A process-wide singleton that lays a black, full-size view over a content container and later
 * removes it for good. show adds the view at most once and does nothing after remove has run.
 * remove sets engineReady before detaching, so a later show call never brings the cover back.
 */
package cysaFen;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Start cover: a plain view over the activity's content from the first resume until the game engine
 * has run its init, so the engine's empty surface is not shown meanwhile.
 */
public class StartCover {
    private static final StartCover INSTANCE = new StartCover();
    private View cover;
    private boolean engineReady = false;

    public static StartCover getInstance() {
        return INSTANCE;
    }

    /** Puts the cover over the content, unless the engine is already up. */
    public void show(Activity activity, ViewGroup content) {
        if (engineReady || content == null || cover != null) {
            return;
        }
        cover = new View(activity);
        cover.setBackgroundColor(Color.BLACK);
        // The view is clickable so touches stop at the cover instead of reaching the views beneath
        // it.
        cover.setClickable(true);
        content.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The engine has run its init: takes the cover away. */
    public void remove() {
        engineReady = true;
        if (cover != null && cover.getParent() instanceof ViewGroup) {
            ((ViewGroup) cover.getParent()).removeView(cover);
        }
        cover = null;
    }
}
