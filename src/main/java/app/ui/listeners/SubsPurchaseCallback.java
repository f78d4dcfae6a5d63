/*
 * Once the billing client is ready, calls its b with "subs" and a MainPurchaseRestoreListener. The
 * owner is stored as Object but must be a MainActivity, because it is cast on each call.
 */
package app.ui.listeners;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import app.billing.BillingManager;

public final class SubsPurchaseCallback implements BillingManager.Callback {
    public final Object owner;

    public SubsPurchaseCallback(Object a) {
        owner = a;
    }

    @Override
    public void onReady(com.android.billingclient.api.a_2 client) {
        client.b("subs", new MainPurchaseRestoreListener((MainActivity) owner));
    }
}
