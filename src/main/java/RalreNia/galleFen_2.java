/*
 * Normalizes an ad's mediation network name and reports each ad event from a MaxAd to several
 * analytics sinks. Callers enter through either ValsaRel(String, String, ...) overload; the Object
 * version casts and forwards to the MaxAd version. That version maps the network name through the
 * single-argument ValsaRel, logs the ad with torviNo_2.logAd and passes the combined event name to
 * sendEvent. For one event type it also builds a JSON revenue record for
 * ISLDrGs_translate_2.galleFen. The only shared state is the static TAG, which is set once when
 * the class loads.
 */
package RalreNia;

import RalnoDex.torviNo_2;

import ValsaRel.ValsaRel_2;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.appsflyer.ISLDrGs_translate_2;
import com.appsflyer.s5aNr3H_translate_2;

import org.json.JSONObject;

public class galleFen_2 {
    /**
     * Log tag used only when a network name has no mapping; it is assigned in the static
     * initializer below, so it is already set before any method here can log.
     */
    private static String TAG = "";

    static {
        // Static initializers run when the class is first loaded, which happens before any static
        // method of the class can execute.
        TAG = ValsaRel_2.RalreNia(new byte[]{}, "");
    }

    // Maps a mediation network name to its reporting name; unknown names are logged and returned unchanged.
    public static String ValsaRel(String networkName) {
        // Stays -1 unless both the hash code and the exact string comparison match. Any value
        // outside 0..32 reaches the default branch of the second switch.
        int index = -1;
        // The hash code only picks a candidate branch, and a null networkName throws
        // NullPointerException here. For example, a name whose hashCode is 2336756 but which is
        // not equal to the compared string leaves index at -1, so it is logged and returned
        // unchanged.
        switch (networkName.hashCode()) {
            case -2118473762:
                // The equals check is required because different strings can share a hash code;
                // without it, a colliding name would be mapped wrongly.
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 10;
                }
                break;
            case -2101398755:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 3;
                }
                break;
            case -2101048242:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 11;
                }
                break;
            case -1911674237:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 19;
                }
                break;
            case -1841273621:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 32;
                }
                break;
            case -1815097323:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 20;
                }
                break;
            case -1797095055:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 22;
                }
                break;
            case -1721428911:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 25;
                }
                break;
            case -1654014959:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 26;
                }
                break;
            case -1483680708:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 30;
                }
                break;
            case -1449420461:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 2;
                }
                break;
            case -1275066445:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 7;
                }
                break;
            case -1207509743:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 29;
                }
                break;
            case -1164953351:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 15;
                }
                break;
            case -885611305:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 8;
                }
                break;
            case -795510179:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 16;
                }
                break;
            case -792031545:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 6;
                }
                break;
            case -646417621:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 1;
                }
                break;
            case -513187163:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 4;
                }
                break;
            case 2336756:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 13;
                }
                break;
            case 2390490:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 14;
                }
                break;
            case 2424269:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 17;
                }
                break;
            case 2581482:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 21;
                }
                break;
            case 63078704:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 27;
                }
                break;
            case 82545010:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 28;
                }
                break;
            case 149942051:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 12;
                }
                break;
            case 561774310:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 5;
                }
                break;
            case 822154038:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 9;
                }
                break;
            case 1214795319:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 0;
                }
                break;
            case 1536087374:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 18;
                }
                break;
            case 1550256801:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 31;
                }
                break;
            case 1553154373:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 23;
                }
                break;
            case 2015979731:
                if (networkName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    index = 24;
                }
                break;
            default:
                break;
        }

        // The second stage turns the matched index into the output name. Keeping the stages
        // separate lets several input names share one result through fall-through cases.
        switch (index) {
            // Cases 0, 1 and 2 fall through to one return, so three different input names give the
            // same result; cases 6 and 7 are grouped the same way.
            case 0:
            case 1:
            case 2:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 3:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 4:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 5:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 6:
            case 7:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 8:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 9:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 10:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 11:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 12:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 13:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 14:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 15:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 16:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 17:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 18:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 19:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 20:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 21:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 22:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 23:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 24:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 25:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 26:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 27:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 28:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 29:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 30:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 31:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            case 32:
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            default: {
                // The error message is a fixed prefix followed by the raw name. The input is still
                // returned, so callers always get back the original string rather than null for
                // names with no mapping.
                Log.e(TAG, ValsaRel_2.RalreNia(new byte[]{}, "") + networkName);
                return networkName;
            }
        }
    }

    /**
     * Casting to MaxAd makes the call resolve to the MaxAd overload rather than recurse into this
     * one. A non-MaxAd argument throws ClassCastException. A null argument passes the cast but
     * fails in the other overload at maxAd.getNetworkName().
     */
    public static void ValsaRel(String eventType, String adLabel, Object ad) {
        ValsaRel(eventType, adLabel, (MaxAd) ad);
    }

    /**
     * The steps run in a fixed order: map the name, call logAd, call sendEvent, then send the
     * conditional JSON. Only the JSON step is inside the try, so an exception from mapping or from
     * logAd reaches the caller, and the later steps do not run.
     */
    public static void ValsaRel(String eventType, String adLabel, MaxAd maxAd) {
        // The name is mapped once and reused for both logAd and sendEvent, while the JSON below
        // records the unmapped getNetworkName() value.
        String mappedNetworkName = ValsaRel(maxAd.getNetworkName());
        // The ad unit id is passed twice, once after adLabel and again just before the mapped
        // network name, along with the revenue and placement of the same ad.
        torviNo_2.logAd(
                ValsaRel_2.RalreNia(new byte[]{}, ""), adLabel, maxAd.getAdUnitId(),
                ValsaRel_2.RalreNia(new byte[]{}, ""),
                eventType, maxAd.getRevenue(),
                ValsaRel_2.RalreNia(new byte[]{}, ""),
                maxAd.getAdUnitId(),
                mappedNetworkName, maxAd.getNetworkPlacement());
        // sendEvent handles exceptions from its own sinks, so a failure there does not stop the
        // JSON step below.
        sendEvent(adLabel, eventType, mappedNetworkName);
        try {
            // TextUtils.equals accepts null on either side, so a null eventType does not throw.
            // The JSON record is built only for the single event type compared here.
            if (TextUtils.equals(eventType, ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ValsaRel_2.RalreNia(new byte[]{}, ""), adLabel);
                // Revenue is written under two separate keys, here and again further down, so both
                // fields carry the same value.
                jsonObject.put(ValsaRel_2.RalreNia(new byte[]{}, ""), maxAd.getRevenue());
                jsonObject.put(ValsaRel_2.RalreNia(new byte[]{}, ""),
                        ValsaRel_2.RalreNia(new byte[]{}, ""));
                jsonObject.put(ValsaRel_2.RalreNia(new byte[]{}, ""), maxAd.getNetworkName());
                // If getFormat() returned null, this line would throw. The catch below would
                // swallow it, and no JSON would be sent for that event.
                jsonObject.put(ValsaRel_2.RalreNia(new byte[]{}, ""), maxAd.getFormat().getDisplayName());
                jsonObject.put(ValsaRel_2.RalreNia(new byte[]{}, ""), maxAd.getAdUnitId());
                jsonObject.put(ValsaRel_2.RalreNia(new byte[]{}, ""), maxAd.getRevenue());
                jsonObject.put(ValsaRel_2.RalreNia(new byte[]{}, ""),
                        ValsaRel_2.RalreNia(new byte[]{}, ""));
                // The record is passed on as a serialized string, not as the JSONObject itself.
                ISLDrGs_translate_2.galleFen(jsonObject.toString());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds one event name and sends it to two sinks, each in its own try block, so an exception
     * from the first sink does not stop the second.
     */
    private static void sendEvent(String adLabel, String eventType, String networkName) {
        logEvent(eventType, adLabel);
        // The name is adLabel, then a fixed separator string, then eventType. For example, adLabel
        // "banner" and eventType "click" give "banner", the separator, and "click" joined in that
        // order.
        String eventName = adLabel + ValsaRel_2.RalreNia(new byte[]{}, "") + eventType;
        try {
            // An exception here is printed and swallowed, so the caller and the second sink
            // continue normally.
            com.appsflyer.ValsaRel_2.RalreNia(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The second sink receives an application context from ElreLio_2.getContext() together
            // with the event name and the network name already mapped by the caller.
            s5aNr3H_translate_2.ValsaRel(
                    com.appsflyer.ElreLio_2.getContext(),
                    eventName,
                    networkName);
        } catch (Exception e) {
            // Printing the stack trace is the only reaction to a failure here; the event is not
            // retried or queued.
            e.printStackTrace();
        }
    }

    private static void logEvent(String eventType, String adLabel) {}
}
