// Stand-in for Play Billing's BillingClient under its shrunk name (b = queryPurchasesAsync). The store is not reachable here, so the account owns no purchases; only a test may hand it some, through setPurchasesForTest.
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.purchase.BillingResult;
import app.purchase.PurchasesListener;

public class a_2 {
    private static List<Purchase> owned = new ArrayList<>();

    public static void setPurchasesForTest(List<Purchase> purchases) {
        owned = new ArrayList<>(purchases);
    }

    // The result comes later on the main thread, as the real query does.
    public void b(String productType, PurchasesListener listener) {
        List<Purchase> purchases = new ArrayList<>(owned);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesResult(new BillingResult(), purchases));
    }
}
