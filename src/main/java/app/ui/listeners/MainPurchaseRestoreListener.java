/*
 * Reconciles a purchase query result with the saved premium flag on the main screen. A null or
 * empty list turns premium off and saves only if it was on. Each returned purchase goes to
 * BillingManager.handlePurchase with false and a CrashlyticsAnalyticsListener, which posts the
 * result to the UI thread as a RestoreResultTask.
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

public final class MainPurchaseRestoreListener implements PurchasesListener {
    public final MainActivity activity;

    public MainPurchaseRestoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchasesResult(BillingResult billingResultParam, List purchasesParam) {
        if (purchasesParam == null) {
            Log.d("XXXXXX", "purchases == null");
            // Saving only when the flag actually flips avoids a disk write when premium was
            // already off.
            if (activity.settings.premium) {
                activity.settings.premium = false;
                SettingsStore.getInstance(activity.getApplicationContext()).save(activity.settings);
            }
        } else if (!purchasesParam.isEmpty()) {
            Log.d("XXXXXX", "purchases checking");
            for (Object obj : purchasesParam) {
                Purchase purchase = (Purchase) obj;

                BillingManager.getInstance(activity.getApplicationContext()).handlePurchase(activity.getApplicationContext(), purchase, false, new CrashlyticsAnalyticsListener(activity));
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
