package bridge;

import strings.StringDecoder;

import com.appsflyer.BrariTo_2;
import com.appsflyer.PeldaVo_2;
import com.appsflyer.FenveTia_2;
import com.appsflyer.RalneDor_2;

import java.util.List;

public abstract class AbstractEventBridge implements EventBridge {
    protected abstract boolean sendMessage(String name, String payload);

    @Override // bridge.EventBridge
    public void onSdkInitialized() {
        sendMessage(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
    }

    @Override // bridge.EventBridge
    public void onSdkInitFailed(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), "" + str);
    }

    @Override // bridge.EventBridge
    public boolean setConsentGiven(boolean z) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), "" + z);
    }

    @Override // bridge.EventBridge
    public boolean setUserId(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public void onInterstitialAdLoaded(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public void onInterstitialAdOpened(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public void onRewardedVideoAdOpened(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public void onRewardedVideoAdClosed(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public void onRewardedVideoAdRewarded(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public void onInterstitialAdClicked(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public void onInterstitialAdClosed(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public void onBannerAdLoaded(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), "");
    }

    @Override // bridge.EventBridge
    public void onBannerAdClicked(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), "");
    }

    @Override // bridge.EventBridge
    public void onBannerAdClosed(String str) {
        sendMessage(StringDecoder.decode(new byte[0], ""), "");
    }

    @Override // bridge.EventBridge
    public boolean sendProgress(List<BrariTo_2> list) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), FenveTia_2.ISLDrGs_translate().toJson(list));
    }

    @Override // bridge.EventBridge
    public boolean sendCustomEvents(List<RalneDor_2> list) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), FenveTia_2.ISLDrGs_translate().toJson(list));
    }

    @Override // bridge.EventBridge
    public boolean sendScores(List<BrariTo_2> list) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), FenveTia_2.ISLDrGs_translate().toJson(list));
    }

    @Override // bridge.EventBridge
    public boolean sendShares(List<PeldaVo_2> list) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), FenveTia_2.ISLDrGs_translate().toJson(list));
    }

    @Override // bridge.EventBridge
    public boolean logEvent(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean logPurchase(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean logLevelStart(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean logLevelComplete(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean logLevelFailed(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean logScreenView(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean logTutorialComplete(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean logAchievement(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean logShare(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean logLogin(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }

    @Override // bridge.EventBridge
    public boolean logSearch(String str) {
        return sendMessage(StringDecoder.decode(new byte[0], ""), str);
    }
}
