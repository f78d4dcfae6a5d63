/*
 * Routes several callback interfaces through one object whose single target field is cast to a
 * different type in each callback. Saving state applies the target as a Bundle. A messaging
 * success starts topic sync only when auto-init is enabled. A failure is mapped to an ad error for
 * the banner's listener, and visibility changes refresh the overlay's web view.
 */
package ads.overlay;

import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;

import ads.AdAction;
import ads.AdError;
import ads.AdErrorListener;
import ads.AdWebView;
import ads.DelayedBannerAd;
import ads.EventCallback;
import ads.FailureCallback;
import ads.StateHandler;
import ads.StateReceiver;
import ads.VisibilityListener;

import errors.ErrorMapper;

public final class AdCallbackAdapter implements StateHandler, VisibilityListener, FailureCallback, EventCallback, OnSuccessListener {

    /**
     * Must be the type the invoked callback casts it to (Bundle, FirebaseMessaging,
     * DelayedBannerAd, AdError or AdOverlay); any other type throws ClassCastException in that
     * callback.
     */
    public Object target;

    public AdCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onSaveState(StateReceiver receiver) {
        receiver.applyBundle((Bundle) target);
    }

    @Override
    public void onSuccess(Object o) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        TopicsSubscriber topicsSubscriber = (TopicsSubscriber) o;
        if (messaging.autoInit.isEnabled()) topicsSubscriber.startTopicsSyncIfNecessary();
    }

    @Override
    public void onFailure(Throwable th) {
        AdError ad = ErrorMapper.toAdError(th,
                ((DelayedBannerAd) target).source.getRequest().requestInfo);
        ((DelayedBannerAd) target).listener.onAdFailed(ad);
        androidx.emoji2.text.m_2.h(ad.code, th,
                "DelayedBannerAd.onFailure");
    }

    @Override
    public void onLoaded(Object o) {
        ((AdAction) o).perform();
    }

    @Override
    public void onImpression(Object o) {
        AdError error = (AdError) target;
        ((AdErrorListener) o).onAdError(error);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        AdWebView webView = ((AdOverlay) target).webView;
        // A null web view is skipped rather than dereferenced.
        if (webView != null) webView.refreshState();
    }
}
