/*
 * Shows a single notice dialog over the game's current activity, from an eagerly created
 * singleton. show exits early unless the game is initialized, an earlier notice was not cancelled
 * away, a message exists and a live activity is available. It then builds a dialog with an action
 * button and a neutral button. The action button runs handleAction, which opens a market package,
 * a URL or this app's own package. Cancelling either exits the process or sets dismissed, which
 * silences every later show call.
 */
package ZenveLix;

import GarmeFen.galleFen_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;

import com.appsflyer.ElreLio_2;

public class NoticeDialog {

    private static final NoticeDialog INSTANCE = new NoticeDialog();

    private NoticeDialog() {
        dialog = null;
        appCompatDialog = null;
        // dismissed starts false. Only the cancel listener sets it to true, and nothing resets it,
        // so it lasts for the life of the process.
        dismissed = false;
    }

    public static NoticeDialog getInstance() {
        return INSTANCE;
    }

    private Dialog dialog;
    private AppCompatDialog appCompatDialog;
    private boolean dismissed;

    /**
     * The target is chosen in order: marketPackage if it is non-empty, else url, else this app's
     * package name. TextUtils.isEmpty treats null like empty. For example, with marketPackage null
     * and url non-empty, the URL intent is started. Both package branches pass the same second
     * argument from zfKlqLs_translate_2.
     */
    private void handleAction(Activity activity, String marketPackage, String url) {
        try {
            if (!TextUtils.isEmpty(marketPackage)) {
                cysaFen.zfKlqLs_translate_2.openPackageIntent(activity, marketPackage,
                        zfKlqLs_translate_2.RSmAjzj_translate().mBSnjCX_translate());
            } else if (!TextUtils.isEmpty(url)) {
                // The intent action comes from RalreNia, and its data is the parsed URL, so the
                // system picks the handler.
                Intent intent = new Intent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            } else {
                String packageName = cysaFen.AppInfo.getPackageName(ElreLio_2.getContext());
                cysaFen.zfKlqLs_translate_2.openPackageIntent(activity, packageName,
                        zfKlqLs_translate_2.RSmAjzj_translate().mBSnjCX_translate());
            }
        } catch (Exception ex) {
            // A failure, such as no activity handling the intent, is only printed. The dialog flow
            // carries on and the app does not crash.
            ex.printStackTrace();
        }
    }

    public void show(String message, final boolean exitOnCancel, final String marketPackage, final String url) {
        // Notices arriving before the game initializes are dropped, not deferred.
        if (!galleFen_2.STwqMiM_translate().gameInitialized) {
            return;
        }

        // After a non-exiting cancel, every later notice is ignored.
        if (dismissed) {
            return;
        }

        // A null or empty message falls back to the built-in default text.
        if (TextUtils.isEmpty(message)) {
            message = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        }

        final Activity activity = galleFen_2.STwqMiM_translate().getActivity();
        if (activity == null) {
            return;
        }

        // A destroyed activity has no window to attach the dialog to, so the call returns instead
        // of showing.
        if (activity.isDestroyed()) {
            return;
        }

        if (activity instanceof Activity) {
            // Only one notice shows at a time. A second call while one is visible is dropped, not
            // queued.
            if (dialog != null && dialog.isShowing()) {
                return;
            }

            if (appCompatDialog != null && appCompatDialog.isShowing()) {
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setPositiveButton(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The button click dismisses rather than cancels, so dismissed stays
                            // false and later notices can still appear.
                            handleAction(activity, marketPackage, url);
                        }
                    });
            builder.setNeutralButton(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The neutral button exits only when exitOnCancel is set; otherwise it
                            // just closes the dialog and leaves dismissed false.
                            if (exitOnCancel) {
                                System.exit(0);
                            }
                        }
                    });
            // Cancel means a back press or an outside touch. It either ends the process or
            // suppresses all future notices.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (exitOnCancel) {
                        System.exit(0);
                    } else {
                        dismissed = true;
                    }
                }
            });
            // The dialog is kept in a field so that the isShowing checks at the top of show can
            // detect it.
            dialog = builder.create();
            dialog.show();
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setPositiveButton(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handleAction(activity, marketPackage, url);
                        }
                    });
            builder.setNeutralButton(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (exitOnCancel) {
                                System.exit(0);
                            }
                        }
                    });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (exitOnCancel) {
                        System.exit(0);
                    } else {
                        dismissed = true;
                    }
                }
            });
            appCompatDialog = builder.create();
            appCompatDialog.show();
        }
    }

}
