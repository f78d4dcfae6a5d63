/*
 * Checks a purchase query result against the saved premium flag. A null or empty list turns
 * premium off and saves only if it was on. Each purchase in a non-empty list goes to
 * BillingManager.handlePurchase with true and a MainEventListener, which returns the result to the
 * main screen as a RestartTask.
 */
package app.ui.listeners;

import android.util.Log;

import app.billing.BillingManager;
import data.SettingsStore;
import app.purchase.BillingResult;
import app.purchase.PurchasesListener;
import com.android.billingclient.api.Purchase;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import java.util.List;

public final class MainPurchasesListener implements PurchasesListener {
    public final MainActivity activity;

    public MainPurchasesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchasesResult(BillingResult billingResultParam, List purchasesParam) {
        if (purchasesParam == null) {
            if (activity.settings.premium) {
                activity.settings.premium = false;

                SettingsStore.getInstance(activity.getApplicationContext()).save(activity.settings);
            }
        } else if (!purchasesParam.isEmpty()) {
            Log.d("XXXXXX", "purchases checking");

            for (Object obj : purchasesParam) {
                // The list is raw, so each element is cast to Purchase; an element of any other
                // type throws ClassCastException.
                BillingManager.getInstance(activity.getApplicationContext()).handlePurchase(activity.getApplicationContext(), (Purchase) obj, true, new MainEventListener(activity));
            }
        } else {
            Log.d("XXXXXX", "purchases is empty");

            if (activity.settings.premium) {
                activity.settings.premium = false;
                SettingsStore.getInstance(activity.getApplicationContext()).save(activity.settings);
            }
        }
    }
}
