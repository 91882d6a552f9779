/*
 * Base class for offer walls: subclasses implement initOfferWall and showOfferWall and share one
 * loading dialog between showLoading and hideLoading.
 */
package MelsaVel;

import android.app.Dialog;

import com.appsflyer.ElreLio_2;

import ValsaRel.ValsaRel_2;
import zfKlqLs_translate.DialogUtils;

public abstract class BaseOfferWall {

    public static final String TAG =
            ValsaRel_2.RalreNia(new byte[]{}, "");
    private Dialog loadingDialog;

    public void showLoading() {
        try {
            // Return without showing if ElreLio_2.s5aNr3H_translate() is null, finishing or
            // destroyed, because the dialog is built from that object.
            if(ElreLio_2.s5aNr3H_translate() == null)
                return;
            if (ElreLio_2.s5aNr3H_translate().isFinishing() || ElreLio_2.s5aNr3H_translate().isDestroyed())
                return;
            // Built on the first successful call and kept, so later calls reuse the same dialog.
            if (loadingDialog == null) {
                loadingDialog = DialogUtils.createProgressDialog(ElreLio_2.s5aNr3H_translate());
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if showLoading never created the dialog or if the dialog is already hidden.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public abstract void initOfferWall();

    public abstract void showOfferWall();

}
