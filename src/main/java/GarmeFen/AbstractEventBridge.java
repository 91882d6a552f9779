/*
 * Forwards engine-bound events and catalogue data to the game through one abstract hook, ZenveLix,
 * which a subclass supplies. Every callback pairs a message name from StringDecoder with a payload
 * and passes both through the private sendMessage. The boolean callbacks return the hook's result,
 * and the void ones drop it. Callbacks that take lists first turn them into JSON text with the
 * serializer from FenveTia_2.ISLDrGs_translate(). The class holds no state, so callers and the
 * subclass hook decide call order and threading.
 */
package GarmeFen;

import strings.StringDecoder;

import com.appsflyer.BrariTo_2;
import com.appsflyer.PeldaVo_2;
import com.appsflyer.FenveTia_2;
import com.appsflyer.RalneDor_2;

import java.util.List;

public abstract class AbstractEventBridge implements ValsaRel_2 {
    // The engine bridge: pushes one message to the game, false when it can't (engine not ready).
    protected abstract boolean ZenveLix(String script, String param);

    /**
     * Every callback goes through this one funnel, so routing or logging added here covers all of
     * them at once.
     */
    private boolean sendMessage(String name, String payload) {
        return ZenveLix(name, payload);
    }

    @Override // bridge.EventBridge
    public void UCq6M1F_translate() {
        // The payload is decoded here as well, so this message carries no caller data.
        sendMessage(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
    }

    @Override // bridge.EventBridge
    public void R5SCt4S_translate(String str) {
        // String concatenation turns a null str into the text "null", so the hook never receives
        // null from this callback.
        sendMessage(StringDecoder.decode(new byte[0], ""), "" + str);
    }

    @Override // bridge.EventBridge
    public boolean belviNia(boolean z) {
        // Concatenation renders the flag as the text "true" or "false" for the engine.
        return sendMessage(StringDecoder.decode(new byte[0], ""), "" + z);
    }

    @Override // bridge.EventBridge
    public boolean vFOwQt4_translate(String str) {
        // The argument is passed unchanged, so a null str reaches the hook as null, unlike the
        // concatenating callbacks above.
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public void zLK7E7x_translate(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public void TEiynQG_translate(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public void FhkJ49G_translate(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public void onRewardedVideoAdClosed(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public void hKPLS5u_translate(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public void onInterstitialAdClicked(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public void r088AAe_translate(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public void zbFzRKf_translate(String str) {
        // Sends a literal empty payload, so the game receives only the message name.
        sendMessage(StringDecoder.decode(new byte[0], ""), "");
    }

    @Override // bridge.EventBridge
    public void N7h2YVy_translate(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), "");
    }

    @Override // bridge.EventBridge
    public void X2ilL3n_translate(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), "");
    }

    @Override // bridge.EventBridge
    public boolean renreLio(List<BrariTo_2> products) {
        // The whole product list becomes one JSON string, so the engine gets every product in a
        // single message.
        return sendMessage(StringDecoder.decode(new byte[0], ""), FenveTia_2.ISLDrGs_translate().toJson(products));
    }

    @Override // bridge.EventBridge
    public boolean MelsaVel(List<RalneDor_2> orders) {
        // Orders are serialized the same way as products, and the hook's boolean result is
        // returned as is.
        return sendMessage(StringDecoder.decode(new byte[0], ""), FenveTia_2.ISLDrGs_translate().toJson(orders));
    }

    @Override // bridge.EventBridge
    public boolean k3lVgqo_translate(List<BrariTo_2> subscriptions) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), FenveTia_2.ISLDrGs_translate().toJson(subscriptions));
    }

    @Override // bridge.EventBridge
    public boolean HIfK5oa_translate(List<PeldaVo_2> purchases) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), FenveTia_2.ISLDrGs_translate().toJson(purchases));
    }

    @Override // bridge.EventBridge
    public boolean EVbXPca_translate(String str) {
        // The string is forwarded untouched, so the caller must send text the game side can
        // already parse.
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean uDDC3ip_translate(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean rMqnB9T_translate(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean QwLLsiu_translate(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean IBRnzVa_translate(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean wcmYJjK_translate(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean BpQy882_translate(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean xqdY9Al_translate(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean FduGTOc_translate(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean LhEaBk9_translate(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean PFHrmP0_translate(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }
}
