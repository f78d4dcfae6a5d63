/*
 * Native-ad load callback for UnknownNumberAddActivity. It stores the ad on the activity, inflates
 * my_ad_layout, and registers each asset view with the NativeAdView. It then fills or hides each
 * view based on what the ad provides and places the result in the add_card container. Registering
 * the views comes before filling them, because the fill steps read them back through the adView
 * getters.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.UnknownNumberAddActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import i5.z30;

public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final Object target;

    public NativeAdBinder(Object target) {
        this.target = target;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        UnknownNumberAddActivity activity = (UnknownNumberAddActivity) this.target;
        // Stored on the activity before anything else, so the activity holds the latest ad even if
        // a later step throws.
        activity.nativeAd = ad;
        ViewGroup adFrame = (CardView) activity.findViewById(R.id.add_card);
        NativeAd nativeAd = activity.nativeAd;
        // The card is made visible before its content is built, so it shows whatever it held until
        // the final swap.
        adFrame.setVisibility(View.VISIBLE);
        // Inflated with a null parent, so the view gets layout parameters only when added to
        // adFrame at the end.
        NativeAdView adView = (NativeAdView) ((LayoutInflater) adFrame.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.my_ad_layout, null);
        // Each set call maps a layout child to an asset slot. The getters below return these same
        // views, so the ids must exist in my_ad_layout.
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing headline is removed from the layout with GONE. Otherwise the headline is made
        // visible and its text set.
        if (nativeAd.getHeadline() == null) {
            adView.getHeadlineView().setVisibility(View.GONE);
        } else {
            adView.getHeadlineView().setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The icon is filled only when field c of the ad, cast to z30, is non-null. The cast fails
        // for any other NativeAd implementation.
        if (((z30) nativeAd).c != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(((z30) nativeAd).c.b);
        }
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        // Rating and advertiser use INVISIBLE rather than GONE, so they keep their space in the
        // layout.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else if (nativeAd.getAdvertiser() != null && nativeAd.getStarRating() == null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The media view is set to centre-crop before it is registered, so images fill its bounds.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        adView.setMediaView(mediaView);
        // Called after every asset view is registered and filled, so the SDK binds this ad to the
        // completed view.
        adView.setNativeAd(nativeAd);
        // Clearing first means a second load replaces the previous ad view instead of stacking a
        // new one under it.
        adFrame.removeAllViews();
        adFrame.addView(adView);
    }
}
