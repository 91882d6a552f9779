/*
 * A single shared WebSocket listener that builds candidate URLs from the configured hosts, hands
 * them to ChainManager to open a connection, and then relays socket events to the event bus. Every
 * socket callback is ignored unless its channel is the one stored in socket, so late events from
 * replaced connections are dropped. Before login, sendMessage lets only the two login request
 * types through. setCustomUrl takes effect on the next connect and is cleared once a connection
 * succeeds.
 */
package JalbeTro;

import RalnoDex.UserInfo;

import okhttp3.WebSocket;
import okhttp3.Response;
import okhttp3.WebSocketListener;

import SolmeNia.SocketConnection;

import VelnoFen.DeviceLoginRequest;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.FenveTia_2;
import com.appsflyer.seldaRa_2;

public class SocketClient extends WebSocketListener {
    private static SocketClient instance;

    /**
     * URL of the last successfully opened channel. It is empty until the first success.
     */
    private String url = "";

    public String getUrl() {
        return url;
    }

    public static SocketClient getInstance(){
        if(instance == null)
            instance = new SocketClient();
        return instance;
    }

    private SocketConnection socket;
    /**
     * Forces connect to rebuild urls. It is cleared only when a connection succeeds, so every
     * connect before then rebuilds.
     */
    private boolean customUrlRequested = false;
    private String customUrl = null;
    private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public void init(){

    }

    /**
     * Priority order: the uid, then the custom URL, then the cached suffix. A non-empty uid wins
     * even when extraction yields "", with no fallback.
     */
    private String resolveUidSuffix(){
        String suffix="";
        String uid = UserInfo.getUid();
        if(!TextUtils.isEmpty(uid)) {
            suffix = extractSuffix(uid);
            Log.v(TAG,ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + suffix);
        }else if(customUrl != null){
            suffix = customUrl;
            Log.v(TAG,ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + suffix);
        }else{
            suffix = cysaFen.DeviceUtils.getCachedSuffix();
            Log.v(TAG,ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + suffix);
        }
        return suffix;
    }
    /**
     * Takes the last piece after splitting, only when there are at least two pieces and
     * isHexSuffix accepts it; otherwise it returns "". split uses a regex and drops trailing empty
     * pieces.
     */
    private String extractSuffix(String uid){
        if(TextUtils.isEmpty(uid)){
            return "";
        }
        String suffix = "";
        if(!TextUtils.isEmpty(uid)) {
            if(uid.contains(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                String [] parts = uid.split(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                if(parts.length>1) {
                    suffix = parts[parts.length - 1];
                    if(!cysaFen.DeviceUtils.isHexSuffix(suffix)) {
                        suffix = "";
                    }
                }
            }
        }
        return suffix;
    }
    // Connection URLs, built once and rebuilt after a custom suffix was set
    String [] urls;
    /**
     * Each URL is a host, then a debug or release part, then an optional suffix segment, then an
     * optional tail chosen by two config flags. The suffix is resolved at build time, so later uid
     * changes apply only after a rebuild.
     */
    public void connect(){
        if(customUrlRequested){
            urls = null;
        }
        if(urls == null){
            urls = new String[privoZo.ValsaRel_2.OqEHDfv_translate().getHosts().length];
            String host = cysaFen.AppInfo.isDebuggable(com.appsflyer.ElreLio_2.getContext())?ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""):ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
            for(int i=0;i<urls.length;++i) {
                urls[i] = privoZo.ValsaRel_2.OqEHDfv_translate().getHosts()[i] + host;
                if(QuadeRen.RalreNia_2.bfEI87b_translate().bMZAnLt_translate()){
                    urls[i] = urls[i] + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + resolveUidSuffix();
                }
                if(QuadeRen.RalreNia_2.bfEI87b_translate().OiYaYrF_translate()){
                    if(QuadeRen.RalreNia_2.bfEI87b_translate().bMZAnLt_translate()){
                        urls[i] = urls[i] + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                    }else{
                        urls[i] = urls[i] + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                    }
                }
            }
        }
        // The field is cleared before recycling, so callbacks from the old connection fail the
        // identity checks.
        SocketConnection s = socket;
        socket = null;
        if(s != null){
            s.recycle();
        }
        ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().hAt4fts_translate();
        SolmeNia.ChainManager.getInstance().start(urls, new SolmeNia.ChainManager.Callback() {
            @Override
            public void onSuccess(SocketConnection channel, Response response) {
                Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().sG45JbK_translate();
                customUrlRequested = false;
                customUrl = null;
                url = channel.getUrl();
                // Stored before setListener and onOpen, because onOpen drops the event unless
                // this.socket equals channel.
                socket = channel;
                channel.setListener(SocketClient.this);
                SocketClient.this.onOpen(channel, response);
            }

            @Override
            public void onFailure() {
                // Passes onClosed's identity check because connect already set socket to null, so
                // the closed event is posted.
                SocketClient.this.onClosed(null, 0, "");
            }
        });

    }

    /**
     * Returns false when no connection is open.
     */
    boolean send(String message){
        if(socket == null){
            return false;
        }
        return socket.send(message);
    }

    public boolean sendMessage(EKnPQ98_translate.Mpxw5cm_translate_2 event){
        if(!(event instanceof VelnoFen.LoginRequest)){
            if(!(event instanceof DeviceLoginRequest)) {
                if (!ConnectionState.getInstance().isLoggedIn()) {
                    return false;
                }
            }
        }
        return send(FenveTia_2.ISLDrGs_translate().toJson(event));
    }

    @Override
    public void onOpen(WebSocket channel, Response response){
        if(this.socket != channel){
            return;
        }
        seldaRa_2.d(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        YEA3F55_translate.EventBus.getInstance().post(YEA3F55_translate.EventType.DT3kzQx_translate, null);
    }

    @Override
    public void onMessage(WebSocket channel, String data){
        if(this.socket != channel){
            return;
        }
        seldaRa_2.d(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        // The raw JSON text is kept on the parsed event before it is posted.
        EKnPQ98_translate.zfKlqLs_translate_2 event = FenveTia_2.ISLDrGs_translate().fromJson(data, EKnPQ98_translate.zfKlqLs_translate_2.class);
        event.e72kZK4_translate = data;
        YEA3F55_translate.EventBus.getInstance().post(YEA3F55_translate.EventType.Dtl7YHS_translate, event);
    }

    /**
     * Only logs. The socket stays current until onClosed or onFailure.
     */
    @Override
    public void onClosing(WebSocket channel, int code, String reason){
        if(this.socket != channel){
            return;
        }
        seldaRa_2.d(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
    }
    @Override
    public void onClosed(WebSocket channel, int code, String reason){
        if(this.socket != channel){
            return;
        }
        clearSocket();
        seldaRa_2.d(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        YEA3F55_translate.EventBus.getInstance().post(YEA3F55_translate.EventType.qktfncU_translate, null);
    }
    private void clearSocket(){
        this.socket = null;
    }
    /**
     * Posts a different event type than onClosed, so listeners can tell failures from clean
     * closes.
     */
    @Override
    public void onFailure(WebSocket channel, Throwable ex, @Nullable Response response){
        if(this.socket != channel){
            return;
        }
        clearSocket();
        seldaRa_2.d(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        YEA3F55_translate.EventBus.getInstance().post(YEA3F55_translate.EventType.skP3EkF_translate, null);
    }

    /**
     * Used as the suffix only when the uid is empty.
     */
    public void setCustomUrl(String url){
        customUrlRequested = true;
        customUrl = url;
    }
}
