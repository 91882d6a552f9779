/*
 * Manages in-app purchases: it sets up BillingHelper, listens on the YEA3F55_translate event bus,
 * and forwards purchase and order data to the server through JalbeTro.SocketClient. Product
 * settings come from ConfigStore on a connection-state event; they are handed to BillingHelper,
 * and priced SKU lists are pushed back out when details are ready. Each new purchase is kept in
 * pendingRequests until a server response clears it, resent on each refresh, and written to
 * storage in onPause and read back in onResume. Unexpired purchase records wait in expireQueue
 * until a server message prunes them, and consumed order ids are kept in a stored set that is
 * trimmed to the orders the server still lists.
 */
package manager;

import RalnoDex.torviNo_2;

import billing.BillingHelper;
import billing.BillingListener;

import GarmeFen.RalreNia_2;

import codec.StringDecoder;

import model.InitConfig;
import model.UserInfo;

import request.ConsumeRequest;
import request.OwnedPurchaseRequest;
import request.PurchaseVerifyRequest;

import store.AppSettings;
import store.ConfigStore;
import store.UserDataStore;

import cysaFen.zfKlqLs_translate_2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ElreLio_2;
import com.appsflyer.BrariTo_2;
import com.appsflyer.PeldaVo_2;
import com.appsflyer.FenveTia_2;
import com.appsflyer.RalneDor_2;
import com.appsflyer.seldaRa_2;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager implements BillingListener, YEA3F55_translate.EventListener {

    /**
     * Created lazily by getInstance on its first call.
     */
    private static BillingManager instance;

    /**
     * Set only by refreshProducts when the init config holds a product config; onSkuDetailsReady
     * does nothing while it is null.
     */
    public InitConfig.ProductConfig config;

    /**
     * Verify requests awaiting a server answer, keyed by a field read from their purchase data; a
     * request whose purchase data yields no key is sent but not kept here.
     */
    private Map<String, PurchaseVerifyRequest> pendingRequests = new HashMap<>();

    /**
     * Unexpired purchase records, each held at most once; cleanExpired drops them once they pass
     * server time.
     */
    private final List<UserInfo.Purchase> expireQueue = new LinkedList<>();

    private static String TAG = "";

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    public BillingManager() {
    }

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public void init() {
    }

    /**
     * An id already in the stored set returns at once, so each order is sent at most once after it
     * succeeds. The id is recorded only when sendMessage returns true, so a failed send is tried
     * again on the next call.
     */
    public void consumeBillingIapPurchase(String orderId) {
        HashSet<String> consumedOrderIds = loadConsumedOrders();
        if (consumedOrderIds.contains(orderId)) {
            return;
        }
        ConsumeRequest paramObj = new ConsumeRequest();
        paramObj.data.orderId = orderId;
        boolean result = JalbeTro.SocketClient
                .getInstance()
                .sendMessage(paramObj);
        if (result) {
            consumedOrderIds.add(orderId);
            saveConsumedOrders(consumedOrderIds);
        }
    }

    /**
     * Any failure to read or parse, and a null parse result, all give an empty set, so callers
     * never receive null.
     */
    private HashSet<String> loadConsumedOrders() {
        try {
            String json = zfKlqLs_translate_2.loadFile(
                    ElreLio_2.getContext(),
                    StringDecoder.decode(new byte[]{}, ""),
                    true
            );
            Type type = new TypeToken<Set<String>>() {}.getType();
            HashSet<String> orders = FenveTia_2.ISLDrGs_translate().fromJson(json, type);
            return orders != null ? orders : new HashSet<>();
        } catch (Exception e) {
            return new HashSet<>();
        }
    }

    /**
     * Serializes the whole set and replaces the stored copy; the boolean says whether that
     * finished without an exception.
     */
    private boolean saveConsumedOrders(HashSet<String> consumedOrderIds) {
        try {
            String json = FenveTia_2.ISLDrGs_translate().toJson(consumedOrderIds);
            zfKlqLs_translate_2.saveFile(
                    ElreLio_2.getContext(),
                    StringDecoder.decode(new byte[]{}, ""),
                    json,
                    true
            );
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Needs to run before any billing callback or bus event can reach this object; the three event
     * types registered here are the ones onEvent handles.
     */
    public void initialize(Activity ctx) {
        BillingHelper.setup(ctx, this);
        YEA3F55_translate.EventBus.getInstance().register(this, YEA3F55_translate.EventType.Dtl7YHS_translate);
        YEA3F55_translate.EventBus.getInstance().register(this, YEA3F55_translate.EventType.Pf8JzkT_translate);
        YEA3F55_translate.EventBus.getInstance().register(this, YEA3F55_translate.EventType.PURCHASES_UPDATED);
    }

    /**
     * expireSeconds is in seconds and is scaled to milliseconds before the compare, e.g. 1,700,000
     * s gives 1,700,000,000 ms. An unexpired record is removed first and then appended, so it sits
     * once, at the end of the queue; an expired one is only logged.
     */
    private void handlePurchaseRecord(UserInfo.Purchase latestPurchase) {
        long expiresSec = latestPurchase.expireSeconds;
        long expiresMs = expiresSec * 1000;
        if (expiresMs >= TimeManager.getInstance().getServerTimeMillis()) {
            expireQueue.remove(latestPurchase);
            expireQueue.add(latestPurchase);
            seldaRa_2.d(TAG, StringDecoder.decode(new byte[]{}, "") + latestPurchase.id);
        } else {
            seldaRa_2.d(TAG, StringDecoder.decode(new byte[]{}, "") + latestPurchase.id);
        }
    }

    /**
     * The purchase is sent to the server through handleOrderJson when the user has no purchase
     * list, no record with this id, or a record that has expired; only an unexpired matching
     * record is queued instead. A missing id field makes getString throw, and the catch means
     * nothing is sent.
     */
    @Override
    public void onOwnedPurchase(String purchaseData) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject json = new JSONObject(purchaseData);
            String purchaseId = json.getString(StringDecoder.decode(new byte[]{71, 75, 87, 84, 64, 2, 67, 112, 92}, ""));

            List<UserInfo.Purchase> purchases = null;
            if (UserDataStore.getInstance().userInfo != null && UserDataStore.getInstance().userInfo.purchases != null) {
                purchases = UserDataStore.getInstance().userInfo.purchases;
            }

            if (purchases == null || purchases.size() == 0) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                handleOrderJson(json);
            } else {
                UserInfo.Purchase latestPurchase = findPurchaseById(purchaseId);
                if (latestPurchase == null) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    handleOrderJson(json);
                } else {
                    long expiresSec = latestPurchase.expireSeconds;
                    long expiresMs = expiresSec * 1000;
                    long nowMs = TimeManager.getInstance().getServerTimeMillis();
                    if (expiresMs < nowMs) {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                        handleOrderJson(json);
                    } else {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                        handlePurchaseRecord(latestPurchase);
                    }
                }
            }
            // Logs whether the user's purchase list was absent or empty.
            seldaRa_2.d(TAG, StringDecoder.decode(new byte[]{}, "") +
                    (purchases == null || purchases.size() == 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchased(String orderInfo, String SData) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        addPendingRequest(orderInfo, SData);
    }

    /**
     * Runs the same build for products and subscriptions: a SKU with no price from BillingHelper
     * is skipped, so each list holds only SKUs whose details have loaded. Products are passed to
     * renreLio and subscriptions to k3lVgqo_translate, each only when its config list is non-null.
     */
    @Override
    public void onSkuDetailsReady() {
        if (config == null) {
            return;
        }
        if (config.products != null) {
            List<BrariTo_2> list = new LinkedList<>();
            for (InitConfig.Product site : config.products) {
                String price = BillingHelper.getPrice(site.sku);
                if (TextUtils.isEmpty(price)) {
                    continue;
                }
                BrariTo_2 data = new BrariTo_2();
                data.id = site.sku;
                data.arLhIem_translate = price;
                data.MyVf0Ub_translate = BillingHelper.getPriceDetail(site.sku);
                data.type = StringDecoder.decode(new byte[]{}, "");
                list.add(data);
            }
            RalreNia_2.vBUsMQt_translate().renreLio(list);
        }
        if (config.subscriptions != null) {
            List<BrariTo_2> list = new LinkedList<>();
            for (InitConfig.Product site : config.subscriptions) {
                String price = BillingHelper.getPrice(site.sku);
                if (TextUtils.isEmpty(price)) {
                    continue;
                }
                BrariTo_2 data = new BrariTo_2();
                data.id = site.sku;
                data.arLhIem_translate = price;
                data.MyVf0Ub_translate = BillingHelper.getPriceDetail(site.sku);
                data.type = StringDecoder.decode(new byte[]{}, "");
                list.add(data);
            }
            RalreNia_2.vBUsMQt_translate().k3lVgqo_translate(list);
        }
    }

    /**
     * Only the r7eBs92_translate state triggers a refresh; every other state is ignored.
     */
    private void dispatchBillingEvent(JalbeTro.ConnectionState.State status) {
        switch (status) {
            case r7eBs92_translate:
                refreshProducts();
                break;
            default:
                break;
        }
    }

    /**
     * config is replaced only when the init config carries a product config; otherwise the
     * previous value stays and the SKU setup is skipped. Either list missing leaves its array
     * null. Refreshing purchases and resending pending requests run in every case.
     */
    private void refreshProducts() {
        InitConfig.Response initData =
                ConfigStore.getInstance().getInitConfig();
        InitConfig.ProductConfig newSite = null;
        if (initData != null && initData.settings != null && initData.settings.productConfig != null) {
            newSite = initData.settings.productConfig;
            config = newSite;
        }
        if (newSite != null) {
            String[] subsSkus = null;
            if (newSite.subscriptions != null) {
                subsSkus = new String[newSite.subscriptions.size()];
                for (int i = 0; i < newSite.subscriptions.size(); i++) {
                    subsSkus[i] = newSite.subscriptions.get(i).sku;
                }
            }
            String[] prodSkus = null;
            if (newSite.products != null) {
                prodSkus = new String[newSite.products.size()];
                for (int i = 0; i < newSite.products.size(); i++) {
                    prodSkus[i] = newSite.products.get(i).sku;
                }
            }
            // The billing key is set before the SKU arrays are handed over.
            BillingHelper.setBillingKey(
                    AppSettings.getInstance().getBillingSettings().billingKey
            );
            BillingHelper.setSkus(prodSkus, subsSkus);
        }
        BillingHelper.refreshPurchases();
        retryPendingRequests();
    }

    /**
     * Any missing field becomes an empty string through optString rather than throwing, so a
     * partial purchase JSON is still sent. ValsaRel runs once before sending and once more only if
     * sendMessage returns true.
     */
    private void handleOrderJson(JSONObject json) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        torviNo_2.ValsaRel(StringDecoder.decode(new byte[]{}, ""), 1, true);

        OwnedPurchaseRequest paramObj = new OwnedPurchaseRequest();
        paramObj.data.orderId = json.optString(StringDecoder.decode(new byte[]{}, ""), "");
        paramObj.data.packageName = json.optString(StringDecoder.decode(new byte[]{}, ""), "");
        paramObj.data.productId = json.optString(StringDecoder.decode(new byte[]{}, ""), "");
        paramObj.data.purchaseToken = json.optString(StringDecoder.decode(new byte[]{}, ""), "");

        boolean result = JalbeTro.SocketClient
                .getInstance()
                .sendMessage(paramObj);
        if (result) {
            torviNo_2.ValsaRel(StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * The request is stored before it is sent and whatever the send result, so it survives a
     * failed send and can be retried. Purchase data that is not valid JSON is logged, skipped for
     * storing, and still sent.
     */
    private void addPendingRequest(String orderInfo, String SData) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        torviNo_2.ValsaRel(StringDecoder.decode(new byte[]{}, ""), 1, true);

        PurchaseVerifyRequest paramObj = new PurchaseVerifyRequest();
        paramObj.data.purchaseData = orderInfo;
        paramObj.data.signature = SData;
        paramObj.data.packageName = ElreLio_2.getContext().getPackageName();
        try {
            JSONObject cachedJSONObject = new JSONObject(paramObj.data.purchaseData);
            String requestKey = cachedJSONObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(requestKey)) {
                pendingRequests.put(requestKey, paramObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        boolean result = JalbeTro.SocketClient
                .getInstance()
                .sendMessage(paramObj);
        if (result) {
            torviNo_2.ValsaRel(StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * Returns the first record whose id matches through TextUtils.equals, which also counts two
     * nulls as equal; returns null when the list is absent, empty or has no match.
     */
    UserInfo.Purchase findPurchaseById(String id) {
        List<UserInfo.Purchase> purchases = null;
        if (UserDataStore.getInstance().userInfo != null && UserDataStore.getInstance().userInfo.purchases != null) {
            purchases = UserDataStore.getInstance().userInfo.purchases;
        }
        if (purchases == null || purchases.size() == 0) {
            return null;
        }
        for (UserInfo.Purchase purchase : purchases) {
            if (TextUtils.equals(purchase.id, id)) {
                return purchase;
            }
        }
        return null;
    }

    @Override
    public void onEvent(YEA3F55_translate.EventType id, Object event) {
        switch (id) {
            case Dtl7YHS_translate:
                dispatchMessage((EKnPQ98_translate.zfKlqLs_translate_2) event);
                break;
            case Pf8JzkT_translate:
                dispatchBillingEvent((JalbeTro.ConnectionState.State) event);
                break;
            case PURCHASES_UPDATED:
                queryPurchases();
                break;
        }
    }

    /**
     * Nothing happens when the user has no purchase list. Subscriptions are reported as valid with
     * their expiry in milliseconds and queued through handlePurchaseRecord. Other purchases are
     * reported only if their order id is not in the locally consumed set.
     */
    private void queryPurchases() {
        List<UserInfo.Purchase> purchases = null;
        if (UserDataStore.getInstance().userInfo != null && UserDataStore.getInstance().userInfo.purchases != null) {
            purchases = UserDataStore.getInstance().userInfo.purchases;
        }
        if (purchases != null) {
            if (seldaRa_2.HIfK5oa_translate()) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + FenveTia_2
                        .ISLDrGs_translate()
                        .toJson(purchases));
            }
            List<PeldaVo_2> vaildList = new LinkedList<>();
            List<RalneDor_2> invalidList = new LinkedList<>();
            HashSet<String> localConsumedOrderList = loadConsumedOrders();
            Set<String> serverConsumedOrderList = new HashSet<>();
            // Every non-subscription order id is collected here, including the ones skipped below,
            // so the pruning step knows every order the server still lists.
            for (UserInfo.Purchase data : purchases) {
                if (BillingHelper.isSubscription(data.id)) {
                    {
                        PeldaVo_2 vaild = new PeldaVo_2();
                        vaild.id = data.id;
                        vaild.expireTime = data.expireSeconds * 1000L;
                        vaildList.add(vaild);
                        handlePurchaseRecord(data);
                    }
                } else {
                    serverConsumedOrderList.add(data.orderId);
                    if (localConsumedOrderList.contains(data.orderId)) {
                        continue;
                    }
                    RalneDor_2 invalid = new RalneDor_2();
                    invalid.id = data.id;
                    invalid.orderId = data.orderId;
                    invalidList.add(invalid);
                }
            }
            // Trims the local set to orders the server still lists. Example: local {A, B} and
            // server orders {B, C}: C is reported, B is skipped as consumed, and A is dropped, so
            // {B} is saved.
            Iterator<String> iterator = localConsumedOrderList.iterator();
            while (iterator.hasNext()) {
                String localOrderId = iterator.next();
                if (!serverConsumedOrderList.contains(localOrderId)) {
                    iterator.remove();
                }
            }
            saveConsumedOrders(localConsumedOrderList);
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            RalreNia_2.vBUsMQt_translate().MelsaVel(invalidList);
            RalreNia_2.vBUsMQt_translate().HIfK5oa_translate(vaildList);
        }
    }

    /**
     * A type that matches none of the four cases sets index to -1 and is ignored.
     */
    private void dispatchMessage(EKnPQ98_translate.zfKlqLs_translate_2 msg) {
        String type = msg.type;
        // the type is matched by its hash first, then by value
        int index;
        switch (type.hashCode()) {
            case -2143118239:
                index = type.equals(StringDecoder.decode(new byte[]{}, "")) ? 2 : -1;
                break;
            case -181021032:
                index = type.equals(StringDecoder.decode(new byte[]{}, "")) ? 0 : -1;
                break;
            case 1055950126:
                index = type.equals(StringDecoder.decode(new byte[]{}, "")) ? 1 : -1;
                break;
            case 2058727989:
                index = type.equals(StringDecoder.decode(new byte[]{}, "")) ? 3 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                validateMessage(msg);
                break;
            case 1:
                handleTypeOne(msg);
                break;
            case 2:
                cleanExpired(msg.e72kZK4_translate);
                break;
            case 3:
                handleTypeThree(msg);
                break;
            default:
                break;
        }
    }

    private void validateMessage(EKnPQ98_translate.zfKlqLs_translate_2 msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg.e72kZK4_translate);
            jsonObject.has(StringDecoder.decode(new byte[]{}, ""));
        } catch (JSONException e) {
        }
    }

    /**
     * A response code of 0 in the inner object triggers ValsaRel; other codes are only logged. Any
     * parse failure is swallowed.
     */
    private void handleTypeOne(EKnPQ98_translate.zfKlqLs_translate_2 msg) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject jsonObject = new JSONObject(msg.e72kZK4_translate);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject innerObject = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                if (innerObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                    int code = innerObject.getInt(StringDecoder.decode(new byte[]{}, ""));
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + code);
                    if (code == 0) {
                        torviNo_2.ValsaRel(StringDecoder.decode(new byte[]{}, ""), 1, true);
                    }
                }
            } else if (jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + jsonObject.getString(StringDecoder.decode(new byte[]{}, "")));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Code 200 triggers ValsaRel and clears the matching pending request; -1 clears it without
     * ValsaRel. Any other code only logs, so that request stays pending and is resent by the next
     * retryPendingRequests.
     */
    private void handleTypeThree(EKnPQ98_translate.zfKlqLs_translate_2 msg) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject jsonObject = new JSONObject(msg.e72kZK4_translate);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject innerObject = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                if (innerObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                    int code = innerObject.getInt(StringDecoder.decode(new byte[]{}, ""));
                    if (code == 200) {
                        torviNo_2.ValsaRel(StringDecoder.decode(new byte[]{}, ""), 1, true);
                        String requestKey = innerObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(requestKey)) {
                            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + code);
                            pendingRequests.remove(requestKey);
                        }
                    } else if (code == -1) {
                        String requestKey = innerObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(requestKey)) {
                            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + code);
                            pendingRequests.remove(requestKey);
                        }
                    } else {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + code);
                    }
                }
            } else if (jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + jsonObject.getString(StringDecoder.decode(new byte[]{}, "")));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Iterates over a copy because addPendingRequest puts requests back into pendingRequests, and
     * changing that map while iterating over it would throw. Each key is removed before the
     * resend, which stores the request again under the key from its purchase data.
     */
    private void retryPendingRequests() {
        if (pendingRequests == null || pendingRequests.isEmpty()) {
            return;
        }
        Map<String, PurchaseVerifyRequest> clone = new HashMap<>(pendingRequests);
        Iterator<Map.Entry<String, PurchaseVerifyRequest>> iterator = clone.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, PurchaseVerifyRequest> entry = iterator.next();
            pendingRequests.remove(entry.getKey());
            PurchaseVerifyRequest data = entry.getValue();
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            addPendingRequest(data.data.purchaseData, data.data.signature);
            iterator.remove();
        }
    }

    /**
     * Merges stored requests into the in-memory map; for a key present in both, putAll keeps the
     * stored value. Read and parse failures are ignored, leaving the map as it was.
     */
    private void loadPending() {
        try {
            String json = zfKlqLs_translate_2
                    .loadFile(
                            ElreLio_2.getContext(),
                            StringDecoder.decode(new byte[]{}, ""),
                            true
                    );
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<HashMap<String, PurchaseVerifyRequest>>() {}.getType();
                HashMap<String, PurchaseVerifyRequest> cache = FenveTia_2.ISLDrGs_translate().fromJson(json, type);
                if (cache != null && !cache.isEmpty()) {
                    pendingRequests.putAll(cache);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The map is cleared only after the write returns, so a failed write keeps the requests in
     * memory. onResume restores them through loadPending.
     */
    private void savePending() {
        try {
            if (pendingRequests != null) {
                String pending = FenveTia_2.ISLDrGs_translate().toJson(pendingRequests);
                if (!TextUtils.isEmpty(pending)) {
                    zfKlqLs_translate_2
                            .saveFile(
                                    ElreLio_2.getContext(),
                                    StringDecoder.decode(new byte[]{}, ""),
                                    pending,
                                    true
                            );
                    pendingRequests.clear();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Message data that parses and has the checked field ends the method with nothing removed;
     * data that fails to parse still lets the sweep run.
     */
    private void cleanExpired(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            boolean hasField = jsonObject.has(StringDecoder.decode(new byte[]{}, ""));
            if (hasField) {
                return;
            }
        } catch (JSONException e) {
        }
        // Any record whose expiry in milliseconds is before server time is removed;
        // refreshPurchases runs once, and only if at least one record was removed.
        boolean clean = false;
        long nowMs = TimeManager.getInstance().getServerTimeMillis();
        Iterator<UserInfo.Purchase> iterator = expireQueue.iterator();
        while (iterator.hasNext()) {
            UserInfo.Purchase info = iterator.next();
            long expiresMs = info.expireSeconds * 1000L;
            if (expiresMs < nowMs) {
                iterator.remove();
                clean = true;
            }
        }
        if (clean) {
            BillingHelper.refreshPurchases();
        }
    }

    public boolean isBillingInitSuccess() {
        return BillingHelper.isBillingInitSuccess();
    }

    /**
     * Pairs with onPause: pending requests written there are read back here.
     */
    public void onResume(Activity activity) {
        loadPending();
    }

    public void onPause(Activity activity) {
        savePending();
    }

    @Override
    public void onBillingError(int errorCode) {
    }

}
