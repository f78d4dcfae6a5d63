/*
 * Carries the data an ad overlay needs, either an Intent or a set of text fields, plus a listener,
 * in Parcelable form. The two convenience constructors fill the unused half with nulls, wrap the
 * listener in a BinderWrapper and set clickable to false. The full constructor unwraps that binder
 * back into a listener. writeToParcel writes fields 2 to 11 in order inside one object header,
 * wrapping the listener again so it crosses the parcel as a binder.
 */
package ads.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import ads.SharedUtils;

import binder.BinderWrapper;
import binder.WrapperInterface;

import parcel.AbstractParcelable;

public final class AdOverlayParams extends AbstractParcelable {
    public static final Parcelable.Creator<AdOverlayParams> CREATOR = new AdOverlayParamsCreator();

    public final String title, body, callToAction, headline, advertiser, store, price;

    public final Intent intent;

    /**
     * Stored unwrapped, so writeToParcel must wrap it again before writing.
     */
    public final AdOverlayListener callback;

    public final boolean clickable;

    public AdOverlayParams(Intent intent, AdOverlayListener callback) {
        this(null, null, null, null, null, null, null, intent,
                new BinderWrapper(callback), false);
    }

    public AdOverlayParams(String title, String body, String callToAction, String headline, String advertiser,
                           String store, String price, AdOverlayListener callback) {
        this(title, body, callToAction, headline, advertiser, store, price, null,
                new BinderWrapper(callback), false);
    }

    public AdOverlayParams(String title, String body, String callToAction, String headline, String advertiser,
                           String store, String price, Intent intent, IBinder callback, boolean clickable) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.advertiser = advertiser;
        this.store = store;
        this.price = price;
        this.intent = intent;
        // Reverses the wrapping done by the other constructors: the IBinder becomes a
        // WrapperInterface, then its wrapped object is cast back to the listener type.
        this.callback = (AdOverlayListener) BinderWrapper.unwrap(WrapperInterface.Stub.asInterface(callback));
        this.clickable = clickable;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SharedUtils.beginObjectHeader(dest, 20293);

        SharedUtils.writeString(dest, 2, title, false);
        SharedUtils.writeString(dest, 3, body, false);
        SharedUtils.writeString(dest, 4, callToAction, false);
        SharedUtils.writeString(dest, 5, headline, false);
        SharedUtils.writeString(dest, 6, advertiser, false);
        SharedUtils.writeString(dest, 7, store, false);
        SharedUtils.writeString(dest, 8, price, false);
        SharedUtils.writeParcelable(dest, 9, intent, flags, false);
        SharedUtils.writeBinder(dest, 10, new BinderWrapper(callback), false);
        // clickable is encoded as int 1 for true and 0 for false.
        final int bool = clickable ? 1 : 0;
        // header of field 11: id 11, size 4 bytes
        dest.writeInt(262155);
        dest.writeInt(bool);

        // Closes the header opened at start, so the recorded object size covers every field
        // written above.
        SharedUtils.finishObjectHeader(dest, start);
    }
}
