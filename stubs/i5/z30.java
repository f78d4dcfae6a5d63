// Stand-in for the ads SDK's shrunk native ad: holds the assets of one ad (c = icon, a = the engine behind it). Nothing loads one here; a test may build one.
package i5;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import p4.b_2;

public class z30 extends b_2 {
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
    public String a() {
        return advertiser;
    }

    @Override
    public String b() {
        return body;
    }

    @Override
    public String c() {
        return callToAction;
    }

    @Override
    public String d() {
        return headline;
    }

    @Override
    public String e() {
        return price;
    }

    @Override
    public Double f() {
        return starRating;
    }

    @Override
    public String g() {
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
