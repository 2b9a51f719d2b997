package com.android.billingclient.api;

/** The tests' one way to make the billing stand-in's next flow end otherwise than unpaid. */
public final class NextBillingFlow {
    private NextBillingFlow() {
    }

    public static void setResult(int responseCode, Purchase purchase) {
        BillingClient.nextFlowResponseCode = responseCode;
        BillingClient.nextFlowPurchase = purchase;
    }
}
