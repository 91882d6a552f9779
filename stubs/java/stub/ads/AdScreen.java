package stub.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Helper of the ad network stand-ins in stubs/ (AppLovin MAX, Adfly, OkSpin, BDAdvance); part of no outside
 * library. It posts their callbacks on the main looper, follows the resumed activity (for ads that are given
 * no activity), and builds what they show: a plain solid-colour view, and a full-screen page that can be closed.
 */
public final class AdScreen {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Application.ActivityLifecycleCallbacks FOLLOW = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity a, Bundle b) { }
        public void onActivityStarted(Activity a) { }
        public void onActivityResumed(Activity a) { resumed = new WeakReference<>(a); }
        public void onActivityPaused(Activity a) { }
        public void onActivityStopped(Activity a) { }
        public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        public void onActivityDestroyed(Activity a) { if (resumed.get() == a) resumed.clear(); }
    };
    private static Application app;
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    static {
        app();
    }

    private AdScreen() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** Takes an activity as the resumed one, and follows the resumed activity of the context's application. */
    public static synchronized void track(Context context) {
        if (context instanceof Activity) {
            resumed = new WeakReference<>((Activity) context);
        }
        if (context != null) {
            follow((Application) context.getApplicationContext());
        }
    }

    private static synchronized void follow(Application application) {
        if (application != null && application != app) {
            app = application;
            app.registerActivityLifecycleCallbacks(FOLLOW);
        }
    }

    /** The process's application (followed from the first use of any ad stand-in), for SDKs whose calls carry no context. */
    public static Application app() {
        try {
            follow((Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
        } catch (ReflectiveOperationException e) {
            // not on Android: only track() follows an application
        }
        return app;
    }

    /** The resumed activity, or null. */
    public static Activity activity() {
        Activity activity = resumed.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }

    /** A plain solid-colour view that shows the given text (the unit or placement it stands for). */
    public static TextView view(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    /**
     * Opens a full-screen page over the activity: a click on its body runs onClick, its "Close" word (or Back)
     * closes it and runs onClose. Returns null when there is no activity to show it on.
     */
    public static Dialog open(Activity activity, String text, int color, Runnable onClick, Runnable onClose) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout page = new FrameLayout(activity);
        TextView body = view(activity, text, color);
        body.setOnClickListener(v -> onClick.run());
        page.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = view(activity, "Close", Color.DKGRAY);
        close.setPadding(32, 16, 32, 16);
        close.setOnClickListener(v -> dialog.dismiss());
        page.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(page);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
