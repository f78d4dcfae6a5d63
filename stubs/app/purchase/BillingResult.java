// Stand-in for Play Billing's BillingResult: the outcome of a billing call, here always a plain success.
package app.purchase;

public class BillingResult {
}
