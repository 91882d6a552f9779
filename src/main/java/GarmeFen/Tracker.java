package GarmeFen;

import com.appsflyer.BrariTo_2;
import com.appsflyer.PeldaVo_2;
import com.appsflyer.RalneDor_2;

import java.util.List;

public interface Tracker {

  void logMessage(String message);

  boolean setCustomerUserId(String id);

  void sendAttribution(String attributionData);

  void logWarning(String message);

  boolean sendOpen(String callstack);

  void logEvent(String message);

  boolean sendEvents(List<RalneDor_2> events);

  void trackSession(String op);

  boolean sendUninstallToken(String id);

  boolean sendReferrer(String referrer);

  void onRewardedVideoAdClosed(String info);

  boolean sendPurchases(List<PeldaVo_2> sub);

  void sendDebug(String analyticsData);

  boolean sendNotification(String data);

  boolean sendPing(String callstack);

  void flushQueue();

  boolean sendCampaign(String cmp);

  boolean setDebug(boolean isDebug);

  boolean sendAdEvents(List<BrariTo_2> adEvents);

  boolean sendLaunch(String callstack);

  boolean sendChannel(String channel);

  boolean sendCurrency(String amount);

  void reportError(String message);

  boolean sendInstallEvents(List<BrariTo_2> installEvents);

  void onInterstitialAdClicked(String info);

  boolean sendGdpr(String callstack);

  boolean sendDeepLink(String callstack);

  void sendIdentity(String token);

  void sendRevenue(String analyticsData);
}
