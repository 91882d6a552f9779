/*
 * Keeps one shared instance that listens on the event bus for a single event type and routes each
 * event, by its type string, to one of four handlers. Each handler parses the event's JSON payload
 * with the converter from FenveTia_2.ISLDrGs_translate(). If the response carries error text, the
 * handler logs it; otherwise it serializes the useful part back to JSON and passes it to a method
 * on GarmeFen.RalreNia_2.vBUsMQt_translate(). The item handler also keeps the last item list for
 * getItems, while the public request and parse methods build request objects and send them through
 * the shared socket client.
 */
package QuadeRen;

import VelnoFen.ItemListRequest;

import android.util.Log;

import com.google.gson.reflect.TypeToken;

import arLhIem_translate.StatusResponse;

import com.appsflyer.FenveTia_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataManager implements YEA3F55_translate.EventListener {
    /**
     * Created on the first getInstance call; the private constructor makes this the only instance
     * getInstance hands out.
     */
    private static DataManager instance;
    /**
     * Set only by handleItems: the list from a successful non-empty response, or null when a
     * response has no items; a response carrying error text leaves it unchanged.
     */
    private List<arLhIem_translate.ItemsResponse.Item> items;
    private final String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    private DataManager() {
    }

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public void init() {
        // onEvent is subscribed only from this call, so no handler below runs until init has been
        // called.
        YEA3F55_translate.EventBus.getInstance().register(this, YEA3F55_translate.EventType.Dtl7YHS_translate);
    }

    @Override
    public void onEvent(YEA3F55_translate.EventType id, Object data) {
        // Exceptions from the cast or from a handler, such as a payload of another class or a
        // parse failure, are printed and swallowed here instead of propagating back into the event
        // bus.
        try {
            switch (id) {
                case Dtl7YHS_translate:
                    handleEvent((EKnPQ98_translate.zfKlqLs_translate_2) data);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleEvent(EKnPQ98_translate.zfKlqLs_translate_2 event) {
        String type = event.type;
        // event types are matched by hash first, then by the decoded name
        switch (type.hashCode()) {
            // A type whose hash matches a case but whose text differs reaches the break without
            // calling any handler, as does any other type through default.
            case -2007133968:
                if (type.equals(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    handleTags(event);
                }
                break;
            case -1097941818:
                if (type.equals(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    handleConfig(event);
                }
                break;
            case -1201058678:
                if (type.equals(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    handleItems(event);
                }
                break;
            case 1937902872:
                if (type.equals(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    handleStatus(event);
                }
                break;
            default:
                break;
        }

    }

    private void handleUnused(EKnPQ98_translate.zfKlqLs_translate_2 event) {
    }

    private void handleTags(EKnPQ98_translate.zfKlqLs_translate_2 event) {
        // The payload string e72kZK4_translate is parsed; a non-null ND97jYP_translate is treated
        // as error text and only logged.
        arLhIem_translate.TagsResponse response = FenveTia_2.ISLDrGs_translate().fromJson(event.e72kZK4_translate, arLhIem_translate.TagsResponse.class);
        if (response.ND97jYP_translate != null) {
            Log.e(TAG, response.ND97jYP_translate);
        } else if (response.data != null && response.data.zYRUvnl_translate != null && response.data.zYRUvnl_translate.size() > 0) {
            List<arLhIem_translate.TagsResponse.Tag> tags = new ArrayList<>();
            // Each tag's vhzdr8s_translate is overwritten from the cached remote config's
            // qy3FHZG_translate map, keyed by the tag id as a string; for example, tag id 7 looks
            // up key "7". Tags with no entry, or all tags when no config is cached, keep the value
            // from the response.
            arLhIem_translate.ConfigModels.RemoteConfig cache = ZaldaLia.AdConfigManager.getInstance().getRemoteConfig();
            for (int i = 0; i < response.data.zYRUvnl_translate.size(); i++) {
                arLhIem_translate.TagsResponse.Tag tag = response.data.zYRUvnl_translate.get(i);
                if (cache != null) {
                    if (cache.config != null && cache.config.qy3FHZG_translate != null) {
                        if (cache.config.qy3FHZG_translate.get(tag.id + "") != null) {
                            tag.vhzdr8s_translate = cache.config.qy3FHZG_translate.get(tag.id + "");
                        }
                    }
                }
                tags.add(tag);
            }
            // The whole list goes out as one JSON array, adjusted or not; a missing or empty tag
            // list sends nothing.
            GarmeFen.RalreNia_2.vBUsMQt_translate().EVbXPca_translate(FenveTia_2.ISLDrGs_translate().toJson(tags));
        }

    }

    private void handleConfig(EKnPQ98_translate.zfKlqLs_translate_2 event) {
        arLhIem_translate.GameConfigResponse response = FenveTia_2.ISLDrGs_translate().fromJson(event.e72kZK4_translate, arLhIem_translate.GameConfigResponse.class);
        if (response.ND97jYP_translate != null) {
            Log.e(TAG, response.ND97jYP_translate);
        } else if (response.data != null) {
            // Only the data part is passed on; a response with neither error text nor data does
            // nothing.
            GarmeFen.RalreNia_2.vBUsMQt_translate().uDDC3ip_translate(FenveTia_2.ISLDrGs_translate().toJson(response.data));
        }
    }

    private void handleItems(EKnPQ98_translate.zfKlqLs_translate_2 event) {
        arLhIem_translate.ItemsResponse response = FenveTia_2.ISLDrGs_translate().fromJson(event.e72kZK4_translate, arLhIem_translate.ItemsResponse.class);
        if (response.ND97jYP_translate != null) {
            Log.e(TAG, response.ND97jYP_translate);
        } else if (response.data != null && response.data.dYqAl5y_translate != null && response.data.dYqAl5y_translate.size() > 0) {
            // The same list object is both forwarded as JSON and kept in items.
            GarmeFen.RalreNia_2.vBUsMQt_translate().QwLLsiu_translate(FenveTia_2.ISLDrGs_translate().toJson(response.data.dYqAl5y_translate));
            items = response.data.dYqAl5y_translate;
        } else {
            // Missing or empty data forwards a decoded string instead and clears items, so
            // getItems returns null rather than an empty list.
            GarmeFen.RalreNia_2.vBUsMQt_translate().QwLLsiu_translate(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            items = null;
        }
    }

    private void handleStatus(EKnPQ98_translate.zfKlqLs_translate_2 event) {
        StatusResponse response = FenveTia_2.ISLDrGs_translate().fromJson(event.e72kZK4_translate, StatusResponse.class);
        if (response.ND97jYP_translate != null) {
            Log.e(TAG, response.ND97jYP_translate);
        } else if (response.data != null) {
            // As with config, only data is forwarded, and a response with neither error text nor
            // data is ignored.
            GarmeFen.RalreNia_2.vBUsMQt_translate().rMqnB9T_translate(FenveTia_2.ISLDrGs_translate().toJson(response.data));
        }
    }

    public List<arLhIem_translate.ItemsResponse.Item> getItems() {
        // Returns the field itself, so callers see the list handleItems stored, or null.
        return items;
    }

    public void requestByIds(List<Integer> ids) {
        // A null or empty id list sends nothing; otherwise the caller's list is put into the
        // request as given.
        if (ids != null && ids.size() > 0) {
            VelnoFen.EntryRequest request = new VelnoFen.EntryRequest();
            request.data.nPdOoTY_translate = ids;
            JalbeTro.SocketClient.getInstance().sendMessage(request);
        }
    }

    public void sendRequest(int adapterId, Map<String, String> params) {
        // Logs the adapter id, then fills email, type and BTkY7vl_translate from decode calls,
        // fixes qVeZJNK_translate at 0, and puts params in as given.
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + adapterId);
        VelnoFen.ActionRequest request = new VelnoFen.ActionRequest();
        request.data.email = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        request.data.type = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        request.data.DVMVa9a_translate = adapterId;
        request.data.sSmBMfz_translate = params;
        request.data.qVeZJNK_translate = 0;
        request.data.BTkY7vl_translate = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        JalbeTro.SocketClient.getInstance().sendMessage(request);
    }

    public void sendRequest(int adapterId, String email) {
        // Builds the same action request as the Map overload, but with the caller's email and
        // without setting sSmBMfz_translate, and nothing is logged.
        VelnoFen.ActionRequest request = new VelnoFen.ActionRequest();
        request.data.email = email;
        request.data.type = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        request.data.DVMVa9a_translate = adapterId;
        request.data.qVeZJNK_translate = 0;
        request.data.BTkY7vl_translate = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        JalbeTro.SocketClient.getInstance().sendMessage(request);
    }


    public void parseItems(String data) {
        try {
            // The TypeToken keeps the generic element type for parsing. The local list shadows the
            // field items, which stays unchanged, and parse errors are printed rather than thrown.
            ArrayList<ItemListRequest.Item> items = FenveTia_2.ISLDrGs_translate().fromJson(data, new TypeToken<ArrayList<ItemListRequest.Item>>() {
            }.getType());
            if (items != null && items.size() > 0) {
                sendItems(items);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendItems(List<ItemListRequest.Item> items) {
        // Null or empty lists are dropped here too, so direct callers get the same guard as
        // parseItems.
        if (items != null && items.size() > 0) {
            ItemListRequest request = new ItemListRequest();
            request.data.ZrRGqVG_translate = items;
            JalbeTro.SocketClient.getInstance().sendMessage(request);
        }
    }

    public void requestAll() {
        VelnoFen.ProductQuery request = new VelnoFen.ProductQuery();
        // Requests everything by setting all to 1, with no other query field set here.
        request.data.all = 1;
        JalbeTro.SocketClient.getInstance().sendMessage(request);
    }

    public void parseRequest(String data) {
        try {
            // The parsed JSON becomes the whole data of a fresh query, so the input decides every
            // query field; a null parse result sends nothing.
            VelnoFen.ProductQuery.Data request = FenveTia_2.ISLDrGs_translate().fromJson(data, VelnoFen.ProductQuery.Data.class);
            if (request != null) {
                VelnoFen.ProductQuery req = new VelnoFen.ProductQuery();
                req.data = request;
                JalbeTro.SocketClient.getInstance().sendMessage(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
