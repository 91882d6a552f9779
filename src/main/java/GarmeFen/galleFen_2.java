/*
 * Holds one eagerly created, process-wide instance, reached through STwqMiM_translate, that stores
 * the host activity and launch parameters and relays Android activity lifecycle events to other
 * components. ValsaRel wires things up: it hands the activity to ElreLio_2, installs the listener
 * on the RalreNia_2 singleton, records the activity, raises ePBmLtr_translate and then starts
 * AppInitializer with the given view group. Most lifecycle callbacks forward to the
 * zfKlqLs_translate_2 singleton, to NetOptCtrl, or to both, with NetOptCtrl reached only while
 * torviNo_2.BrariTo() returns true; resume and pause also toggle ElreLio_2.EogPco3_translate.
 */
package GarmeFen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.ElreLio_2;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.torviNo_2;

public class galleFen_2 {
    private static galleFen_2 instance = new galleFen_2();
    /**
     * Null until ValsaRel runs, so getActivity returns null before setup.
     */
    public Activity activity = null;
    /**
     * Set to true by ValsaRel and never cleared in this class.
     */
    public boolean ePBmLtr_translate = false;
    // Set once the content view has been attached on the first resume.
    private boolean contentAttached = false;

    public boolean gameInitialized = false;

    /**
     * orientation and packageName keep these initial values until setInitParams overwrites them.
     */
    public int orientation = 0;

    public String packageName = "";

    /**
     * A separate type from the package-level GarmeFen.ValsaRel_2 that ValsaRel takes as its
     * listener; the two are not interchangeable.
     */
    public interface ValsaRel_2 {
        void DraveDor(String name, String value);
    }

    /**
     * Private so the static instance field stays the only instance.
     */
    private galleFen_2() {
    }

    public static galleFen_2 STwqMiM_translate() {
        return instance;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void setInitParams(int orientation, String orientationName, String packageName) {
        this.orientation = orientation;
        this.packageName = packageName;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public String getPackageName() {
        return this.packageName;
    }

    /**
     * The steps run in this order, so the listener and activity are already stored when
     * AppInitializer's ValsaRel is entered.
     */
    public void ValsaRel(Activity activity, GarmeFen.ValsaRel_2 listener, ViewGroup viewGroup) {
        ElreLio_2.ValsaRel(activity);
        RalreNia_2.vBUsMQt_translate().setDelegate(listener);
        this.activity = activity;
        this.ePBmLtr_translate = true;
        HIfK5oa_translate.AppInitializer.Xggaj5X_translate().ValsaRel(activity, viewGroup);
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().onActivityCreated(activity, bundle);
    }

    public void onActivityStarted(@NonNull Activity activity) {
        if (torviNo_2.BrariTo()) {
            NetOptCtrl.getInstance().onActivityStarted(activity);
        }
    }

    public void onActivityResumed(@NonNull Activity activity) {
        // Together with onActivityPaused this keeps the flag true from a resume until the next
        // pause.
        ElreLio_2.EogPco3_translate = true;
        Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + activity.getClass().getSimpleName());
        // contentAttached is set even when show throws, so the cover is tried on the first resume
        // only and a failure is printed, not retried.
        if (!this.contentAttached) {
            try {
                // The cover is given the android.R.id.content frame found under the activity's
                // decor view.
                cysaFen.StartCover.getInstance().show(activity, activity.getWindow().getDecorView().findViewById(android.R.id.content));
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.contentAttached = true;
        }
        ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().onActivityResumed(activity);
        // BrariTo is checked anew on each callback, so if its result changes between calls
        // NetOptCtrl receives some lifecycle events and misses others.
        if (torviNo_2.BrariTo()) {
            NetOptCtrl.getInstance().onActivityResumed(activity);
        }
    }

    public void onActivityStopped(@NonNull Activity activity) {
    }

    public void onActivityPaused(@NonNull Activity activity) {
        ElreLio_2.EogPco3_translate = false;
        ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().onActivityPaused(activity);
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().onActivityDestroyed(activity);
        if (torviNo_2.BrariTo()) {
            NetOptCtrl.getInstance().onActivityDestroyed(activity);
        }
    }

    /**
     * Request code, result code and intent are passed through unchanged, and NetOptCtrl is the
     * only receiver of activity results here.
     */
    public void onActivityResult(@NonNull Activity activity, int requestCode, int resultCode, Intent data) {
        if (torviNo_2.BrariTo()) {
            NetOptCtrl.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
