/*
 * Coordinates in-app purchases and subscriptions between a Play Billing client wrapper and the
 * app's server. The server product list decides which ids are queried locally, and an order is
 * created on the server before the purchase flow is launched. Completed purchases are sent back to
 * the server for verification. EventBus events drive the flow: a READY connection starts the
 * product query, socket messages carry order status and subscription lists, and clock ticks prune
 * expired subscriptions. Purchases awaiting verification live in pendingRequests, are written to a
 * file on pause, reloaded on resume and resent after each product list. The lower half wraps
 * PlayBillingHelper, which init(Activity) must create before its delegating methods are used.
 */
package billing;

import RalnoDex.torviNo_2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import callback.ResponseCallback;

import client.ApiClient;

import com.appsflyer.ElreLio_2;
import com.appsflyer.BrariTo_2;
import com.appsflyer.PeldaVo_2;
import com.appsflyer.FenveTia_2;
import com.appsflyer.RalneDor_2;
import com.appsflyer.s5aNr3H_translate_2;
import com.appsflyer.seldaRa_2;

import connection.ConnectionManager;

import event_translate.EventBus;
import event_translate.EventObserver;
import event_translate.EventType;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import order.PurchaseStatusMessage;
import order.SubscriptionListMessage;

import org.json.JSONObject;

import protocol.ServerMessage;

import GarmeFen.RalreNia_2;

import request.ConsumeRequest;
import request.CreateOrderRequest;
import request.ProductQueryRequest;
import request.PurchaseStateRequest;
import request.VerifyPurchaseRequest;

import response.ConsumeResponse;
import response.CreateOrderResponse;
import response.ProductListResponse;
import response.PurchaseStateResponse;
import response.VerifyPurchaseResponse;

import strings.StringCipher;

import text.StringCodec;

import com.google.gson.reflect.TypeToken;

import cysaFen.zfKlqLs_translate_2;

/**
 * 管理 Google 支付、订阅以及服务器端的订单校验
 */
public class BillingManager implements EventObserver,
        BillingListener, PlayBillingHelper.Listener {
    /**
     * Computed once when the class loads and used as the log tag by most log calls in this class.
     */
    private static String TAG = StringCodec.decode(new byte[]{}, "");

    /**
     * Filled lazily by getInstance; the constructor is public, so separately constructed instances
     * do not share this one's state.
     */
    private static BillingManager instance;
    private final boolean initialized;
    /**
     * 待服务器校验的付款请求
     */
    private final Map<String, VerifyPurchaseRequest.Purchase> pendingRequests;
    /**
     * Holds subscriptions whose expireTime was not yet past when they were added;
     * handleValidPurchase appends under a lock on this list, and removeExpiredPurchases prunes it
     * on each clock tick.
     */
    private final List<SubscriptionListMessage.Subscription> validPurchases;
    /**
     * Filled by handleFullOrderList, keyed by each subscription's productId, and read by
     * handleRawPurchase to answer from cache without asking the server; nothing in this class
     * removes entries.
     */
    private final Map<String, SubscriptionListMessage.Subscription> purchasesById;
    /**
     * Holds the last successful server product list. It is null until handleProductsResponse
     * succeeds, and while it is null findPurchaseId returns -1 and onSkuDetailsReady does nothing.
     */
    private ProductListResponse.Data billingData;

    public BillingManager() {
        initialized = false;
        pendingRequests = new HashMap<>();
        validPurchases = new LinkedList<>();
        purchasesById = new HashMap<>();
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static BillingManager getInstance() {
        if (null == instance) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Does nothing; the billing client is created by init(Activity) instead.
     */
    public void init() {
    }

    /**
     * Sets up the billing helper with this object as its listener and subscribes to the four event
     * types that onEvent switches on. The CONNECTION_STATE subscription is what later starts the
     * product query.
     */
    public void register(Activity activity) {
        BillingHelper.setup(activity, this);
        EventBus.getInstance()
                .register(this, EventType.SESSION_UPDATE);
        EventBus.getInstance()
                .register(this, EventType.SOCKET_MESSAGE);
        EventBus.getInstance()
                .register(this, EventType.CONNECTION_STATE);
        EventBus.getInstance()
                .register(this, EventType.CLOCK_TICK);
    }

    /**
     * Both retry flags start true; querySkuDetails clears each one while its query runs and sets
     * it back only on success. So lineReady means no detail query is pending or failed, and
     * productReady means both types loaded at least once. Example: the in-app query succeeded and
     * the subs query failed, giving inAppRetryAllowed=true, subsRetryAllowed=false and
     * subsLoaded=false. The result is then false even with a ready client.
     */
    public boolean isBillingInitSuccess() {
        boolean billingReady = billingClient != null && billingClient.isReady();
        boolean lineReady = inAppRetryAllowed && subsRetryAllowed;
        boolean productReady = inAppLoaded && subsLoaded;
        boolean result = billingClient != null && billingReady && (lineReady || productReady);
        Log.v(TAG, StringCipher.decrypt(new byte[]{}, "") + result
                + StringCipher.decrypt(new byte[]{}, "") + billingReady
                + StringCipher.decrypt(new byte[]{}, "") + inAppRetryAllowed
                + StringCipher.decrypt(new byte[]{}, "") + subsRetryAllowed
                + StringCipher.decrypt(new byte[]{}, "") + inAppLoaded
                + StringCipher.decrypt(new byte[]{}, "") + subsLoaded);
        return result;
    }

    /**
     * Merges requests saved by onPause back into pendingRequests so that retryPendingRequests can
     * resend them after the next product list arrives.
     */
    public void onResume(Activity activity) {
        loadPendingRequests();
    }

    /**
     * Writes pendingRequests to a file and empties the in-memory map; see savePendingRequests.
     */
    public void onPause(Activity activity) {
        savePendingRequests();
    }

    /**
     * 启动支付流程
     * @param productId
     * @param channel
     */
    public void launchBillingFlow(String productId, String channel) {
        // 先确定类型
        boolean isSubscribe = BillingHelper.isSubscription(productId);
        // There are two order endpoints; the second replaces the first when the product is a
        // subscription.
        String url = StringCodec.decode(new byte[]{}, "");
        if (isSubscribe) {
            url = StringCodec.decode(new byte[]{}, "");
        }

        // 查找订单 Id
        long purchaseId = findPurchaseId(productId, isSubscribe);
        // A negative id means the product is absent from the last server product list, or no list
        // has arrived yet, so no order is created.
        if (purchaseId < 0) {
            Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }
        // 发起支付
        CreateOrderRequest requestData = new CreateOrderRequest();
        requestData.billingId = purchaseId;
        // The channel is copied only when it is non-empty; otherwise the request keeps its field's
        // default.
        if (!TextUtils.isEmpty(channel)) {
            requestData.channel = channel;
        }

        ApiClient.getInstance()
                .send(url, requestData, new ResponseCallback() {
                    @Override
                    public void onResponse(ServerMessage result) {
                        // The Google flow starts only after the server accepts the order with code
                        // 0 and returns data. An empty body, a non-zero code or missing data ends
                        // the attempt here with at most a log line.
                        if (!TextUtils.isEmpty(result.body)) {
                            String json = result.body;
                            CreateOrderResponse dataResult =
                                    FenveTia_2.ISLDrGs_translate()
                                            .fromJson(json, CreateOrderResponse.class);
                            if (dataResult.code != 0) {
                                Log.e(StringCodec.decode(new byte[]{}, ""), dataResult.message);
                            } else {
                                if (null == dataResult.data) {
                                    return;
                                }
                                // 调用Google Sdk 进行支付
                                BillingHelper.launchBillingFlow(productId);
                            }
                        }
                    }
                });
    }

    /**
     * The argument must be a numeric server order id string. isCheck=true makes a second call with
     * an id already recorded as consumed do nothing.
     */
    public void consumeBillingIapPurchase(String purchaseData) {
        consumePurchase(purchaseData, true);
    }

    /**
     * 处理已注册的应用事件
     */
    @Override
    public void onEvent(EventType event, Object data) {
        switch (event) {
            case CONNECTION_STATE:
                handleConsumptionResult((ConnectionManager.Status) data);
                break;
            case SOCKET_MESSAGE:
                // 收到服务器消息
                ServerMessage wsEvent = (ServerMessage) data;
                // Any exception while handling a socket message is caught here and reported rather
                // than passed back to the event bus. This includes a null command, or a body that
                // parses to null.
                try {
                    String socketMsgId = wsEvent.command;
                    // The command is compared exactly against two names: one routes order status
                    // changes, the other the full subscription list. Any other command is ignored.
                    if (socketMsgId.equals(StringCodec.decode(new byte[]{}, ""))) {
                        handleMessageStatus(wsEvent.body);
                    } else if (socketMsgId.equals(StringCodec.decode(new byte[]{}, ""))) {
                        handleFullOrderList(wsEvent.body);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    s5aNr3H_translate_2.reportError(StringCodec.decode(new byte[]{}, "") + e.getMessage());
                }
                break;
            case CLOCK_TICK:
                // Each tick drops expired subscriptions and may trigger a purchase refresh.
                removeExpiredPurchases();
                break;
            default:
                break;
        }
    }

    /**
     * 商品信息就绪后，将本地存在的商品和订阅通知出去
     */
    @Override
    public void onSkuDetailsReady() {
        // Both lists are built the same way from billingData. Each is handed on whenever its
        // server list is non-null, even if every entry was skipped and the list is empty.
        if (null != billingData) {
            if (null != billingData.products) {
                List<BrariTo_2> skuList = new LinkedList<>();
                for (ProductListResponse.Bill skuBill : billingData.products) {
                    String sku = null;
                    if (null != skuBill.product) {
                        sku = BillingHelper.getPrice(skuBill.product.productId);
                    }
                    // An empty price means the local billing client has no details for this id, so
                    // the server product is left out of what is reported.
                    if (TextUtils.isEmpty(sku)) {
                        // 本地无效商品，跳过
                        continue;
                    }

                    // Each reported entry carries the product id, the local price string and the
                    // price detail from BillingHelper, plus a type string.
                    BrariTo_2 skuSpec = new BrariTo_2();
                    skuSpec.id = skuBill.product.productId;
                    skuSpec.arLhIem_translate = sku;
                    skuSpec.MyVf0Ub_translate = BillingHelper.getPriceDetail(skuSpec.id);
                    skuSpec.type = StringCodec.decode(new byte[]{}, "");
                    skuList.add(skuSpec);
                }
                RalreNia_2.vBUsMQt_translate().renreLio(skuList);
            }
            // Subscriptions go through the same price filter but are passed to a separate receiver
            // method.
            if (null != billingData.subscriptions) {
                List<BrariTo_2> skuList = new LinkedList<>();
                for (ProductListResponse.Bill skuBill : billingData.subscriptions) {
                    String sku = null;
                    if (null != skuBill.product) {
                        sku = BillingHelper.getPrice(skuBill.product.productId);
                    }
                    if (TextUtils.isEmpty(sku)) {
                        // 本地无效商品，跳过
                        continue;
                    }

                    BrariTo_2 skuSpec = new BrariTo_2();
                    skuSpec.id = skuBill.product.productId;
                    skuSpec.arLhIem_translate = sku;
                    skuSpec.MyVf0Ub_translate = BillingHelper.getPriceDetail(skuSpec.id);
                    skuSpec.type = StringCodec.decode(new byte[]{}, "");
                    skuList.add(skuSpec);
                }
                RalreNia_2.vBUsMQt_translate().k3lVgqo_translate(skuList);
            }
        }
    }

    /**
     * Google 支付回调，返回订单数据
     * @param purchaseInfo
     */
    @Override
    public void onOwnedPurchase(String purchaseInfo) {
        // 订单信息
        Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
        // Exceptions from handling the raw purchase are only printed, so a malformed payload stops
        // here instead of propagating to the caller.
        try {
            handleRawPurchase(purchaseInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchased(String err, String payload) {
        Log.v(TAG, StringCodec.decode(new byte[]{}, ""));

        // The first argument is sent as the purchase data and the second as its signature.
        // onPurchaseAcknowledged supplies the original purchase JSON and the signature in that
        // order.
        sendPurchase(err, payload);
    }

    /**
     * Billing errors reported through this callback are ignored.
     */
    @Override
    public void onBillingError(int errorCode) {
    }

    /**
     * 查找商品对应的订单Id。找不到时返回负数
     * @param productId
     * @return
     */
    private long findPurchaseId(String productId, boolean isSubscribe) {
        if (null == billingData) {
            return -1;
        }

        // The subscription flag picks which server list is searched. Bills without a product are
        // skipped, and the first matching bill's id wins. Example: with subscriptions [{id 7,
        // product A}, {id 9, product B}] and productId B, the result is 9.
        List<ProductListResponse.Bill> bills = billingData.products;
        if (isSubscribe) {
            bills = billingData.subscriptions;
        }
        if (null != bills && bills.size() > 0) {
            for (int i = 0; i < bills.size(); i++) {
                ProductListResponse.Bill bill = bills.get(i);
                if (bill.product != null) {
                    if (TextUtils.equals(bill.product.productId, productId)) {
                        return bill.id;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * 通知服务器购买已消费
     * @param purchaseOrderId
     * @param isCheck
     */
    private void consumePurchase(String purchaseOrderId, boolean isCheck) {
        // The consumed set is read from file on every call, so it includes ids saved in earlier
        // sessions.
        HashSet<String> consumedSet = loadConsumedSet();
        // With isCheck false, an id already in the set is sent to the server again.
        if (isCheck && consumedSet.contains(purchaseOrderId)) {
            return;
        }
        // Anything that does not parse as a long leaves -1 and stops at the check below; negative
        // numbers stop there too. Example: "123" yields 123 and continues, while "abc" logs and
        // returns.
        long purchaseId = -1;
        try {
            purchaseId = Long.parseLong(purchaseOrderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (purchaseId < 0) {
            Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }

        // 记录已消费订单编号
        consumedSet.add(purchaseOrderId);
        saveConsumedSet(consumedSet);

        // 消费这个订单id
        ConsumeRequest requestData = new ConsumeRequest();
        requestData.id = purchaseId;

        // The reply only logs a non-zero code; success changes no local state.
        ApiClient.getInstance()
                .send(StringCodec.decode(new byte[]{}, ""), requestData, new ResponseCallback() {
                    @Override
                    public void onResponse(ServerMessage result) {
                        if (!TextUtils.isEmpty(result.body)) {
                            String json = result.body;
                            ConsumeResponse dataResult =
                                    FenveTia_2.ISLDrGs_translate()
                                            .fromJson(json, ConsumeResponse.class);
                            if (dataResult.code != 0) {
                                Log.e(StringCodec.decode(new byte[]{}, ""), dataResult.message);
                            }
                        }
                    }
                });
    }

    /**
     * Returns an empty set when the file is missing, empty or unreadable, so callers never receive
     * null.
     */
    private HashSet<String> loadConsumedSet() {
        try {
            String data = zfKlqLs_translate_2.loadFile(ElreLio_2.getContext(),
                    StringCodec.decode(new byte[]{}, ""), true);
            HashSet<String> consumedSet = FenveTia_2.ISLDrGs_translate()
                    .fromJson(data, new TypeToken<Set<String>>() {
                    }.getType());
            return consumedSet == null ? new HashSet<String>() : consumedSet;
        } catch (Exception e) {
        }
        return new HashSet<String>();
    }

    /**
     * Rewrites the file with the whole set; any exception while serialising or writing is
     * swallowed.
     */
    private void saveConsumedSet(HashSet<String> consumedSet) {
        try {
            zfKlqLs_translate_2.saveFile(ElreLio_2.getContext(),
                    StringCodec.decode(new byte[]{}, ""), FenveTia_2.ISLDrGs_translate().toJson(consumedSet), true);
        } catch (Exception e) {
        }

    }

    /**
     * 连接进入指定状态时发起产品查询请求
     * @param result
     */
    private void handleConsumptionResult(ConnectionManager.Status result) {
        // Only the READY status starts a query. Each time the connection becomes ready again, the
        // product list is fetched afresh.
        if (result == ConnectionManager.Status.READY) {
            // 查询产品信息
            queryProducts();
        }
    }

    /**
     * Requests two product types in one call. An empty reply body is ignored; any other body goes
     * to handleProductsResponse.
     */
    private void queryProducts() {
        ProductQueryRequest requestData = new ProductQueryRequest();
        List<String> productIdList = new LinkedList<>();
        productIdList.add(StringCodec.decode(new byte[]{}, ""));
        productIdList.add(StringCodec.decode(new byte[]{}, ""));
        requestData.productTypes = productIdList;
        ApiClient.getInstance()
                .send(StringCodec.decode(new byte[]{}, ""), requestData, new ResponseCallback() {
                    @Override
                    public void onResponse(ServerMessage result) {
                        if (!TextUtils.isEmpty(result.body)) {
                            handleProductsResponse(result.body);
                        }
                    }
                });
    }

    /**
     * 保存产品信息，并发起订单查询
     * @param jsonResp
     */
    private void handleProductsResponse(String jsonResp) {
        ProductListResponse dataResult =
                FenveTia_2.ISLDrGs_translate()
                        .fromJson(jsonResp, ProductListResponse.class);
        // A non-zero code or missing data returns early. The previous billingData is kept, and the
        // purchase refresh and retries below are skipped.
        if (dataResult.code != 0) {
            Log.e(TAG, dataResult.message);
            return;
        }
        if (null == dataResult.data) {
            return;
        }

        // Stored before the local ids are set, so findPurchaseId and onSkuDetailsReady already see
        // this list when local details come back.
        billingData = dataResult.data;

        List<ProductListResponse.Bill> skuBills = dataResult.data.products;
        List<ProductListResponse.Bill> subBills = dataResult.data.subscriptions;
        String[] idList = null;
        if (null != skuBills && skuBills.size() > 0) {
            // The arrays keep the server order. A bill with no product leaves a null slot at its
            // index rather than shifting later ids.
            idList = new String[skuBills.size()];
            for (int i = 0; i < skuBills.size(); i++) {
                if (skuBills.get(i).product != null) {
                    idList[i] = skuBills.get(i).product.productId;
                }
            }
        }
        String[] subIdList = null;
        if (null != subBills && subBills.size() > 0) {
            subIdList = new String[subBills.size()];
            for (int i = 0; i < subBills.size(); i++) {
                if (subBills.get(i).product != null) {
                    subIdList[i] = subBills.get(i).product.productId;
                }
            }
        }
        // Local ids are set only when at least one list had entries. The account id is the current
        // uid turned into a string.
        if (idList != null || subIdList != null) {
            // 确保本地商品和订阅 Id 已被初始化
            BillingHelper.setAccountId(NorvaRex.TokenStore.getInstance()
                    .getUid() + "");
            BillingHelper.setSkus(idList, subIdList);
        }

        // Purchases are refreshed and pending verifications resent after every successful product
        // list, even when both lists were empty.
        BillingHelper.refreshPurchases();

        retryPendingRequests();
    }

    /**
     * 处理订阅购买数据：已验证且未过期的直接使用，否则提交服务器验证
     * @param jsonResp
     */
    private void handleRawPurchase(String jsonResp) {
        Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
        seldaRa_2.v(TAG,
                StringCodec.decode(new byte[]{}, "") + jsonResp);
        try {
            JSONObject jsonObject = new JSONObject(jsonResp);
            // getString throws when the field is missing. The catch below then skips the cache
            // check and goes straight to server verification.
            String purchaseToken = jsonObject.getString(StringCodec.decode(new byte[]{}, ""));
            // 是否已有验证成功的
            if (null != purchasesById && !purchasesById.isEmpty()) {
                SubscriptionListMessage.Subscription purchase = purchasesById.get(purchaseToken);
                // A cached subscription is used only if its expireTime is at or after the server
                // clock. Example: expireTime 5000 with now 5000 is still served from cache, and no
                // request is sent.
                if (purchase != null && purchase.expireTime >= ServerClock.getInstance().now()) {
                    // 订单存在并且订阅不过期
                    Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
                    handleValidPurchase(purchase);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 开始验证订阅
        torviNo_2.ValsaRel(StringCodec.decode(new byte[]{}, ""), 1, true);

        // 使用服务器接口操作
        PurchaseStateRequest requestData = new PurchaseStateRequest();
        requestData.payload = new PurchaseStateRequest.Payload();
        requestData.payload.purchaseData = jsonResp;

        // send returns a boolean; when it is true, one more ValsaRel call happens at once,
        // independent of the later reply.
        if (ApiClient.getInstance()
                .send(StringCodec.decode(new byte[]{}, ""), requestData, new ResponseCallback() {
                    @Override
                    public void onResponse(ServerMessage result) {
                        if (!TextUtils.isEmpty(result.body)) {
                            String json = result.body;
                            PurchaseStateResponse dataResult =
                                    FenveTia_2.ISLDrGs_translate()
                                            .fromJson(json, PurchaseStateResponse.class);
                            if (dataResult.code != 0) {
                                Log.e(StringCodec.decode(new byte[]{}, ""), dataResult.message);
                            } else {
                                torviNo_2.ValsaRel(StringCodec.decode(new byte[]{}, ""), 1, true);
                            }
                        }
                    }
                })) {
            torviNo_2.ValsaRel(StringCodec.decode(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * 发送付款订单到服务器进行检验
     * @param purchaseToken
     * @param packageName
     */
    private void sendPurchase(String purchaseToken, String packageName) {
        Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
        torviNo_2.ValsaRel(StringCodec.decode(new byte[]{}, ""), 1, true);
        try {
            VerifyPurchaseRequest.Purchase requestData = new VerifyPurchaseRequest.Purchase();
            requestData.purchaseData = purchaseToken;
            requestData.signature = packageName;
            // The package name comes from the app context. The second argument is stored as the
            // signature.
            requestData.packageName = ElreLio_2.getContext().getPackageName();

            // 暂存付款请求，校验成功后移除
            String purchase = null;
            try {
                JSONObject json = new JSONObject(purchaseToken);
                purchase = json.optString(StringCodec.decode(new byte[]{}, ""), "");
                json.optString(StringCodec.decode(new byte[]{}, ""), "");
                if (!TextUtils.isEmpty(purchase)) {
                    pendingRequests.put(purchase, requestData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            VerifyPurchaseRequest request = new VerifyPurchaseRequest();
            request.purchase = requestData;
            // Copied into a final local so the callback can remove exactly the entry added above
            // once the server answers with code 0. An error code leaves the entry pending for the
            // next retry.
            final String pendingKey = purchase;
            if (ApiClient.getInstance()
                    .send(StringCodec.decode(new byte[]{}, ""), request, new ResponseCallback() {
                        @Override
                        public void onResponse(ServerMessage result) {
                            if (!TextUtils.isEmpty(result.body)) {
                                String json = result.body;
                                VerifyPurchaseResponse dataResult =
                                        FenveTia_2.ISLDrGs_translate()
                                                .fromJson(json, VerifyPurchaseResponse.class);
                                if (dataResult.code != 0) {
                                    Log.e(StringCodec.decode(new byte[]{}, ""), dataResult.message);
                                } else {
                                    torviNo_2.ValsaRel(StringCodec.decode(new byte[]{}, ""), 1, true);

                                    if (!TextUtils.isEmpty(pendingKey)) {
                                        pendingRequests.remove(pendingKey);
                                    }
                                }
                            }
                        }
                    })) {
                torviNo_2.ValsaRel(StringCodec.decode(new byte[]{}, ""), 1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服务器订单状态变更通知
     * @param msgContent
     */
    private void handleMessageStatus(String msgContent) {
        // A null parse result makes the next line throw, and onEvent catches and reports that
        // exception.
        PurchaseStatusMessage receiveResp =
                FenveTia_2.ISLDrGs_translate()
                        .fromJson(msgContent, PurchaseStatusMessage.class);

        if (null != receiveResp.orders) {
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            Set<String> consumedSet = loadConsumedSet();
            List<RalneDor_2> purchases = new LinkedList<>();
            for (PurchaseStatusMessage.Order purchase : receiveResp.orders) {
                // Status 1 orders are reported as purchases unless their id was already consumed.
                // Status 3 orders only clear a pending verification. Orders with any other status
                // are ignored.
                if (purchase.status == 1) {
                    // The consumed set stores ids as decimal strings, so the numeric id is
                    // converted the same way first. Example: id 42 matches the stored "42".
                    if (consumedSet.contains(purchase.id + "")) {
                        // 已消费订单，不需再次回调
                        Log.v(TAG, StringCodec.decode(new byte[]{}, "") + purchase.id);
                        s5aNr3H_translate_2.reportError(StringCodec.decode(new byte[]{}, "") + purchase.id);
                        continue;
                    }
                    RalneDor_2 purchaseItem = new RalneDor_2();
                    purchaseItem.id = purchase.productId;
                    purchaseItem.orderId = purchase.id + "";
                    purchaseItem.g9ZFJ6w_translate = purchase.payTime;
                    purchaseItem.EKnPQ98_translate = purchase.channel;
                    try {
                        // The receipt is re-serialised through JSONObject and Base64 encoded
                        // without line breaks. If it is not valid JSON, the encoded field stays
                        // unset, but the item is still reported.
                        JSONObject json = new JSONObject(purchase.receipt);
                        purchaseItem.VelnoFen = Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    purchases.add(purchaseItem);
                } else if (purchase.status == 3) {
                    Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
                    try {
                        JSONObject json = new JSONObject(purchase.receipt);
                        // For status 3, the token sits in a nested object of the receipt. The
                        // matching pendingRequests entry is dropped so retryPendingRequests will
                        // not resend it.
                        JSONObject purchaseJson = json.getJSONObject(StringCodec.decode(new byte[]{}, ""));
                        String purchaseToken = purchaseJson.optString(StringCodec.decode(new byte[]{}, ""));
                        if (null != pendingRequests) {
                            pendingRequests.remove(purchaseToken);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            // The list is passed on even when every order was skipped or had another status.
            RalreNia_2.vBUsMQt_translate().MelsaVel(purchases);

        } else if (receiveResp.status == 3) {
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            try {
                // Without an orders list, a top-level status 3 clears the pending entry named by
                // the echoed request's purchase data. That data is first serialised to JSON text
                // and then parsed again.
                JSONObject json = new JSONObject(FenveTia_2.ISLDrGs_translate()
                        .toJson(receiveResp.request.purchase.purchaseData));
                String purchaseToken = json.optString(StringCodec.decode(new byte[]{}, ""));
                if (null != pendingRequests) {
                    pendingRequests.remove(purchaseToken);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any other top-level status is only logged.
            Log.v(TAG, StringCodec.decode(new byte[]{}, "") + receiveResp.status);
        }
    }

    /**
     * 处理服务器返回的订阅列表
     * @param msgContent
     */
    private void handleFullOrderList(String msgContent) {
        SubscriptionListMessage receiveResp = FenveTia_2.ISLDrGs_translate()
                .fromJson(msgContent, SubscriptionListMessage.class);

        if (null != receiveResp && null != receiveResp.subscriptions) {
            List<PeldaVo_2> purchases = new LinkedList<>();
            // Every subscription is reported and cached regardless of expiry; handleValidPurchase
            // decides separately whether it enters validPurchases.
            for (SubscriptionListMessage.Subscription purchase : receiveResp.subscriptions) {
                PeldaVo_2 purchaseItem = new PeldaVo_2();
                purchaseItem.id = purchase.productId;
                purchaseItem.orderId = purchase.id + "";
                purchaseItem.g9ZFJ6w_translate = purchase.payTime;
                purchaseItem.expireTime = purchase.expireTime;
                purchaseItem.EKnPQ98_translate = purchase.channel;
                try {
                    JSONObject json = new JSONObject(purchase.receipt);
                    purchaseItem.VelnoFen = Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                purchases.add(purchaseItem);

                // 保存一下订单信息
                purchasesById.put(purchase.productId, purchase);
                // validPurchases is appended to, not rebuilt, so a subscription that arrives in
                // two list messages is held twice until it expires.
                handleValidPurchase(purchase);
            }
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            RalreNia_2.vBUsMQt_translate().HIfK5oa_translate(purchases);
        }
    }

    /**
     * 处理有效的商品，便于后续进行实时查询判断
     * @param purchase
     */
    private void handleValidPurchase(SubscriptionListMessage.Subscription purchase) {
        // The expiry check and append run while holding the list's monitor. Example: expireTime
        // 1000 with server time 1000 is added; with server time 1001 it is only logged.
        if (null != purchase) {
            synchronized (validPurchases) {
                long nowTime = ServerClock.getInstance().now();
                if (purchase.expireTime >= nowTime) {
                    validPurchases.add(purchase);
                    seldaRa_2.d(TAG, StringCodec.decode(new byte[]{}, "") + purchase.productId);
                } else {
                    seldaRa_2.d(TAG, StringCodec.decode(new byte[]{}, "") + purchase.productId);
                }
            }
        }
    }

    /**
     * 移除已过期的订阅，有变更时重新查询购买记录
     */
    private void removeExpiredPurchases() {
        try {
            // An empty list returns at once, so ticks do no work while no subscription is tracked.
            if (validPurchases.size() <= 0) {
                return;
            }
            boolean isChange = false;
            // Drops each entry whose expireTime is strictly before the server clock, the mirror of
            // the >= test used when adding. It asks for one purchase refresh only if something was
            // removed. Example: entries expiring at 100 and 200 with now 150 remove the first and
            // trigger one refresh.
            long nowTime = ServerClock.getInstance().now();
            Iterator<SubscriptionListMessage.Subscription> ite = validPurchases.iterator();
            while (ite.hasNext()) {
                SubscriptionListMessage.Subscription purchase = ite.next();
                if (purchase.expireTime < nowTime) {
                    isChange = true;
                    ite.remove();
                }
            }
            if (isChange) {
                BillingHelper.refreshPurchases();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新提交尚未校验成功的付款请求
     */
    private void retryPendingRequests() {
        if (null == pendingRequests || pendingRequests.isEmpty()) {
            return;
        }

        // Iterates over a copy because sendPurchase puts keys back into pendingRequests, which
        // would disturb iteration over the live map.
        Map<String, VerifyPurchaseRequest.Purchase> map = new HashMap<>(pendingRequests);
        Set<Map.Entry<String, VerifyPurchaseRequest.Purchase>> set = map.entrySet();
        Iterator<Map.Entry<String, VerifyPurchaseRequest.Purchase>> entries = set.iterator();
        while (entries.hasNext()) {
            Map.Entry<String, VerifyPurchaseRequest.Purchase> entry = entries.next();
            String key = entry.getKey();
            // The entry is removed before resending. sendPurchase re-adds it under the key it
            // reads from the purchase JSON, so an entry whose JSON no longer yields a key drops
            // out here.
            pendingRequests.remove(key);
            //取出key的value
            VerifyPurchaseRequest.Purchase purchaseParam = entry.getValue();

            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            sendPurchase(purchaseParam.purchaseData, purchaseParam.signature);
            // Removes the entry from the copy only.
            entries.remove();
        }
    }

    /**
     * 加载本地缓存的订单信息
     */
    private void loadPendingRequests() {
        // Saved entries are merged into the map, and a key already present is overwritten by the
        // saved value. Read or parse failures are swallowed and leave the map as it was.
        try {
            String data = zfKlqLs_translate_2.loadFile(ElreLio_2.getContext(),
                    StringCodec.decode(new byte[]{}, ""), true);
            if (!TextUtils.isEmpty(data)) {
                HashMap<String, VerifyPurchaseRequest.Purchase> requests =
                        FenveTia_2.ISLDrGs_translate()
                                .fromJson(data,
                                        new TypeToken<HashMap<String, VerifyPurchaseRequest.Purchase>>() {
                                        }.getType());
                if (requests != null && !requests.isEmpty()) {
                    pendingRequests.putAll(requests);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 将待校验的订单信息保存到本地
     */
    private void savePendingRequests() {
        try {
            if (null == pendingRequests) {
                return;
            }

            // The map is cleared only after a non-empty string has been written. Entries then live
            // in the file while paused and return on the next onResume. A failure while
            // serialising or writing leaves them in memory.
            String data = FenveTia_2.ISLDrGs_translate().toJson(pendingRequests);
            if (!TextUtils.isEmpty(data)) {
                zfKlqLs_translate_2.saveFile(ElreLio_2.getContext(),
                        StringCodec.decode(new byte[]{}, ""), data, true);
                pendingRequests.clear();
            }
        } catch (Exception e) {
        }
    }

    // Wrapper client for billing operations.
    private PlayBillingHelper billingClient;
    /**
     * Retry flags start true and are cleared per type while a detail query is outstanding;
     * querySkuDetails sets them back only when the query succeeds.
     */
    private boolean inAppRetryAllowed = true;
    private boolean subsRetryAllowed = true;
    /**
     * Loaded flags become true after the first successful query for each type, and nothing in this
     * class resets them.
     */
    private boolean inAppLoaded = false;
    private boolean subsLoaded = false;

    /**
     * Returns price string for SKU.
     *
     * @param sku - item SKU.
     */
    public String getPrice(String sku) {
        // These delegates dereference billingClient directly. init(Activity) must run first, and
        // after refresh(Activity) they throw NullPointerException until init runs again.
        return billingClient.getPrice(sku);
    }

    public String getPriceCurrency(String sku) {
        return billingClient.getCurrencyCode(sku);
    }

    public long getPriceMicros(String sku) {
        return billingClient.getPriceMicros(sku);
    }

    public String getTitle(String sku) {
        // Returns the client's description text for the SKU.
        return billingClient.getDescription(sku);
    }

    public boolean isPurchased(String s) {
        // Asks the client whether the SKU is owned and logs the answer before returning it.
        boolean isNews = billingClient.isOwned(s);
        Log.v(TAG, StringCipher.decrypt(new byte[]{}, "") + isNews);
        return isNews;
    }

    public boolean verifyPurchase(String key, String data, String signature) {
        // Delegates signature verification to the client and logs the outcome.
        boolean verified = billingClient.verifyPurchase(key, data, signature);
        Log.v(TAG, StringCipher.decrypt(new byte[]{}, "") + verified);
        return verified;
    }

    /**
     * Init SKU item sets for the billing client. All queries are asynchronous and results
     * come through the callbacks.
     *
     * @param itemIds - in app products SKUs.
     * @param subsIds - subscription SKUs
     */
    public void setProductIds(String[] itemIds, String[] subsIds) {
        // Ids accumulate in the two sets across calls and are never removed, so
        // onPurchaseAcknowledged can route any id set earlier. Each non-empty array starts its own
        // asynchronous query.
        Log.v(TAG, StringCipher.decrypt(new byte[]{}, ""));
        if (itemIds != null && itemIds.length > 0) {
            inAppSkus.addAll(Arrays.asList(itemIds));
            querySkuDetails(StringCipher.decrypt(new byte[]{}, ""), itemIds);
        }
        if (subsIds != null && subsIds.length > 0) {
            subSkus.addAll(Arrays.asList(subsIds));
            querySkuDetails(StringCipher.decrypt(new byte[]{}, ""), subsIds);
        }
    }

    private void querySkuDetails(final String type, String[] arrays) {
        // With no client, or a status of -1 or below, the query is skipped without touching the
        // flags, so isBillingInitSuccess keeps seeing the earlier values.
        if (billingClient == null || billingClient.getBillingStatus() <= -1) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(arrays));
        // init check values
        if (TextUtils.equals(StringCipher.decrypt(new byte[]{}, ""), type)) {
            inAppRetryAllowed = false;
        } else {
            subsRetryAllowed = false;
        }

        billingClient.querySkuDetailsAsync(type, arrayList, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetails) {
                // A null result counts as success, just like response code 0.
                if (result == null || result.getResponseCode() == 0) {
                    Log.d(StringCipher.decrypt(new byte[]{}, ""),
                            StringCipher.decrypt(new byte[]{}, "") + type);
                    if (skuDetails != null) {
                        Log.d(StringCipher.decrypt(new byte[]{}, ""),
                                StringCipher.decrypt(new byte[]{}, "") + skuDetails.size());
                    }
                    // update result
                    if (TextUtils.equals(type, StringCipher.decrypt(new byte[]{}, ""))) {
                        inAppRetryAllowed = true;
                        inAppLoaded = true;
                    } else {
                        subsRetryAllowed = true;
                        subsLoaded = true;
                    }
                } else {
                    Log.d(StringCipher.decrypt(new byte[]{}, ""),
                            StringCipher.decrypt(new byte[]{}, "") + type
                            + StringCipher.decrypt(new byte[]{}, "") + result.getResponseCode()
                            + StringCipher.decrypt(new byte[]{}, "") + result.getDebugMessage());
                }
                // The ready callback fires only when no query is outstanding or failed. Example:
                // if only in-app ids were set, subsRetryAllowed is still true from its initial
                // value, so the callback fires as soon as the in-app query succeeds. A failed
                // query leaves its flag false, and no callback fires.
                if (inAppRetryAllowed && subsRetryAllowed) {
                    BillingConfig.callback.onSkuDetailsReady();
                }
            }
        });
    }

    @Override
    public void onBillingReady() {

    }

    @Override
    public void onConsumed(String message, int code) {
        // Consumption results are only logged.
        Log.d(TAG, StringCipher.decrypt(new byte[]{}, "") + message
                + StringCipher.decrypt(new byte[]{}, "") + code);
    }

    @Override
    public void onPurchaseResponse(int status) {
        // The purchase response status is passed on unchanged as an error code to the configured
        // callback.
        BillingConfig.callback.onBillingError(status);
    }

    /**
     * Filled by setProductIds and read by onPurchaseAcknowledged to tell in-app products from
     * subscriptions.
     */
    private Set<String> inAppSkus = new ArraySet<>();
    private Set<String> subSkus = new ArraySet<>();

    @Override
    public void onPurchaseAcknowledged(Purchase purchase) {
        // Only the first SKU of the purchase decides how it is routed; a purchase with no SKUs is
        // only logged.
        ArrayList<String> skuList = purchase.getSkus();

        Log.v(TAG, StringCipher.decrypt(new byte[]{}, "") + skuList);
        if (skuList.isEmpty()) {
            Log.v(TAG, StringCipher.decrypt(new byte[]{}, ""));
            return;
        }
        String SKUId = skuList.get(0);
        LogUtils.d(TAG, StringCipher.decrypt(new byte[]{}, "") + purchase.toString());
        if (TextUtils.isEmpty(SKUId)) {
            Log.e(TAG, StringCipher.decrypt(new byte[]{}, ""));
            return;
        }
        // The subscription path needs both a client report that acknowledgement is required and
        // the SKU being registered as a subscription. Otherwise an in-app SKU goes to onPurchased,
        // and any other SKU produces no callback.
        if (billingClient.needsAcknowledge(purchase) && subSkus.contains(SKUId)) {
            // subscription
            Log.v(TAG, StringCipher.decrypt(new byte[]{}, ""));
            torviNo_2.ValsaRel(StringCipher.decrypt(new byte[]{}, ""), 1, true);

            String data = "";
            try {
                // The package name is added to the original purchase JSON before it is passed on.
                // If that step fails, an empty string goes to the callback instead.
                JSONObject ret = new JSONObject(purchase.getOriginalJson());
                ret.put(StringCipher.decrypt(new byte[]{}, ""), BillingConfig.activity.getPackageName());
                data = ret.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            BillingConfig.callback.onOwnedPurchase(data);
        } else if (inAppSkus.contains(SKUId)) {
            // in-app purchase
            Log.v(TAG, StringCipher.decrypt(new byte[]{}, ""));
            torviNo_2.ValsaRel(StringCipher.decrypt(new byte[]{}, ""), 1, true);
            // The original JSON and the signature are passed in the order onPurchased reads them:
            // purchase data first, signature second.
            BillingConfig.callback.onPurchased(purchase.getOriginalJson(), purchase.getSignature());
        }
    }


    public void queryPurchases() {
        if (billingClient == null) {
            return;
        }
        // Only status 0 starts the query; any other status returns silently.
        if (billingClient.getBillingStatus() == 0) {
            billingClient.queryPurchases();
        }
    }

    public boolean isAvailable(String sku) {
        // Returns false when no client exists instead of throwing.
        return billingClient != null && billingClient.isAvailable(sku);
    }

    public void init(Activity mActivity) {
        // Creates a new client with this object as its listener, replacing any client reference
        // held before.
        billingClient = new PlayBillingHelper(mActivity, this);
    }

    public void launchBillingFlow(String productId, String accountId, String profileId) {
        // Does nothing when no client exists.
        if (billingClient != null) {
            billingClient.launchPurchaseFlowBySku(productId, accountId, profileId);
        }
    }

    public boolean isSubscription(String productId) {
        // A product counts as a subscription when the client says it needs acknowledgement;
        // without a client the answer is false.
        return billingClient != null && billingClient.needsAcknowledge(productId);
    }

    public void refresh(Activity mActivity) {
        // Destroys the client and clears the reference; init(Activity) must be called again before
        // the delegating methods work.
        if (billingClient != null) {
            billingClient.destroy();
            billingClient = null;
        }
    }
}
