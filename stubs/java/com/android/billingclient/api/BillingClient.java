// Stand-in for Google Play Billing (not available here): a store that answers on the main looper and sells nothing
// (every purchase flow ends USER_CANCELED) unless a test has marked a product owned with setTestPurchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    // productId -> acknowledged; filled only by setTestPurchase.
    private static final Map<String, Boolean> TEST_PURCHASES = new LinkedHashMap<>();
    /**
     * Tokens in this stub are this prefix plus the product id, which is how acknowledgePurchase
     * finds the product again; real tokens are opaque strings from the store.
     */
    private static final String TOKEN_PREFIX = "test-purchase-token.";

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        return new Builder();
    }

    /** Test-only: the account owns productId, bought and not yet acknowledged. "life" in the id makes it an in-app product, otherwise a subscription. */
    public static void setTestPurchase(String productId) {
        synchronized (TEST_PURCHASES) {
            TEST_PURCHASES.put(productId, false);
        }
    }

    /** Test-only: the account owns nothing again. */
    public static void clearTestPurchases() {
        synchronized (TEST_PURCHASES) {
            TEST_PURCHASES.clear();
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        // Setup always reports OK in this stub, whereas the real client binds to the Play Store
        // service and can fail or later call onBillingServiceDisconnected.
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            // Every requested id gets made-up details in this stub, whereas the real store returns
            // only the products it knows.
            details.add(ProductDetails.fromId(product.getProductId(), product.getProductType()));
        }
        post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        synchronized (TEST_PURCHASES) {
            for (Map.Entry<String, Boolean> owned : TEST_PURCHASES.entrySet()) {
                if (typeOf(owned.getKey()).equals(params.getProductType())) {
                    purchases.add(purchase(owned.getKey(), owned.getValue()));
                }
            }
        }
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        if (!ready) {
            post(() -> listener.onPurchaseHistoryResponse(disconnected(), null));
            return;
        }
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        synchronized (TEST_PURCHASES) {
            for (String productId : TEST_PURCHASES.keySet()) {
                if (typeOf(productId).equals(params.getProductType())) {
                    records.add(new PurchaseHistoryRecord(productId));
                }
            }
        }
        post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        Boolean acknowledged;
        synchronized (TEST_PURCHASES) {
            acknowledged = TEST_PURCHASES.get(productId);
        }
        if (acknowledged == null) {
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "User canceled the purchase."), null));
        } else if (acknowledged) {
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned."), null));
        } else {
            List<Purchase> purchases = new ArrayList<>(Collections.singletonList(purchase(productId, false)));
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            post(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        String token = params.getPurchaseToken();
        boolean owned = false;
        if (token.startsWith(TOKEN_PREFIX)) {
            String productId = token.substring(TOKEN_PREFIX.length());
            synchronized (TEST_PURCHASES) {
                if (TEST_PURCHASES.containsKey(productId)) {
                    TEST_PURCHASES.put(productId, true);
                    owned = true;
                }
            }
        }
        BillingResult answer = owned
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Purchase token not found.");
        post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    private void post(Runnable callback) {
        mainHandler.post(callback);
    }

    private static String typeOf(String productId) {
        return productId.toLowerCase(Locale.ROOT).contains("life") ? ProductType.INAPP : ProductType.SUBS;
    }

    private static Purchase purchase(String productId, boolean acknowledged) {
        return new Purchase(productId, TOKEN_PREFIX + productId, Purchase.PurchaseState.PURCHASED, acknowledged);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service is disconnected.");
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This stub does nothing with the call; the real client uses it to enable pending
         * purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
