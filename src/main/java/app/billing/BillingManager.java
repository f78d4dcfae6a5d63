package app.billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import data.Settings2;
import data.SettingsStore;

/**
 * Holds the app's one billing client. Purchase queries get it ready through Callback; a purchase
 * handed back from a query unlocks premium.
 */
public class BillingManager {
    public static BillingManager instance;

    public final a_2 client = new a_2();

    public interface Callback {
        void onReady(a_2 client);
    }

    /**
     * status is true when premium was already on, so nothing changed and no restart is needed.
     */
    public interface PurchaseCallback {
        void onResult(boolean status);
    }

    public static synchronized BillingManager getInstance(Context context) {
        if (instance == null) instance = new BillingManager();
        return instance;
    }

    public void queryPurchases(Callback callback) {
        callback.onReady(client);
    }

    /**
     * Saves premium as on. In-app and subscription purchases unlock the same premium, so inApp
     * changes nothing here.
     */
    public void handlePurchase(Context context, Purchase purchase, boolean inApp, PurchaseCallback callback) {
        SettingsStore store = SettingsStore.getInstance(context);
        Settings2 settings = store.load();
        boolean wasPremium = settings.premium;
        settings.premium = true;
        store.save(settings);
        callback.onResult(wasPremium);
    }
}
