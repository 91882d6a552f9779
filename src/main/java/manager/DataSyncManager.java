/*
 * Turns server JSON replies into payload lists and result objects, then passes them as JSON
 * strings to RalreNia_2.vBUsMQt_translate(). loadItems and loadList send QueryRequest objects
 * through ApiClient, and their callbacks hand any non-empty payload to handleDataResponse or
 * handleListResponse. fetchWithParams and fetchWithValue send ActionRequest objects whose replies
 * go to sendResult. The itemCache filled by handleDataResponse is where typeName gets its entry,
 * so results are labelled by type only after an entry list has arrived; until then the lookup
 * yields null and typeName falls back to its default. updateRecord converts a single record passed
 * in by EventRouter, using the same copyItem mapping as list replies.
 */
package manager;

import android.text.TextUtils;
import android.util.Log;

import client.ApiClient;
import GarmeFen.RalreNia_2;
import callback.ResponseCallback;
import crypto.StringCipher;
import event.EventListener;
import event.EventType;
import model.EntryResponse;
import model.RecordResponse;
import model.ResultResponse;
import packet.Packet;
import payload.EntryPayload;
import payload.RecordPayload;
import payload.ResultPayload;
import request.ActionRequest;
import request.QueryRequest;

import com.appsflyer.FenveTia_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Reached through getInstance as a single shared instance; its EventListener onEvent body is
 * empty.
 */
public class DataSyncManager implements EventListener {

    private static DataSyncManager instance = null;
    public final String TAG = StringCipher.decrypt(new byte[]{}, "");

    /**
     * Holds the entries from the most recent successful, non-empty entry reply, keyed by entry id,
     * and is read by both fetch methods to name a result's type. If one reply repeats an id, the
     * later entry wins.
     */
    private Map<Integer, EntryResponse.Entry> itemCache = new HashMap<>();
    private DataSyncManager(){

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DataSyncManager getInstance(){
        if(instance == null){
            instance = new DataSyncManager();
        }

        return instance;
    }

    public void init() {
    }

    private void handleDataResponse(String json)
    {
        // The reply is parsed before any check, and code and message are read straight from it.
        EntryResponse dataInfo = FenveTia_2.ISLDrGs_translate().fromJson(json, EntryResponse.class);
        // A nonzero code logs the server message and returns, leaving the cache and the last
        // forwarded list untouched.
        if(dataInfo.code != 0)
        {
            Log.e(TAG,dataInfo.message);
            return;
        }

        if (dataInfo.data == null)
            return;

        List<EntryResponse.Entry> dataItems = dataInfo.data.entries;
        // A missing or empty entry list also returns early, so the previous cache survives instead
        // of being cleared.
        if (dataItems == null || dataItems.size() <= 0)
            return;

        List<EntryPayload.Item> items = new ArrayList<>();
        // The cache is cleared only once a non-empty list is in hand, so it mirrors the latest
        // such reply.
        itemCache.clear();
        for (int i = 0; i < dataItems.size(); ++i) {
            // Only id, name and detail go into the outgoing item, while the full entry is kept in
            // the cache for later type lookups.
            EntryPayload.Item item = new EntryPayload.Item();
            item.id = dataItems.get(i).id;
            item.name = dataItems.get(i).name;
            item.detail = dataItems.get(i).detail;
            items.add(item);
            itemCache.put(dataItems.get(i).id, dataItems.get(i));
        }
        // The whole list is serialized once and handed over as a single JSON string.
        RalreNia_2.vBUsMQt_translate().EVbXPca_translate(FenveTia_2.ISLDrGs_translate().toJson(items));
    }


    /**
     * Builds the result for an action reply. status copies the reply code cast to int, and id and
     * type come from the caller rather than the reply. error is filled only when status is
     * nonzero, so a code of 0 sends no error text.
     */
    private void sendResult(int id, String msg, String type) {
        ResultResponse result = FenveTia_2.ISLDrGs_translate().fromJson(msg , ResultResponse.class);
        ResultPayload.Result jresult = new ResultPayload.Result();
        jresult.status = (int)result.code;
        jresult.type = type;
        jresult.entryId = id;
        if (jresult.status != 0){jresult.error = result.message;}
        RalreNia_2.vBUsMQt_translate().uDDC3ip_translate(FenveTia_2.ISLDrGs_translate().toJson(jresult));
    }

    /**
     * Copies a server record into the outgoing record. entryId and type are set only when the
     * record has an entry; otherwise they keep the defaults of a new RecordPayload.Record.
     */
    private void copyItem(RecordResponse.Record item, RecordPayload.Record jsItem){
        jsItem.id = item.id;
        if(item.entry != null){
            jsItem.entryId = item.entry.id;
            jsItem.type = typeName(item.entry);
        }
        jsItem.title = item.title;
        jsItem.content = item.content;
        // Status 3 and status 4 each get their own text, and every other status, including 0,
        // takes the last branch.
        if (item.status == 3) {
            jsItem.statusText = StringCipher.decrypt(new byte[]{}, "");
        }
        else if (item.status == 4){
            jsItem.statusText = StringCipher.decrypt(new byte[]{}, "");
        }
        else{
            jsItem.statusText = StringCipher.decrypt(new byte[]{}, "");
        }

        // text is copied only when extra exists and its text is non-empty; otherwise the field
        // keeps its default.
        if (item.extra != null && !TextUtils.isEmpty(item.extra.text))
            jsItem.text = item.extra.text;
    }

    /**
     * Returns early on a nonzero code or missing data, as handleDataResponse does. An empty list
     * still notifies the receiver, but with a fixed string in place of serialized records.
     */
    private void handleListResponse(String json)
    {
        RecordResponse listInfo = FenveTia_2.ISLDrGs_translate().fromJson(json, RecordResponse.class);
        if(listInfo.code != 0)
        {
            Log.e(TAG,listInfo.message);
            return;
        }

        if (listInfo.data == null)
            return;
        if (listInfo.data.size() > 0) {
            // Records are mapped one at a time with copyItem and keep the order of the reply.
            List<RecordPayload.Record> items = new LinkedList<>();
            List<RecordResponse.Record> dataItems = listInfo.data;
            for (int i = 0; i < dataItems.size(); ++i) {
                RecordResponse.Record item = dataItems.get(i);
                RecordPayload.Record jsItem = new RecordPayload.Record();
                copyItem(item , jsItem);
                items.add(jsItem);
            }
            RalreNia_2.vBUsMQt_translate().QwLLsiu_translate(FenveTia_2.ISLDrGs_translate().toJson(items));
        } else
        {
            RalreNia_2.vBUsMQt_translate().QwLLsiu_translate(StringCipher.decrypt(new byte[]{}, ""));
        }
    }

    /**
     * Maps an entry's type 1, 2 or 4 to a name. A null entry, such as an id missing from
     * itemCache, or any other type gets the final default name.
     */
    private String typeName(EntryResponse.Entry item)
    {
        if (item != null) {
            if (item.type == 1)
                return StringCipher.decrypt(new byte[]{}, "");
            else if (item.type == 2)
                return StringCipher.decrypt(new byte[]{}, "");
            else if (item.type == 4)
                return StringCipher.decrypt(new byte[]{}, "");
        }

        return StringCipher.decrypt(new byte[]{}, "");
    }

    /**
     * Any parse or mapping failure is caught and printed, so a bad record never reaches the
     * receiver.
     */
    public void updateRecord(String json){
        try {
            RecordResponse.Record record = FenveTia_2.ISLDrGs_translate().fromJson(json , RecordResponse.Record.class);
            RecordPayload.Record jsItem = new RecordPayload.Record();
            copyItem(record, jsItem);
            RalreNia_2.vBUsMQt_translate().rMqnB9T_translate(FenveTia_2.ISLDrGs_translate().toJson(jsItem));
        }catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Sends a query with a single fixed key; a reply with a non-empty payload refreshes itemCache
     * through handleDataResponse.
     */
    public void loadItems(List<Integer> items) {
        QueryRequest data = new QueryRequest();
        List<String> dataType = new LinkedList<>();
        dataType.add(StringCipher.decrypt(new byte[]{}, ""));
        data.keys = dataType;
        ApiClient.getInstance().send(StringCipher.decrypt(new byte[]{}, ""), data, new ResponseCallback() {
            @Override
            public void onResponse(Packet data) {
                // An empty payload is ignored, so the cache and the receiver stay as they were.
                if(!TextUtils.isEmpty(data.payload))
                    handleDataResponse(data.payload);
            }
        });
    }

    /**
     * Sends an action for entry id type with the caller's params. The reply goes through
     * sendResult, labelled with the type name of whatever entry is cached for that id when the
     * reply arrives.
     */
    public void fetchWithParams(int type , Map<String , String> params)
    {
        final ActionRequest data = new ActionRequest();
        data.entryId = type;
        data.params = params;
        data.method = StringCipher.decrypt(new byte[]{}, "");
        ApiClient.getInstance().send(StringCipher.decrypt(new byte[]{}, ""), data, new ResponseCallback() {
            @Override
            public void onResponse(Packet data) {
                if(!TextUtils.isEmpty(data.payload))
                    sendResult(type , data.payload , typeName(itemCache.get(type)));
            }
        });
    }

    public void fetchWithValue(int type , String hash)
    {
        Map<String , String> params = new HashMap<>();
        // A null or empty hash is replaced by a fixed default, so the single parameter is always
        // present.
        String value = TextUtils.isEmpty(hash) ? StringCipher.decrypt(new byte[]{}, "") : hash;
        params.put(StringCipher.decrypt(new byte[]{}, ""), value);
        final ActionRequest data = new ActionRequest();
        data.entryId = type;
        data.params = params;
        data.method = StringCipher.decrypt(new byte[]{}, "");

        // Handles the reply the same way as fetchWithParams.
        ApiClient.getInstance().send(StringCipher.decrypt(new byte[]{}, ""), data, new ResponseCallback() {
            @Override
            public void onResponse(Packet data) {
                if(!TextUtils.isEmpty(data.payload))
                    sendResult(type , data.payload , typeName(itemCache.get(type)));
            }

        });
    }

    /**
     * Sends an empty QueryRequest; a reply with a non-empty payload goes to handleListResponse.
     */
    public void loadList() {

        QueryRequest data = new QueryRequest();

        ApiClient.getInstance().send(StringCipher.decrypt(new byte[]{}, ""), data, new ResponseCallback() {
            @Override
            public void onResponse(Packet data) {
                if(!TextUtils.isEmpty(data.payload))
                    handleListResponse(data.payload);
            }
        });
    }

    /**
     * Every notification reloads the whole list, whatever strValue holds.
     */
    public void onNotify(String strValue) {
        loadList();
    }

    public void onUpdate(String strValue) {

    }

    @Override
    public void onEvent(EventType eventType, Object data) {

    }
}
