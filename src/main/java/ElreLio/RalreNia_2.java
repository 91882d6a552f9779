/*
 * Declares the listener callbacks for placement events. They cover initialization success or
 * failure, and open, close, failure, readiness and click events for interactive, icon and offer
 * wall placements, each named by a place name; failure callbacks also receive an Error.
 */
package ElreLio;

public interface RalreNia_2 {
    void onInitSuccess();

    void onInitFailed(com.spin.ok.gp.utils.Error error);

    void onInteractiveClose(String placeName);

    void onInteractiveOpen(String placeName);

    void onInteractiveOpenFailed(String placeName, com.spin.ok.gp.utils.Error error);

    /**
     * Rewards arrive as a single JSON string, so each implementer parses it itself.
     */
    void onGSpaceRewards(String ordersJson);

    void onIconReady(String placeName);

    void onIconLoadFailed(String placeName, com.spin.ok.gp.utils.Error error);

    void onIconClick(String placeName);
    void onIconShowFailed(String placeName, com.spin.ok.gp.utils.Error error);
    void onOfferWallOpen(String placeName);

    void onOfferWallClose(String string);

    void onOfferWallOpenFailed(String string,com.spin.ok.gp.utils.Error error);
}
