// Stand-in for the ads SDK's shrunk native ad: holds the assets of one ad (c = icon, a = the engine behind it). Nothing loads one here; a test may build one.
package i5;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public class z30 extends NativeAd {
    public final String headline, body, callToAction, advertiser, store, price;
    public final Double starRating;
    public final Image c;
    public final Engine a = new Engine();

    public z30(String headline, String body, String callToAction, String advertiser, String store, String price,
            Double starRating, Drawable icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.store = store;
        this.price = price;
        this.starRating = starRating;
        c = icon == null ? null : new Image(icon);
    }

    @Override
    public String getAdvertiser() {
        return advertiser;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public Double getStarRating() {
        return starRating;
    }

    @Override
    public String getStore() {
        return store;
    }

    public static class Image {
        public final Drawable b;

        public Image(Drawable drawable) {
            b = drawable;
        }
    }

    // D = destroy: the ad is spent.
    public static class Engine {
        public boolean destroyed;

        public void D() throws RemoteException {
            destroyed = true;
        }
    }
}
