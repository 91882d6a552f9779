/*
 * Forwarding singleton: every interface call goes to a replaceable delegate, Mpxw5cm_translate_2
 * by default. For several boolean calls, a false answer from the delegate stores the argument in
 * PendingState. start() later replays the stored values once the galleFen_2 flag is set, swapping
 * in a fresh PendingState first. Boolean calls with no PendingState field only pass the result
 * through, and a rejected value there is dropped.
 */
package GarmeFen;

import RalnoDex.torviNo_2;

import ValsaRel.ValsaRel_2;

import ZenveLix.zfKlqLs_translate_2;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.BrariTo_2;
import com.appsflyer.PeldaVo_2;
import com.appsflyer.RalneDor_2;

import java.util.List;

public class RalreNia_2 implements GarmeFen.ValsaRel_2 {

  /**
   * Created eagerly at class load, so vBUsMQt_translate never returns null.
   */
  private static RalreNia_2 INSTANCE = new RalreNia_2();

  private final String TAG = ValsaRel_2.RalreNia(new byte[]{}, "");

  /**
   * Replaced wholesale in start(); callers must not keep a reference to it.
   */
  private PendingState pending = new PendingState();

  /**
   * Calls made before setDelegate go to this default delegate.
   */
  private GarmeFen.ValsaRel_2 delegate = new Mpxw5cm_translate_2();

  private RalreNia_2() {}

  public static RalreNia_2 vBUsMQt_translate() {
    return INSTANCE;
  }

  /**
   * No null check: passing null makes the next forwarded call throw NullPointerException.
   */
  public void setDelegate(GarmeFen.ValsaRel_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public void UCq6M1F_translate() {
    delegate.UCq6M1F_translate();
  }

  @Override
  public void R5SCt4S_translate(String message) {
    delegate.R5SCt4S_translate(message);
  }

  @Override
  public boolean belviNia(boolean isDebug) {
    // Recorded on every call, whatever the delegate returns.
    pending.debugEnabled = isDebug;
    return delegate.belviNia(isDebug);
  }

  @Override
  public boolean vFOwQt4_translate(String id) {
    // Recorded before forwarding, like debugEnabled, even if the delegate rejects the id.
    pending.customerUserId = id;
    return delegate.vFOwQt4_translate(id);
  }

  @Override
  public void zLK7E7x_translate(String message) {
    delegate.zLK7E7x_translate(message);
  }

  @Override
  public void onRewardedVideoAdClosed(String info) {
    delegate.onRewardedVideoAdClosed(info);
  }

  @Override
  public void TEiynQG_translate(String op) {
    delegate.TEiynQG_translate(op);
  }

  @Override
  public void FhkJ49G_translate(String message) {
    delegate.FhkJ49G_translate(message);
  }

  @Override
  public void onInterstitialAdClicked(String info) {
    delegate.onInterstitialAdClicked(info);
  }

  @Override
  public void hKPLS5u_translate(String analyticsData) {
    delegate.hKPLS5u_translate(analyticsData);
  }

  @Override
  public void r088AAe_translate(String analyticsData) {
    delegate.r088AAe_translate(analyticsData);
  }

  @Override
  public void N7h2YVy_translate(String message) {
    delegate.N7h2YVy_translate(message);
  }

  @Override
  public void zbFzRKf_translate(String token) {
    delegate.zbFzRKf_translate(token);
  }

  @Override
  public void X2ilL3n_translate(String attributionData) {
    delegate.X2ilL3n_translate(attributionData);
  }

  @Override
  public boolean renreLio(List<BrariTo_2> adEvents) {
    // Only the latest rejected list is kept. If list A is rejected and then list B, only B is
    // replayed; an accepted call does not clear an earlier pending list.
    if (!delegate.renreLio(adEvents)) {
      pending.adEvents = adEvents;
      return false;
    }
    return true;
  }

  @Override
  public boolean MelsaVel(List<RalneDor_2> events) {
    if (!delegate.MelsaVel(events)) {
      pending.events = events;
      return false;
    }
    return true;
  }

  @Override
  public boolean k3lVgqo_translate(List<BrariTo_2> installEvents) {
    if (!delegate.k3lVgqo_translate(installEvents)) {
      pending.installEvents = installEvents;
      return false;
    }
    return true;
  }

  @Override
  public boolean HIfK5oa_translate(List<PeldaVo_2> sub) {
    if (!delegate.HIfK5oa_translate(sub)) {
      pending.purchases = sub;
      return false;
    }
    return true;
  }

  @Override
  public boolean EVbXPca_translate(String channel) {
    if (!delegate.EVbXPca_translate(channel)) {
      pending.channel = channel;
      return false;
    }
    return true;
  }

  @Override
  public boolean uDDC3ip_translate(String id) {
    if (!delegate.uDDC3ip_translate(id)) {
      pending.uninstallToken = id;
      return false;
    }
    return true;
  }

  @Override
  public boolean rMqnB9T_translate(String referrer) {
    if (!delegate.rMqnB9T_translate(referrer)) {
      pending.referrer = referrer;
      return false;
    }
    return true;
  }

  @Override
  public boolean QwLLsiu_translate(String data) {
    if (!delegate.QwLLsiu_translate(data)) {
      pending.notification = data;
      return false;
    }
    return true;
  }

  @Override
  public boolean IBRnzVa_translate(String amount) {
    if (!delegate.IBRnzVa_translate(amount)) {
      pending.currency = amount;
      return false;
    }
    return true;
  }

  @Override
  public boolean wcmYJjK_translate(String callstack) {
    // No pending field exists for this call, so a rejected value is not replayed; the same holds
    // for BpQy882, xqdY9Al, FduGTOc and PFHrmP0.
    if (!delegate.wcmYJjK_translate(callstack)) {
      return false;
    }
    return true;
  }

  @Override
  public boolean BpQy882_translate(String callstack) {
    if (!delegate.BpQy882_translate(callstack)) {
      return false;
    }
    return true;
  }

  @Override
  public boolean xqdY9Al_translate(String callstack) {
    if (!delegate.xqdY9Al_translate(callstack)) {
      return false;
    }
    return true;
  }

  @Override
  public boolean FduGTOc_translate(String cmp) {
    if (!delegate.FduGTOc_translate(cmp)) {
      return false;
    }
    return true;
  }

  @Override
  public boolean LhEaBk9_translate(String callstack) {
    if (!delegate.LhEaBk9_translate(callstack)) {
      // Kept as deepLink and replayed last by start().
      pending.deepLink = callstack;
      return false;
    }
    return true;
  }

  @Override
  public boolean PFHrmP0_translate(String callstack){
    if (!delegate.PFHrmP0_translate(callstack)) {
      return false;
    }
    return true;
  }

  /**
   * Acts only when galleFen_2's ePBmLtr_translate flag is set; otherwise it reports through
   * R5SCt4S_translate. Calling it again replays whatever was rejected since the previous call.
   */
  public void start() {
    if (galleFen_2.STwqMiM_translate().ePBmLtr_translate) {
      Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
      zfKlqLs_translate_2.RSmAjzj_translate().PAjqLP0_translate();
      vBUsMQt_translate().UCq6M1F_translate();
      // The debug value comes from zfKlqLs_translate_2, not from the recorded debugEnabled.
      boolean debug = zfKlqLs_translate_2.RSmAjzj_translate().BrUEWSU_translate();
      torviNo_2.ValsaRel(ValsaRel_2.RalreNia(new byte[]{}, ""),
              debug ? ValsaRel_2.RalreNia(new byte[]{}, "")
                      : ValsaRel_2.RalreNia(new byte[]{}, ""), true);
      // Goes through this class rather than the delegate, so the new PendingState also records the
      // value.
      belviNia(debug);
      // An empty customer id is not forwarded at all.
      if (!TextUtils.isEmpty(zfKlqLs_translate_2.RSmAjzj_translate().mBSnjCX_translate())) {
        vFOwQt4_translate(zfKlqLs_translate_2.RSmAjzj_translate().mBSnjCX_translate());
      }
      // Replay a snapshot: what is refused again is queued anew.
      PendingState pending = this.pending;
      this.pending = new PendingState();
      // Replay order is fixed: ad events, events, install events, purchases, channel, uninstall
      // token, referrer, notification, currency, deep link. Each is replayed only when non-null,
      // so an empty list still counts as pending.
      if (pending.adEvents != null) {
        renreLio(pending.adEvents);
      }
      if (pending.events != null) {
        Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
        MelsaVel(pending.events);
      }
      if (pending.installEvents != null) {
        k3lVgqo_translate(pending.installEvents);
      }
      if (pending.purchases != null) {
        HIfK5oa_translate(pending.purchases);
      }
      if (pending.channel != null) {
        EVbXPca_translate(pending.channel);
      }
      if (pending.uninstallToken != null) {
        uDDC3ip_translate(pending.uninstallToken);
      }
      if (pending.referrer != null) {
        rMqnB9T_translate(pending.referrer);
      }
      if (pending.notification != null) {
        QwLLsiu_translate(pending.notification);
      }
      if (pending.currency != null) {
        IBRnzVa_translate(pending.currency);
      }
      if (pending.deepLink != null) {
        LhEaBk9_translate(pending.deepLink);
      }
    } else {
      vBUsMQt_translate().R5SCt4S_translate(ValsaRel_2.RalreNia(new byte[]{}, ""));
    }
  }

  // Values from calls the delegate rejected, replayed by start().
  public static class PendingState {

    /**
     * Written by belviNia and vFOwQt4_translate but never read by start(), so these two are not
     * replayed.
     */
    boolean debugEnabled;
    String customerUserId;

    List<BrariTo_2> adEvents = null;
    List<RalneDor_2> events = null;
    List<BrariTo_2> installEvents = null;
    List<PeldaVo_2> purchases = null;
    String channel = null;
    String uninstallToken = null;
    String referrer = null;
    String notification = null;
    String currency = null;
    String deepLink = null;
  }
}
