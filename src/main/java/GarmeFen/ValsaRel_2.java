/*
 * Contract that RalreNia_2 implements and forwards to its delegate. Void methods pass a value on
 * with no result. Boolean methods report whether the delegate accepted the value; for several of
 * them, false makes RalreNia_2 store the value and replay it from start().
 */
package GarmeFen;

import com.appsflyer.BrariTo_2;
import com.appsflyer.PeldaVo_2;
import com.appsflyer.RalneDor_2;

import java.util.List;

public interface ValsaRel_2 {

  void N7h2YVy_translate(String message);

  boolean vFOwQt4_translate(String id);

  void X2ilL3n_translate(String attributionData);

  void R5SCt4S_translate(String message);

  boolean BpQy882_translate(String callstack);

  void zLK7E7x_translate(String message);

  /**
   * RalreNia_2 queues this list when false is returned, and replays it in start().
   */
  boolean MelsaVel(List<RalneDor_2> orders);

  void TEiynQG_translate(String op);

  boolean uDDC3ip_translate(String id);

  boolean rMqnB9T_translate(String referrer);

  void onRewardedVideoAdClosed(String info);

  boolean HIfK5oa_translate(List<PeldaVo_2> purchases);

  void hKPLS5u_translate(String analyticsData);

  boolean QwLLsiu_translate(String data);

  boolean PFHrmP0_translate(String callstack);

  void UCq6M1F_translate();

  boolean FduGTOc_translate(String cmp);

  boolean belviNia(boolean isDebug);

  boolean renreLio(List<BrariTo_2> products);

  boolean wcmYJjK_translate(String callstack);

  boolean EVbXPca_translate(String channel);

  boolean IBRnzVa_translate(String amount);

  void FhkJ49G_translate(String message);

  boolean k3lVgqo_translate(List<BrariTo_2> subscriptions);

  void onInterstitialAdClicked(String info);

  boolean xqdY9Al_translate(String callstack);

  /**
   * RalreNia_2 stores a rejected value here as its deep link, the last value replayed by start().
   */
  boolean LhEaBk9_translate(String callstack);

  void zbFzRKf_translate(String token);

  void r088AAe_translate(String analyticsData);
}
