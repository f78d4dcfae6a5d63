// Stand-in for Play Billing's PurchasesResponseListener.
package app.purchase;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesResult(BillingResult result, List purchases);
}
