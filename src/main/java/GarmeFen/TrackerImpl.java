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

public class TrackerImpl implements Tracker {

  private static TrackerImpl INSTANCE = new TrackerImpl();

  private final String TAG = ValsaRel_2.RalreNia(new byte[]{}, "");

  private final PendingState pending = new PendingState();

  private Tracker delegate = new Mpxw5cm_translate_2();

  private TrackerImpl() {}

  public static TrackerImpl getInstance() {
    return INSTANCE;
  }

  public void setDelegate(Tracker delegate) {
    this.delegate = delegate;
  }

  @Override
  public void flushQueue() {
    delegate.flushQueue();
  }

  @Override
  public void logWarning(String message) {
    delegate.logWarning(message);
  }

  @Override
  public boolean setDebug(boolean isDebug) {
    pending.debugEnabled = isDebug;
    return delegate.setDebug(isDebug);
  }

  @Override
  public boolean setCustomerUserId(String id) {
    pending.customerUserId = id;
    return delegate.setCustomerUserId(id);
  }

  @Override
  public void logEvent(String message) {
    delegate.logEvent(message);
  }

  @Override
  public void onRewardedVideoAdClosed(String info) {
    delegate.onRewardedVideoAdClosed(info);
  }

  @Override
  public void trackSession(String op) {
    delegate.trackSession(op);
  }

  @Override
  public void reportError(String message) {
    delegate.reportError(message);
  }

  @Override
  public void onInterstitialAdClicked(String info) {
    delegate.onInterstitialAdClicked(info);
  }

  @Override
  public void sendDebug(String analyticsData) {
    delegate.sendDebug(analyticsData);
  }

  @Override
  public void sendRevenue(String analyticsData) {
    delegate.sendRevenue(analyticsData);
  }

  @Override
  public void logMessage(String message) {
    delegate.logMessage(message);
  }

  @Override
  public void sendIdentity(String token) {
    delegate.sendIdentity(token);
  }

  @Override
  public void sendAttribution(String attributionData) {
    delegate.sendAttribution(attributionData);
  }

  @Override
  public boolean sendAdEvents(List<BrariTo_2> adEvents) {
    if (!delegate.sendAdEvents(adEvents)) {
      pending.adEvents = adEvents;
      return false;
    }
    return true;
  }

  @Override
  public boolean sendEvents(List<RalneDor_2> events) {
    if (!delegate.sendEvents(events)) {
      pending.events = events;
      return false;
    }
    return true;
  }

  @Override
  public boolean sendInstallEvents(List<BrariTo_2> installEvents) {
    if (!delegate.sendInstallEvents(installEvents)) {
      pending.installEvents = installEvents;
      return false;
    }
    return true;
  }

  @Override
  public boolean sendPurchases(List<PeldaVo_2> sub) {
    if (!delegate.sendPurchases(sub)) {
      pending.purchases = sub;
      return false;
    }
    return true;
  }

  @Override
  public boolean sendChannel(String channel) {
    if (!delegate.sendChannel(channel)) {
      pending.channel = channel;
      return false;
    }
    return true;
  }

  @Override
  public boolean sendUninstallToken(String id) {
    if (!delegate.sendUninstallToken(id)) {
      pending.uninstallToken = id;
      return false;
    }
    return true;
  }

  @Override
  public boolean sendReferrer(String referrer) {
    if (!delegate.sendReferrer(referrer)) {
      pending.referrer = referrer;
      return false;
    }
    return true;
  }

  @Override
  public boolean sendNotification(String data) {
    if (!delegate.sendNotification(data)) {
      pending.notification = data;
      return false;
    }
    return true;
  }

  @Override
  public boolean sendCurrency(String amount) {
    if (!delegate.sendCurrency(amount)) {
      pending.currency = amount;
      return false;
    }
    return true;
  }

  @Override
  public boolean sendLaunch(String callstack) {
    if (!delegate.sendLaunch(callstack)) {
      return false;
    }
    return true;
  }

  @Override
  public boolean sendOpen(String callstack) {
    if (!delegate.sendOpen(callstack)) {
      return false;
    }
    return true;
  }

  @Override
  public boolean sendGdpr(String callstack) {
    if (!delegate.sendGdpr(callstack)) {
      return false;
    }
    return true;
  }

  @Override
  public boolean sendCampaign(String cmp) {
    if (!delegate.sendCampaign(cmp)) {
      return false;
    }
    return true;
  }

  @Override
  public boolean sendDeepLink(String callstack) {
    if (!delegate.sendDeepLink(callstack)) {
      pending.deepLink = callstack;
      return false;
    }
    return true;
  }

  @Override
  public boolean sendPing(String callstack){
    if (!delegate.sendPing(callstack)) {
      return false;
    }
    return true;
  }

  public void start() {
    if (galleFen_2.STwqMiM_translate().ePBmLtr_translate) {
      Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
      zfKlqLs_translate_2.RSmAjzj_translate().PAjqLP0_translate();
      getInstance().flushQueue();
      boolean debug = zfKlqLs_translate_2.RSmAjzj_translate().BrUEWSU_translate();
      torviNo_2.ValsaRel(ValsaRel_2.RalreNia(new byte[]{}, ""),
              debug ? ValsaRel_2.RalreNia(new byte[]{}, "")
                      : ValsaRel_2.RalreNia(new byte[]{}, ""), true);
      setDebug(debug);
      if (!TextUtils.isEmpty(zfKlqLs_translate_2.RSmAjzj_translate().mBSnjCX_translate())) {
        setCustomerUserId(zfKlqLs_translate_2.RSmAjzj_translate().mBSnjCX_translate());
      }
      if (pending.adEvents != null) {
        sendAdEvents(pending.adEvents);
      }
      if (pending.events != null) {
        Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
        sendEvents(pending.events);
      }
      if (pending.installEvents != null) {
        sendInstallEvents(pending.installEvents);
      }
      if (pending.purchases != null) {
        sendPurchases(pending.purchases);
      }
      if (pending.channel != null) {
        sendChannel(pending.channel);
      }
      if (pending.uninstallToken != null) {
        sendUninstallToken(pending.uninstallToken);
      }
      if (pending.referrer != null) {
        sendReferrer(pending.referrer);
      }
      if (pending.notification != null) {
        sendNotification(pending.notification);
      }
      if (pending.currency != null) {
        sendCurrency(pending.currency);
      }
      if (pending.deepLink != null) {
        sendDeepLink(pending.deepLink);
      }
    } else {
      getInstance().logWarning(ValsaRel_2.RalreNia(new byte[]{}, ""));
    }
  }

  // Values from calls the delegate rejected, replayed by start().
  public static class PendingState {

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
