// Stand-in for Play Billing's Purchase: one paid product of the account. The store is not reachable here, so only a test makes one.
package com.android.billingclient.api;

public class Purchase {
}
