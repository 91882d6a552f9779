/*
 * Stand-in for the RX ad SDK's servers (setting, template and ad request), on a RecordingHttpServer:
 * point the SDK at it with the system property "rx.server" = url(). The settings answer is the JSON
 * set by setSettings (default none: the SDK's defaults apply). An ad request gets one offer built
 * from it: offer id "<unit id>_<n>", a price one above the bid floor, and icon, click, impression
 * and notice URLs on this server (each answered 200).
 */
package stub.server;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RxAdServer {

    public final RecordingHttpServer http;
    private final AtomicInteger offers = new AtomicInteger();
    private volatile String settings = "{}";

    public RxAdServer() throws IOException {
        http = new RecordingHttpServer();
        http.answer("/setting/v1", r -> "{\"status\":1,\"data\":" + settings + "}");
        http.answer("/ad/v1", r -> "{\"status\":1,\"data\":{}}");
        http.answer("/sdk/v1", this::offer);
    }

    public String url() {
        return http.url();
    }

    public void setSettings(String settingsJson) {
        settings = settingsJson;
    }

    private String offer(RecordingHttpServer.Recorded request) {
        try {
            String unit = request.params.get("unit_id");
            String base = url() + "/" + unit;
            JSONObject offer = new JSONObject()
                    .put("offer_id", unit + "_" + offers.incrementAndGet())
                    .put("price", Double.parseDouble(request.params.getOrDefault("bid_floor", "0")) + 1)
                    .put("icon", base + "/icon.png")
                    .put("click_url", base + "/click")
                    .put("open_type", 4)
                    .put("impression_url", new JSONArray().put(base + "/impression"))
                    .put("notice_url", new JSONArray().put(base + "/notice"));
            return new JSONObject().put("status", 1)
                    .put("data", new JSONObject().put("ad_info", new JSONArray().put(offer))).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop();
    }
}
