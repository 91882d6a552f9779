/*
 * A static bridge that the game script calls into. Most methods write a verbose log line under TAG
 * and then forward to one of several places: the ad facade from
 * com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen(), the config and billing singleton from
 * ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate(), the analytics helpers torviNo_2 and
 * RalneDor_2, or device utilities. Ad display, UI, vibration and intent work is wrapped in a
 * Runnable posted to ElreLio_2.getHandler(), so the caller returns before the work runs and gets
 * no result. Queries run inline and return their value. The variants taking an Object first
 * argument deliver that same value through ExportJavaFunction.CallBackToJS instead of returning
 * it.
 */
package GarmeFen;

import RalnoDex.torviNo_2;

import cysaFen.VibrateUtils;
import cysaFen.RalneDor_2;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ElreLio_2;
import com.appsflyer.ISLDrGs_translate_2;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.s5aNr3H_translate_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static, and the only field is TAG, which is the log tag for every Log call in
 * the class.
 */
public class zfKlqLs_translate_2 {
	/**
	 * TAG is computed once, when the class loads, from ValsaRel_2.RalreNia, and is then shared by
	 * all logging here.
	 */
	private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "");

	/**
	 * Sets gameInitialized on the galleFen_2 singleton immediately, then schedules the startup
	 * steps on the handler with a 10 millisecond delay. The two overloads below store their
	 * parameters first and then route through here.
	 */
	public static void init(String orientation) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		galleFen_2.STwqMiM_translate().gameInitialized = true;
		// The delayed task runs three steps in order: it removes the start cover, starts the
		// RalreNia_2 instance, then calls ds6E1mb_translate on the config singleton. Because the
		// task is posted and not run inline, gameInitialized is already true when these steps run.
		ElreLio_2.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				cysaFen.StartCover.getInstance().remove();
				RalreNia_2.vBUsMQt_translate().start();
				ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().ds6E1mb_translate();
			}
		}, 10);
	}

	public static void init(final String originId, final int orientation, final String orientationStr) {
		// Passes "" as the third setInitParams value, where the four-argument overload passes a
		// package name. The params must be stored before init runs, because init schedules work
		// that follows them.
		galleFen_2.STwqMiM_translate().setInitParams(orientation, orientationStr, "");
		init(orientationStr);
	}

	public static void ValsaRel(final String originId, final int orientation,
			final String orientationStr, String packageName) {
		// Works like the three-argument init, but forwards the caller's packageName into
		// setInitParams before delegating.
		galleFen_2.STwqMiM_translate().setInitParams(orientation, orientationStr,
				packageName);
		init(orientationStr);
	}

	public static void onLoginSuccess(String userId, String userName) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Hands the id and name to torviNo_2.onLoginSuccess inline on the calling thread; nothing
		// is posted.
		torviNo_2.onLoginSuccess(userId, userName);
	}
	
	/**
	 * 判断是否有激励视频
	 */
	public static boolean hasRewardedVideoAd(final String placement) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Asks the ad facade synchronously and returns its answer for this placement unchanged.
		return com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().hasRewardedVideo(placement);
	}
	
	/**
	 * 预加载激励视频
	 */
	public static void preLoadRewardedAd(final String placement) {
		Log.v(TAG,
				ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// The posted task only calls hasRewardedVideo for the placement and discards the boolean.
		// This method itself returns nothing and never reports readiness to the caller.
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().hasRewardedVideo(placement);
			}
		});
	}
	
	/**
	 * 判断是否有激励视频
	 */
	public static void ValsaRel(Object obj, final String placement) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Makes the same check as hasRewardedVideoAd, but the result goes to the script via
		// CallBackToJS, with obj and a name from RalreNia, instead of being returned.
		boolean bRtn = com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().hasRewardedVideo(placement);
		ExportJavaFunction.CallBackToJS(obj, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""),
				bRtn);
	}

	/**
	 * 播放激励视频
	 */
	public static void showRewardedVideoAd(final String placement) {
		Log.v(TAG,
				ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Showing is posted, so this method returns before showRewardedVideo runs and gives no
		// sign of success or failure.
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().showRewardedVideo(placement);
			}
		});
	}
	/**
	 * 激励视频底按钮曝光
	 */
	public static void rewardedAdBtnExposure(final String placement) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		 // Forwards the placement inline to garraRa on the facade; nothing is posted or returned.
		 com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().garraRa(placement);
	}

	static public boolean showRewardedAdImmediate(final String placement) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Calls torviNo on the facade before the availability check, so that call happens whether
		// or not a video is ready.
		com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().torviNo(placement);
		// Returns true only when a video was available at check time. The ObnoRel show is posted,
		// so true does not mean the video has already been shown. If the check is false, nothing
		// is posted and the result is false.
		if (com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().hasRewardedVideo(placement)) {
			ElreLio_2.getHandler().post(new Runnable() {

				@Override
				public void run() {
					com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().ObnoRel(placement);
				}
			});
			return true;
		}
		return false;
	}

	static public void RalreNia(Object obj, final String placement) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Runs the same torviNo-then-check sequence as showRewardedAdImmediate.
		com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().torviNo(placement);
		boolean ret = com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().hasRewardedVideo(placement);
		// The answer reaches the script before the show is posted, so the script hears back even
		// when nothing will be shown.
		ExportJavaFunction.CallBackToJS(obj, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), ret);
		if (ret) {
			ElreLio_2.getHandler().post(new Runnable() {

				@Override
				public void run() {
					com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().ObnoRel(placement);
				}
			});
		}
	}

	/**
	 * 判断是否有插页广告
	 */
	public static boolean hasInterstitialAd(final String placement) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Synchronous availability query, returned to the caller unchanged.
		return com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().hasInterstitialAd(placement);
	}

	/**
	 * 判断是否有插页广告
	 */
	public static void zfKlqLs_translate(Object obj, final String placement) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Callback variant of hasInterstitialAd; the boolean goes to the script through
		// CallBackToJS.
		boolean bRtn = com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().hasInterstitialAd(placement);
		ExportJavaFunction.CallBackToJS(obj, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""),
				bRtn);
	}

	/**
	 * 播放插页广告
	 */
	public static void showInterstitialAd(final String placement) {
		Log.v(TAG,
				ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Both gates are evaluated inside the posted task, so they use the values in force when it
		// runs, not when the method was called.
		ElreLio_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				
				// The first gate: if isHitProbability rejects the rate from getRate(), the task
				// logs and returns without showing, and the interval check below is never reached.
				if (!cysaFen.zfKlqLs_translate_2.isHitProbability(ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().getRate())) {
					Log.v(TAG,
							ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
					return;
				}
				// timeDiff is in milliseconds, since the value from Sp4nFDR_translate is
				// subtracted from Date.getTime(). The long is promoted to float for the
				// comparison. For example, with getScore() at 30 the threshold is 30000; a
				// timeDiff of 12000 returns early, while 45000 goes on to the show.
				long timeDiff = (new Date()).getTime() - galleFen.zfKlqLs_translate_2.ny02TZc_translate().Sp4nFDR_translate();
				// 距上次展示的间隔（秒）不足时不展示
				if (timeDiff < 1000.0F * ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().getScore()) {
					Log.v(TAG,
							ValsaRel.ValsaRel_2.RalreNia(new byte[] {  }, ""));
					return;
				}
				// Reached only when both gates pass. The timestamp read above is not updated
				// anywhere in this method.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().showInterstitialAd(placement);
			}
		});
	}

	/**
	 * 播放Banner广告
	 */

	public static void showBannerAd(final int position) {
		Log.v(TAG,
				ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// The position int is passed to the facade unchanged, inside the posted task.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().showBannerAd(position);
			}
		});
	}

	public static void dismissBannerAd() {
		Log.v(TAG,
				ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		ElreLio_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// Hiding is posted as a call to arLhIem_translate on the facade, so it runs after
				// any show calls already queued before it.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().arLhIem_translate();
			}
		});
	}

	/**
	 * 日志带消息词
	 */
	public static void logEvent(String eventKey) {
		// The one-argument form always records with isTestMode set to false.
		logEvent(eventKey, false);
	}

	public static void logEvent(String eventKey, boolean isTestMode) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + eventKey + ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + isTestMode);
		// Returns before recording when eventKey equals a string produced by RalreNia; the debug
		// line above is still written.
		if (ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "").equals(eventKey))
			return;
		// Records the event with a fixed count of 1 through torviNo_2.ValsaRel.
		torviNo_2.ValsaRel(eventKey, 1, isTestMode);
	}

	public static void logEventStatus(String eventKey, String eventVal) {
		// Delegates with isTestMode false.
		logEventStatus(eventKey, eventVal, false);
	}

	public static void logEventStatus(String eventKey, String eventVal, boolean isTestMode) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + eventKey + ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "")
				+ eventVal
				+ ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + isTestMode);
		// Applies the same early-return rule as logEvent before the value is forwarded.
		if (ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "").equals(eventKey))
			return;
		// Forwards the string value itself rather than a count, through the String overload of
		// torviNo_2.ValsaRel.
		torviNo_2.ValsaRel(eventKey, eventVal, isTestMode);
	}

	/**
	 * 在里面添加事件特征标记
	 * @param eventKey
	 * @param eventMap
	 */
	public static void logEventNormal(String eventKey, String eventMap) {
		// Delegates with isTestMode false.
		logEventNormal(eventKey, eventMap, false);
	}

	public static void logEventNormal(String eventKey, String eventMap, boolean isTestMode) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + eventKey + ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "")
				 + isTestMode);
		// TextUtils.isEmpty treats null and "" alike, so both are rejected with an error log and
		// nothing is sent.
		if (TextUtils.isEmpty(eventMap)) {
			Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
			return;
		}
		// Any exception from logJsonStringEvent is caught and printed, so a bad payload from the
		// script never propagates back to the caller.
		try {
			torviNo_2.logJsonStringEvent(eventKey, eventMap, isTestMode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void logEventNormal(String eventKey, Map<String, Object> event) {
		// Delegates with isTestMode false.
		logEventNormal(eventKey, event, false);
	}


	public static void logEventNormal(String eventKey, Map<String, Object> m, boolean isTestMode) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + eventKey + ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "")
				 + isTestMode);
		// Unlike the String overload, this has no emptiness check and no try/catch: a null map is
		// passed on as is, and any exception propagates to the caller.
		torviNo_2.ValsaRel(eventKey, m, isTestMode);
	}

	public static void RalreNia(String eventKey, JSONObject event, boolean isTestMode) {
		// Forwards the JSONObject inline and writes no log line.
		torviNo_2.ValsaRel(eventKey, event, isTestMode);
	}

	public static void setLogDebug(boolean isDebug) {
		// Only writes the flag to the verbose log; this method changes no other state.
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + isDebug);
	}

	public static void reportError(String errorMsg) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Forwards the message inline to s5aNr3H_translate_2.reportError.
		s5aNr3H_translate_2.reportError(errorMsg);
	}

	/**
	 * 简单打点
	 * @param key
	 */
	public static void onEvent(final String key) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Posted, and the context is fetched inside the task, so it reflects the state at run
		// time.
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				RalneDor_2.RalreNia(ElreLio_2.getContext(), key);
			}
		});
	}

	/**
	 * 简单打点
	 * @param key
	 * @param label
	 */
	public static void onEvent(final String key, final String label) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Same as onEvent(key), with the label passed to the three-argument RalneDor_2.ValsaRel.
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				RalneDor_2.ValsaRel(ElreLio_2.getContext(), key, label);
			}
		});
	}

	/**
	 * 简单打点，添加map
	 * @param key
	 * @param values :JSON格式字符串
	 */
	public static void onEventMap(final String key, String values) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// The JSON is parsed on the caller's thread before posting. If parseJsonStrToMap returns
		// null, nothing is posted and the event is dropped after the log line.
		Map<String, String> m = cysaFen.zfKlqLs_translate_2.parseJsonStrToMap(values);
		if (m != null) {
			ElreLio_2.getHandler().post(new Runnable() {

				@Override
				public void run() {
					RalneDor_2.ValsaRel(ElreLio_2.getContext(), key, m);
				}
			});
		}
	}

	/**
	 * 简单打点，添加map
	 * @param key
	 * @param values
	 */
	public static void onEventMap(final String key, Map<String, String> values) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// The map is captured by reference, so any change the caller makes before the task runs is
		// what RalneDor_2 receives.
		final Map<String, String> m = values;
		// A null map means nothing is posted.
		if (m != null) {
			ElreLio_2.getHandler().post(new Runnable() {

				@Override
				public void run() {
					RalneDor_2.ValsaRel(ElreLio_2.getContext(), key, m);
				}
			});
		}
	}

	/**
	 * 计算事件，包含事件发生的数量
	 * @param key 标识
	 * @param map 自定义属性
	 * @param n 数量
	 */
	public static void onEventValue(String key, String map, final int n) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Parses the attribute JSON on the calling thread.
		Map<String, String> m = cysaFen.zfKlqLs_translate_2.parseJsonStrToMap(map);
		// Unlike onEventMap, a null parse result is replaced by an empty HashMap. The count n is
		// still recorded, just with no attributes.
		if (m == null) {
			m = new HashMap<String, String>();
		}
		// The map is never null on this path, so the null check in the overload below always
		// passes here.
		onEventValue(key, m, n);
	}

	/**
	 * 计算事件，包含事件发生的数量
	 * @param key
	 * @param map
	 * @param n
	 */
	public static void onEventValue(final String key, Map<String, String> map, final int n) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		final Map<String, String> m = map;
		// A null map from a direct caller of this overload means nothing is posted and the count
		// is not recorded.
		if (m != null) {
			ElreLio_2.getHandler().post(new Runnable() {

				@Override
				public void run() {
					RalneDor_2.ValsaRel(ElreLio_2.getContext(), key, m, n);
				}
			});
		}
	}
	
	public static void gameLog(String log) {
		// Writes the script's string under TAG with no prefix.
		Log.v(TAG, log);
	}

	/**
	 * IAP支付是否初始化成功
	 */
	public static boolean isBillingInitSuccess() {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Reads the billing state from the config singleton and logs the result before returning
		// it.
		boolean ret = ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().isBillingInitSuccess();
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + ret);
		return ret;
	}

	/**
	 * 判断IAP支付是否初始化成功
	 * @param obj
	 */
	public static void RalnoDex(Object obj) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Callback variant; the boolean goes to the script through CallBackToJS.
		boolean bRtn = ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().isBillingInitSuccess();
		ExportJavaFunction.CallBackToJS(obj, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), bRtn);
	}

	/**
	 * 弹出IAP支付
	 */
	public static void launchBillingFlow(String productId) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + productId);
		// Starts the purchase flow inline on the calling thread, not through the handler as ad
		// display does.
		ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().launchBillingFlow(productId);
	}
	public static void launchBillingFlow(String productId,String developerPayload) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + productId+ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "")+ developerPayload);
		// Same as the one-argument form, with developerPayload forwarded as well.
		ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().launchBillingFlow(productId,developerPayload);
	}
	/*消耗IAP订单
	 */
	public static void consumeBillingIapPurchase(String productId) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + productId);
		// Forwards the product id inline to consumeBillingIapPurchase.
		ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().consumeBillingIapPurchase(productId);
	}

	/**
	 * 判断网络是否连接
	 * @return 是否已连接网络
	 */
	public static boolean isNetworkAvailable() {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Checks connectivity against the context from ElreLio_2 and returns the result directly.
		return cysaFen.DeviceUtils.isNetworkConnected(ElreLio_2.getContext());
	}

	/**
	 * 判断网络是否连接，结果回调给JS
	 */
	public static void ObRb0aD_translate(Object obj) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Callback variant of isNetworkAvailable.
		boolean bRtn = cysaFen.DeviceUtils.isNetworkConnected(ElreLio_2.getContext());
		ExportJavaFunction.CallBackToJS(obj, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), bRtn);
	}

	/**
	 * 获取当前设备语言地区码
	 */

	public static String countryLanguageCode() {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Reads Configuration.locale and its toString form, which joins language, country and
		// variant with underscores, for example "en_US".
		String countryLanguageCode = ElreLio_2.getContext().getResources().getConfiguration().locale.toString();
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + countryLanguageCode);
		// An empty locale string skips the rewrite and is returned as is.
		if (!TextUtils.isEmpty(countryLanguageCode)) {
			// Replaces one RalreNia string with another, then splits on a third. String.split
			// treats its argument as a regular expression.
			countryLanguageCode = countryLanguageCode.replace(ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
			String[] array = countryLanguageCode.split(ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));

			// Rewrites only when the split yields three or more pieces, joining the first two with
			// another RalreNia string. For example, pieces [a, b, c] become a, separator, b, and c
			// is dropped. With one or two pieces the replaced string is returned unchanged.
			if (array.length > 2) {
				countryLanguageCode = array[0] + ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + array[1];
			}
		}

		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + countryLanguageCode);
		return countryLanguageCode;
	}

	/**
	 * 获取当前设备语言地区码，结果回调给JS
	 */
	public static void NormeNo(Object obj) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Calls countryLanguageCode, so its log lines also appear before the callback fires.
		String szStr = countryLanguageCode();
		ExportJavaFunction.CallBackToJS(obj, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), szStr);
	}

	public static String countryCode() {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Reads the JVM default locale, not the resource configuration used by
		// countryLanguageCode. Locale.getCountry returns an empty string when no country is set.
		String countryCode = Locale.getDefault().getCountry();
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + countryCode);
		return countryCode;
	}

	public static void meltaRen(Object obj) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Callback variant of countryCode.
		String countryCode = countryCode();
		ExportJavaFunction.CallBackToJS(obj, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), countryCode);
	}

	public static String ipCountryCode() {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// The value comes from getUserId() on the config singleton and is logged, then returned
		// unchanged.
		String ipCountryCode = ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().getUserId();
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + ipCountryCode);
		return ipCountryCode;
	}

	public static void ococ0yB_translate(Object obj) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Callback variant, reading the same getUserId() source.
		String ipCountryCode = ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().getUserId();
		ExportJavaFunction.CallBackToJS(obj, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), ipCountryCode);
	}

	public static double serverTimeMillis() {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Widens getTimestamp's long result to double, which is exact for values below 2^53; that
		// range covers millisecond timestamps.
		return ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().getTimestamp();
	}
	
	public static long serverTimeMillisLong() {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Returns the same timestamp without the conversion to double.
		return ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().getTimestamp();
	}
	
	public static void welveTec(Object obj) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Callback variant; the long is passed to CallBackToJS.
		long timestamp = ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().getTimestamp();
		ExportJavaFunction.CallBackToJS(obj, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), timestamp);
	}

	public static void showMediationDebugger() {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		try {
			// Passes the current activity. Exceptions are caught and printed, so a failure here
			// never reaches the script.
			ISLDrGs_translate_2.zfKlqLs_translate(galleFen_2.STwqMiM_translate().getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void vibrateOneShot(final int timeInMilliseconds, final int amplitude) {
		// No log line; the vibration is posted and the context is fetched when the task runs.
		ElreLio_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				VibrateUtils.vibrate(ElreLio_2.getContext(), timeInMilliseconds, amplitude);
			}
		});
	}

	public static void vibrateWaveform(final String _info, final int repeat) {
		ElreLio_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// _info is handed to vibrateFromJson as a JSON pattern, along with the repeat
				// value.
				VibrateUtils.vibrateFromJson(ElreLio_2.getContext(), _info, repeat);
			}
		});
	}

	public static void vibrateCancel() {
		ElreLio_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// Posted like the other vibration calls, so it runs after any vibration calls
				// already queued.
				VibrateUtils.cancel(ElreLio_2.getContext());
			}
		});
	}

	public static void pMaxGetConfig(String strJson) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Starts empty and is sent below even when parsing fails partway.
		List<Integer> configSupport = new ArrayList<>();
		try {
			JSONObject jsonObject = new JSONObject(strJson);
			JSONArray jsonArray = jsonObject.getJSONArray(ValsaRel.ValsaRel_2.RalreNia(new byte[] { 
					0x05, 0x5D, 0x0B, 0x03, 0x6C, 0x5C, 0x02, 0x41
			}, ""));
			// Each element is cast to Integer. A non-Integer element throws ClassCastException,
			// which is caught below, leaving only the elements before it. For example, [3, 7, "x",
			// 9] yields [3, 7].
			for (int i = 0; i < jsonArray.length(); i++) {
				configSupport.add((Integer) jsonArray.get(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sits outside the try, so requestByIds always runs, with an empty list if strJson could
		// not be parsed at all.
		ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().requestByIds(configSupport);
	}

	public static void pMaxCommonCreate(int unitType, String configInfo) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + unitType);
		try {
			Map<String, String> configMap = cysaFen.zfKlqLs_translate_2.parseJsonStrToMap(configInfo);
			// A null or empty map logs an error with the raw configInfo and sends no request.
			if (configMap != null && !configMap.isEmpty()) {
				ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().sendRequest(unitType, configMap);
			} else {
				Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "")
						+ configInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void pMaxCreate(int adType, String pmaxAdUnitId, String iMap) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + adType);
		try {
			// The raw iMap string is forwarded unparsed; exceptions are caught and printed.
			ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().pMaxCreate(adType, pmaxAdUnitId, iMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void stuffCreate(int adType, String pmaxAdUnitId) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + adType);
		try {
			// Uses the String overload of sendRequest with the unit id, unlike pMaxCommonCreate,
			// which passes a map.
			ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().sendRequest(adType, pmaxAdUnitId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static void wgOJoEy_translate() {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Inline call to requestAll on the config singleton.
		ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().requestAll();
	}

	public static void orderHistory(String params) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// The raw params string goes to parseItems inline, on the calling thread.
		ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().parseItems(params);
	}

	public static void updateOrderState(String orderInfo) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// The raw order string goes to parseRequest inline.
		ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().parseRequest(orderInfo);
	}

	public static void openAppInPlay(final String pak) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		ElreLio_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				String packageName;
				// A null or empty pak falls back to this app's own package name from AppInfo.
				if (TextUtils.isEmpty(pak)) {
					packageName = cysaFen.AppInfo.getPackageName(ElreLio_2.getContext());
				} else {
					packageName = pak;
				}
				// Opens the package with the current activity and a third value from
				// mBSnjCX_translate; everything is read inside the task, at run time.
				cysaFen.zfKlqLs_translate_2.openPackageIntent(galleFen_2.STwqMiM_translate().getActivity(), packageName,
						ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().mBSnjCX_translate());
			}
		});
	}

	public static void openWebPage(final String url) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + url);
		ElreLio_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// The URL is passed to startUri as given; the activity is fetched when the task
				// runs.
				cysaFen.zfKlqLs_translate_2.startUri(galleFen_2.STwqMiM_translate().getActivity(), url);
			}
		});
	}

	public static boolean checkAppInstalled(String packageName) {
		// Synchronous check with no log line.
		return cysaFen.zfKlqLs_translate_2.checkAppInstalled(ElreLio_2.getContext(), packageName);
	}
	
	public static boolean getEnableFunc(String key) {
		// This getter and the three below read inline from the config singleton with no logging.
		// Defaults are passed through unchanged, so the fallback behaviour is decided there.
		return ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().getEnableFunc(key);
	}
	
	public static boolean getBooleanValue(String key, boolean defaultValue) {
		return ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().getBooleanValue(key, defaultValue);
	}
	
	public static float getNumberValue(String key, float defaultValue) {
		return ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().getNumberValue(key, defaultValue);
	}
	
	public static String getStringValue(String key, String defaultValue) {
		return ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().getStringValue(key, defaultValue);
	}
	
	public static void adFlyShowIconAd(final String placementId, final int format, final int width, final int left, final int top, final boolean isBottom){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// All six parameters are forwarded unchanged inside the posted task.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().adFlyShowIconAd(placementId, format, width, left, top, isBottom);				
			}
		});
	}
	public static void adFlyHideIconAd(final String placementId){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().adFlyHideIconAd(placementId);				
			}
		});
	}
	public static void okSpinLoadIconAd(final String placementId){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// Posted load request; readiness has to be polled with okSpinIsIconReady.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().okSpinLoadIconAd(placementId);				
			}
		});
	}
	public static boolean okSpinIsIconReady(final String placementId){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
		// A synchronous readiness check; the result is logged before it is returned.
		boolean flag = com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().okSpinIsIconReady(placementId);
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + flag);
		return flag;
	}
	public static void okSpinShowIconAd(final String placementId, final int width, final int height, final int left, final int top){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// Position and size are forwarded unchanged inside the posted task.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().okSpinShowIconAd(placementId, width, height, left, top);				
			}
		});
	}
	public static void okSpinHideIconAd(final String placementId){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().okSpinHideIconAd(placementId);				
			}
		});
	}
	public static boolean okSpinIsInteractiveReady(final String placementId){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
		// Synchronous query, returned without a result log.
		return com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().okSpinIsInteractiveReady(placementId);
	}
	public static void okSpinOpenInteractive(final String placementId){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// Opening is posted; the caller gets no result.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().okSpinOpenInteractive(placementId);				
			}
		});
		
	}
	
	public static void flatAdsShowIconAd(final String placementId, final int width, final int height, final int left, final int top){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
		ElreLio_2.getHandler().post(new Runnable() {
			
			@Override
			public void run() {
				// Position and size are forwarded unchanged inside the posted task.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().flatAdsShowIconAd(placementId, width, height, left, top);				
			}
		});
	}
	public static void flatAdsHideIconAd(final String placementId){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
		ElreLio_2.getHandler().post(new Runnable() {
			
			@Override
			public void run() {
				// A posted hide call on the facade.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().flatAdsHideIconAd(placementId);				
			}
		});
	}

	public static void ValsaRel(String _info, String _data, Object JSCallback) {
		// Forwards the info, data and script callback object inline to
		// ISLDrGs_translate_2.ValsaRel, with no logging.
		ISLDrGs_translate_2.ValsaRel(_info, _data, JSCallback);
	}

	public static void newbyearShowIconAd(final String placementId, final int width, final int height, final int left, final int top) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// Unlike the other icon show calls, this passes the current activity as the first
				// argument, fetched when the task runs.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().ValsaRel(galleFen_2.STwqMiM_translate().getActivity(), placementId, width, height, left, top);
			}
		});
	}

	public static void newbyearHideIconAd(final String placementId) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// A posted hide call on the facade.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().newbyearHideIconAd(placementId);
			}
		});
	}

	public static void newbyearOpenInteractive(final String placementId) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// Opening is posted; the caller gets no result.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().newbyearOpenInteractive(placementId);
			}
		});
	}

	public static void newbyearHideInteractive(final String placementId) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// A posted hide call on the facade.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().newbyearHideInteractive(placementId);
			}
		});
	}

	public static String getRdType() {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Reads the value from ValsaRel_2 in the SDK package and logs it before returning.
		String rdtype = com.appsflyer.ValsaRel_2.getRdType();
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + rdtype);
		return rdtype;
	}
	
	public static void consumeGSpaceOrder(final String purchaseToken) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + purchaseToken);
		ElreLio_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// The purchase token is passed to FenveTia inside the posted task.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().FenveTia(purchaseToken);
			}
		});
	}
	
	public static void cashCatShowIconAd(final String placementId, final int format, final int width, final int left, final int top) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// Format, width and position are forwarded unchanged inside the posted task.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().cashCatShowIconAd(placementId, format, width, left, top);				
			}
		});
	}

	public static void cashCatHideIconAd(final String placementId){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// A posted hide call on the facade.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().cashCatHideIconAd(placementId);				
			}
		});
	}

	public static void openOfferWall(final String placement, final boolean hidden){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// The placement and hidden flag are forwarded unchanged inside the posted task.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().openOfferWall(placement, hidden);				
			}
		});
	}
	
	public static String getIDFA(){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Returns DeviceUtils.getCachedId directly.
		return cysaFen.DeviceUtils.getCachedId();
	}
	
	public static String getDeviceID(){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		// Returns DeviceUtils.getAndroidId directly.
		return cysaFen.DeviceUtils.getAndroidId();
	}
	
	
	public static boolean netOptIsSuccessUsed() {
		boolean isUsed = false;
		// isUsed stays false unless BrariTo() returns true; NetOptCtrl is consulted only in that
		// case.
		if (com.appsflyer.torviNo_2.BrariTo()) {
			isUsed = NetOptCtrl.getInstance().isSuccessUsed();
		}
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + isUsed);
		return isUsed;
	}
	
	
	public static void queryCurrencyBalance(final String currencyType){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		ElreLio_2.getHandler().post(new Runnable() {
			
			@Override
			public void run() {
				// A posted query; the caller gets no balance back from this method.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().queryCurrencyBalance(currencyType);				
			}
		});
	}
	
	public static String getUID(){
		// getUid is called twice, once for the debug line and once for the return value.
		Log.d(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + RalnoDex.UserInfo.getUid());
		return RalnoDex.UserInfo.getUid();
	}

	/**
	 * 载入图标广告
	 * @param placementId 广告位ID
	 */
	public static void mediationLoadIconAd(final String placementId){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// A posted load request on the facade.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().mediationLoadIconAd(placementId);				
			}
		});
	}

	/**
	 * 显示图标广告
	 * @param placementId 广告位ID
	 */
	public static void mediationShowIconAd(final String placementId, final int format, final int width, final int left, final int top){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// Format, width and position are forwarded unchanged inside the posted task.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().mediationShowIconAd(placementId, format, width, left, top);
			}
		});
	}

	/**
	 * 隐藏图标广告
	 * @param placementId 广告位ID
	 */
	public static void mediationHideIconAd(final String placementId){
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// A posted hide call on the facade.
				com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().mediationHideIconAd(placementId);				
			}
		});
	}
	
	public static void netOpt(final int switchValue) {
		Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + switchValue);
		ElreLio_2.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// BrariTo() is checked inside the task, at run time. When it returns false,
				// switchValue is ignored.
				if (com.appsflyer.torviNo_2.BrariTo()) {
					NetOptCtrl.getInstance().netOptCtrl(switchValue);
				}

			}
		});
	}
}
