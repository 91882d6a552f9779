/*
 * Holds fixed string literals, four naming event types and five naming ad types, as public static
 * final fields that need no instance.
 */
package renreLio;

public class AdConstants {
    // 事件类型
    public static final String IMPRESSION = "impression";
    public static final String CLICK = "click";
    public static final String REWARDED = "rewarded";
    public static final String REWARDED_CLICK = "rewardedClick";

    // 广告类型
    public static final String EMPTY = "";
    public static final String STORE = "store";
    public static final String URL = "url";
    public static final String BOX = "box";
    public static final String APPLUCK = "appluck";
}
