/*
 * Builds an AlertDialog whose content is a NativeAdView filled from the given ad. Each text asset
 * goes through showText, which hides a view whose asset is null. The stars are hidden when the ad
 * has no rating. Every asset view is registered before setNativeAd, so the ad SDK links clicks and
 * impressions to them. Both buttons go to the dialog's own inherited click handling.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brasavel.whatsapp.call.blocker.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import dialog.ConfirmDialog;

/**
 * The main screen's exit dialog with the cached native ad above its buttons. Leaving tells the
 * listener; cancelling just closes it.
 */
public class NativeAdDialog extends ConfirmDialog {
    public final NativeAd nativeAd;

    public NativeAdDialog(ConfirmDialog.Listener listener, NativeAd nativeAd) {
        super(listener);
        this.nativeAd = nativeAd;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = requireActivity();
        // No parent is given, since the AlertDialog hosts the view through setView.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.my_ad_layout, null);
        adView.setHeadlineView(showText(adView, R.id.ad_headline, nativeAd.getHeadline()));
        adView.setBodyView(showText(adView, R.id.ad_body, nativeAd.getBody()));
        adView.setCallToActionView(showText(adView, R.id.ad_call_to_action, nativeAd.getCallToAction()));
        adView.setAdvertiserView(showText(adView, R.id.ad_advertiser, nativeAd.getAdvertiser()));
        adView.setStoreView(showText(adView, R.id.ad_store, nativeAd.getStore()));
        adView.setPriceView(showText(adView, R.id.ad_price, nativeAd.getPrice()));
        RatingBar stars = adView.findViewById(R.id.ad_stars);
        // The rating is a Double, so null means the ad has none.
        if (nativeAd.getStarRating() == null) {
            stars.setVisibility(View.GONE);
        } else {
            stars.setRating(nativeAd.getStarRating().floatValue());
        }
        adView.setStarRatingView(stars);
        // This must come after every asset view is registered, so the SDK knows which views belong
        // to the ad.
        adView.setNativeAd(nativeAd);
        return new AlertDialog.Builder(activity)
                .setView(adView)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(R.string.dismiss, this)
                .create();
    }

    /**
     * Fills one text asset; a missing one is hidden.
     */
    public static View showText(View adView, int id, String text) {
        // The id must exist in my_ad_layout, or setText throws.
        TextView view = adView.findViewById(id);
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        // The view is returned even when it is hidden, so the caller still registers it.
        return view;
    }
}
