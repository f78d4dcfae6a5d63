// Stand-in for the play-services base of safe-parcelable classes.
package parcel;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
