/*
 * Once BillingManager reports the client ready, calls the client's b with "inapp" and a
 * MainPurchasesListener bound to the held MainActivity.
 */
package app.ui.listeners;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import app.billing.BillingManager;

public final class InAppPurchaseCallback implements BillingManager.Callback {
    public final MainActivity activity;

    public InAppPurchaseCallback(final MainActivity a) {
        activity = a;
    }

    @Override
    public void onReady(com.android.billingclient.api.a_2 client) {
        client.b("inapp", new MainPurchasesListener(activity));
    }
}
