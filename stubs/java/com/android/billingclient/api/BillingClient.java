/* Stand-in for the Play billing library (no store here): only the members that the app calls. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A client of a store that sells nothing: the connection sets up, products are described as asked
 * for, and a billing flow ends unpaid. Every answer comes on the main thread.
 */
public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface ProductType {
        String INAPP = "inapp";
    }

    /** What the next flow answers: unpaid, and again after each flow; only the tests' own helper sets it otherwise. */
    static int nextFlowResponseCode = BillingResponseCode.USER_CANCELED;
    static Purchase nextFlowPurchase;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private final List<Purchase> purchases = new ArrayList<>();

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), new QueryProductDetailsResult(details)));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        int responseCode = nextFlowResponseCode;
        Purchase purchase = nextFlowPurchase;
        nextFlowResponseCode = BillingResponseCode.USER_CANCELED;
        nextFlowPurchase = null;
        List<Purchase> bought = purchase == null ? null : Collections.singletonList(purchase);
        if (purchase != null) {
            purchases.add(purchase);
        }
        mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(responseCode), bought));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
            }
        }
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    /** Ends the connection: answers not yet given are dropped. */
    public void endConnection() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
